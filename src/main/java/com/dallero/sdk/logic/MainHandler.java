package com.dallero.sdk.logic;

import android.content.Context;
import android.net.ConnectivityManager;
import android.util.Log;
import android.widget.ImageView;

import com.dallero.sdk.adview.adutils.AdLoadListener;
import com.dallero.sdk.adview.adutils.VerifyTokenListener;
import com.dallero.sdk.data.local.FileHandler;
import com.dallero.sdk.data.local.db.tracker.PackageTableItem;
import com.dallero.sdk.data.local.pref.ConfigStore;
import com.dallero.sdk.data.network.ad.AdRequestController;
import com.dallero.sdk.data.network.common.Request;
import com.dallero.sdk.data.network.common.RequestMethod;
import com.dallero.sdk.data.network.system.DownloadHandler;
import com.dallero.sdk.data.network.system.SystemParams;
import com.dallero.sdk.data.network.system.SystemRequest;
import com.dallero.sdk.logic.register.AdvertisingIdClient;
import com.dallero.sdk.logic.register.Collector;
import com.dallero.sdk.logic.register.Device;
import com.dallero.sdk.logic.register.GoogleIDListener;
import com.dallero.sdk.utils.ErrorHandler;
import com.dallero.sdk.utils.MrLog;
import com.dallero.sdk.utils.Observer;
import com.dallero.sdk.utils.Utils;

/**
 * Static entry points for the SDK's background work: device registration, ad requests and display,
 * and reports to the server. Each server call builds a SystemRequest around a POST Request with a
 * fixed numeric request id. It attaches parameters from SystemParams plus any item the response
 * handling needs, such as a package row, stat id, sync ids or token listener, and then runs it.
 * Image loading is delegated to DownloadHandler.
 */
public class MainHandler {

    private static String className = "MainHandler";

    /**
     * The trimmed token is stored before the permission check, so it is kept even when
     * initialization stops early. The initializing flag blocks re-entry while a run is in
     * progress. A device id of -1, either stored or forced by a reset, triggers registration: the
     * icon archive is fetched, then the advertising id is requested, and device data is posted
     * from its callback. A registered device runs internal checking instead.
     */
    public static void initData(MainProcessor mainProcessor, String token) {
        mainProcessor.getDataStore().setToken(token.trim());
        if (!Utils.hasPermission(mainProcessor.getContext(), "com.google.android.providers.gsf.permission.READ_GSERVICES")) {
            MrLog.dalleroLog("Do not have permission to read GSF_ID. Have you forget to add `com.google.android.providers.gsf.permission.READ_GSERVICES` in the manifest file?", Log.WARN);
            return;
        }
        if (!mainProcessor.getDataStore().getInitializing()) {
            mainProcessor.getDataStore().setInitializing(true);
            if (mainProcessor.getDataStore().isNeedResetDevice())
                mainProcessor.getDataStore().setDeviceId(-1);
            if (mainProcessor.getDataStore().getDeviceId() == -1) {
                getIcons(mainProcessor.getContext(), mainProcessor.getConfigStore(), mainProcessor.getErrorHandler(), mainProcessor.getConnectivityManager());
                AdvertisingIdClient.getAdvertiseID(mainProcessor.getContext(), new GoogleIDListener() {
                    @Override
                    public void onGoogleIdReady(String googleId) {
                        Device deviceData = Collector.getDeviceData(mainProcessor, googleId);
                        setDeviceData(mainProcessor, deviceData);
                    }
                });
            } else {
                InternalChecking.internalChecking(mainProcessor);
            }
            mainProcessor.getDataStore().setInitializing(false);
        }
    }

    private static void setDeviceData(MainProcessor mainProcessor, Device device) {
        SystemRequest request = new SystemRequest(mainProcessor, new Request(2, RequestMethod.POST, mainProcessor.getConfigStore()));
        request.setParameters(SystemParams.createDeviceParams(mainProcessor.getErrorHandler(), device));
        request.run();
    }

    /**
     * Downloads the icon archive from the SDK base URL only when FileHandler reports that the zip
     * cannot be obtained locally.
     */
    private static void getIcons(Context context, ConfigStore configStore, ErrorHandler errorHandler, ConnectivityManager connectivityManager) {
        if (!FileHandler.canGetZipFile(context)) {
            String url = configStore.getSdkBaseUrl() + "img/Resources3.zip";
            DownloadHandler.getIcons(context, url, errorHandler, connectivityManager);
        }
    }

