/*
 * Turns ad server replies into stored state, processor callbacks and, on a successful display, an
 * ad on screen. AdRequest.processResponse calls loadResult or loadErrorCallback for loads, and
 * displayResult or displayErrorCallback for display checks. A load stores the parsed ad with the
 * current time. A display reads the ad back from that table, records a stat row and shows it in a
 * WebView or an ADView activity. The class holds no state, and everything shared goes through the
 * MainProcessor.
 */
package com.dallero.sdk.data.network.ad;

import android.content.Intent;
import android.os.Bundle;

import com.dallero.sdk.adview.ADView;
import com.dallero.sdk.adview.adutils.ADResultListener;
import com.dallero.sdk.adview.adutils.AdLoadListener;
import com.dallero.sdk.data.local.db.stat.StatItems;
import com.dallero.sdk.data.model.AdObject;
import com.dallero.sdk.data.network.common.Response;
import com.dallero.sdk.logic.MainProcessor;
import com.dallero.sdk.utils.MrLog;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

class ResponseHandler {

    /**
     * Parses the body into an AdObject, tags it with the unit code and makes it the processor's
     * current ad. It then caches the ad with a "dd/M/yyyy HH:mm:ss" timestamp, which
     * AdRequestController.validateCachedAd parses with the same pattern. The ad is stored before
     * onLoadFinished reports its token.
     */
    public void loadResult(String response, String unitCode, MainProcessor processor){
        AdObject adObject = new AdObject().parse(processor.getErrorHandler(), response);
        adObject.setUnitCode(unitCode);
        processor.setmAdObject(adObject);
        SimpleDateFormat df = new SimpleDateFormat("dd/M/yyyy HH:mm:ss");
        String currentDate = df.format(new Date());
        processor.getDb().getAdsModel().addNewAds(adObject, currentDate, unitCode);
        MrLog.printLog("Success response result", 3);
        processor.onLoadFinished(unitCode,adObject.getToken());
    }

    /**
     * This method receives errors of the load response
     */
    void loadErrorCallback(Response response, String unitCode, MainProcessor processor) {
        int code;
        try {
            JSONObject jRes = new JSONObject(response.getResponse());
            // optInt gives 0 when "code" is missing, which falls to the default internalError
            // case. A body that is not a JSON object also reports internalError.
            code = jRes.optInt("code");
        } catch (JSONException jex) {
            jex.printStackTrace();
            processor.onLoadFinished(unitCode, AdLoadListener.LoadErrorStatus.internalError);
            return;
        }
        // Only server codes 4007, 4003 and 4009 get their own statuses, and the HTTP status code
        // is not consulted here.
        switch (code) {
            case 4007:
                processor.onLoadFinished(unitCode, AdLoadListener.LoadErrorStatus.adUnitDisabled);
                break;
            case 4003:
                processor.onLoadFinished(unitCode, AdLoadListener.LoadErrorStatus.noAdReady);
                break;
            case 4009:
                processor.onLoadFinished(unitCode, AdLoadListener.LoadErrorStatus.appNotFound);
                break;
            default:
                processor.onLoadFinished(unitCode, AdLoadListener.LoadErrorStatus.internalError);
                break;
        }
    }

    void displayErrorCallback(Response response, String unitCode, MainProcessor processor) {
        int code;
        try {
            JSONObject jRes = new JSONObject(response.getResponse());
            code = jRes.optInt("code");
        } catch (JSONException jex) {
            jex.printStackTrace();
            processor.changeAdState(ADResultListener.ADResult.internalError);
            return;
        }
        // On 404, code 4005 means tokenExpired and drops the cached ad so its token is not
        // reused. Any other code or response is internalError.
        if (response.getResponseCode() == 404) {
            if (code == 4005) {
                processor.changeAdState(ADResultListener.ADResult.tokenExpired);
                processor.getDb().getAdsModel().deleteAdvertisement(unitCode);
            } else {
                processor.changeAdState(ADResultListener.ADResult.internalError);
            }
        } else {
            processor.changeAdState(ADResultListener.ADResult.internalError);
        }
    }



