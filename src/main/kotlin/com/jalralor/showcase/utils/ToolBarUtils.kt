package com.jalralor.showcase.utils

import android.app.Activity
import androidx.appcompat.app.ActionBar

/** Shows the back arrow on a detail screen's toolbar, and the title resource unless it is -1. */
fun setToolBarForDetail(actionBar: ActionBar?, activity: Activity, titleResId: Int) {
    actionBar?.setDisplayHomeAsUpEnabled(true)
    if (titleResId != -1) {
        activity.setTitle(titleResId)
    }
}
