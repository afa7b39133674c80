/*
 * Entry point for loading and showing an ad for a unit code, deciding from the local ad cache
 * whether to go to the network. request answers from the cache when an ad is stored, and otherwise
 * runs a UnitHandler with STATE_NEW. display needs a cached ad, then either checks it with the
 * server using STATE_CHECK or, when it is older than the configured cache time, deletes it and
 * runs with STATE_EXPIRE.
 */
package com.dallero.sdk.data.network.ad;

import android.util.Log;

import com.dallero.sdk.adview.adutils.ADResultListener;
import com.dallero.sdk.data.model.AdObject;
import com.dallero.sdk.logic.MainProcessor;
import com.dallero.sdk.utils.ErrorHandler;
import com.dallero.sdk.utils.MrLog;
import com.dallero.sdk.utils.Utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class AdRequestController {

    /**
     * These are the type numbers that UnitHandler and AdRequest branch on; for example, 1 selects
     * the load path.
     */
    public static final int STATE_NEW = 1;
    public static final int STATE_EXPIRE = 2;
    public static final int STATE_CHECK = 3;

    private MainProcessor processor;

    public AdRequestController(MainProcessor processor) {
        this.processor = processor;
    }


    public void request(final String unitCode) {
        AdObject adObject = processor.getDb().getAdsModel().getCacheAdvertisement(unitCode);
        if (adObject != null) {
            // A cached ad finishes the load at once with its token, without contacting the server.
            processor.onLoadFinished(adObject.getUnitCode(), adObject.getToken());
        } else {
            UnitHandler unitHandler = new UnitHandler(unitCode, processor);
            unitHandler.setType(STATE_NEW);
            unitHandler.run();
        }
    }

    public void display(final String unitCode) {
        AdObject adObject = processor.getDb().getAdsModel().getCacheAdvertisement(unitCode);
        if (adObject == null) {
            MrLog.dalleroLog("There is No Ad Loaded, you must call LoadAd() first.", Log.WARN);
            processor.changeAdState(ADResultListener.ADResult.noAdReady);
        } else {
            boolean isValid = validateCachedAd(processor.getErrorHandler(), adObject, processor.getConfigStore().getCacheTime());
            UnitHandler unitHandler = new UnitHandler(unitCode, processor);
            if (isValid) {
                unitHandler.setAdObject(adObject);
                unitHandler.setType(STATE_CHECK);
            } else {
                processor.getDb().getAdsModel().deleteAdvertisement(adObject.getUnitCode());
                unitHandler.setType(STATE_EXPIRE);
            }
            unitHandler.run();
        }
    }

    /**
     * The ad is valid when element 2 of Utils.printDifference between the ad's createdAt and now
     * is below cacheTime, e.g. 5 against 10 passes and 10 against 10 fails.
     * ResponseHandler.loadResult stores dates in this same pattern, and a parse failure is logged
     * and counts as expired.
     */
    private static boolean validateCachedAd(ErrorHandler eh, AdObject adObject, int cacheTime) {
        SimpleDateFormat df = new SimpleDateFormat("dd/M/yyyy HH:mm:ss");
        String currentDate = df.format(new Date());
        try {
            long diff = Utils.printDifference(df.parse(adObject.getCreatedAt()), df.parse(currentDate))[2];
            if (diff < cacheTime) {
                return true;
            }
        } catch (ParseException pe) {
            MrLog.dalleroLog("<<<------ Exception on Ad : Error 16100 ------>>>", Log.WARN);
            eh.registerErrors(pe, "AdRequestController", "validateCachedAd");
        }
        return false;
    }

}
