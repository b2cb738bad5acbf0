package com.jalralor.showcase.utils

import android.app.Activity

/** Colours the status bar with the theme's colour, drawn by the window behind the bar. */
fun setTransparentStatusBar(activity: Activity, color: Int) {
    activity.window.statusBarColor = color
}
