/*
 * Keeps the SDK's settings in one private SharedPreferences file. Each value has a setter that
 * writes it with apply() and a getter that returns the stored value, or a fixed default when the
 * key has never been written. All instances share one static preferences handle set by the
 * constructor, so an instance must be built before any method runs. Later constructions just
 * replace the handle with one for the same file.
 */
package com.dallero.sdk.data.local.pref;

import android.content.Context;
import android.content.SharedPreferences;

import java.text.SimpleDateFormat;
import java.util.Date;

public class ConfigStore {
    /**
     * Every key below lives in this file, so renaming it makes every getter fall back to its
     * default.
     */
    private static final String CONFIG_SHARED_PREFERENCES_NAME = "config_stored_prefs";
    private static final String KEY_CACHE_TIME = "KEY_CACHE_TIME";
    private static final String KEY_TRACK_TIME = "KEY_TRACK_TIME";
    private static final String KEY_SDK_FONT = "KEY_SDK_FONT";
    private static final String KEY_SDK_BASE_URL = "KEY_SDK_BASE_URL";
    private static final String KEY_REQUEST_TIME = "KEY_REQUEST_TIME";
    private static final String KEY_REQUEST_DATE = "KEY_REQUEST_DATE";
    private static final String KEY_INTERVAL_PROCESS = "KEY_INTERVAL_PROCESS";
    private static final String KEY_DUPLICATE_CHECK = "KEY_DUPLICATE_CHECK";
    private static final String KEY_LOADING_WEB_URL = "KEY_LOADING_WEB_URL";
    private static final String KEY_PROCESS_CHECKER = "KEY_PROCESS_CHECKER";
    private static final String KEY_EXIT_DIALOG_ENABLE = "KEY_EXIT_DIALOG_ENABLE";
    private static final String KEY_DOWNLOAD_COUNT = "KEY_DOWNLOAD_COUNT";
    private static final String KEY_IMAGE_CLOSE_TIMER = "KEY_IMAGE_CLOSE_TIMER";
    private static final String KEY_VIDEO_CLOSE_TIMER = "KEY_VIDEO_CLOSE_TIMER";
    /**
     * Getters return these defaults until a setter writes the matching key; the defaults
     * themselves are never written to the file.
     */
    private static final int DEFAULT_CACHE_TIME = 15;
    private static final int DEFAULT_TRACK_TIME = 10;
    private static final String DEFAULT_SDK_BASE_URL = "http://api2.adnetwork.example/";
    /**
     * A run may name another ad server with -Ddallero.server=URL (ending in "/"), until the
     * server's initialize answer gives its own.
     */
    private static final String SDK_SERVER_PROPERTY = "dallero.server";
    private static final String DEFAULT_REQUEST_TIME = "0";
    private static final String DEFAULT_REQUEST_DATE = "0";
    private static final int DEFAULT_INTERVAL_PROCESS_CHECK = 90;
    private static final boolean DEFAULT_DUPLICATION_CHECK = false;
    private static final String DEFAULT_LOADING_WEB_URL = "http://panel.adnetwork.example/assets/endpics/start_load.html";
    private static final boolean DEFAULT_EXIT_DIALOG = true;
    private static final int DEFAULT_DOWNLOAD_COUNT = 1;
    /**
     * 4 * 1000 = 4000, shared by the image and video close timers.
     */
    private static final int DEFAULT_CLOSE_TIMER = 4 * 1000;

    /**
     * Static, so every ConfigStore reads and writes through whichever handle the latest
     * constructor stored; it is null until the first construction.
     */
    private static SharedPreferences mConfigPrefs;

    public ConfigStore(Context context) {
        // Context.MODE_PRIVATE limits the file to the calling app.
        mConfigPrefs = context.getSharedPreferences(CONFIG_SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE);
    }

    public void setCacheTime(int time) {
        // apply() updates the in-memory map at once and writes to disk in the background, so a
        // getter called right after a setter already sees the new value.
        mConfigPrefs.edit().putInt(KEY_CACHE_TIME, time).apply();
    }

    public int getCacheTime() {
        return mConfigPrefs.getInt(KEY_CACHE_TIME, DEFAULT_CACHE_TIME);
    }

    public void setTrackTime(int time) {
        mConfigPrefs.edit().putInt(KEY_TRACK_TIME, time).apply();
    }

    public int getTrackTime() {
        return mConfigPrefs.getInt(KEY_TRACK_TIME, DEFAULT_TRACK_TIME);
    }

    public void setSdkFont(String font) {
        mConfigPrefs.edit().putString(KEY_SDK_FONT, font).apply();
    }

