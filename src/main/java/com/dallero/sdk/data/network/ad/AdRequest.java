/*
 * Sends one ad request to the server for a unit and turns the reply into processor callbacks. run
 * picks the request kind from the type, builds the JSON body with tryToCreateParams and hands it
 * to a NetworkRequest. The listener sends replies to processResponse and network failures straight
 * to the processor. Type 1 (load) outcomes go to onLoadFinished and other types go to
 * changeAdState, while ResponseHandler picks the final status from the response code and body.
 */
package com.dallero.sdk.data.network.ad;

import android.util.Log;

import com.dallero.sdk.adview.adutils.ADResultListener;
import com.dallero.sdk.adview.adutils.AdLoadListener;
import com.dallero.sdk.data.local.pref.DataStore;
import com.dallero.sdk.data.model.AdObject;
import com.dallero.sdk.data.network.common.NetworkRequest;
import com.dallero.sdk.data.network.common.NetworkResponseListener;
import com.dallero.sdk.data.network.common.Request;
import com.dallero.sdk.data.network.common.RequestMethod;
import com.dallero.sdk.data.network.common.Response;
import com.dallero.sdk.display.spec.UIHandler;
import com.dallero.sdk.logic.MainProcessor;
import com.dallero.sdk.utils.ErrorHandler;
import com.dallero.sdk.utils.MrLog;

import org.json.JSONException;
import org.json.JSONObject;

public class AdRequest{

    /**
     * Read once in the constructor from the processor's context, and sent as "orient" in each type
     * 1 body.
     */
    private int screenOrientation;
    private String unitCode;
    private AdObject cachedAd;
    private static String className = "AdRequest";
    private ResponseHandler responseHandler;
    private MainProcessor mProcessor;

    AdRequest(MainProcessor processor, String unitCode) {
        mProcessor = processor;
        this.unitCode = unitCode;
        screenOrientation = UIHandler.computeScreenOrientation(processor.getContext());
        responseHandler = new ResponseHandler();
    }

    void run(AdObject adObject, final String unitId, final int type) {
        cachedAd = adObject;
        // Type 1 builds the Request with kind 3 and every other type with kind 4; the numbers are
        // passed to Request as they stand.
        Request newRequest = new Request(((type == 1 ? 3 : 4)), RequestMethod.POST, mProcessor.getConfigStore());
        NetworkRequest networkRequest = new NetworkRequest(newRequest, mProcessor.getErrorHandler(),mProcessor.getConnectivityManager());

        JSONObject adParams = tryToCreateParams(adObject, type);
        // For types 1 and 3, a null body means tryToCreateParams has already reported the failure.
        // For any other type nothing is reported and no request is sent.
        if (adParams == null) {
            return;
        }
        networkRequest.setParameters(adParams);

        networkRequest.run(new NetworkResponseListener() {
            @Override
            public void onNetworkResponse(Response response) {
                processResponse(response, type);
            }

            @Override
            public void onNetworkError() {
                // Network failures skip processResponse, so the type alone decides whether the
                // load or the display callback gets noInternetAccess.
                if (type == 1) mProcessor.onLoadFinished(unitId, AdLoadListener.LoadErrorStatus.noInternetAccess);
                    else mProcessor.changeAdState(ADResultListener.ADResult.noInternetAccess);
            }
        });
    }

    /**
     * Type 1 gets the token, unit and orientation body, and type 3 gets only the cached ad's
     * token, so the ad must be non-null for type 3. If either build fails, internalError goes to
     * the matching callback before null is returned.
     */
    private JSONObject tryToCreateParams(AdObject cachedAd, int type) {
        JSONObject adParams = null;
        if (type == 1) {
            adParams = createAdParams(mProcessor.getErrorHandler(),screenOrientation,unitCode);
            if (adParams == null) {
                mProcessor.onLoadFinished(unitCode, AdLoadListener.LoadErrorStatus.internalError);
                return null;
            }
        }
        if (type == 3) {
            adParams = addValidityCheckParam(mProcessor.getErrorHandler(),cachedAd.getToken());
            if (adParams == null) {
                mProcessor.changeAdState(ADResultListener.ADResult.internalError);
                return null;
            }
        }
        return adParams;
    }

    private void processResponse(Response rawResponse, int type) {

        // A null response reports internalError to the callback that matches the type.
        if (rawResponse == null) {
            if (type == 1) {
                mProcessor.onLoadFinished(unitCode, AdLoadListener.LoadErrorStatus.internalError);
            } else {
                mProcessor.changeAdState(ADResultListener.ADResult.internalError);
            }
            MrLog.dalleroLog("<<<------ Exception on Ad : Error 231 ------>>>", Log.WARN);
        } else {
            // Only 200 counts as success, and any other code goes to the error callbacks, which
            // read a server code from the body. The Load timer ends here for both load outcomes.
            // The Show timer ends here only on errors, because displayAd ends it on success.
            if (rawResponse.getResponseCode() == 200) {
                if (type == 1) {
                    mProcessor.getTempStore().endTimer("Load");
                    responseHandler.loadResult(rawResponse.getResponse(), unitCode,mProcessor);
                } else {
                    responseHandler.displayResult(mProcessor,unitCode);
                }
            } else {
                if (type == 1) {
                    mProcessor.getTempStore().endTimer("Load");
                    responseHandler.loadErrorCallback(rawResponse,unitCode,mProcessor);
                } else {
                    mProcessor.getTempStore().endTimer("Show");
                    responseHandler.displayErrorCallback(rawResponse,unitCode,mProcessor);
                }
            }
        }
    }

    /**
     * Takes the token from DataStore.getJWTToken, unlike UnitHandler.createUnitParams, which uses
     * getToken. Any exception is logged and registered, and the method returns null.
     */
    private JSONObject createAdParams(ErrorHandler errorHandler, int screenOrientation, String unitCode) {
        String token;
        DataStore dataStore = mProcessor.getDataStore();
        token = dataStore.getJWTToken();
        JSONObject adParams ;
        try {
            adParams = new JSONObject();
            adParams.put("token",token);
            adParams.put("unit",unitCode);
            adParams.put("orient",screenOrientation);


        } catch (JSONException ex) {
            adParams = null;
            MrLog.dalleroLog("<<<------ Exception on Ad : Error 11114 ------>>>", Log.WARN);
            errorHandler.registerErrors(ex, className, "createAdParams");
        } catch (Exception e){
            adParams = null;
            MrLog.dalleroLog("<<<------ Exception on Ad : Error 15101 ------>>>", Log.WARN);
            errorHandler.registerErrors(e,className,"createAdParams");
        }
        return adParams;
    }

    /**
     * Builds the type 3 check body, which holds only the cached ad's token.
     */
    private JSONObject addValidityCheckParam(ErrorHandler errorHandler, String token) {
        JSONObject pendingParams ;
        pendingParams = new JSONObject();
        try {
            pendingParams.put("token", token);
        } catch (JSONException ex) {
            pendingParams = null;
            MrLog.dalleroLog("<<<------ Exception on Ad : Error 11113 ------>>>", Log.WARN);
            errorHandler.registerErrors(ex, className, "addValidityCheckParam");
        }
        return pendingParams;
    }

}
