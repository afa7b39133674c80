/*
 * Sends tracking events to the AdTrace SDK, each identified by a fixed token held in the
 * companion. Public methods pick a token and pass it to one of two private senders. One tracks a
 * bare event; the other first attaches string key/value parameters and then tracks it.
 */
package com.tallenex.digitoon.util.helper

import io.adtrace.sdk.AdTrace
import io.adtrace.sdk.AdTraceEvent

class AdTraceEventHelper {
    companion object {
        private const val EVENT_FIRST_OPEN_TOKEN = "7g6h5h"
        private const val EVENT_LOGIN_TOKEN = "0v36dt"
        private const val EVENT_PURCHASE_TOKEN = "dd5ytc"
        private const val EVENT_VIEW_VIDEO_TOKEN = "yrfai1"
        private const val EVENT_DG_ID_TOKEN = "rbo6ky"

        fun adTraceFirstOpenEvent() {
        }

        fun adTraceLoginEvent() {
        }

        fun adTracePurchaseEvent() {
        }

        fun adTraceViewUniqueVideoEvent() {
            sendEvent(EVENT_VIEW_VIDEO_TOKEN)
        }

        /**
         * Sends the DG ID token with a single "dg_id" parameter holding the given value.
         */
        fun adTraceDGIdEvent(dgId: String) {
            sendEventWithParameters(
                EVENT_DG_ID_TOKEN,
                listOf(Pair("dg_id", dgId))
            )
        }

        private fun sendEvent(eventToken: String) {
            AdTrace.trackEvent(AdTraceEvent(eventToken))
        }

        private fun sendEventWithParameters(
            eventToken: String,
            parameters: List<Pair<String, String>>
        ) {
            // Parameters are added in list order before the single trackEvent call, so every pair
            // travels with that one event.
            val event = AdTraceEvent(eventToken)
            parameters.forEach {
                event.addEventParameter(it.first, it.second)
            }
            AdTrace.trackEvent(event)
        }
    }
}
