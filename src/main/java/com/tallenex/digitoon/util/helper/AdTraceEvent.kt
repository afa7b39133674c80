package com.tallenex.digitoon.util.helper

/**
 * Each public method maps one app moment to a fixed event token.
 */
class AdTraceEvent {
    companion object {

        private const val EVENT_VIEW_VIDEO_TOKEN = "VIEW_VIDEO_EVENT_TOKEN"
        /**
         * Callers can fire these freely, since sendEvent drops every token and nothing leaves the
         * device.
         */
        fun adTraceViewVideoEvent() {
            sendEvent(EVENT_VIEW_VIDEO_TOKEN)
        }

        private const val EVENT_LOGIN_TOKEN = "LOGIN_EVENT_TOKEN"
        fun adTraceLoginEvent() {
            sendEvent(EVENT_LOGIN_TOKEN)
        }

        private const val EVENT_FIRST_OPEN_TOKEN = "FIRST_OPEN_EVENT_TOKEN"
        fun adTraceFirstOpenEvent() {
            sendEvent(EVENT_FIRST_OPEN_TOKEN)
        }


        private const val EVENT_PURCHASE_TOKEN = "PURCHASE_EVENT_TOKEN"
        fun adTracePurchaseEvent() {
            sendEvent(EVENT_PURCHASE_TOKEN)
        }


        // Intentionally a no-op: events are not sent anywhere.
        private fun sendEvent(token: String) {
        }
    }

}
