/*
 * Stores and reads app settings in one private shared-preferences file: the install referrer,
 * install and source event flags and dates, tracker token, app and sender ids, advertising id, and
 * a flag for the missing-GPS prompt. Every setter writes through the one shared editor and applies
 * the change asynchronously. Every getter falls back to an empty string or false when its key is
 * unset.
 */
package net.galnetor;

import android.content.Context;
import android.content.SharedPreferences;

class PrefManager {
    Context mContext;
    SharedPreferences pref;
    SharedPreferences.Editor editor;

    /**
     * Renaming this file makes every value saved so far unreadable.
     */
    final String PREF_NAME = "galnetor";

    /**
     * The stored key strings, not the constant names, identify saved data, so changing a string
     * orphans values already on the device.
     */
    final String KEY_GOOGLE_REFERRER = "referrer";
    final String KEY_INSTALL_EVENT_STATUS = "install_event_status";
    final String KEY_GOOGLE_SOURCE_EVENT_STATUS = "google_source_event_status";
    final String KEY_GOOGLE_SOURCE_EVENT_DATE = "google_source_event_date";
    final String KEY_INSTALL_EVENT_DATE = "install_event_date";

    final String KEY_DO_NOT_SHOW_MISSING_GPS = "dont_show_missing_gps";

    final String KEY_AD_ID = "key_ad_id";

    final String KEY_TRACKER_TOKEN = "app_tag";

    final String KEY_APP_ID = "temp_test";
    final String KEY_SENDER_ID = "source_item";

    /**
     * Zero equals Context.MODE_PRIVATE, so only this app can read the file.
     */
    int PRIVATE_MODE = 0;

    PrefManager(Context context) {
        this.mContext = context;
        pref = mContext.getSharedPreferences(PREF_NAME, PRIVATE_MODE);
        // The editor is created once and reused by every setter; this apply has no pending edits
        // to write.
        editor = pref.edit();
        editor.apply();
    }

    void storeGoogleReferrer(String referrer) {
        editor.putString(KEY_GOOGLE_REFERRER, referrer);
        editor.apply();
    }

    String getGoogleReferrer() {
        return pref.getString(KEY_GOOGLE_REFERRER, "");
    }

    private void storeInstallEventStatus(boolean isInstalled) {
        editor.putBoolean(KEY_INSTALL_EVENT_STATUS, isInstalled);
        editor.apply();
    }

    /**
     * Only a setter to true is exposed, so once marked, the install event stays complete.
     */
    void setInstallEventComplete() {
        storeInstallEventStatus(true);
    }

    boolean isInstallEventComplete() {
        // Defaults to false, so a fresh install reports the event as not yet done.
        return pref.getBoolean(KEY_INSTALL_EVENT_STATUS, false);
    }

    private void storeGoogleSourceEventStatus(boolean isInstalled) {
        editor.putBoolean(KEY_GOOGLE_SOURCE_EVENT_STATUS, isInstalled);
        editor.apply();
    }

    void setGoogleSourceEventComplete() {
        storeGoogleSourceEventStatus(true);
    }

    boolean isGoogleSourceEventComplete() {
        return pref.getBoolean(KEY_GOOGLE_SOURCE_EVENT_STATUS, false);
    }

    void storeGoogleSourceEventDate(String installDate) {
        editor.putString(KEY_GOOGLE_SOURCE_EVENT_DATE, installDate);
        editor.apply();
    }

    String getTrackerToken() {
        return pref.getString(KEY_TRACKER_TOKEN, "");
    }

    void setTrackerToken(String token) {
        editor.putString(KEY_TRACKER_TOKEN, token).apply();
    }

    String getGoogleSourceEventDate() {
        return pref.getString(KEY_GOOGLE_SOURCE_EVENT_DATE, "");
    }

    void storeInstallEventDate(String installDate) {
        editor.putString(KEY_INSTALL_EVENT_DATE, installDate);
        editor.apply();
    }

    String getInstallEventDate() {
        return pref.getString(KEY_INSTALL_EVENT_DATE, "");
    }

    void setDontShowMissingGpsPromt(boolean consent) {
        editor.putBoolean(KEY_DO_NOT_SHOW_MISSING_GPS, consent);
        editor.apply();
    }

    boolean getDontShowMissingGpsPromt() {
        return pref.getBoolean(KEY_DO_NOT_SHOW_MISSING_GPS, false);
    }

    void setAppId( String appId ) {
        editor.putString(KEY_APP_ID, appId);
        editor.apply();
    }

    String getAppId() {
        return pref.getString(KEY_APP_ID, "");
    }

    void setSenderId( String senderId ) {
        editor.putString(KEY_SENDER_ID, senderId);
        editor.apply();
    }

    String getSenderId() {
        return pref.getString(KEY_SENDER_ID, "");
    }

    void storeAdId(String adId) {
        editor.putString(KEY_AD_ID, adId);
        editor.apply();
    }

    String getAdId() {
        return pref.getString(KEY_AD_ID, "");
    }
}
