/*
 * Holds a device id, two tokens, a test-mode flag, initialization flags and the last read latitude
 * and longitude in a private SharedPreferences file. Each value is a get/set pair that writes with
 * apply() and reads back a default while its key is absent. The handle here is an instance field,
 * so each DataStore keeps the preferences it was constructed with.
 */
package com.dallero.sdk.data.local.pref;

import android.content.Context;
import android.content.SharedPreferences;

public class DataStore {
    private final String CONFIG_SHARED_PREFERENCES_NAME = "data_stored_prefs";
    private final int DEFAULT_AD_SHOW_INTERVAL = 5;
    /**
     * The default for both the JWT key and the plain token key when nothing has been stored.
     */
    private final String EMPTY_TOKEN = "";
    private final String KEY_DEVICE_ID = "key_device_id";
    private final String KEY_TOKEN = "KEY_TOKEN";
    private final String KEY_TEST_MODE = "KEY_TEST_MODE";
    private final String KEY_JWT_TOKEN = "KEY_JWT_TOKEN";
    private final String KEY_NEED_RESET_DEVICE="KEY_NEED_RESET_DEVICE";
    private final String KEY_INITIALIZE_DOE="KEY_INITIALIZE_DOE";
    private final String KEY_INITIALIZING="KEY_INITIALIZING";
    private final String KEY_LAT="KEY_LAT";
    private final String KEY_LON="KEY_LON";
    private SharedPreferences mConfigPrefs;

    public DataStore(Context context) {
        mConfigPrefs = context.getSharedPreferences(CONFIG_SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE);
    }


    public void setDeviceId(int id) {
        // The id is stored as an int; getDeviceId returns -1 until this has run.
        mConfigPrefs.edit().putInt(KEY_DEVICE_ID, id).apply();

    }

    public String getJWTToken() {

        return mConfigPrefs.getString(KEY_JWT_TOKEN, EMPTY_TOKEN);
    }

    public void setJWTToken(String jwtToken) {
        mConfigPrefs.edit().putString(KEY_JWT_TOKEN, jwtToken).apply();
    }

    public int getDeviceId() {
        return mConfigPrefs.getInt(KEY_DEVICE_ID, -1);
    }

    public void setToken(String token) {
        mConfigPrefs.edit().putString(KEY_TOKEN, token).apply();
    }

    public String getToken() {
        return mConfigPrefs.getString(KEY_TOKEN, EMPTY_TOKEN);
    }
    public void setTestMode(boolean mode)
    {
        mConfigPrefs.edit().putBoolean(KEY_TEST_MODE, mode).apply();
    }
    public boolean getTestMode()
    {
        return mConfigPrefs.getBoolean(KEY_TEST_MODE, false);
    }
    public String getLastLonRead() {
        // Coordinates are kept as strings, so callers parse them; both read as "-1" until set.
        return mConfigPrefs.getString(KEY_LON, "-1");
    }

    public void setLastLonRead(String lon) {
        mConfigPrefs.edit().putString(KEY_LON, lon).apply();
    }
    public String getLastLatRead() {
        return mConfigPrefs.getString(KEY_LAT, "-1");
    }

    public void setLastLatRead(String lat) {
        mConfigPrefs.edit().putString(KEY_LAT, lat).apply();
    }
    public boolean getInitializing()
    {
        // getInitializing and getInitializeDone start false and use separate keys, so setting one
        // never changes the other.
        return mConfigPrefs.getBoolean(KEY_INITIALIZING,false);
    }
    public void setInitializing(boolean status)
    {
        mConfigPrefs.edit().putBoolean(KEY_INITIALIZING, status).apply();
    }
    public boolean getInitializeDone()
    {
        return mConfigPrefs.getBoolean(KEY_INITIALIZE_DOE,false);
    }
    public void setInitializeDone(boolean status)
    {
        mConfigPrefs.edit().putBoolean(KEY_INITIALIZE_DOE, status).apply();
    }
    public boolean isNeedResetDevice()
    {
        // Defaults to true, so while the key is absent the store reports that a device reset is
        // needed, until setNeedResetDevice(false) is stored.
        return mConfigPrefs.getBoolean(KEY_NEED_RESET_DEVICE,true);
    }
    public void setNeedResetDevice(boolean status)
    {
        mConfigPrefs.edit().putBoolean(KEY_NEED_RESET_DEVICE, status).apply();
    }

}
