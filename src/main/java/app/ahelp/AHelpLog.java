/*
 * Static logging helpers. printLog and the two-argument Log forward to the three-argument Log with
 * no throwable, and LogHttpError builds a WARN message from the status code, the alert text and an
 * optional body.
 */
package app.ahelp;

class AHelpLog {
    private static final boolean LOG_ENABLE = true;

    private static LOG_LEVEL visualLogLevel = LOG_LEVEL.NONE;
    private static LOG_LEVEL logCatLevel = LOG_LEVEL.WARN;

    public static void printLog(LOG_LEVEL level, String message) {
        Log(level, message, null);
    }

    public enum LOG_LEVEL {NONE, FATAL, ERROR, WARN, INFO, DEBUG, VERBOSE}

    public static void Log(LOG_LEVEL level, String message) {
        Log(level, message, null);
    }

    public static void LogHttpError(String alertbody, int httpStatus, Throwable throwable, String errorBody) {
        // A null body adds nothing; otherwise the body is wrapped in newlines, so 404, "alert" and
        // "x" give "HTTP code: 404 alert\nx\n".
        if (errorBody != null)
            errorBody = "\n" + errorBody + "\n";
        else
            errorBody = "";

        Log(LOG_LEVEL.WARN, "HTTP code: " + httpStatus + " " + alertbody + errorBody, throwable);
    }


    public static void Log(LOG_LEVEL level, String message, Throwable throwable) {
        if (!LOG_ENABLE) return;

    }


}
