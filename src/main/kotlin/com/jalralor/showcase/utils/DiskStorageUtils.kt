package com.jalralor.showcase.utils

import android.content.Context
import java.io.File

/** Writes text to a file of that name in the app's files folder, replacing what was there. */
fun writeToFile(name: String, text: String, context: Context) {
    File(context.filesDir, name).writeText(text)
}

/** The text of that file in the app's files folder, or null when there is no such file. */
fun readFromFile(name: String, context: Context): String? {
    val file = File(context.filesDir, name)
    return if (file.isFile) file.readText() else null
}
