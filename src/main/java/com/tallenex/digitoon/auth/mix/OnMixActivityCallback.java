/*
 * Single-method callback, visible only inside this package, used to ask the implementer to open
 * the traffic-consumed web page.
 */
package com.tallenex.digitoon.auth.mix;

interface OnMixActivityCallback {

    void openTrafficConsumedWebPage();
}
