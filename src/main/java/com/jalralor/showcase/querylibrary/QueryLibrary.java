package com.jalralor.showcase.querylibrary;

import android.content.Context;
import android.database.DatabaseUtils;

import com.jalralor.showcase.persistent.KeyKeeper;

/**
 * SQL on the show database. Callers run it with no bind arguments, so values are inlined as
 * quoted literals.
 */
public class QueryLibrary {

    public static class ShowDb {

        private final String showKey;

        private ShowDb(Context context) {
            showKey = KeyKeeper.getInstance(context).getShowKey();
        }

        public static ShowDb with(Context context) {
            return new ShowDb(context);
        }

        /** The exhibitor list's setup row; its section_text1 may hold "hide_booth_groups". */
        public String exhibitorBoothGroupAndEmailQuery() {
            return "select frm_mast.section_text1 from SHOW_DB.frm_mast where frm_mast.show_id = "
                    + DatabaseUtils.sqlEscapeString(showKey)
                    + " and frm_mast.type = 316 and frm_mast.sub_type = 2 and frm_mast.active = 1";
        }

        /** The attendee filter rows of the home item keyId, with their keys in section_text1. */
        public String findFilterKeysForAttendeeList(String keyId) {
            return "select frm_mast.section_text1 from SHOW_DB.frm_mast where frm_mast.show_id = "
                    + DatabaseUtils.sqlEscapeString(showKey)
                    + " and frm_mast.type = 316 and frm_mast.sub_type = 3 and frm_mast.active = 1"
                    + " and frm_mast.parent_key = " + DatabaseUtils.sqlEscapeString(keyId);
        }
    }
}
