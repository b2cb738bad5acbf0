package com.jalralor.showcase.floorplan;

import android.content.Context;
import android.database.Cursor;

import com.jalralor.showcase.db.DatabaseHelper;
import com.jalralor.showcase.querylibrary.QueryLibrary;

/** How the show's setup labels booths. */
public class CustomBoothLabels {

    private final Context context;

    public CustomBoothLabels(Context context) {
        this.context = context;
    }

    /**
     * Booth groups are shown unless the exhibitor list's setup row has "hide_booth_groups" in
     * section_text1; no row, a null value or a failed query leave them shown.
     */
    public boolean shouldDisplayBoothGroup() {
        String query = QueryLibrary.ShowDb.with(context).exhibitorBoothGroupAndEmailQuery();
        try (Cursor cursor = DatabaseHelper.getInstance(context).db.rawQuery(query, null)) {
            if (cursor.moveToFirst()) {
                String setup = cursor.getString(cursor.getColumnIndexOrThrow("section_text1"));
                return setup == null || !setup.contains("hide_booth_groups");
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
        return true;
    }
}
