/*
 * Callback that receives an integer network type code.
 */
package com.dallero.sdk.data.network.common;

public interface NetworkStateListener {
    void onInternetResponse(int networkType);
}
