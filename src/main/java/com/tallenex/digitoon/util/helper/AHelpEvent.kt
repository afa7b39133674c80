/*
 * Holds event category names and a synchronized event entry point taking screen, category, action,
 * label and value. That entry point returns at once when any one of those five arguments is null.
 */
package com.tallenex.digitoon.util.helper

class AHelpEvent {

    companion object {
        const val CATEGORY_VIEW = "view"
        const val CATEGORY_LOGIN = "login"
        const val CATEGORY_PURCHASE = "purchase"
        const val CATEGORY_GIFT_CODE = "gift code"

        @Synchronized
        fun sendAHelpEvent(
            screenName: String?, category: String?, action: String?, label: String?, value: Int?
        ) {
            if (screenName == null || category == null || action == null || label == null || value == null) {
                return
            }
        }

        fun setUserId(userId: String) {
        }

        fun setUserPhone(userPhone: String) {
        }

        fun setUserEmail(userEmail: String) {
        }

        @Synchronized
        fun sendAHelpPurchaseEvent(
            sku: String,
            amount: Long,
            token: String,
            unitPrice: String,
            gateway: String
        ) {
        }
    }
}
