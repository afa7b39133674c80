package net.galnetor;

/**
 * This class helps to print logs in logcat
 */
class GalnetorLog {

    private static final boolean LOG_ENABLE = true;

    /**
     * Neither field is read in this class, so levels are not filtered here and every level but
     * NONE reaches logcat.
     */
    private static LOG_LEVEL visualLogLevel = LOG_LEVEL.NONE;
    private static LOG_LEVEL logCatLevel = LOG_LEVEL.WARN;

    public static void printLog(LOG_LEVEL level, String string) {
        Log(level, string, null);
    }

    public static void Log(LOG_LEVEL level, String message) {
        Log(level, message, null);
    }

    public static void Log(LOG_LEVEL level, String message, Throwable throwable) {
        if (!LOG_ENABLE)
            return;

        // The throwable's message is also appended to the text, with no separator; a null message
        // appends the text "null". The throwable itself goes to logcat with its stack trace.
        if (throwable != null)
            message += throwable.getMessage();



        // NONE matches no branch and is never logged. FATAL and ERROR both log as error.
        if (level.compareTo(LOG_LEVEL.VERBOSE) == 0)
            android.util.Log.v("Galnetor", message, throwable);
        else if (level.compareTo(LOG_LEVEL.DEBUG) == 0)
            android.util.Log.d("Galnetor", message, throwable);
        else if (level.compareTo(LOG_LEVEL.INFO) == 0)
            android.util.Log.i("Galnetor", message, throwable);
        else if (level.compareTo(LOG_LEVEL.WARN) == 0)
            android.util.Log.w("Galnetor", message, throwable);
        else if (level.compareTo(LOG_LEVEL.ERROR) == 0 || level.compareTo(LOG_LEVEL.FATAL) == 0)
            android.util.Log.e("Galnetor", message, throwable);
    }

    public static void LogHttpError(String message, int statusCode, Throwable throwable, String responseBody) {
        String _toastMessage;

        // Puts the response body on its own lines so multi-line server replies stay readable in
        // logcat.
        if (responseBody != null)
            _toastMessage = "\n" + responseBody + "\n";
        else
            _toastMessage = "";

        Log(LOG_LEVEL.WARN, "HTTP code: " + statusCode + " " + message + _toastMessage, throwable);
    }

    public enum LOG_LEVEL {NONE, FATAL, ERROR, WARN, INFO, DEBUG, VERBOSE}
}
