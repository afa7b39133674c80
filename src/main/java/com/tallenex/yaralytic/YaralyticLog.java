/*
 * Writes library messages to Android logcat under the tag "Yaralytic", picking the logcat method
 * from the level.
 */
package com.tallenex.yaralytic;

import android.util.Log;

class YaralyticLog {
    private static LOG_LEVEL visualLogLevel = LOG_LEVEL.NONE;
    private static LOG_LEVEL logCatLevel = LOG_LEVEL.WARN;

    public static void Log(LOG_LEVEL level, String message) {
        Log(level, message, null);
    }

    /**
     * FATAL shares Log.e with ERROR; NONE matches no branch, so nothing is written for it.
     */
    public static void Log(LOG_LEVEL level, String message, Throwable throwable) {
        if (level == LOG_LEVEL.VERBOSE)
            Log.v("Yaralytic", message, throwable);
        else if (level == LOG_LEVEL.DEBUG)
            Log.d("Yaralytic", message, throwable);
        else if (level == LOG_LEVEL.INFO)
            Log.i("Yaralytic", message, throwable);
        else if (level == LOG_LEVEL.WARN)
            Log.w("Yaralytic", message, throwable);
        else if (level == LOG_LEVEL.ERROR || level == LOG_LEVEL.FATAL)
            Log.e("Yaralytic", message, throwable);
    }

    /**
     * Always logs at WARN, adding the response body on its own lines when one is given; code 404
     * starts the message "HTTP code: 404 " followed by the error string.
     */
    public static void LogHttpError(String errorString, int statusCode, Throwable throwable, String errorResponse) {
        String jsonError = "";
        if (errorResponse != null) jsonError = "\n" + errorResponse + "\n";

        Log(LOG_LEVEL.WARN, "HTTP code: " + statusCode + " " + errorString + jsonError, throwable);
    }

    public enum LOG_LEVEL {NONE, FATAL, ERROR, WARN, INFO, DEBUG, VERBOSE}
}
