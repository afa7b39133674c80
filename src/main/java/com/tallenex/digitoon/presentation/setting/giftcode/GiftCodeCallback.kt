/*
 * Callback with a single no-argument success() method, invoked to report a completed operation.
 */
package com.tallenex.digitoon.presentation.setting.giftcode

interface GiftCodeCallback {
    fun success()
}
