package com.tallenex.yaralytic;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;

import java.util.Locale;

/**
 * Device, app and thread helpers of the SDK.
 */
class YaralyticUtils {

    static String getAndroidApiVersion() {
        return String.valueOf(Build.VERSION.SDK_INT);
    }

    static String getAndroidId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    private static PackageInfo packageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (Exception e) {
            return null;
        }
    }

    static int getAppVersionCode(Context context) {
        PackageInfo info = packageInfo(context);
        return info == null ? 0 : info.versionCode;
    }

    static String getAppVersionName(Context context) {
        PackageInfo info = packageInfo(context);
        return info == null ? "" : info.versionName;
    }

    static String getCarrierName(Context context) {
        TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // Empty when the device has no telephony service.
        return manager == null ? "" : manager.getNetworkOperatorName();
    }

    static String getCorrectedLanguage() {
        // The language code only, for example "en", with no country.
        return Locale.getDefault().getLanguage();
    }

    static String getDeviceModel() {
        return Build.MANUFACTURER + " " + Build.MODEL;
    }

    static String getDisplaySize(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // Width first, in the current orientation, for example 1080x2340.
        return metrics.widthPixels + "x" + metrics.heightPixels;
    }

    static String getDisplayDensity(Context context) {
        return String.valueOf(context.getResources().getDisplayMetrics().densityDpi);
    }

    static void runOnMainUIThread(Runnable runnable) {
        // On the main thread the runnable runs before this returns. Otherwise it is queued and
        // runs later.
        if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
            runnable.run();
        } else {
            new Handler(Looper.getMainLooper()).post(runnable);
        }
    }
}
