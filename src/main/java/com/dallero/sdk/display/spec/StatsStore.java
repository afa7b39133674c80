/*
 * Persists ad playback stats as integer flags plus one string in a private SharedPreferences file.
 * Every static accessor first reloads the shared static handle from the context it is given, so
 * static calls work without an instance, while the instance method cleanUp uses whatever handle
 * the constructor or the latest static call left. Writes use apply, so the in-memory value is
 * visible at once and the disk write happens in the background; getters return 0, or "0" for the
 * percent string, when a key is absent.
 */
package com.dallero.sdk.display.spec;

import android.content.Context;
import android.content.SharedPreferences;

public class StatsStore {
    private static final String CONFIG_SHARED_PREFERENCES_NAME = "state_store_pref";
    private static final String KEY_AD_VIEW = "AD_VIEW";
    private static final String KEY_AD_CLOSED = "AD_CLOSED";
    private static final String KEY_AD_CLICK = "AD_CLICK";
    private static final String KEY_AD_MUTED = "AD_MUTED";
    private static final String KEY_AD_INSTALL = "AD_INSTALL";
    private static final String KEY_AD_SHARE = "AD_SHARE";
    private static final String KEY_AD_BOOKMARKED = "AD_BOOKMARKED";
    private static final String KEY_AD_VIEW_25 = "AD_VIEW_25";
    private static final String KEY_AD_VIEW_50 = "AD_VIEW_50";
    private static final String KEY_AD_VIEW_75 = "AD_VIEW_75";
    private static final String KEY_AD_VIEW_PERCENT = "AD_VIEW_PERCENT";
    /**
     * Static and shared by all instances and static methods; it points at the file as opened from
     * the context passed most recently to the constructor or to a static call.
     */
    private static SharedPreferences mConfigPrefs;

    /**
     * Setting the handle here lets cleanUp work on an instance before any static call has run.
     */
    public StatsStore(Context context) {
        mConfigPrefs = context.getSharedPreferences(CONFIG_SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE);
    }


    private static void initPrefs(Context context) {
        mConfigPrefs = context.getSharedPreferences(CONFIG_SHARED_PREFERENCES_NAME,
                Context.MODE_PRIVATE);
    }

    /* ************AD_VIEW set and get methods */
    public static void setAdView(Context context, int adView) {
        initPrefs(context);
        mConfigPrefs.edit().putInt(KEY_AD_VIEW, adView).apply();
    }

    public static int getAdView(Context context) {
        initPrefs(context);
        // Returns 0 if the key was never written or was removed by cleanUp.
        return mConfigPrefs.getInt(KEY_AD_VIEW, 0);
    }

    /* ************AD_CLICK set and get methods */
    public static void setAdClicked(Context context, int adClick) {
        initPrefs(context);
        mConfigPrefs.edit().putInt(KEY_AD_CLICK, adClick).apply();
    }

    public static int getAdClicked(Context context) {
        initPrefs(context);
        return mConfigPrefs.getInt(KEY_AD_CLICK, 0);
    }



    /* ************AD_INSTALL set and get methods */
    public static void setAdInstall(Context context, int adInstall) {
        initPrefs(context);
        mConfigPrefs.edit().putInt(KEY_AD_INSTALL, adInstall).apply();
    }

    public static int getAdInstall(Context context) {
        initPrefs(context);
        return mConfigPrefs.getInt(KEY_AD_INSTALL, 0);
    }

    /* ************AD_MUTED set method */
    public static void setAdMuted(Context context, int adMuted) {
        // AD_MUTED and AD_CLOSED have setters only; nothing here reads them back.
        initPrefs(context);
        mConfigPrefs.edit().putInt(KEY_AD_MUTED, adMuted).apply();
    }

    /* ************AD_CLOSED set method */
    public static void setAdClosed(Context context, int adClosed) {
        initPrefs(context);
        mConfigPrefs.edit().putInt(KEY_AD_CLOSED, adClosed).apply();
    }


    /* ************AD_VIEW_25 set and get methods */
    public static void setAdView25(Context context, int adView25) {
        initPrefs(context);
        mConfigPrefs.edit().putInt(KEY_AD_VIEW_25, adView25).apply();
    }

    public static int getAdView25(Context context) {
        initPrefs(context);
        return mConfigPrefs.getInt(KEY_AD_VIEW_25, 0);
    }

    /* ************AD_VIEW_50 set and get methods */
    public static void setAdView50(Context context, int adView50) {
        initPrefs(context);
        mConfigPrefs.edit().putInt(KEY_AD_VIEW_50, adView50).apply();
    }

    public static int getAdView50(Context context) {
        initPrefs(context);
        return mConfigPrefs.getInt(KEY_AD_VIEW_50, 0);
    }

    /* ************AD_VIEW_75 set and get methods */
    public static void setAdView75(Context context, int adView75) {
        initPrefs(context);
        mConfigPrefs.edit().putInt(KEY_AD_VIEW_75, adView75).apply();
    }

    public static int getAdView75(Context context) {
        initPrefs(context);
        return mConfigPrefs.getInt(KEY_AD_VIEW_75, 0);
    }


    /* ************AD_VIEW_PERCENT set and get methods */
    public static void setAdViewPercent(Context context, String adViewPercent) {
        initPrefs(context);
        // Unlike the other keys this value is a string, read back with getString.
        mConfigPrefs.edit().putString(KEY_AD_VIEW_PERCENT, adViewPercent).apply();
    }

    public static String getAdViewPercent(Context context) {
        initPrefs(context);
        return mConfigPrefs.getString(KEY_AD_VIEW_PERCENT, "0");
    }


    public void cleanUp() {
        // Clears every key in the file, not just those named above, since the handle covers the
        // whole preferences file.
        mConfigPrefs.edit().clear().apply();
    }
}
