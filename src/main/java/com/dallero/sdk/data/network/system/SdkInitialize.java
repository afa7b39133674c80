package com.dallero.sdk.data.network.system;

import android.content.Context;
import android.telephony.TelephonyManager;

import com.dallero.sdk.data.local.pref.DataStore;
import com.dallero.sdk.data.network.common.NetworkRequest;
import com.dallero.sdk.data.network.common.NetworkResponseListener;
import com.dallero.sdk.data.network.common.Request;
import com.dallero.sdk.data.network.common.RequestMethod;
import com.dallero.sdk.data.network.common.Response;
import com.dallero.sdk.logic.MainProcessor;
import com.dallero.sdk.utils.ErrorHandler;
import com.dallero.sdk.utils.MrLog;

import org.json.JSONObject;

public class SdkInitialize {

    /**
     * Posts device and app data, then hands a 200 body to InitializeParser.
     */
    public static void initialize(final MainProcessor processor) {
        Request request = new Request(1, RequestMethod.POST, processor.getConfigStore());
        TelephonyManager telephonyManager = (TelephonyManager) processor.getContext().getSystemService(Context.TELEPHONY_SERVICE);
        String operatorName = "";
        // getSystemService can return null, in which case the operator is sent as a blank name.
        if (telephonyManager != null) {
            operatorName = telephonyManager.getNetworkOperatorName();
        }
        NetworkRequest networkRequest = new NetworkRequest(request, processor.getErrorHandler(), processor.getConnectivityManager());
        JSONObject parameters = createDataParams(processor.getDataStore(), processor.getErrorHandler(), processor.getAppPackageName(), operatorName);
        networkRequest.setParameters(parameters);
        networkRequest.run(new NetworkResponseListener() {
            @Override
            public void onNetworkResponse(Response response) {
                // A null response or a network error leaves isInitializeDone untouched; only a
                // non-200 status sets it false.
                if (response == null) {
                    MrLog.dalleroLog("error on initialize", 5);
                    return;
                }
                if (response.getResponseCode() != 200) {
                    processor.getIsInitializeDone().setData(false);
                    MrLog.printLog("Initialize Error with Code[" + response.getResponseCode() + "], message:[" + response.getResponse() + "]");
                    MrLog.dalleroLog("error on initialize", 5);
                    return;
                }
                // Set before parsing, so the flag stays true even if parts of the body fail to
                // parse.
                processor.getIsInitializeDone().setData(true);

                InitializeParser.parse(processor, response.getResponse());
            }


            @Override
            public void onNetworkError() {
                MrLog.dalleroLog("error on initialize", 5);
            }
        });
    }

    /**
     * If a put throws, the keys added before it are still returned. The result is never null,
     * because the object is created first.
     */
    private static JSONObject createDataParams(DataStore dataStore, ErrorHandler errorHandler, String appPackage, String operatorName) {
        String token = dataStore.getToken();
        int deviceId = dataStore.getDeviceId();
        JSONObject params = null;
        try {
            params = new JSONObject();
            params.put("token", token);
            params.put("package", appPackage);
            params.put("device_id", deviceId);
            params.put("sdkv", "3.0.0");
            params.put("sdkt", 1);
            params.put("operator", operatorName);
            params.put("cache_ad", 1);
            // The test-mode flag goes out as 1 or 0, not as a boolean.
            params.put("mode", dataStore.getTestMode() ? 1 : 0);
            params.put("lat", dataStore.getLastLatRead());
            params.put("lon", dataStore.getLastLonRead());

        } catch (Exception ex) {
            errorHandler.registerErrors(ex, "SdkInitialize", "createDataParams");
        }
        return params;
    }

}
