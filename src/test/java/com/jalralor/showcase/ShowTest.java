package com.jalralor.showcase;

import android.content.ContentValues;
import android.content.Context;

import com.jalralor.showcase.db.DatabaseHelper;
import com.jalralor.showcase.persistent.KeyKeeper;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

/** Runs a test in a fresh app whose show database holds the show SHOW-1 and the rows a test puts in. */
@RunWith(RobolectricTestRunner.class)
public abstract class ShowTest {

    protected static final String SHOW = "SHOW-1";
    protected final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void openShow() {
        KeyKeeper.getInstance(context).setShowKey(SHOW);
    }

    @After
    public void closeDatabase() throws Exception {
        Field instance = DatabaseHelper.class.getDeclaredField("instance");
        instance.setAccessible(true);
        DatabaseHelper.getInstance(context).db.close();
        instance.set(null, null);
    }

    /** Puts a row into a SHOW_DB table: pairs of column and value; show_id and active 1 unless given;
     * an Integer or Double stays a number, any other value goes in as text. */
    protected void row(String table, Object... pairs) {
        ContentValues values = new ContentValues();
        values.put("show_id", SHOW);
        values.put("active", 1);
        for (int i = 0; i < pairs.length; i += 2) {
            if (pairs[i + 1] instanceof Double) {
                values.put((String) pairs[i], (Double) pairs[i + 1]);
            } else if (pairs[i + 1] instanceof Integer) {
                values.put((String) pairs[i], (Integer) pairs[i + 1]);
            } else {
                values.put((String) pairs[i], pairs[i + 1] == null ? null : String.valueOf(pairs[i + 1]));
            }
        }
        DatabaseHelper.getInstance(context).db.insertOrThrow("SHOW_DB." + table, null, values);
    }
}
