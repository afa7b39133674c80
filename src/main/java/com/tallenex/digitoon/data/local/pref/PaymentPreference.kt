/*
 * Keys and defaults for the payment SharedPreferences file, used through getValue and putValue.
 * The type of each default picks the getter: Boolean for the dialog flags, Int for the config and
 * last payment type, Long for the timers and String for the SKUs.
 */
package com.tallenex.digitoon.data.local.pref

class PaymentPreference(val name: String) : DefaultPreference(name) {

    companion object {
        const val PREF_NAME = "payment"
        const val KEY_DETAIL_DIALOG_SHOW_FREE_SUB = "KEY_DETAIL_DIALOG_SHOW_FREE_SUB"
        const val KEY_DETAIL_DIALOG_SHOW_TRAILER = "KEY_DETAIL_DIALOG_SHOW_TRAILER"
        const val KEY_PAYMENT_CONFIG = "KEY_PAYMENT_CONFIG"
        const val KEY_TRIAL_TIMER = "TRIAL_TIMER"
        const val KEY_FREE_PACKAGE_TIME = "FREE_PACKAGE_TIME"
        const val KEY_FREE_PACKAGE_SKU = "KEY_FREE_PACKAGE_SKU"
        const val KEY_PAYMENT_LAST_SKU = "KEY_PAYMENT_LAST_SKU"
        const val KEY_PAYMENT_LAST_PAYMENT_TYPE = "KEY_PAYMENT_PAYMENT_TYPE"
        const val DEFAULT_DETAIL_DIALOG_SHOW_TRAILER = false
        const val DEFAULT_DETAIL_DIALOG_SHOW_FREE_SUB = false
        const val DEFAULT_PAYMENT_CONFIG = 1
        /**
         * The 0L defaults make getValue call getLong. These keys therefore need Long values: an
         * Int passed to putValue is stored with putInt, and the later read throws
         * ClassCastException.
         */
        const val DEFAULT_TRIAL_TIMER = 0L
        const val DEFAULT_FREE_PACKAGE_TIME = 0L
        const val DEFAULT_FREE_PACKAGE_SKU = ""
        const val DEFAULT_PAYMENT_LAST_SKU = ""
        const val DEFAULT_PAYMENT_LAST_PAYMENT_TYPE = -1
    }
}
