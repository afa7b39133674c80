/*
 * Entry points that drive OfferManager from the app. One schedules the periodic offer worker from
 * stored configuration. Another enqueues a worker and exposes its WorkInfo as LiveData. The last
 * parses a finished worker's JSON output into a Message.
 */
package com.tallenex.digitoon.util.offermanager

import android.content.Context
import androidx.annotation.MainThread
import androidx.annotation.WorkerThread
import androidx.lifecycle.LiveData
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.tallenex.digitoon.data.local.pref.OfferManagerConfigPreference
import com.tallenex.digitoon.util.extensions.appPref
import com.tallenex.digitoon.util.offermanager.model.Message
import com.tallenex.digitoon.util.offermanager.model.OfferType
import java.util.concurrent.TimeUnit

@WorkerThread
fun Context.enqueueOfferManagerWorker(dgId: String) {

    val config = appPref.offerManagerConfigPreference as OfferManagerConfigPreference

    // An inactive config or a set reset flag cancels existing default-tag work; an inactive config
    // then also returns, while an active one goes on to the running-worker check.
    if (config.resetOfferManager || !config.offerManagerIsActive) {
        OfferManager.cancelWork(this)
    }
    if (!config.offerManagerIsActive || OfferManager.hasActiveWorker(this))
        return

    val managerBuilder = OfferManager.Builder(this)
        .type(OfferType.INTERVAL)
        .dgId(dgId)
        .defaultChannelId(config.offerManagerDefaultChannelID)
        .defaultChannelName(config.offerManagerDefaultChannelName)
        .repeatInterval(config.offerManagerRepeatIntervalMinutes.toLong())
        .repeatTimeUnit(TimeUnit.MINUTES)

    if (config.offerManagerDisableRangeIsActive) {
        managerBuilder.disableBetween(
            from = config.offerManagerDisableRangeFrom,
            to = config.offerManagerDisableRangeTo
        )
    }
    managerBuilder.build().enqueue()
}

@MainThread
fun Context.enqueuePullMessageLiveData(dgId: String, offerType: OfferType): LiveData<WorkInfo> {
    return WorkManager.getInstance(this).getWorkInfoByIdLiveData(
        OfferManager.Builder(this).type(offerType).dgId(dgId).build().enqueue()
    )
}

fun extractMessageFromWorkInfo(workInfo: WorkInfo?): Message? {
    // Only finished states (succeeded, failed or cancelled) are read; a null WorkInfo, missing
    // output or empty string yields null.
    if (workInfo?.state?.isFinished == true) {
        workInfo.outputData.getString("KEY_OUTPUT_RESPONSE")?.let {
            if (it.isNotEmpty()) {
                return Gson().fromJson<Message?>(it, object : TypeToken<Message>() {}.type)
            }
        }
    }
    return null
}
