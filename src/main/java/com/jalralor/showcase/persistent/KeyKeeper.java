package com.jalralor.showcase.persistent;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The keys of the show the app has open and the floor plan's install date, kept in the app's
 * settings.
 */
public class KeyKeeper {

    private static final String SHOW_KEY = "show_key";
    private static final String FLOOR_PLAN_DATE_TIME = "floor_plan_date_time";

    private final SharedPreferences preferences;

    private KeyKeeper(Context context) {
        preferences = context.getSharedPreferences("KeyKeeper", Context.MODE_PRIVATE);
    }

    public static KeyKeeper getInstance(Context context) {
        return new KeyKeeper(context.getApplicationContext());
    }

    public String getShowKey() {
        return preferences.getString(SHOW_KEY, "");
    }

    public void setShowKey(String showKey) {
        preferences.edit().putString(SHOW_KEY, showKey).apply();
    }

    /** The floor plan's install date, as "yyyy-MM-dd HH:mm:ss", or null when none was kept. */
    public String getFloorPlanDateTime() {
        return preferences.getString(FLOOR_PLAN_DATE_TIME, null);
    }

    public void setFloorPlanDateTime(String dateTime) {
        preferences.edit().putString(FLOOR_PLAN_DATE_TIME, dateTime).apply();
    }
}
