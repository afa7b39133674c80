package net.galnetor;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Device, app and thread helpers of the SDK.
 */
class GalnetorUtils {

    /**
     * Content provider of the Google Services Framework; only getGsfAndroidId queries it.
     */
    private static final Uri GSERVICES_URI = Uri.parse("content://com.google.android.gsf.gservices");

    /**
     * The full stack trace, causes included, as one string.
     */
    static String exceptionToString(Throwable throwable) {
        StringWriter writer = new StringWriter();
        throwable.printStackTrace(new PrintWriter(writer));
        return writer.toString();
    }

    static String getAndroidApiVersion() {
        return String.valueOf(Build.VERSION.SDK_INT);
    }

    static String getAndroidId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /**
     * The Google Services Framework id, in hex, or null where Google services are not installed.
     */
    static String getGsfAndroidId(Context context) {
        // The key goes in as the selection argument. Column 1 of the first row is parsed as a
        // decimal id, so 255 comes back as "ff".
        try (Cursor cursor = context.getContentResolver().query(GSERVICES_URI, null, null, new String[]{"android_id"}, null)) {
            if (cursor == null || !cursor.moveToFirst() || cursor.getColumnCount() < 2) return null;
            return Long.toHexString(Long.parseLong(cursor.getString(1)));
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Null when the lookup throws; the two getters below turn that into 0 or an empty string.
     */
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
        return Locale.getDefault().getLanguage();
    }

    static String getDisplaySize(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // For example "1080x1920".
        return metrics.widthPixels + "x" + metrics.heightPixels;
    }

    static String getDisplayDensity(Context context) {
        return String.valueOf(context.getResources().getDisplayMetrics().densityDpi);
    }

    static String getDeviceModel() {
        return Build.MANUFACTURER + " " + Build.MODEL;
    }

    static String getIsoDate() {
        // Whole seconds: the milliseconds are dropped before formatting.
        return getIsoDate(System.currentTimeMillis() / 1000L);
    }

    /**
     * @param seconds Unix time in seconds, as the events table keeps it
     */
    static String getIsoDate(long seconds) {
        // A new formatter per call, since SimpleDateFormat is not thread-safe. Locale.US keeps the
        // digits ASCII. Example: 0 gives 1970-01-01T00:00:00Z.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);
        // UTC is what makes the literal Z suffix true.
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(new Date(seconds * 1000L));
    }

    static String getResourceString(Context context, String name, String defaultValue) {
        // getIdentifier gives 0 when the app's package has no string of that name.
        int id = context.getResources().getIdentifier(name, "string", context.getPackageName());
        return id == 0 ? defaultValue : context.getString(id);
    }

    /**
     * On the main thread the runnable has run by the time this returns. From any other thread it
     * is only queued.
     */
    static void runOnMainUIThread(Runnable runnable) {
        if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
            runnable.run();
        } else {
            new Handler(Looper.getMainLooper()).post(runnable);
        }
    }
}