    public void setSdkBaseUrl(String Url) {
        mConfigPrefs.edit().putString(KEY_SDK_BASE_URL, Url).apply();
    }

    public String getSdkBaseUrl() {
        // Lookup order is the stored value first, then the system property, then the built-in
        // default. With nothing stored and the property unset, the default comes back; once
        // setSdkBaseUrl has run, the property no longer matters.
        return mConfigPrefs.getString(KEY_SDK_BASE_URL, System.getProperty(SDK_SERVER_PROPERTY, DEFAULT_SDK_BASE_URL));
    }

    public void setResponseTime(String time) {
        // The response time is kept as a string under KEY_REQUEST_TIME, and its date under
        // KEY_REQUEST_DATE; both read back as "0" until set.
        mConfigPrefs.edit().putString(KEY_REQUEST_TIME, time).apply();
    }

    public String getResponseTime() {
        return mConfigPrefs.getString(KEY_REQUEST_TIME, DEFAULT_REQUEST_TIME);
    }
    public void setResponseDate(String date) {
        mConfigPrefs.edit().putString(KEY_REQUEST_DATE, date).apply();
    }

    public String getResponseDate() {
        return mConfigPrefs.getString(KEY_REQUEST_DATE, DEFAULT_REQUEST_DATE);
    }


    public void setDuplicateCheck(boolean check) {
        mConfigPrefs.edit().putBoolean(KEY_DUPLICATE_CHECK, check).apply();
    }

    public boolean getDuplicateCheck() {
        return mConfigPrefs.getBoolean(KEY_DUPLICATE_CHECK, DEFAULT_DUPLICATION_CHECK);
    }

    public void setLoadingWebUrl(String url) {
        mConfigPrefs.edit().putString(KEY_LOADING_WEB_URL, url).apply();
    }

    public String getLoadingWebUrl() {
        return mConfigPrefs.getString(KEY_LOADING_WEB_URL, DEFAULT_LOADING_WEB_URL);
    }

    public int getDownloadCount() {
        // No method in this class writes KEY_DOWNLOAD_COUNT, so this returns 1 unless the file
        // already holds a value for it.
        return mConfigPrefs.getInt(KEY_DOWNLOAD_COUNT, DEFAULT_DOWNLOAD_COUNT);
    }

    public void setProcessChecker(String date) {
        mConfigPrefs.edit().putString(KEY_PROCESS_CHECKER, date).apply();
    }

    public String getProcessCheker() {
        // With nothing stored, the current time is returned instead, formatted day/month/year with
        // the 12-hour hh field in the default locale. It is not saved, so each call without a
        // stored value gives a fresh time.
        String nowDate = new SimpleDateFormat("dd/M/yyyy hh:mm:ss").format(new Date());
        return mConfigPrefs.getString(KEY_PROCESS_CHECKER, nowDate);
    }

    public void setIntervalProcessChecker(int minute) {
        // The interval is stored as given, with no range check, and reads back 90 while unset.
        mConfigPrefs.edit().putInt(KEY_INTERVAL_PROCESS, minute).apply();
    }

    public int getIntervalProcessChecker() {
        return mConfigPrefs.getInt(KEY_INTERVAL_PROCESS, DEFAULT_INTERVAL_PROCESS_CHECK);
    }

    public void setExitDialogStatus(boolean status) {
        mConfigPrefs.edit().putBoolean(KEY_EXIT_DIALOG_ENABLE, status).apply();
    }

    public boolean getExitDialogStatus() {
        // Reports true until setExitDialogStatus(false) has been stored.
        return mConfigPrefs.getBoolean(KEY_EXIT_DIALOG_ENABLE, DEFAULT_EXIT_DIALOG);
    }

    public void setImageCloseTimer(int time) {
        mConfigPrefs.edit().putInt(KEY_IMAGE_CLOSE_TIMER, time).apply();
    }

    public int getImageCloseTimer() {
        // Both close timers read separate keys but share the 4000 default, so setting one leaves
        // the other at 4000.
        return mConfigPrefs.getInt(KEY_IMAGE_CLOSE_TIMER, DEFAULT_CLOSE_TIMER);
    }

    public void setVideoCloseTimer(int time) {
        mConfigPrefs.edit().putInt(KEY_VIDEO_CLOSE_TIMER, time).apply();
    }

    public int getVideoCloseTimer() {
        return mConfigPrefs.getInt(KEY_VIDEO_CLOSE_TIMER, DEFAULT_CLOSE_TIMER);
    }
}
