package com.tallenex.digitoon.presentation.newplayer.utils

import android.util.Log

@Suppress("unused")
object PlayerLogger {

    const val TAG = "Player Log"

    /**
     * Send a DEBUG log message
     */
    fun d(msg: String) {
        // Every message uses the one shared tag, so filtering on it shows all player logs.
        Log.d(TAG, msg)
    }
}
