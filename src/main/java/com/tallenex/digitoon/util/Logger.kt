package com.tallenex.digitoon.util

import android.util.Log

/**
 * App-wide logcat helper. A null message is logged as "null" rather than dropped.
 */
object Logger {

    private const val APP_TAG = "DigitoonApp"
    private const val PRINT_TAG = "DigitoonPrint"

    @JvmStatic
    @JvmOverloads
    fun appLog(message: String?, priority: Int = Log.DEBUG) {
        Log.println(priority, APP_TAG, message.toString())
    }

    @JvmStatic
    @JvmOverloads
    fun printLog(message: String?, priority: Int = Log.DEBUG) {
        Log.println(priority, PRINT_TAG, message.toString())
    }
}
