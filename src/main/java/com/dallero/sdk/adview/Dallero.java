package com.dallero.sdk.adview;

import android.app.Activity;

import com.dallero.sdk.adview.adutils.ADResultListener;
import com.dallero.sdk.adview.adutils.AdLoadListener;
import com.dallero.sdk.adview.adutils.VerifyTokenListener;
import com.dallero.sdk.data.Configs;
import com.dallero.sdk.logic.LocationService;
import com.dallero.sdk.logic.MainHandler;
import com.dallero.sdk.logic.MainProcessor;
import com.dallero.sdk.utils.Utils;

/**
 * Process-wide singleton facade; every public entry point works through the shared instance and
 * its processor.
 */
public class Dallero {
    private static Dallero instance;

    private Activity mBaseActivity;
    private MainProcessor processor;


    private Dallero() {
    }

    /**
     * Only the first call builds the instance, so the activity and processor from that call are
     * kept and later activities are ignored.
     */
    public static synchronized Dallero newInstance(Activity activity) {
        if (activity == null)
            throw new IllegalArgumentException("activity must not null");

        if (instance == null) {
            instance = new Dallero();
            instance.processor = MainProcessor.getInstance(activity);
            instance.mBaseActivity = activity;
            // Must run after processor is assigned because it reads instance.processor; test mode
            // starts off only when the instance is first created.
            instance.setTestEnable(false);
        }

        // Runs on every call, not just the first, so each newInstance triggers a fresh location
        // request with the given activity.
        LocationService.getLocation(activity, instance.processor.getErrorHandler());
        return instance;
    }


    /**
     * set the token to find the corresponding data
     *
     * @param token  your token
     * @param isTest to prevent cancelling the Ad, set false, to test ads set true. before releasing make sure you set false (default value)
     */
    public void setToken(String token, boolean isTest) {
        if ("".equalsIgnoreCase(token))
            throw new IllegalArgumentException("token must not null.");

        // Overwrites the test mode on every call, replacing the false set at creation.
        setTestEnable(isTest);

        MainHandler.initData(processor, token);
    }

    /**
     * get the status of initialization.
     *
     * @return true if initialization is done, false otherwise.
     */
    public boolean isInitializeDone() {
        // Reads the shared instance rather than this, as the other methods do.
        if (instance.processor == null)
            throw new IllegalArgumentException("create Dallero instance first and pass the appropriate activity input.");

        return instance.processor.getDataStore().getInitializeDone();
    }

    /**
     * start show advertising if any exist
     *
     * @param adunitId adunitId, that you give from the developer panel.
     * @param listener to give answer if process successful set true. otherwise set false.
     */
    public void showAd(String adunitId, final ADResultListener listener) {
        // validateInputs either returns true or throws, so no ad starts on invalid input and no
        // false branch is ever taken.
        if (validateInputs(mBaseActivity, adunitId, listener)) {
            // Ads started through showAd never use the test device flag.
            createNewAd(adunitId, false, listener);
        }
    }

    /**
     * start Load advertising if any exist
     *
     * @param adunitID adunitId, that you give from the developer panel.
     * @param listener to give answer if LOAD process successful set true. otherwise set false.
     */
    public void loadAd(String adunitID, final AdLoadListener listener) {
        if (validateInputs(mBaseActivity, adunitID, listener)) {
            loadNewAd(adunitID, listener);
        }
    }

    public void verifyToken(String token, final VerifyTokenListener listener) {
        // mBaseActivity is only assigned in newInstance, so this throws unless an instance was
        // created with an activity.
        if (mBaseActivity == null) {
            throw new IllegalArgumentException("context must not null. check your context parameter passed in the #initialize method");
        }

        if (token == null || "".equals(token)) {
            throw new IllegalArgumentException("wrong token passed. check your token parameter passed in the verifyToken() method");
        }

        if (listener == null) {
            throw new IllegalArgumentException("Listener must not null. check your listener parameter assed in the verifyToken() method.");
        }

        MainHandler.verifyToken(instance.processor, token, listener);
    }

    public String getDalleroVersion() {
        return Configs.DalleroSDKVersion;
    }



    /**
     * to lunch ad in non-real ad mode, set true. to prevent cancel ad view, set false (by default)
     */
    private void setTestEnable(boolean mode) {
        instance.processor.getDataStore().setTestMode(mode);
    }

    /**
     * start showing advertising.
     *
     * @param adunitID   adunitId, that matches the corresponding data
     * @param testDevice true if you have test and false otherwise.
     * @param listener   ADResultListener listener to give answer if showAd successful set true. otherwise cancelled user or occurred error and set false / null.
     */
    private void createNewAd(String adunitID, boolean testDevice, final ADResultListener listener) {
        instance.processor.getTempStore().startTimer();
        instance.processor.startProcess(adunitID, testDevice, listener);
    }

    /**
     * start loading advertising.
     *
     * @param adunitID adunitId, that matches the corresponding data
     * @param listener AdLoadListener listener to give answer if load successful set true. otherwise occurred error and set false / null.
     */
    private void loadNewAd(String adunitID, final AdLoadListener listener) {
        // Loading clears the previous diff before restarting the timer; showing only restarts the
        // timer.
        instance.processor.getTempStore().clearDiff();
        instance.processor.getTempStore().startTimer();
        instance.processor.loadNewAd(adunitID, listener);
    }

    /**
     * check inputs to validate by null or empty
     */
    private boolean validateInputs(Activity activity, String token, Object listener) {
        if (activity == null)
            throw new IllegalArgumentException("activity must not null. check your activity parameter passed in the method.");

        if (Utils.stringIsEmpty(token))
            throw new IllegalArgumentException("adUnitId must not null.");

        if (listener == null)
            throw new IllegalArgumentException("Listener must not null. check your listener parameter assed in the method.");

        // Throws when the stored token is empty, so setToken has to be called before showing or
        // loading ads.
        if ("".equals(instance.processor.getDataStore().getToken()))
            throw new IllegalArgumentException("token not set. please use setToken() method first");

        return true;
    }

}
