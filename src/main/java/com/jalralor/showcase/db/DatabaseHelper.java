package com.jalralor.showcase.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

/**
 * The app's database, with the show database attached as SHOW_DB. The show's sync, which is not
 * in this part, fills SHOW_DB; the tables are made here, with the columns that the app reads,
 * when they are missing. The main database holds no table of these names, so a plain name such
 * as con_parent resolves to SHOW_DB.
 */
public class DatabaseHelper {

    private static final String[] SHOW_TABLES = {
            // inv_mast.sub_type has no declared type: it keeps each value as the sync gives it.
            "inv_mast (key_id TEXT, show_id TEXT, parent_key TEXT, group_key TEXT, link_key TEXT,"
                    + " type INTEGER, sub_type, active INTEGER, status INTEGER, title TEXT, description TEXT,"
                    + " booth_no TEXT, size_x TEXT, size_y TEXT, loc_x TEXT, loc_y TEXT, warning_qty TEXT,"
                    + " custom_text1 TEXT, custom_text2 TEXT, custom_text3 TEXT, custom_text4 TEXT, custom_text5 TEXT,"
                    + " custom_text6 TEXT, custom_text7 TEXT, custom_text8 TEXT, custom_text9 TEXT, custom_text10 TEXT,"
                    + " custom_text11 TEXT, updated TEXT)",
            "sup_mast (key_id TEXT, show_id TEXT, type INTEGER, active INTEGER, title TEXT, description TEXT,"
                    + " custom_text1 TEXT, custom_text2 TEXT, custom_text3 TEXT, custom_text5 TEXT, custom_link1 TEXT,"
                    + " display_order INTEGER)",
            "con_parent (key_id TEXT, show_id TEXT, parent_key TEXT, type INTEGER, active INTEGER, status INTEGER,"
                    + " company_name TEXT)",
            "con_detail (parent_key TEXT, show_id TEXT, type INTEGER, active INTEGER, status TEXT, booth_no TEXT)",
            // Setup rows (type 316: sub_type 1 floor plan, 2 exhibitor list, 3 attendee filter
            // under the home item parent_key) and the home menu items (type 300, net_code).
            "frm_mast (key_id TEXT, show_id TEXT, parent_key TEXT, type INTEGER, sub_type INTEGER, active INTEGER,"
                    + " net_code INTEGER, setup_info TEXT, section_text1 TEXT)"
    };

    private static DatabaseHelper instance;

    public final SQLiteDatabase db;

    private DatabaseHelper(Context context) {
        db = context.openOrCreateDatabase("app.db", Context.MODE_PRIVATE, null);
        db.execSQL("ATTACH DATABASE ? AS SHOW_DB", new Object[]{context.getDatabasePath("show.db").getPath()});
        for (String table : SHOW_TABLES) {
            db.execSQL("CREATE TABLE IF NOT EXISTS SHOW_DB." + table);
        }
    }

    public static synchronized DatabaseHelper getInstance(Context context) {
        if (instance == null) {
            instance = new DatabaseHelper(context.getApplicationContext());
        }
        return instance;
    }
}
