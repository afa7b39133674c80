/*
 * Decides, for one unit code, whether to send an ad request, based on the unit settings stored
 * locally. run looks up the unit and makes it the processor's current unit. Load requests (type 1)
 * pass through a gate, and other types go straight to AdRequest. The gate either counts load calls
 * or measures minutes since the last request, and writes its progress back to the unit table. The
 * caller must set the type, and for type 3 the cached ad, before calling run.
 */
package com.dallero.sdk.data.network.ad;

import android.util.Log;

import com.dallero.sdk.adview.adutils.ADResultListener;
import com.dallero.sdk.adview.adutils.AdLoadListener;
import com.dallero.sdk.data.local.db.unit.UnitModel;
import com.dallero.sdk.data.local.pref.DataStore;
import com.dallero.sdk.data.model.AdObject;
import com.dallero.sdk.data.model.AdUnit;
import com.dallero.sdk.display.spec.UIHandler;
import com.dallero.sdk.logic.MainProcessor;
import com.dallero.sdk.utils.ErrorHandler;
import com.dallero.sdk.utils.MrLog;
import com.dallero.sdk.utils.Utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public class UnitHandler {

    private static String className = "UnitHandler";
    private MainProcessor mProcessor;
    private AdObject adObject = null;
    private String unitCode;
    /**
     * Type number set by AdRequestController: 1 for load, and 2 or 3 for display. It picks the
     * error callback and is passed on to AdRequest.
     */
    private int type;

    public UnitHandler(String unitCode, MainProcessor processor) {
        this.unitCode = unitCode;
        this.mProcessor = processor;
    }

    public void run() {
        AdUnit adUnit = mProcessor.getDb().getUnitModel().getAdUnit(unitCode);
        // A unit missing from the local table reports adUnitNotFound for loads and internalError
        // otherwise.
        if (adUnit == null){
            if (type==1) mProcessor.onLoadFinished(unitCode, AdLoadListener.LoadErrorStatus.adUnitNotFound);
                else mProcessor.changeAdState(ADResultListener.ADResult.internalError);
        } else {
            handleAdUnit(adUnit);
        }
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Derives the type from state rather than from the setter: 1 when a load listener is
     * registered, otherwise 3 when an ad is attached and 2 when none is.
     */
    private void getType() {
        if (mProcessor.getLoadListener() != null) {
            type = 1;
        } else if (adObject == null) {
            type = 2;
        } else {
            type = 3;
        }
    }

    @SuppressWarnings("unused")
    public AdObject getAdObject() {
        return adObject;
    }

    public void setAdObject(AdObject adObject) {
        this.adObject = adObject;
    }

    private void handleAdUnit(AdUnit adUnit) {
        mProcessor.setmAdunit(adUnit);
        if (type == 1) {
            successResultHandler(adUnit);
        } else {
            generateNewAdRequest(adUnit);

        }
    }

    private void successResultHandler(AdUnit adUnit) {
        // Reward units send a request on every load call, bypassing the gate.
        if (AdUnitTypes.REWARD.equals(adUnit.getType()))
            generateNewAdRequest(adUnit);
        else {
            UnitModel unitModel = mProcessor.getDb().getUnitModel();
            AdUnit unitEnteredOld = unitModel.getAdUnit(adUnit.getUnitId());
            // The first time a unit is seen, it is stored with count 1 and reported as not ready,
            // so that load call sends no request.
            if (unitEnteredOld == null) {
                adUnit.setCount(1);
                unitModel.addNewUnit(adUnit);
                mProcessor.onLoadFinished(unitCode, AdLoadListener.LoadErrorStatus.adUnitNotReady);
            } else {
                // The unit's value is the interval, either a call count or a minute count. It must
                // parse as an int, and in count mode it must be nonzero for the modulo.
                int interval = Integer.parseInt(adUnit.getValue());
                MrLog.dalleroLog("interval-->" + interval, 3);
                if (!adUnit.isTimeSet()) {
                    // A request goes out on every interval-th call. With interval 3 and stored
                    // count 2, count becomes 3 and 3 % 3 = 0, so it sends a request; the next call
                    // gives 4 % 3 = 1 and reports adUnitNotReady. The count is saved either way.
                    int count = unitEnteredOld.getCount() + 1;
                    int result = count % (interval);
                    unitModel.updateAdUnit(count, adUnit.getName(), adUnit.getType(), unitEnteredOld.getUnitId(), adUnit.isTimeSet());
                    MrLog.printLog("count->" + count + "result->" + result);
                    if (result == 0)
                        generateNewAdRequest(adUnit);
                    else
                        mProcessor.onLoadFinished(unitCode, AdLoadListener.LoadErrorStatus.adUnitNotReady);
                } else {
                    String oldDate = unitEnteredOld.getDateString();
                    // The stored value is "yyyy-MM-dd" and "HH:mm:ss" joined by three spaces, the
                    // same layout written below, so index 0 holds the date and index 1 the time.
                    String[] oldDateObjects = oldDate.split("   ");

                    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
                    Date currentDate = new Date();
                    String dateString = dateFormat.format(currentDate);

                    SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm:ss");
                    Date currentTime = new Date();
                    String timeString = timeFormat.format(currentTime);

                    Date oldDateObject = convertStringToDate(oldDateObjects[0], oldDateObjects[1]);
                    Date newDateObject = convertStringToDate(dateString, timeString);

                    long minDif = Utils.dateDiffInMin(oldDateObject, newDateObject);
                    // The stored time moves only when a request is sent, so the interval counts
                    // from the last request. With interval 30, a difference of 31 sends a request
                    // and 29 reports adUnitNotReady.
                    if (minDif >= interval) {
                        unitModel.updateAdUnit(UIHandler.convertPersianNumbers(dateString + "   " + timeString),
                                adUnit.getName(), adUnit.getType(), unitEnteredOld.getUnitId(), adUnit.isTimeSet());
                        generateNewAdRequest(adUnit);
                    } else {
                        mProcessor.onLoadFinished(unitCode, AdLoadListener.LoadErrorStatus.adUnitNotReady);
                    }
                }
            }
        }
    }

    /**
     * Passes the unit id, this handler's type and the attached ad to AdRequest, which needs the ad
     * for the type 3 token body.
     */
    private void generateNewAdRequest(AdUnit adUnit) {
        mProcessor.getTempStore().startTimer2();
        AdRequest adRequest = new AdRequest(mProcessor, adUnit.getUnitId());
        adRequest.run(adObject, adUnit.getUnitId(), type);
    }

    /**
     * Rebuilds a Date by hand from "yyyy-MM-dd" and "HH:mm:ss" strings. Fields that are not set,
     * such as milliseconds, keep the current instant's values.
     */
    private Date convertStringToDate(String date, String time) {
        String[] temp = date.split("-");
        int year = Integer.parseInt(temp[0]);
        int month = Integer.parseInt(temp[1]);
        int day = Integer.parseInt(temp[2]);

        String[] timeTemp = time.split(":");
        int hour = Integer.parseInt(timeTemp[0]);
        int minute = Integer.parseInt(timeTemp[1]);
        int second = Integer.parseInt(timeTemp[2]);

        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, year);
        // "MM" is 1-based, Calendar months are 0-based
        calendar.set(Calendar.MONTH, month - 1);
        calendar.set(Calendar.DATE, day);
        // time is in 24-hour "HH" format
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, minute);
        calendar.set(Calendar.SECOND, second);

        return calendar.getTime();
    }

    /**
     * Gathers the unit request fields from the DataStore, including the last read latitude and
     * longitude. On an exception it reports internalError but returns the partly filled object
     * rather than null.
     */
    private JSONObject createUnitParams(ErrorHandler errorHandler, DataStore dataStore, String unitCode,String packageName) {
        String token;
        int deviceId;
        boolean isTestMode;

        token = dataStore.getToken();
        deviceId = dataStore.getDeviceId();
        isTestMode = dataStore.getTestMode();

        JSONObject unitParams = null;
        try {
            unitParams = new JSONObject();
            unitParams.put("unitCode",unitCode);
            unitParams.put("token",token);
            unitParams.put("packageName",packageName);
            unitParams.put("isTestMode",isTestMode);
            unitParams.put("deviceId",deviceId);
            unitParams.put("sdkVersion","3.0.0");
            unitParams.put("lat",dataStore.getLastLatRead());
            unitParams.put("lon",dataStore.getLastLonRead());
        } catch (JSONException ex) {
            MrLog.dalleroLog("<<<------ Exception on Ad : Error 11114 ------>>>", Log.WARN);
            errorHandler.registerErrors(ex, className, "createUnitParams");
            mProcessor.changeAdState(ADResultListener.ADResult.internalError);
        }  catch (Exception e){
            MrLog.dalleroLog("<<<------ Exception on Ad : Error 15101 ------>>>", Log.WARN);
            errorHandler.registerErrors(e,className,"createUnitParams");
            mProcessor.changeAdState(ADResultListener.ADResult.internalError);
        }
        return unitParams;
    }



}
