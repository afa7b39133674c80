/*
 * Declares five constants naming kinds of ad action, with no behaviour of their own.
 */
package com.dallero.sdk.logic;

enum ADActions {
    DIRECR_DOWNLOAD,
    MARKET_URL,
    PUBLIC_URL,
    DIRECT_CALL,
    SEND_SMS
}
