/*
 * Checks the storage the search screen and floor plan read through. Unprefixed table names must
 * reach the show database attached as SHOW_DB, and a home item and its attendee-filter text must
 * come back from frm_mast rows. Date parsing, colour-text parsing and file storage must behave as
 * the floor-plan tests expect. Each test starts from the show key ShowTest sets and the rows it
 * puts in through row(); ShowTest then closes the shared DatabaseHelper and clears its instance,
 * so the next test opens a new one.
 */
package com.jalralor.showcase.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import android.database.Cursor;
import android.database.DatabaseUtils;
import android.graphics.Color;

import com.jalralor.showcase.ShowTest;
import com.jalralor.showcase.obj.HomeItem;
import com.jalralor.showcase.persistent.Theme;
import com.jalralor.showcase.querylibrary.QueryLibrary;
import com.jalralor.showcase.utils.DiskStorageUtilsKt;
import com.jalralor.showcase.utils.Formatter;

import org.junit.Test;

import java.text.ParseException;
import java.util.Calendar;
import java.util.List;

/** The show database, settings and utilities that the search screen and the floor plan rest on. */
public class ShowDatabaseTest extends ShowTest {

    @Test
    public void plainTableNamesResolveToTheAttachedShowDatabase() {
        row("con_parent", "key_id", "E1", "company_name", "Acme");
        DatabaseHelper helper = DatabaseHelper.getInstance(context);
        // The query names con_parent without the SHOW_DB prefix and still finds the row that row()
        // wrote to SHOW_DB.con_parent.
        assertEquals("Acme", DatabaseUtils.stringForQuery(helper.db, "select company_name from con_parent", null));
        // A count of 0 proves the main database has no table of either name, so the lookup above
        // cannot have reached a same-named main table.
        assertEquals(0, DatabaseUtils.longForQuery(helper.db, "select count(*) from main.sqlite_master where name in ('con_parent', 'sup_mast')", null));
        assertEquals(context.getDatabasePath("show.db").getPath(),
                DatabaseUtils.stringForQuery(helper.db, "select file from pragma_database_list where name = 'SHOW_DB'", null));
    }

    @Test
    public void homeItemAndItsAttendeeFilterRows() {
        // The first row is the home item H39 with net code 39; the second points back to it
        // through parent_key and carries the filter keys in section_text1.
        row("frm_mast", "key_id", "H39", "type", 300, "net_code", 39);
        row("frm_mast", "type", 316, "sub_type", 3, "parent_key", "H39", "section_text1", "'vip', 'staff'");
        HomeItem homeItem = HomeItem.getHomeItemByNetCodeFromDb(context, 39);
        // No row has net code 40, so the lookup gives null rather than throwing.
        assertNull(HomeItem.getHomeItemByNetCodeFromDb(context, 40));
        // The library returns SQL text, not data; running it must give back section_text1 as
        // stored, quotes included.
        String query = QueryLibrary.ShowDb.with(context).findFilterKeysForAttendeeList(homeItem.getKeyId());
        assertEquals("'vip', 'staff'", DatabaseUtils.stringForQuery(DatabaseHelper.getInstance(context).db, query, null));
    }

    @Test
    public void datesAreReadInTheShowDatabaseFormat() throws Exception {
        Calendar date = Calendar.getInstance();
        // The format is year-month-day with a 24-hour clock; the fields are read back in the
        // default time zone, and Calendar.MONTH counts from zero.
        date.setTime(Formatter.convertStringToDate("2026-05-01 19:30:05"));
        assertEquals(List.of(2026, Calendar.MAY, 1, 19, 30, 5), List.of(date.get(Calendar.YEAR), date.get(Calendar.MONTH),
                date.get(Calendar.DAY_OF_MONTH), date.get(Calendar.HOUR_OF_DAY), date.get(Calendar.MINUTE), date.get(Calendar.SECOND)));
        // A day/month/year layout fails with ParseException instead of yielding some other date.
        assertThrows(ParseException.class, () -> Formatter.convertStringToDate("01/05/2026"));
    }

    @Test
    public void colourTextsAreRedGreenBlue() {
        // Spaces around the parts are allowed, while two parts, a non-number or null each fall
        // back to black.
        assertEquals(Color.rgb(1, 2, 3), Theme.convertStringToColor(" 1, 2,3"));
        assertEquals(Color.BLACK, Theme.convertStringToColor("1,2"));
        assertEquals(Color.BLACK, Theme.convertStringToColor("red,0,0"));
        assertEquals(Color.BLACK, Theme.convertStringToColor(null));
    }

    @Test
    public void filesRoundTripInTheAppsFilesFolder() {
        // The second write replaces the first rather than appending, and a file never written
        // reads as null.
        DiskStorageUtilsKt.writeToFile("list.txt", "[1]", context);
        DiskStorageUtilsKt.writeToFile("list.txt", "[2]", context);
        assertEquals("[2]", DiskStorageUtilsKt.readFromFile("list.txt", context));
        assertNull(DiskStorageUtilsKt.readFromFile("none.txt", context));
    }
}
