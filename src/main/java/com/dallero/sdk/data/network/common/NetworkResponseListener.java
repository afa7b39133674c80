package com.dallero.sdk.data.network.common;

/**
 * 
 * Class used to transfer result of <code>NetworkRequest</code> to another Classes
 */

public interface NetworkResponseListener {
    /**
     * Called on the main thread. The response is null when the request failed or its method is not
     * sent.
     */
    public void onNetworkResponse(Response response);

    void onNetworkError();
}
