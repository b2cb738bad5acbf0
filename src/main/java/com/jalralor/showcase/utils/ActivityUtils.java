package com.jalralor.showcase.utils;

import android.app.Activity;
import android.content.pm.ActivityInfo;

public class ActivityUtils {

    /** The app's screens are laid out for portrait. */
    public static void setOrientation(Activity activity) {
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }
}
