package com.dallero.sdk.logic;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.util.Log;

import com.dallero.sdk.adview.ADView;
import com.dallero.sdk.adview.adutils.ADResultListener;
import com.dallero.sdk.adview.adutils.AdLoadListener;
import com.dallero.sdk.data.local.db.SqliteDB;
import com.dallero.sdk.data.local.pref.ConfigStore;
import com.dallero.sdk.data.local.pref.DataStore;
import com.dallero.sdk.data.local.pref.TempStore;
import com.dallero.sdk.data.model.AdObject;
import com.dallero.sdk.data.model.AdUnit;
import com.dallero.sdk.data.network.ad.AdUnitTypes;
import com.dallero.sdk.display.image.WebController;
import com.dallero.sdk.display.spec.StatsStore;
import com.dallero.sdk.utils.ErrorHandler;
import com.dallero.sdk.utils.MrLog;
import com.dallero.sdk.utils.Observable;

import java.util.HashMap;
import java.util.Map;

/**
 * The SDK's core, one per process: its stores, database and error handler, the ad being shown and
 * the listeners of the caller's loads and shows.
 */
public class MainProcessor {

    private static MainProcessor instance;

    private final Context context;
    private final ConfigStore configStore;
    private final DataStore dataStore;
    private final TempStore tempStore;
    private final StatsStore statsStore;
    private final SqliteDB db;
    private final ErrorHandler errorHandler;
    private final Observable<Boolean> isInitializeDone = new Observable<>();
    private final Map<String, AdLoadListener> loadListeners = new HashMap<>();

    private AdLoadListener loadListener;
    private ADResultListener resultListener;
    private boolean processing;
    private long statId;
    private AdUnit mAdunit;
    private AdObject mAdObject;
    private WebController webLayout;

    private MainProcessor(Context context) {
        this.context = context;
        configStore = new ConfigStore(context);
        dataStore = new DataStore(context);
        tempStore = new TempStore(context);
        statsStore = new StatsStore(context);
        db = SqliteDB.getInstance(context);
        errorHandler = new ErrorHandler(db);
    }

    public static synchronized MainProcessor getInstance(Context context) {
        if (instance == null)
            instance = new MainProcessor(context.getApplicationContext());
        return instance;
    }

    public Context getContext() {
        return context;
    }

    public String getAppPackageName() {
        return context.getPackageName();
    }

    public ConnectivityManager getConnectivityManager() {
        return (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    public ConfigStore getConfigStore() {
        return configStore;
    }

    public DataStore getDataStore() {
        return dataStore;
    }

    public TempStore getTempStore() {
        return tempStore;
    }

    public StatsStore getStatsStore() {
        return statsStore;
    }

    public SqliteDB getDb() {
        return db;
    }

    public ErrorHandler getErrorHandler() {
        return errorHandler;
    }

    /**
     * Set by SdkInitialize once the ad server has answered the initialize request.
     */
    public Observable<Boolean> getIsInitializeDone() {
        return isInitializeDone;
    }

    public AdLoadListener getLoadListener() {
        return loadListener;
    }

    public long getStatId() {
        return statId;
    }

    public void setStatId(long statId) {
        this.statId = statId;
    }

    /**
     * The web panel that tryToLoadWebView preloaded for the ad being shown, or null.
     */
    public WebController getWebLayout() {
        return webLayout;
    }

    public AdUnit getmAdunit() {
        return mAdunit;
    }

    public void setmAdunit(AdUnit adUnit) {
        mAdunit = adUnit;
    }

    public void setmAdObject(AdObject adObject) {
        mAdObject = adObject;
    }

    /**
     * Loads an ad of the unit into the database once initialization is done; the listener hears
     * the outcome for that unit.
     */
    public void loadNewAd(String unitId, AdLoadListener listener) {
        loadListener = listener;
        loadListeners.put(unitId, listener);
        MainHandler.requestAd(unitId, this);
    }

    public void onLoadFinished(String unitCode, String token) {
        AdLoadListener listener = loadListeners.remove(unitCode);
        if (listener != null)
            listener.onAdLoaded(unitCode, token);
    }

    public void onLoadFinished(String unitCode, AdLoadListener.LoadErrorStatus status) {
        AdLoadListener listener = loadListeners.remove(unitCode);
        if (listener != null)
            listener.onLoadError(unitCode, status);
    }

    /**
     * Shows the loaded ad of the unit; the listener hears how it ended. A show asked for while
     * another is on is dropped.
     */
    public void startProcess(String unitId, boolean testDevice, ADResultListener listener) {
        if (processing) {
            MrLog.dalleroLog("An ad is being shown already.", Log.WARN);
            return;
        }
        processing = true;
        resultListener = listener;
        if (testDevice)
            dataStore.setTestMode(true);
        MainHandler.showAd(unitId, this);
    }

    public void changeAdState(ADResultListener.ADResult result) {
        changeAdState(result, null);
    }

    public void changeAdState(ADResultListener.ADResult result, String token) {
        processing = false;
        if (resultListener != null)
            resultListener.onAdResult(result, token);
    }

    /**
     * False once the ad's screen has gone: the next show builds its own web panel.
     */
    public void changeProcessStauts(boolean status) {
        processing = status;
        if (!status)
            webLayout = null;
    }

    /**
     * The shown ad's statistics have reached the ad server; for a rewarded unit that earns its
     * prize, which the caller's server confirms with verifyToken.
     */
    public void setPrize() {
        if (mAdunit != null && mAdunit.getType() == AdUnitTypes.REWARD && mAdObject != null)
            MrLog.dalleroLog("Prize earned for unit " + mAdunit.getUnitId() + ", token " + mAdObject.getToken(), Log.INFO);
    }

    /**
     * Loads an image ad's page first and opens ADView on it once it has loaded.
     */
    public void tryToLoadWebView(final AdObject adObject) {
        final WebController controller = new WebController(null, adObject.getmOrientation(), adObject, this);
        webLayout = controller;
        controller.setWebViewListener(() -> {
            controller.setWebViewListener(null);
            Intent intent = new Intent(context, ADView.class);
            Bundle bundle = new Bundle();
            bundle.putParcelable("KEY_AD_OBJECT", adObject);
            bundle.putBoolean("closeEnable", mAdunit != null && mAdunit.isCloseEnable());
            intent.putExtra("bundle", bundle);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        });
    }
}