    /**
     * Defers the request until the initialize-done value is delivered to the observer. True starts
     * the ad request, and false ends the load for this unit with internalError.
     */
    static void requestAd(final String unitCode,
                                 final MainProcessor mainProcessor) {
        mainProcessor.getIsInitializeDone().addObserver(150, new Observer<Boolean>() {
            @Override
            public void onChange(Boolean value) {
                if (value)
                    new AdRequestController(mainProcessor).request(unitCode);
                else
                    mainProcessor.onLoadFinished(unitCode, AdLoadListener.LoadErrorStatus.internalError);
            }
        });


    }

    static void showAd(final String unitCode, final MainProcessor mainProcessor) {
        new AdRequestController(mainProcessor).display(unitCode);
    }

    /**
     * An id below 1, such as 0, falls back to the processor's current stat id, so callers without
     * a stored stat id can still report. The stat row is loaded by that id to build the
     * parameters.
     */
    public static void sendAdStats(MainProcessor mainProcessor, long itemId) {
        SystemRequest dataSystemRequest = new SystemRequest(mainProcessor, new Request(5, RequestMethod.POST, mainProcessor.getConfigStore()));
        if (itemId < 1)
            itemId = mainProcessor.getStatId();
        dataSystemRequest.setStatId(itemId);
        dataSystemRequest.setParameters(SystemParams.createStatParams(mainProcessor.getDb().getStatModel().getStatItemById(itemId), mainProcessor.getErrorHandler()));
        dataSystemRequest.run();
    }

    /**
     * The action type is sent in the parameters. ClickSensitive uses 2 for an app already
     * installed at click time, and InternalChecking uses 1 for an install detected later. The
     * package row is attached to the request along with the parameters.
     */
    public static void sendInstalledApp(MainProcessor mainProcessor, PackageTableItem pItem, int actionType) {
        SystemRequest installedAppSystemRequest = new SystemRequest(mainProcessor, new Request(6, RequestMethod.POST, mainProcessor.getConfigStore()));
        installedAppSystemRequest.setPackageItem(pItem);
        installedAppSystemRequest.setParameters(SystemParams.createInstallParams(pItem.getToken(), actionType, mainProcessor.getErrorHandler()));
        installedAppSystemRequest.run();
    }

    public static void verifyToken(MainProcessor mainProcessor, String packageName, VerifyTokenListener verifyTokenListener) {
        SystemRequest request = new SystemRequest(mainProcessor, new Request(8, RequestMethod.POST, mainProcessor.getConfigStore()));
        request.setVerifyTokenListener(verifyTokenListener);
        request.setParameters(SystemParams.createTokenVerifyParams(mainProcessor.getErrorHandler(), packageName));
        request.run();
    }

    // Builds the error log request and runs it
    public static void sendErrorLogs(MainProcessor mainProcessor, String jsonArray, String[] syncIds) {
        SystemRequest errorLogSystemRequest = new SystemRequest(mainProcessor, new Request(9, RequestMethod.POST, mainProcessor.getConfigStore()));
        // The ids of the uploaded error rows travel with the request alongside the JSON payload
        // built by logSync.
        errorLogSystemRequest.setSyncIds(syncIds);
        errorLogSystemRequest.setParameters(SystemParams.createErrorLogParams(mainProcessor.getDataStore(), mainProcessor.getErrorHandler(), mainProcessor.getAppPackageName(), jsonArray));
        errorLogSystemRequest.run();
    }

    /**
     * Reports an uninstall of a tracked package using the row's token. The row itself is attached
     * to the request.
     */
    public static void setRemovedApp(MainProcessor mainProcessor, PackageTableItem packageItem) {
        SystemRequest removedAppSystemRequest = new SystemRequest(mainProcessor, new Request(7, RequestMethod.POST, mainProcessor.getConfigStore()));
        removedAppSystemRequest.setPackageItem(packageItem);
        removedAppSystemRequest.setParameters(SystemParams.createRemoveStatParams(packageItem.getToken(), mainProcessor.getErrorHandler()));
        removedAppSystemRequest.run();
    }


    /**
     * Convenience overload that passes a null download listener.
     */
    public static void requestImage(ErrorHandler errorHandler, String url, ImageView imageView) {
        requestImage(errorHandler, url, imageView, null);
    }

    public static void requestImage(ErrorHandler errorHandler, String url, ImageView imageView, ImageDownloadListener imageDownloadListener) {
        DownloadHandler.loadImage(errorHandler, url, imageView, imageDownloadListener);

    }
}
