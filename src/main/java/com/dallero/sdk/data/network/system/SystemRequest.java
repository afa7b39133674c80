package com.dallero.sdk.data.network.system;

import com.dallero.sdk.adview.adutils.VerifyTokenListener;
import com.dallero.sdk.data.local.db.tracker.PackageTableItem;
import com.dallero.sdk.data.network.common.NetworkRequest;
import com.dallero.sdk.data.network.common.NetworkResponseListener;
import com.dallero.sdk.data.network.common.Request;
import com.dallero.sdk.data.network.common.Response;
import com.dallero.sdk.logic.InternalChecking;
import com.dallero.sdk.logic.MainProcessor;
import com.dallero.sdk.utils.MrLog;

import java.util.Arrays;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Response handling is chosen by request.getType(). statId, packageItem and verifyTokenListener
 * are read only for some types, so they must be set before run().
 */
public class SystemRequest extends DefaultRequest {

    private Request request;
    private MainProcessor processor;

    private JSONObject mParameters;
    private long statId;
    private PackageTableItem packageItem;
    private VerifyTokenListener verifyTokenListener;
    private String[] syncIds;

    public SystemRequest(MainProcessor processor, Request request) {
        this.processor = processor;
        this.request = request;
    }


    public JSONObject getmParameters() {
        return mParameters;
    }

    public void setParameters(JSONObject parameters) {
        this.mParameters = parameters;
    }

    public VerifyTokenListener getVerifyTokenListener() {
        return verifyTokenListener;
    }

    public void setVerifyTokenListener(VerifyTokenListener verifyTokenListener) {
        this.verifyTokenListener = verifyTokenListener;
    }

    public void setStatId(long statId) {
        this.statId = statId;
    }

    public void setPackageItem(PackageTableItem packageItem) {
        this.packageItem = packageItem;
    }

    public PackageTableItem getPackageItem() {
        return packageItem;
    }

    public String[] getSyncIds() {
        return syncIds;
    }

    public void setSyncIds(String[] syncIds) {
        this.syncIds = syncIds;
    }

    public void run() {
        NetworkRequest networkRequest = new NetworkRequest(request, processor.getErrorHandler(), processor.getConnectivityManager());
        networkRequest.setParameters(mParameters);
        networkRequest.run(new NetworkResponseListener() {
            @Override
            public void onNetworkResponse(Response response) {
                handleResponse(response);
            }

            @Override
            public void onNetworkError() {
                // Only type 8 is told about network errors; other types drop them silently. Type 8
                // requests therefore need verifyTokenListener set before run().
                if (request.getType() == 8) {
                    verifyTokenListener.onTokenVerified(VerifyTokenListener.TokenResult.INTERNAL_ERROR);
                }
            }
        });

    }


    private void handleResponse(Response response) {
        // A null response notifies the listener for type 8 and logs for type 2; every other type
        // does nothing.
        if (response == null) {
            if (request.getType() == 8) {
                verifyTokenListener.onTokenVerified(VerifyTokenListener.TokenResult.INTERNAL_ERROR);
            } else if (request.getType() == 2) {
                MrLog.dalleroLog("Initiate has error", 5);
            }
            return;
        }

        // Types without a case here ignore the response.
        switch (request.getType()) {
            case 2:
                parseRegisterResponse(response);
                break;

            case 5:
            case 6:
            case 7:
                parseStatResponse(response);

                break;

            case 8:
                parseTokenResponse(response);

                break;

        }

    }

    private void parseRegisterResponse(Response response) {
        // A non-200 status changes nothing. A missing did reads as 0 and is skipped like any value
        // that is not positive.
        if (response.getResponseCode() == 200) {
            try {
                JSONObject jsonObject = new JSONObject(response.getResponse());
                int did = jsonObject.optInt("did");

                if (did > 0) {
                    // The device id is stored first because SdkInitialize.initialize reads it from
                    // the DataStore into its request.
                    processor.getDataStore().setDeviceId(did);
                    processor.getDataStore().setNeedResetDevice(false);
                    processor.getDataStore().setInitializeDone(true);
                    SdkInitialize.initialize(processor);
                    MrLog.dalleroLog("Initiate successful", 2);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }


    private void parseStatResponse(Response response) {
        // Only status 500 skips the bookkeeping below. Every other code, errors included, is
        // treated as delivered.
        if (response.getResponseCode() == 500) {
            return;
        }

        if (request.getType() == 5) {

            // Uses statId, so setStatId must come before run(). The stat row is deleted before the
            // stats store is cleaned and installed apps are sent.
            processor.setPrize();
            processor.getDb().getStatModel().deleteStatAfterSent(statId);
            processor.getStatsStore().cleanUp();
            InternalChecking.sendInstalledApps(processor);
        } else if (request.getType() == 6) {
            // A null packageItem leaves the packages table unchanged.
            if (packageItem != null) {
                processor.getDb().getPackagesModel().updateAppSent(packageItem.getId());
            }
        } else if (request.getType() == 7) {
            if (packageItem != null) {
                // Marks the removal as sent, then deletes the same package row.
                processor.getDb().getPackagesModel().updateAppRemoveSent(packageItem.getId());
                processor.getDb().getPackagesModel().deletePackageName(packageItem.getId());
            }
        }

    }

    private void parseTokenResponse(Response response) {
        // Every path calls the listener exactly once. 200 is a success, 404 is mapped by the
        // body's code, and any other status is INTERNAL_ERROR.
        switch (response.getResponseCode()) {
            case 200: {
                verifyTokenListener.onTokenVerified(VerifyTokenListener.TokenResult.SUCCESS);
                break;
            }
            case 404: {
                try {
                    JSONObject responseJson = new JSONObject(response.getResponse());
                    // A missing code reads as 0 and, like any unlisted code, ends in
                    // INTERNAL_ERROR.
                    int result = responseJson.optInt("code");
                    if (result == 4004) {
                        verifyTokenListener.onTokenVerified(VerifyTokenListener.TokenResult.TOKEN_NOT_FOUND);
                    } else if (result == 4005) {
                        verifyTokenListener.onTokenVerified(VerifyTokenListener.TokenResult.TOKEN_EXPIRED);
                    } else if (result == 4006) {
                        verifyTokenListener.onTokenVerified(VerifyTokenListener.TokenResult.NOT_USED);
                    } else {
                        verifyTokenListener.onTokenVerified(VerifyTokenListener.TokenResult.INTERNAL_ERROR);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    verifyTokenListener.onTokenVerified(VerifyTokenListener.TokenResult.INTERNAL_ERROR);
                }
                break;
            }

            default: {
                verifyTokenListener.onTokenVerified(VerifyTokenListener.TokenResult.INTERNAL_ERROR);

            }
        }
    }


    @Override
    public String toString() {

        try {
            // toString(4) declares JSONException; the catch falls back to the compact form with
            // the same fields.
            return "SystemRequest{" +
                    ", mParameters=" + mParameters.toString(4) +
                    ", packageItem=" + packageItem +
                    ", verifyTokenListener=" + verifyTokenListener +
                    ", syncIds=" + Arrays.toString(syncIds) +
                    '}';
        } catch (JSONException e) {
            e.printStackTrace();
            return "SystemRequest{" +
                    ", mParameters=" + mParameters.toString() +
                    ", packageItem=" + packageItem +
                    ", verifyTokenListener=" + verifyTokenListener +
                    ", syncIds=" + Arrays.toString(syncIds) +
                    '}';
        }
    }
}
