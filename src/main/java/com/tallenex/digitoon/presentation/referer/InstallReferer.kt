/*
 * Reads the Play install referrer and turns it into a UTM value. setup opens an
 * InstallReferrerClient connection; when setup finishes, the response code is logged as a
 * connection status through FirebaseEvent, and on success the referrer string is parsed and handed
 * to callback. close ends the connection on the stored client, so it belongs after setup and does
 * nothing if setup never ran.
 */
package com.tallenex.digitoon.presentation.referer

import android.content.Context
import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import com.tallenex.digitoon.util.helper.FirebaseEvent
import com.tallenex.digitoon.util.helper.toPair

class InstallReferer {
    private var refererClient: InstallReferrerClient? = null


    fun setup(context: Context, callback: (UTM) -> Unit) {

        // Each call replaces the stored client, so close reaches only the most recent one.
        refererClient = InstallReferrerClient.newBuilder(context).build()
        refererClient?.startConnection(object : InstallReferrerStateListener {

            override fun onInstallReferrerServiceDisconnected() {}
            override fun onInstallReferrerSetupFinished(responseCode: Int) {

                when (responseCode) {
                    InstallReferrerClient.InstallReferrerResponse.OK -> {
                        try {
                            FirebaseEvent.with(context).installRefererConnection(
                                InstallRefererConnectionStatus.SUCCESS
                            )
                            // Read from the stored client inside the callback; a null anywhere in
                            // the chain yields a null string.
                            val refer = refererClient?.installReferrer?.installReferrer

                            val parsedDate: UTM? = parseInstallReferer(refer 		)

                            // callback runs only when parsing returned a value, which happens
                            // whenever the referrer string is not null.
                            parsedDate?.let { callback(it) }
                        } catch (t: Throwable) {
                            FirebaseEvent.with(context).installRefererConnection(
                                InstallRefererConnectionStatus.SERVICE_UNAVAILABLE
                            )
                        }
                    }
                    2 -> // API not available on the current Play Store app.
                        try {
                            FirebaseEvent.with(context).installRefererConnection(
                                InstallRefererConnectionStatus.FEATURE_NOT_SUPPORTED
                            )
                        } catch (t: Throwable) {
                            // As in the other branches, a throw from the first log call is
                            // answered by logging SERVICE_UNAVAILABLE instead.
                            FirebaseEvent.with(context).installRefererConnection(
                                InstallRefererConnectionStatus.SERVICE_UNAVAILABLE
                            )
                        }
                    3 -> try {
                        FirebaseEvent.with(context).installRefererConnection(
                            InstallRefererConnectionStatus.DEVELOPER_ERROR
                        )
                    } catch (t: Throwable) {
                        FirebaseEvent.with(context).installRefererConnection(
                            InstallRefererConnectionStatus.SERVICE_UNAVAILABLE
                        )
                    }
                    1 -> try {
                        //Connection couldn't be established.
                        FirebaseEvent.with(context).installRefererConnection(
                            InstallRefererConnectionStatus.SERVICE_UNAVAILABLE
                        )
                    } catch (t: Throwable) {
                        FirebaseEvent.with(context).installRefererConnection(
                            InstallRefererConnectionStatus.SERVICE_UNAVAILABLE
                        )
                    }
                    4 -> try {
                        FirebaseEvent.with(context).installRefererConnection(
                            InstallRefererConnectionStatus.PERMISSION_ERROR
                        )
                    } catch (t: Throwable) {
                        FirebaseEvent.with(context).installRefererConnection(
                            InstallRefererConnectionStatus.SERVICE_UNAVAILABLE
                        )
                    }
                    else -> {
                    }
                }
            }
        })
    }

    fun close() {
        refererClient?.endConnection()
    }

    /**
     * Splits refer on & and stores each piece's pair from toPair in a map, so a repeated key keeps
     * its last value. The three utm keys are read from it, with missing or null ones becoming
     * empty strings; for example, a referrer with no part keyed utm_campaign gets campaign "". The
     * unparsed string is kept as rawReferrer.
     */
    internal fun parseInstallReferer(refer: String?): UTM? {
        if (refer == null) {
            return null
        }

        val parts = refer.split("&")

        val map = hashMapOf<String, String?>()

        for (part in parts) {
            val pair = part.toPair("=")
            map[pair.first] = pair.second
        }

        val source = map["utm_source"] ?: ""
        val medium = map["utm_medium"] ?: ""
        val campaign = map["utm_campaign"] ?: ""

        return UTM(source, medium, campaign, refer)
    }
}
