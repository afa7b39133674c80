/*
 * Measures the time between pairs of calls and keeps a running text log of the results in a
 * private SharedPreferences file. startTimer or startTimer2 saves the current clock time as text.
 * endTimer or endTimer2 then saves the end time, parses both times back and appends "tag:millis,
 * " to the stored log, which clearDiff empties. Both timer families share the same start and end
 * keys, so a second start overwrites the first.
 */
package com.dallero.sdk.data.local.pref;

import android.content.Context;
import android.content.SharedPreferences;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class TempStore {
    private static final String CONFIG_SHARED_PREFERENCES_NAME = "temp_store_pref";
    private static final String KEY_START_TIME = "START_TIME";
    private static final String KEY_END_TIME = "END_TIME";
    private static final String KEY_DIFF = "KEY_DIFF";

    /**
     * Static: each constructor replaces it, every instance shares it, and it is null until the
     * first instance is built.
     */
    private static SharedPreferences mConfigPrefs;

    public TempStore(Context context) {
        mConfigPrefs = context.getSharedPreferences(CONFIG_SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE);
    }

    public void setStartLoadTime(String time) {
        mConfigPrefs.edit().putString(KEY_START_TIME, time).apply();
    }

    public String getStartLoadTime() {
        return mConfigPrefs.getString(KEY_START_TIME, "");
    }

    public void setEndLoadTime(String time) {
        mConfigPrefs.edit().putString(KEY_END_TIME, time).apply();
    }

    public String getEndLoadTime() {
        return mConfigPrefs.getString(KEY_END_TIME, "");
    }
    public void setStartLoadTime2(String time) {
        mConfigPrefs.edit().putString(KEY_START_TIME, time).apply();
    }

    public void setTimeDiff(String diff) {
        mConfigPrefs.edit().putString(KEY_DIFF, diff).apply();
    }

    public String getTimeDiff() {
        return mConfigPrefs.getString(KEY_DIFF, "");
    }

    public void startTimer() {
        // The pattern keeps only the time of day to the millisecond, with a 12-hour hour field;
        // the date is dropped.
        setStartLoadTime(new SimpleDateFormat("hh:mm:ss.SSS").format(new Date()));
    }

    public void endTimer(String tag) {
        setEndLoadTime(new SimpleDateFormat("hh:mm:ss.SSS").format(new Date()));
        computeDiff(tag);
    }

    private void computeDiff(String tag) {
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("hh:mm:ss.SSS");
            // These reads come just after apply() in endTimer; apply() updates memory at once, so
            // the new end time is the one parsed.
            Date d1 = sdf.parse(getEndLoadTime());
            Date d2 = sdf.parse(getStartLoadTime());

            // Both strings parse onto the same base day, so this is end minus start in
            // milliseconds; start 10:15:02.250 and end 10:15:03.100 give 850.
            long diff = d1.getTime() - d2.getTime();
            String result = getTimeDiff();

            // Appends rather than replaces, so the log grows with each measurement until
            // clearDiff; tag "load" with 850 adds "load:850,  ".
            setTimeDiff(result.concat( tag+ ":" + diff + ",  "));
        } catch (ParseException e1) {
            e1.printStackTrace();
        }


    }

    public void clearDiff() {
        mConfigPrefs.edit().putString(KEY_DIFF, "").apply();
    }

    public String getStartLoadTime2() {
        return mConfigPrefs.getString(KEY_START_TIME, "");
    }

    public void setEndLoadTime2(String time) {
        mConfigPrefs.edit().putString(KEY_END_TIME, time).apply();
    }

    public String getEndLoadTime2() {
        return mConfigPrefs.getString(KEY_END_TIME, "");
    }

    public void startTimer2() {
        setStartLoadTime2(new SimpleDateFormat("hh:mm:ss.SSS").format(new Date()));
    }

    public void endTimer2(String tag) {
        setEndLoadTime2(new SimpleDateFormat("hh:mm:ss.SSS").format(new Date()));
        // computeDiff2 repeats computeDiff through getters that read the same keys, so both paths
        // log the same result.
        computeDiff2(tag);
    }

    private void computeDiff2(String tag) {
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("hh:mm:ss.SSS");
            Date d1 = sdf.parse(getEndLoadTime2());
            Date d2 = sdf.parse(getStartLoadTime2());

            long diff = d1.getTime() - d2.getTime();

            String result = getTimeDiff();

            setTimeDiff(result.concat( tag+ ":" + diff + ",  "));
        } catch (ParseException e1) {
            e1.printStackTrace();
        }


    }
}
