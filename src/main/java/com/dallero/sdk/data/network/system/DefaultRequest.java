package com.dallero.sdk.data.network.system;

import com.dallero.sdk.data.network.common.NetworkResponseListener;

/**
 * Base holding one NetworkResponseListener; subclasses inherit its getter and setter.
 */
public class DefaultRequest {

    private NetworkResponseListener listener;

    public NetworkResponseListener getListener() {
        return listener;
    }

    public void setListener(NetworkResponseListener listener) {
        this.listener = listener;
    }

}
