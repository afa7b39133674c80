/*
 * Groups public string keys for first-open, purchase, payment-start, payment, free-package and
 * operator-payment events. The companion also has one method named for each of these events, plus
 * separate purchase methods that take an attribute map. Other code can read the keys directly as
 * constants.
 */
package com.tallenex.digitoon.util.helper

class MetrixEvent {
    companion object {
        const val EVENT_FIRST_OPEN_KEY = "ywanj"
        const val EVENT_PURCHASE_KEY = "ksfqr"
        const val BAZAR_EVENT_PURCHASE_KEY = "igbwe"
        const val SHAPARAK_START_EVENT_KEY = "appqb"
        const val SHAPARAK_PAYMENT_EVENT_KEY = "gmjil"
        const val VANDAR_START_EVENT_KEY = "fgtrd"
        const val VANDAR_PAYMENT_EVENT_KEY = "sudym"
        const val FREE_PACKAGE_EVENT_KEY = "wlsjx"
        const val OPERATOR_PAYMENT_EVENT_KEY = "frruw"

        fun metrixFirstOpenEvent() {}

        fun metrixPurchaseEvent() {}

        fun bazarPurchaseEvent(attributes: Map<String, String>) {}

        fun myketPurchaseEvent(attributes: Map<String, String>) {}

        fun metrixShaparakStartEvent() {}

        fun metrixShaparakPurchaseEvent() {}

        fun metrixVandarStartEvent() {}

        fun metrixVandarPurchaseEvent() {}

        fun metrixFreePackageEvent() {}

        fun metrixOperatorPurchaseEvent() {}
    }
}
