package com.tallenex.digitoon.util;

import android.util.Log;

/**
 * Helper class for logging
 */
public class LogHelper {
    /**
     * The prefix is 12 characters and the tag limit is 23, which leaves 11 for the class name.
     */
    private static final String LOG_PREFIX = "musicplayer_";
    private static final int LOG_PREFIX_LENGTH = LOG_PREFIX.length();
    /**
     * Log.isLoggable rejects tags longer than 23 characters on older Android versions.
     */
    private static final int MAX_LOG_TAG_LENGTH = 23;

    /**
     * A way of creating logging name suitable for LogCat
     *
     * @return appropriate name
     */
    public static String makeLogTag(String str) {
        // Longer names are cut to 10 characters. For example, "SubscriptionRepository" becomes
        // "musicplayer_Subscripti", which is 22 characters.
        if (str.length() > MAX_LOG_TAG_LENGTH - LOG_PREFIX_LENGTH) {
            return LOG_PREFIX + str.substring(0, MAX_LOG_TAG_LENGTH - LOG_PREFIX_LENGTH - 1);
        }

        return LOG_PREFIX + str;
    }

    /**
     * A way of creating logging name suitable for LogCat
     *
     * @return appropriate name
     */
    public static String makeLogTag(Class cls) {

        return makeLogTag(cls.getSimpleName());
    }

    // Verbose logging is disabled
    public static void v(String tag, Object... messages) {
    }

    // Debug logging is disabled
    public static void d(String tag, Object... arg) {
    }

    public static void i(String tag, Object... arg) {
        log(tag, Log.INFO, null, arg);
    }

    public static void w(String tag, Object... arg) {
        log(tag, Log.WARN, null, arg);
    }

    public static void w(String tag, Throwable t, Object... arg) {
        log(tag, Log.WARN, t, arg);
    }

    public static void e(String tag, Object... arg) {
        log(tag, Log.ERROR, null, arg);
    }

    public static void e(String tag, Throwable t, Object... arg) {
        log(tag, Log.ERROR, t, arg);
    }

    public static void log(String tag, int level, Throwable t, Object... messages) {
        // The message is built only when the tag is enabled at this level, so disabled levels cost
        // nothing beyond this check.
        if (Log.isLoggable(tag, level)) {
            String message;
            if (t == null && messages != null && messages.length == 1) {
                // handle this common case without the extra cost of creating a stringbuffer:
                message = messages[0].toString();
            } else {
                StringBuilder sb = new StringBuilder();
                if (messages != null) {
                    for (Object m : messages) {
                        sb.append(m);
                    }
                }
                if (t != null) {
                    sb.append("\n").append(Log.getStackTraceString(t));
                }
                message = sb.toString();
            }
            Log.println(level, tag, message);
        }
    }
}