    /**
     * Ignores the response body and reloads the ad from the local cache by unit code. That ad
     * becomes the processor's current ad before it is shown.
     */
    public void displayResult(MainProcessor processor, String unitCode) {
        AdObject newAdObject = processor.getDb().getAdsModel().getCacheAdvertisement(unitCode);
        processor.setmAdObject(newAdObject);
        displayAd(newAdObject, unitCode, processor);
    }


    /**
     * The stat row is created first, so the processor holds its id before the ad appears. Ad type
     * 0 goes to the processor's WebView path, and any other type starts ADView with the ad parcel
     * and the unit's closeEnable flag.
     */
    private static void displayAd(AdObject adObject, String unitCode, MainProcessor processor) {
        createStatRecord(adObject,unitCode,processor);
        MrLog.printLog( processor.getmAdunit().toString(), 1);
        processor.getTempStore().endTimer("Show");
        if (adObject.getmAdType() == 0) {
            processor.tryToLoadWebView(adObject);
        }
        else {
            Intent i = new Intent(processor.getContext(), ADView.class);
            Bundle mBundle = new Bundle();
            mBundle.putParcelable("KEY_AD_OBJECT", adObject);
            mBundle.putBoolean("closeEnable", processor.getmAdunit().isCloseEnable());
            i.putExtra("bundle", mBundle);
            // FLAG_ACTIVITY_NEW_TASK lets startActivity work when the processor's context is not
            // an Activity.
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            processor.getContext().startActivity(i);

        }
    }

    /**
     * Records the unit code, the ad id, test mode as 1 or 0 and the token, then puts the id
     * returned by addNewStat on the processor.
     */
    private static void createStatRecord(AdObject adObject, String unitCode, MainProcessor processor) {
        StatItems statItems = new StatItems();
        statItems.setUnitCode(unitCode);
        statItems.setAdvId(adObject.getmId());
        statItems.setIsTestMode(processor.getDataStore().getTestMode() ? 1 : 0);
        statItems.setAdToken(adObject.getToken());
        processor.setStatId(processor.getDb().getStatModel().addNewStat(statItems));
    }

    /**
     * Maps a server code to a load status. Code 2001 produces no callback at all, and unlisted
     * codes report internalError.
     */
    private static void generateAdLoadResult(int errorCode, MainProcessor processor, String unitCode) {
        switch (errorCode) {
            case 4008:
                processor.onLoadFinished(unitCode, AdLoadListener.LoadErrorStatus.adUnitNotFound);
                break;
            case 2001:
                break;
            case 4005:
                processor.onLoadFinished(unitCode, AdLoadListener.LoadErrorStatus.adUnitDisabled);
                break;
            case 4001:
                processor.onLoadFinished(unitCode, AdLoadListener.LoadErrorStatus.appNotFound);
                break;
            case 4003:
                processor.onLoadFinished(unitCode, AdLoadListener.LoadErrorStatus.noAdReady);
                break;
            default:
                processor.onLoadFinished(unitCode, AdLoadListener.LoadErrorStatus.internalError);
                break;
        }
    }

    /**
     * Only types 3 and 4 set a display state. Type 4 maps 4001 to badTokenUsed and 4002 or 4003 to
     * noAdReady, while other codes and types 0 to 2 do nothing.
     */
    private static void generateAdResultOnServerCode(int errorCode, int type, MainProcessor processor) {
        switch (type) {
            case 0:
                break;
            case 1:
                break;
            case 2:
                break;
            case 3:
                processor.changeAdState(ADResultListener.ADResult.internalError);
                MrLog.printLog("Internal response result", 3);
                break;
            case 4:
                if (errorCode == 4001) {
                    processor.changeAdState(ADResultListener.ADResult.badTokenUsed);
                    MrLog.printLog("Bad token response result", 3);
                } else if (errorCode == 4002) {
                    processor.changeAdState(ADResultListener.ADResult.noAdReady);
                    MrLog.printLog("no ad available result", 3);
                } else if (errorCode == 4003) {
                    processor.changeAdState(ADResultListener.ADResult.noAdReady);
                    MrLog.printLog("no ad ready result", 3);
                }
                break;
            default:
                break;
        }
    }
}
