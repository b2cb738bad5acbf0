package com.jalralor.showcase.obj;

import android.content.Context;
import android.database.Cursor;

import com.jalralor.showcase.db.DatabaseHelper;
import com.jalralor.showcase.persistent.KeyKeeper;

/** An item of the show's home menu. */
public class HomeItem {

    private final String keyId;

    private HomeItem(String keyId) {
        this.keyId = keyId;
    }

    public String getKeyId() {
        return keyId;
    }

    /** The show's active home menu item with that net code, or null when there is none. */
    public static HomeItem getHomeItemByNetCodeFromDb(Context context, int netCode) {
        String query = "select key_id from SHOW_DB.frm_mast where show_id = ? and type = 300"
                + " and net_code = ? and active = 1";
        String[] args = {KeyKeeper.getInstance(context).getShowKey(), String.valueOf(netCode)};
        try (Cursor cursor = DatabaseHelper.getInstance(context).db.rawQuery(query, args)) {
            return cursor.moveToFirst() ? new HomeItem(cursor.getString(0)) : null;
        }
    }
}
