/*
 * Sends analytics (events, exception traces and page views) through AnalyticsApi. Each call is
 * queued on one single-thread executor, so the work runs off the caller's thread, one task at a
 * time, in submission order. Every task first gets a session id from getSessionId. That method
 * checks the field, then shared preferences, then asks the server through requestSessionId,
 * sending a profile of the app, device, screen, system features and CPU ABIs. If the server
 * answers with error code 100 or 101, the stored session is cleared and the call is sent once more
 * under a new session.
 */
package net.melsafen.amaroidsdk;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.FeatureInfo;
import android.content.pm.PackageInfo;
import android.content.res.Configuration;
import android.os.Build;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import net.melsafen.amaroidsdk.api.AnalyticsApi;
import net.melsafen.amaroidsdk.dto.SonSuccess;

public class Amaroid {
    /**
     * One worker thread means the session field and its stored copy are only read and written by
     * one queued task at a time.
     */
    private ExecutorService executor = Executors.newSingleThreadExecutor();
    private String tagCategory;
    private String tagAction;
    private String tagLabel;
    private Long sessionId;

    /**
     * Collects the primary and secondary ABI and the abi3/abi4 properties (empty when unreadable).
     * On Lollipop and later it adds every supported ABI. The whole list, duplicates included, goes
     * to HashUtil.hashAbis.
     */
    private static long computeCpuAbiHash() {
        List<String> abis = new ArrayList<>();
        abis.add(android.os.Build.CPU_ABI);
        abis.add(android.os.Build.CPU_ABI2);
        abis.add(getSystemProperty("ro.product.cpu.abi3", ""));
        abis.add(getSystemProperty("ro.product.cpu.abi4", ""));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP &&
                Build.SUPPORTED_ABIS != null) {
            abis.addAll(Arrays.asList(Build.SUPPORTED_ABIS));
        }
        return HashUtil.hashAbis(abis);
    }

    /**
     * Calls android.os.SystemProperties.get(name, default) by reflection. Any failure returns
     * alternate, so callers never see an exception.
     */
    private static String getSystemProperty(String propName, String alternate) {
        try {
            Class<?> spClz = Class.forName("android.os.SystemProperties");
            Method method = spClz.getMethod("get", String.class, String.class);
            return (String) method.invoke(spClz, propName, alternate);
        } catch (Exception ignored) {
            return alternate;
        }
    }

    /**
     * Enabled when BuildConfig.AMAROID is true or absent (null) and the amaroidId string resource
     * is not empty. A false flag turns every submit method into a no-op.
     */
    private boolean isEnabled(Context context) {
        Boolean amaroidFlag = readBuildConfigFlag(context);
        return (amaroidFlag == null || amaroidFlag)
                && !context.getResources().getString(R.string.amaroidId).isEmpty();
    }

    /**
     * Builds a seven-character string: "9" followed by each Build field's length mod 10. For
     * example, a 5-char BOARD and a 12-char BRAND start it with "952". The UUID uses that string's
     * hash as the high bits and the serial's hash as the low bits, so one device gives the same id
     * on every run.
     */
    private String generateDeviceId() {
        String id = "9" + android.os.Build.BOARD.length() % 10 +
                android.os.Build.BRAND.length() % 10 +
                android.os.Build.DEVICE.length() % 10 +
                android.os.Build.MANUFACTURER.length() % 10 +
                android.os.Build.MODEL.length() % 10 +
                android.os.Build.PRODUCT.length() % 10;
        String tmpSerial = null;
        try {
            // ro.serialno is tried first, with ril.serialnumber and then "00000000" as fallbacks.
            tmpSerial = getSystemProperty("ro.serialno", getSystemProperty("ril.serialnumber", "00000000"));
        } catch (Exception ignored) {
        }

        if (tmpSerial == null) {
            tmpSerial = "00000000";
        }
        UUID deviceUuid = new UUID(id.hashCode(), tmpSerial.hashCode());
        return deviceUuid.toString();
    }

    /**
     * Clears both the cached field and the stored value, so the next getSessionId must ask the
     * server.
     */
    private void clearSessionId(Context context) {
        this.sessionId = null;
        PreferenceManager.getDefaultSharedPreferences(context)
                .edit().remove("MELSAFEN_ANALYTICS_SESSION_ID").apply();
    }

    /**
     * Walks the throwable and at most three of its causes, four levels in all. printWriter gets
     * "Name: message" (an empty message if null) and then the frames, with CRLF line ends.
     * errorPrintWriter gets the class name without message or line break, then the same frames.
     */
    private static void writeStackTrace(PrintWriter printWriter, PrintWriter errorPrintWriter, Throwable throwable) {
        int steps = 4;
        Throwable exception = throwable;

        while (exception != null && steps > 0) {
            StackTraceElement[] stackTraceElements = exception.getStackTrace();

            printWriter.printf(Locale.US, "%s: %s\r\n", exception.getClass().getName(), exception.getMessage() != null ? exception.getMessage() : "");
            errorPrintWriter.printf(Locale.US, "%s", exception.getClass().getName());

            for (StackTraceElement traceElement : stackTraceElements) {
                printWriter.printf(Locale.US, "\tat %s.%s(%s:%d)\r\n", traceElement.getClassName(),
                        traceElement.getMethodName(), traceElement.getFileName(), traceElement.getLineNumber());
                errorPrintWriter.printf(Locale.US, "\tat %s.%s(%s:%d)\r\n", traceElement.getClassName(),
                        traceElement.getMethodName(), traceElement.getFileName(), traceElement.getLineNumber());
            }

            exception = exception.getCause();
            steps--;
        }
    }

    private Long getSessionId(Context context) {
        if (sessionId != null) return sessionId;
        SharedPreferences prefManager = PreferenceManager.getDefaultSharedPreferences(context);
        // The default of -1 marks a missing key.
        sessionId = prefManager.getLong("MELSAFEN_ANALYTICS_SESSION_ID", -1);
        if (sessionId == -1)
            sessionId = null;
        if (sessionId != null) return sessionId;
        // requestSessionId returns null on failure; a null id is not stored, since putLong takes a
        // primitive long.
        sessionId = requestSessionId(context);
        if (sessionId != null)
            prefManager.edit().putLong("MELSAFEN_ANALYTICS_SESSION_ID", sessionId).apply();
        return sessionId;
    }

    /**
     * The telephony lookups have their own try, so a failure there leaves deviceId and
     * subscriberId null while the session is still requested. Any failure in the package lookup or
     * the API call is printed, and the method returns null.
     */
    private Long requestSessionId(Context context) {
        String deviceId = null;
        String subscriberId = null;
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            deviceId = tm.getDeviceId();
            subscriberId = tm.getSubscriberId();
        } catch (Exception ignored) {
        }

        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);

            // The tags are sent only here, at session creation. Tags set after a session exists
            // reach the server only once that session is replaced.
            return AnalyticsApi.getInstance().createSession(context.getPackageName(), packageInfo.versionName,
                    packageInfo.versionCode, tagCategory, tagAction, tagLabel, android.os.Build.BRAND,
                    android.os.Build.MODEL, android.os.Build.VERSION.SDK_INT, getScreenSizeLabel(context),
                    context.getResources().getDisplayMetrics().densityDpi, getFeaturesHash(context),
                    computeCpuAbiHash(), getAndroidId(context), deviceId, subscriberId,
                    context.getResources().getString(R.string.amaroidId)).getId();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Falls back to the generated id only when ANDROID_ID is null.
     */
    private String getAndroidId(Context context) {
        String aId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (aId == null)
            aId = generateDeviceId();
        return aId;
    }

    /**
     * Uses the masked size bucket. For example, a normal-size 1080x1920 screen gives "1080x1920
     * normal". Any other bucket gives "unknown " plus the masked value, without pixels.
     */
    private static String getScreenSizeLabel(Context context) {
        int screenLayout = context.getResources().getConfiguration().screenLayout;
        screenLayout &= Configuration.SCREENLAYOUT_SIZE_MASK;

        int width = context.getResources().getDisplayMetrics().widthPixels;
        int height = context.getResources().getDisplayMetrics().heightPixels;

        switch (screenLayout) {
            case Configuration.SCREENLAYOUT_SIZE_SMALL:
                return width + "x" + height + " small";
            case Configuration.SCREENLAYOUT_SIZE_NORMAL:
                return width + "x" + height + " normal";
            case Configuration.SCREENLAYOUT_SIZE_LARGE:
                return width + "x" + height + " large";
            case Configuration.SCREENLAYOUT_SIZE_XLARGE:
                return width + "x" + height + " x-large";
            default:
                return "unknown " + screenLayout;
        }
    }

    /**
     * If the system reports no feature array, an empty list is still hashed.
     */
    private Long getFeaturesHash(Context context) {
        FeatureInfo[] features = context.getPackageManager().getSystemAvailableFeatures();
        List<String> names = new ArrayList<>();
        if (features != null) {
            for (FeatureInfo feature : features) {
                names.add(feature.name);
            }
        }
        return HashUtil.hashFeatures(names);
    }

    private static Amaroid sInstance;

    /**
     * Created on first call and then reused, so the executor, tags and cached session are shared
     * by every caller.
     */
    public static Amaroid getInstance() {
        if (sInstance == null) {
            sInstance = new Amaroid();
        }
        return sInstance;
    }

    /**
     * Loads the BuildConfig class named from the package name and reads its static AMAROID field.
     * A missing class or field, or a non-Boolean value, ends in the catch and yields null.
     */
    private Boolean readBuildConfigFlag(Context context) {
        Class<?> buildConfigClass;
        try {
            buildConfigClass = Class.forName(context.getPackageName() + ".BuildConfig");
            Field f = buildConfigClass.getField("AMAROID");
            Object obj = null; // Value is static, so we don't need a
            // valid instance to retrieve it.
            return (Boolean) f.get(obj);
        } catch (Exception ignored) {
        }
        return null;
    }

    public void setTags(String category, String action, String label) {
        tagCategory = category;
        tagAction = action;
        tagLabel = label;
    }

    public void submitEvent(Context context, final Long dabNumber, final String deviceId, final String amount, final String date) {
        if (!isEnabled(context))
            return;

        executor.submit(new Runnable() {
            @Override
            public void run() {
                // The arguments go unchanged to AnalyticsApi.submitEvent, together with the
                // session id and the amaroidId resource.
                SonSuccess sevent = AnalyticsApi.getInstance().submitEvent(getSessionId(context), dabNumber, deviceId, amount, date, context.getResources().getString(R.string.amaroidId));
                // On code 100 or 101 the session is dropped and the event is sent once more under
                // a new session. The retry's result is not checked.
                if (sevent.getErrorCode() == 101 || sevent.getErrorCode() == 100) {
                    clearSessionId(context);
                    AnalyticsApi.getInstance().submitEvent(getSessionId(context), dabNumber, deviceId, amount, date, context.getResources().getString(R.string.amaroidId));
                }
            }
        });
    }

    public void submitEventException(Context context, final Throwable throwable) {
        if (!isEnabled(context))
            return;

        executor.submit(new Runnable() {
            @Override
            public void run() {
                StringWriter stringWriter = new StringWriter();
                PrintWriter printWriter = new PrintWriter(stringWriter);

                StringWriter errorStringWriter = new StringWriter();
                PrintWriter errorPrintWriter = new PrintWriter(errorStringWriter);
                writeStackTrace(printWriter, errorPrintWriter, throwable);
                // The hash covers the full text, so identical traces map to the same value.
                Integer errorHash = stringWriter.toString().hashCode();

                SonSuccess sevent = AnalyticsApi.getInstance().submitException(getSessionId(context), stringWriter.toString(), errorHash, context.getResources().getString(R.string.amaroidId));
                if (sevent.getErrorCode() == 101 || sevent.getErrorCode() == 100) {
                    clearSessionId(context);
                    AnalyticsApi.getInstance().submitException(getSessionId(context), stringWriter.toString(), errorHash, context.getResources().getString(R.string.amaroidId));
                }
            }

        });
    }

    public void submitEventPageView(Context context, final String pageViewId) {
        if (!isEnabled(context))
            return;

        executor.submit(new Runnable() {
            @Override
            public void run() {
                SonSuccess sevent = AnalyticsApi.getInstance().submitPageView(getSessionId(context), pageViewId, context.getResources().getString(R.string.amaroidId));
                // Same single retry on code 100 or 101 as for events.
                if (sevent.getErrorCode() == 101 || sevent.getErrorCode() == 100) {
                    clearSessionId(context);
                    AnalyticsApi.getInstance().submitPageView(getSessionId(context), pageViewId, context.getResources().getString(R.string.amaroidId));
                }
            }

        });
    }
}
