package com.tallenex.digitoon.player;

/**
 * Lets a client react when its player service connection is made or lost.
 */
public interface OnPlayServiceConnectionCallback {

        /**
         * Actions to perform after service has connected
         */
        void onServiceConnected();

        /**
         * Actions to perform after service has disconnected
         */
        void onServiceDisconnected();
}
