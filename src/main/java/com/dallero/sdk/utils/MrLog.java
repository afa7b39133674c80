package com.dallero.sdk.utils;

import android.util.Log;

/**
 * The SDK's log. dalleroLog always writes, for the app's developer; printLog writes the SDK's own
 * trace at debug level unless another priority (android.util.Log's) is given.
 */
public class MrLog {

    private static final String TAG = "Dallero";

    public static void dalleroLog(String message, int priority) {
        Log.println(Math.max(Log.VERBOSE, Math.min(Log.ASSERT, priority)), TAG, message);
    }

    public static void printLog(String message, int priority) {
        Log.println(Math.max(Log.VERBOSE, Math.min(Log.ASSERT, priority)), TAG + "-sdk", message);
    }

    public static void printLog(String message) {
        printLog(message, Log.DEBUG);
    }
}
