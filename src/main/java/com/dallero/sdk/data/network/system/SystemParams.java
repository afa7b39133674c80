package com.dallero.sdk.data.network.system;

import android.content.Context;
import android.util.Log;

import com.dallero.sdk.data.local.db.stat.StatItems;
import com.dallero.sdk.data.local.pref.DataStore;
import com.dallero.sdk.display.spec.StatsStore;
import com.dallero.sdk.logic.register.Device;
import com.dallero.sdk.utils.ErrorHandler;
import com.dallero.sdk.utils.MrLog;

import org.json.JSONException;
import org.json.JSONObject;

public class SystemParams {

    private static String className = "SystemParams";

    /**
     * Maps the 25/50/75 view flags to a stage from 0 to 4. A flag counts only when stored as
     * exactly 1, and later flags are ignored once an earlier one is missing. For example, 25 and
     * 75 set without 50 gives 1.
     */
    private static int computeAdViewPercent(int viewPercent, Context context) {
        boolean adView25 = StatsStore.getAdView25(context) == 1;
        boolean adView50 = StatsStore.getAdView50(context) == 1;
        boolean adView75 = StatsStore.getAdView75(context) == 1;
        if (adView25) {
            if (!adView50) {
                return 1;
            } else if (!adView75) {
                return 2;
            } else if (viewPercent == 0) {
                return 3;
            } else {
                return 4;
            }
        } else {
            return 0;
        }
    }

    /**
     * Counts how many of the view, click and install flags equal 1, giving 0 to 3. The count does
     * not tell which flags are set.
     */
    private static int computeActionCode(Context context) {
        int actionCode = 0;
        if (StatsStore.getAdView(context) == 1)
            actionCode++;
        if (StatsStore.getAdClicked(context) == 1)
            actionCode++;
        if (StatsStore.getAdInstall(context) == 1)
            actionCode++;

        return actionCode;
    }

    /**
     * If a getter or put throws, the keys added before the failure are returned. The result is
     * never null.
     */
    public static JSONObject createDeviceParams(ErrorHandler errorHandler, Device device) {
        JSONObject params = null;
        try {
            params = new JSONObject();
            params.put("brand", device.getBrand());
            params.put("model", device.getModel());
            params.put("serial", device.getSerial());
            params.put("android_version", device.getAndroidVersion());
            params.put("sdk", device.getApiVersion());
            params.put("os", 0);
            // Sends only the first 16 characters. A shorter id is sent whole, and a null id
            // leaves this key out.
            String gsfId = device.getGsfID();
            params.put("gsf_id", gsfId != null && gsfId.length() > 16 ? gsfId.substring(0, 16) : gsfId);
            params.put("google_ad_id", device.getGoogleID());
            params.put("screen_width", device.getScreenWidth());
            params.put("screen_height", device.getScreenHeight());
            params.put("screen_size", device.getScreenSize());
            params.put("android_id", device.getAndroidId());
            params.put("operator_name", device.getOperatorName());
        } catch (JSONException ex) {
            MrLog.dalleroLog("<<<------ Exception on Ad : Error 11122 ------>>>", 5);
            errorHandler.registerErrors(ex, className, "createDeviceParams");
        } catch (Exception e) {
            MrLog.dalleroLog("<<<------ Exception on Ad : Error 15108 ------>>>", 5);
            errorHandler.registerErrors(e, className, "createDeviceParams");
        }
        return params;
    }

    /**
     * Logs the whole item before building. On failure it follows the same partial-result rule as
     * createDeviceParams.
     */
    public static JSONObject createStatParams(StatItems items, ErrorHandler errorHandler) {
        MrLog.printLog("stats->" + items.toString());
        JSONObject params = null;
        try {
            params = new JSONObject();
            params.put("token", items.getAdToken());
            params.put("action", items.getActionCode());

            params.put("state", items.getState());
            params.put("mute", items.getAdMuted());
            params.put("close", items.getAdClosed());
            params.put("quality", items.getQuality());
            params.put("force_link", items.getIsForceClick());
            params.put("event_list", items.getEvents());
            params.put("skip", items.getSkipClicked());
            params.put("view_percent", items.getViewPercent());
            params.put("position_view", items.getPositionViewed());
        } catch (JSONException ex) {
            MrLog.dalleroLog("<<<------ Exception on Ad : Error 11120 ------>>>", 5);
            errorHandler.registerErrors(ex, className, "createStatParams");
        } catch (Exception e) {
            MrLog.dalleroLog("<<<------ Exception on Ad : Error 15106 ------>>>", 5);
            errorHandler.registerErrors(e, className, "createStatParams");
        }
        return params;
    }

    public static JSONObject createInstallParams(String adToken, int actionCode, ErrorHandler errorHandler) {
        JSONObject params = null;
        try {
            params = new JSONObject();
            params.put("token", adToken);
            params.put("action", actionCode);
        } catch (JSONException ex) {
            MrLog.dalleroLog("<<<------ Exception on Ad : Error 11119 ------>>>", 5);
            errorHandler.registerErrors(ex, className, "createInstallParams");
        } catch (Exception e) {
            MrLog.dalleroLog("<<<------ Exception on Ad : Error 11105 ------>>>", 5);
            errorHandler.registerErrors(e, className, "createInstallParams");
        }
        return params;
    }

    public static JSONObject createRemoveStatParams(String adToken, ErrorHandler errorHandler) {
        JSONObject params = null;
        try {
            params = new JSONObject();
            params.put("token", adToken);
        } catch (JSONException ex) {
            MrLog.dalleroLog("<<<------ Exception on Ad : Error 11118 ------>>>", 5);
            errorHandler.registerErrors(ex, className, "createRemoveStatParams");
        } catch (Exception e) {
            MrLog.dalleroLog("<<<------ Exception on Ad : Error 11119 ------>>>", 5);
            errorHandler.registerErrors(e, className, "createRemoveStatParams");
        }
        return params;
    }

    /**
     * Unlike the other builders, this one also writes the built body to the log.
     */
    public static JSONObject createErrorLogParams(DataStore dataStore, ErrorHandler errorHandler,
                                                  String appPackageName, String errors) {

        int deviceId = dataStore.getDeviceId();
        String token = dataStore.getToken();
        JSONObject params = null;

        try {
            params = new JSONObject();
            params.put("token", token);
            params.put("packageName", appPackageName);
            params.put("deviceId", deviceId);
            params.put("sdkVersion", "3.0.0");
            params.put("errors", errors);
        } catch (Exception ex) {
            errorHandler.registerErrors(ex, className, "createErrorLogParams");
        }
        try {
            // the app token is kept out of the log
            JSONObject loggedParams = new JSONObject(params.toString());
            loggedParams.remove("token");
            // toString(4) pretty-prints with four-space indents.
            Log.v("errors", loggedParams.toString(4));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return params;
    }

    public static JSONObject createTokenVerifyParams(ErrorHandler errorHandler, String token) {
        JSONObject params = null;
        try {
            params = new JSONObject();
            params.put("token", token);
        } catch (Exception ex) {
            errorHandler.registerErrors(ex, className, "createTokenVerifyParams");
        }
        return params;
    }
}
