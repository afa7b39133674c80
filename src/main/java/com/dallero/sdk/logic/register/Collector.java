/*
 * Gathers device facts into a Device: build fields, display pixel size, diagonal in inches,
 * ANDROID_ID, network operator name and the GSF id read from its content provider. getDeviceData
 * calls the private helpers. The size and GSF lookups catch their own exceptions and fall back to
 * metric sizes or an empty string.
 */
package com.dallero.sdk.logic.register;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Point;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import com.dallero.sdk.display.spec.UIHandler;
import com.dallero.sdk.logic.MainProcessor;
import com.dallero.sdk.utils.ErrorHandler;
import com.dallero.sdk.utils.MrLog;

import java.lang.reflect.Method;
import java.util.Locale;

/**
 * This class could gather some stuff from device such as brand, model, screen size, etc.
 */

public class Collector {
    private static String className = "Collector";


    /**
     * True for every SIM state except absent, so unknown or locked states count as present.
     */
    private static boolean isSimSupport(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        return (tm.getSimState() != TelephonyManager.SIM_STATE_ABSENT);

    }


    /**
     * Throws IllegalArgumentException when the processor has no Context. Width and height come
     * from DisplayMetrics and may be smaller than the raw size used for the diagonal.
     */
    public static Device getDeviceData(MainProcessor processor, String googleId) {
        if (processor.getContext() == null) {
            throw new IllegalArgumentException("No Context Found Exception: Please see your processor passed in this class");
        }

        Device mDevice = new Device();

        WindowManager w = (WindowManager) processor.getContext().getSystemService(Context.WINDOW_SERVICE);
        TelephonyManager tm = (TelephonyManager) processor.getContext().getSystemService(Context.TELEPHONY_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        // Without a WindowManager, metrics keep zero width and height.
        if (w != null) {
            w.getDefaultDisplay().getMetrics(metrics);
        }
        double inches = Collector.calculateScrenSize(processor.getErrorHandler(), w);
        String gsfId = getGsfAndroidId(processor.getContext());

        MrLog.printLog("GSF_ID->" + gsfId);
        mDevice.setBrand(Build.MANUFACTURER);
        mDevice.setModel(Build.MODEL);
        mDevice.setSerial(Build.SERIAL);
        mDevice.setAndroidVersion(Build.VERSION.RELEASE);
        mDevice.setApiVersion(android.os.Build.VERSION.SDK_INT);
        mDevice.setScreenWidth(metrics.widthPixels);
        mDevice.setScreenHeight(metrics.heightPixels);
        // Formatted to two decimals with an English locale, so 5.5073 becomes "5.51", before
        // convertPersianNumbers is applied.
        mDevice.setScreenSize(UIHandler.convertPersianNumbers(String.format(Locale.ENGLISH, "%.02f", inches)));
        mDevice.setAndroidId(Settings.Secure.getString(processor.getContext().getContentResolver(), Settings.Secure.ANDROID_ID));
        // Falls back to an empty string when no TelephonyManager is returned.
        mDevice.setOperatorName(tm != null ? tm.getNetworkOperatorName() : "");
        mDevice.setGoogleID(googleId);
        mDevice.setGsfID(gsfId);
        return mDevice;
    }

    /**
     * Returns the diagonal in inches from the full pixel size and the display's dpi. Example: 1080
     * by 1920 at 400 dpi on both axes gives 2.7 and 4.8 inches, and sqrt(7.29 + 23.04) is about
     * 5.51.
     */
    private static double calculateScrenSize(ErrorHandler errorHandler, WindowManager w) {
        Display display = w.getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        int widthPixels = outMetrics.widthPixels;
        int heightPixels = outMetrics.heightPixels;
        // Below API 17 the raw size is read by reflection; on failure the metric size is kept.
        if (android.os.Build.VERSION.SDK_INT < 17) {
            try {
                Method mGetRawW = Display.class.getMethod("getRawWidth");
                Method mGetRawH = Display.class.getMethod("getRawHeight");
                widthPixels = (Integer) mGetRawW.invoke(display);
                heightPixels = (Integer) mGetRawH.invoke(display);
            } catch (Exception e) {
                MrLog.dalleroLog("<<<------ Exception on Ad : Error 15110 ------>>>", 5);
                errorHandler.registerErrors(e, className, "calculateScreenSize");
            }
        }
        // From API 17 getRealSize, invoked by reflection, gives the full display size; a failure
        // keeps the earlier values.
        if (android.os.Build.VERSION.SDK_INT >= 17) {
            try {
                Point realSize = new Point();
                Display.class.getMethod("getRealSize", Point.class).invoke(display, realSize);
                widthPixels = realSize.x;
                heightPixels = realSize.y;
            } catch (Exception e) {
                MrLog.dalleroLog("<<<------ Exception on Ad : Error 15109 ------>>>", 5);
                errorHandler.registerErrors(e, className, "calculateScrenSize");
            }
        }

        DisplayMetrics dm = new DisplayMetrics();
        w.getDefaultDisplay().getMetrics(dm);
        double x = Math.pow(widthPixels / dm.xdpi, 2);
        double y = Math.pow(heightPixels / dm.ydpi, 2);
        return Math.sqrt(x + y);
    }


    /**
     * Queries the GSF content provider with android_id as the selection argument and returns
     * column 1, parsed as a decimal long and written in hex, so "255" becomes "ff". Returns an
     * empty string for an empty result, fewer than two columns, a non-numeric value or any
     * exception.
     */
    private static String getGsfAndroidId(Context context) {
        try {
            Uri URI = Uri.parse("content://com.google.android.gsf.gservices");
            String ID_KEY = "android_id";
            String params[] = {ID_KEY};
            Cursor c = context.getContentResolver().query(URI, null, null, params, null);
            if (c != null && (!c.moveToFirst() || c.getColumnCount() < 2)) {
                if (!c.isClosed()) {
                    c.close();
                }
                return "";
            }
            try {
                if (c != null) {
                    final String gsfId = Long.toHexString(Long.parseLong(c.getString(1)));
                    if (!c.isClosed()) {
                        c.close();
                    }
                    return gsfId;
                }
            } catch (NumberFormatException e) {
                if (!c.isClosed()) {
                    c.close();
                }
                return "";
            }
        } catch (Exception e) {
            return "";
        }
        // Reached only when the query returned a null cursor.
        return "";
    }
}
