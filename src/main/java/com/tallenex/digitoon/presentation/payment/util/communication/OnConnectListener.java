/*
 * Declares one no-argument callback, connected(), for listeners to implement.
 */
package com.tallenex.digitoon.presentation.payment.util.communication;

public interface OnConnectListener {
    void connected ();
}
