package com.dallero.sdk.data.network.common;

import android.net.ConnectivityManager;
import android.os.Handler;
import android.os.Looper;

import com.dallero.sdk.utils.ErrorHandler;
import com.dallero.sdk.utils.MrLog;

import org.json.JSONObject;

/**
 * Class Used to Generate Http Requests and Send them trough Internet
 */

public class NetworkRequest {

    private Request mRequest;
    private JSONObject mParameters;
    private NetworkResponseListener mListener;
    private ErrorHandler mErrorHandler;
    private ConnectivityManager manager;

    /**
     * Constructor Class
     *
     * @param request      <code>Request</code> to be sent
     * @param errorHandler <code>ErrorHandler</code> used to register errors
     * @param manager      <code>ConnectivityManager</code> used to check internet access
     */
    public NetworkRequest(Request request, ErrorHandler errorHandler, ConnectivityManager manager) {
        mRequest = request;
        mErrorHandler = errorHandler;
        this.manager = manager;
    }

    /**
     * this Function runs the Request on a background thread if internet is available
     *
     * @param networkResponseListener <code>NetworkResponseListener</code>
     */
    public void run(NetworkResponseListener networkResponseListener) {
        // A null listener keeps whichever listener was set by an earlier call.
        if (networkResponseListener != null) {
            mListener = networkResponseListener;
        }
        // The connectivity check runs on the calling thread, and onNetworkError is called
        // synchronously there.
        if (CheckInternetAccess.checkInternetAccess(manager, mErrorHandler)) {
            runRequest();
        } else {
            mListener.onNetworkError();
        }

    }

    /**
     * Must be set before run for POST requests, because the worker thread reads it when it sends.
     */
    public void setParameters(JSONObject jsonObject) {
        mParameters = jsonObject;
    }

    private void runRequest() {
        Thread thread = new Thread(new Runnable() {

            @Override
            public void run() {
                Response finalResponse = null;
                // Only GET and POST are sent. PUT and HEAD leave the response null.
                if (mRequest.getMethod() == RequestMethod.GET) {
                    finalResponse = MainConnection.tryToGetConnect(mErrorHandler, mRequest.getUrl());
                } else if (mRequest.getMethod() == RequestMethod.POST) {
                    finalResponse = MainConnection.tryToPostConnect(mErrorHandler, mParameters, mRequest.getUrl());
                    if (finalResponse != null) {
                        MrLog.printLog("Response->" + finalResponse.toString());
                    }
                }
                final Response response = finalResponse;
                // The result is always delivered on the main thread, including a null Response
                // when the request failed.
                Handler handler = new Handler(Looper.getMainLooper());

                // Deliver the result on the main thread
                handler.post(new Runnable() {
                    public void run() {
                        // The listener is read at delivery time, so a later run call with a new
                        // listener receives a pending result.
                        if (mListener != null) {
                            mListener.onNetworkResponse(response);
                        }
                    }
                });
            }
        });
        thread.start();
    }
}
