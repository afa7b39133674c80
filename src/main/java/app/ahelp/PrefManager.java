/*
 * Persists small bits of state in a private SharedPreferences file: a referrer string, completion
 * flags and date strings for two events, a prompt flag and three ID strings. Each setter writes
 * through one shared editor and applies at once. Each getter falls back to an empty string or
 * false, so an unset value looks the same as a stored empty one.
 */
package app.ahelp;

import android.content.Context;
import android.content.SharedPreferences;

class PrefManager {
    /**
     * These string values are the keys on disk; changing one leaves data saved under the old key
     * unread.
     */
    final String PREF_NAME = "ahelp";
    final String KEY_GOOGLE_REFERRER = "referrer";
    final String KEY_INSTALL_EVENT_STATUS = "install_event_status";
    final String KEY_GOOGLE_SOURCE_EVENT_STATUS = "google_source_event_status";
    final String KEY_GOOGLE_SOURCE_EVENT_DATE = "google_source_event_date";
    final String KEY_INSTALL_EVENT_DATE="install_event_date";
    final String KEY_DO_NOT_SHOW_MISSING_GPS="dont_show_missing_gps";
    final String KEY_AD_ID="key_ad_id";
    final String KEY_APP_ID="temp_test";
    final String KEY_SENDER_ID="source_item";
    Context mContext;
    SharedPreferences pref;
    SharedPreferences.Editor editor;
    /**
     * Zero matches Context.MODE_PRIVATE, so only this app can read the file.
     */
    int PRIVATE_MODE = 0;

    public PrefManager(Context context) {
        this.mContext = context;
        pref = mContext.getSharedPreferences(PREF_NAME, PRIVATE_MODE);
        // One editor is kept for the object's life and reused by every setter; this apply has no
        // pending change to write.
        editor = pref.edit();
        editor.apply();
    }

    public void storeGoogleReferrer(String refferer) {
        editor.putString(KEY_GOOGLE_REFERRER, refferer);
        // apply updates the in-memory map at once, so getGoogleReferrer sees the value right away,
        // and writes to disk in the background.
        editor.apply();
    }

    public String getGoogleReferrer() {
        return pref.getString(KEY_GOOGLE_REFERRER, "");
    }

    private void storeInstallEventStatus(boolean isComplete) {
        editor.putBoolean(KEY_INSTALL_EVENT_STATUS, isComplete);
        editor.apply();
    }

    /**
     * The flag can only be set true; nothing in this class clears it afterwards.
     */
    public void setInstallEventComplete() {
        storeInstallEventStatus(true);
    }

    public boolean isInstallEventComplete() {
        return pref.getBoolean(KEY_INSTALL_EVENT_STATUS, false);
    }

    private void storeGoogleSourceEventStatus(boolean isComplete) {
        editor.putBoolean(KEY_GOOGLE_SOURCE_EVENT_STATUS, isComplete);
        editor.apply();
    }

    public void setGoogleSourceEventComplete() {
        storeGoogleSourceEventStatus(true);
    }

    public boolean isGoogleSourceEventComplete() {
       return pref.getBoolean(KEY_GOOGLE_SOURCE_EVENT_STATUS,false);
    }

    public void storeGoogleSourceEventDate(String date)
    {
        editor.putString(KEY_GOOGLE_SOURCE_EVENT_DATE,date);
        editor.apply();
    }
    public String getGoogleSourceEventDate()
    {
        return pref.getString(KEY_GOOGLE_SOURCE_EVENT_DATE,"");
    }

    public void storeInstallEventDate(String date)
    {
        editor.putString(KEY_INSTALL_EVENT_DATE,date);
        editor.apply();
    }
    public String getInstallEventDate()
    {
        return pref.getString(KEY_INSTALL_EVENT_DATE,"");
    }
    public void setDontShowMissingGpsPromt(boolean val)
    {
        editor.putBoolean(KEY_DO_NOT_SHOW_MISSING_GPS,val);
        editor.apply();
    }
    public boolean getDontShowMissingGpsPromt()
    {
        return pref.getBoolean(KEY_DO_NOT_SHOW_MISSING_GPS,false);
    }
    public void setAppId(String id)
    {
        editor.putString(KEY_APP_ID,id);
        editor.apply();
    }
    public String getAppId()
    {
        return pref.getString(KEY_APP_ID,"");
    }

    public void setSenderId(String id)
    {
        editor.putString(KEY_SENDER_ID,id);
        editor.apply();
    }
    public String getSenderId()
    {
        return pref.getString(KEY_SENDER_ID,"");
    }

	public void storeAdId(String adId) {
		editor.putString(KEY_AD_ID, adId);
		editor.apply();
	}

	public String getAdId() {
		return pref.getString(KEY_AD_ID, "");
	}
}
