/*
 * Configures and schedules OfferWorker jobs through WorkManager. A Builder collects settings with
 * defaults and writes the disable range and notification channel values straight into
 * OfferPreferences as each of those setters is called. build() copies the rest into an
 * OfferManager. enqueue() turns those settings into network-constrained work whose input data
 * carries the type code, dgId and debug flag: a unique periodic request for INTERVAL, otherwise a
 * plain one-time request. Companion helpers cancel or inspect work by tag and block on WorkManager
 * where needed.
 */
package com.tallenex.digitoon.util.offermanager

import android.content.Context
import androidx.annotation.WorkerThread
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.tallenex.digitoon.util.offermanager.model.OfferType
import com.tallenex.digitoon.util.offermanager.service.OfferPreferences
import com.tallenex.digitoon.util.offermanager.service.OfferWorker
import java.util.UUID
import java.util.concurrent.TimeUnit

class OfferManager(
    val context: Context,
    val type: OfferType,
    val dgId: String,
    val tag: String,
    val repeatInterval: Long,
    val repeatTimeUnit: TimeUnit,
    val flexInterval: Long,
    val flexTimeUnit: TimeUnit,
    val enableDebug: Boolean
) {

    class Builder(val context: Context) {

        /**
         * The disable and channel setters write here at once, so those writes have already
         * happened even if build() later throws.
         */
        private val preferences = OfferPreferences(context)

        var type: OfferType = OfferType.INTERVAL
            private set
        /**
         * Starts empty, so dgId() must be given a non-empty value or build() throws.
         */
        var dgId: String = ""
            private set
        var tag: String = WORKER_TAG
            private set
        /**
         * The default period is 4 hours with a 5-minute flex window; WorkManager raises periodic
         * intervals below 15 minutes and flex below 5 minutes to those minimums.
         */
        var repeatInterval: Long = 4
            private set
        var repeatTimeUnit: TimeUnit = TimeUnit.HOURS
            private set
        var flexInterval: Long = 5
            private set
        var flexTimeUnit: TimeUnit = TimeUnit.MINUTES
            private set
        var enableDebug: Boolean = false
            private set

        fun type(type: OfferType): Builder {
            this.type = type
            return this
        }

        fun dgId(dgId: String): Builder {
            this.dgId = dgId
            return this
        }

        fun tag(tag: String): Builder {
            this.tag = tag
            return this
        }

        fun repeatInterval(repeatInterval: Long): Builder {
            this.repeatInterval = repeatInterval
            return this
        }

        fun repeatTimeUnit(repeatTimeUnit: TimeUnit): Builder {
            this.repeatTimeUnit = repeatTimeUnit
            return this
        }

        fun flexInterval(flexInterval: Long): Builder {
            this.flexInterval = flexInterval
            return this
        }

        fun flexTimeUnit(flexTimeUnit: TimeUnit): Builder {
            this.flexTimeUnit = flexTimeUnit
            return this
        }

        fun enableDebug(enableDebug: Boolean): Builder {
            this.enableDebug = enableDebug
            return this
        }

        /**
         * Stores the bounds as given, with no ordering or range check; they go only to
         * OfferPreferences and never into the work input data.
         */
        fun disableBetween(from: Int, to: Int): Builder {
            preferences.disableBetweenFrom = from
            preferences.disableBetweenTo = to
            return this
        }

        fun defaultChannelId(defaultChannelId: String): Builder {
            preferences.defaultNotificationChannelId = defaultChannelId
            return this
        }

        fun defaultChannelName(defaultChannelName: String): Builder {
            preferences.setDefaultNotificationChannelName(defaultChannelName)
            return this
        }

        fun build(): OfferManager {
            if (dgId.isEmpty()) throw Throwable("No valid Digi ID is assigned.")
            return OfferManager(this)
        }
    }

    private constructor(builder: Builder) : this(
        builder.context,
        builder.type,
        builder.dgId,
        builder.tag,
        builder.repeatInterval,
        builder.repeatTimeUnit,
        builder.flexInterval,
        builder.flexTimeUnit,
        builder.enableDebug
    )

    @WorkerThread
    fun enqueue(): UUID {

        val constraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()

        // These key strings are how the values reach the worker's input data, so the worker must
        // read the same names.
        val data = Data.Builder()
            .putInt("type", type.code)
            .putString("dgid", dgId)
            .putBoolean("enabled_debug", enableDebug)
            .build()

        return if (type == OfferType.INTERVAL) {
            // The custom tag becomes the unique work name, while WORKER_TAG is always added as the
            // work tag, so default-tag cancelWork and hasActiveWorker find this work whatever
            // unique name was chosen.
            val request = PeriodicWorkRequest.Builder(
                OfferWorker::class.java,
                repeatInterval,
                repeatTimeUnit,
                flexInterval,
                flexTimeUnit
            ).addTag(WORKER_TAG)
                .setConstraints(constraints)
                .setInputData(data)
                .build()

            // KEEP leaves existing unique work with this name in place and drops the new request,
            // so repeated enqueue calls do not stack periodic jobs.
            WorkManager.getInstance(context).enqueueUniquePeriodicWork(
                tag,
                ExistingPeriodicWorkPolicy.KEEP,
                request
            )
            request.id
        } else {
            // One-time requests get no tag, so tag-based cancelWork and hasActiveWorker never see
            // them; only the returned id tracks them.
            val request = OneTimeWorkRequest.Builder(OfferWorker::class.java)
                .setConstraints(constraints)
                .setInputData(data)
                .build()

            WorkManager.getInstance(context).enqueue(request)
            request.id
        }
    }

    companion object {

        const val WORKER_TAG = "OFFER_WORKER_TAG"

        @WorkerThread
        fun cancelWork(context: Context, tag: String = WORKER_TAG) {
            WorkManager.getInstance(context).cancelAllWorkByTag(tag)
        }

        @WorkerThread
        fun hasActiveWorker(context: Context, tag: String = WORKER_TAG): Boolean {
            return try {
                // The result reflects the state of the last work info returned for the tag
                var active = false
                // get() blocks until WorkManager answers; any failure, including interruption,
                // falls to the catch and counts as inactive.
                for (workInfo in WorkManager.getInstance(context).getWorkInfosByTag(tag).get()) {
                    active = workInfo.state == WorkInfo.State.RUNNING || workInfo.state == WorkInfo.State.ENQUEUED
                }
                active
            } catch (t: Throwable) {
                false
            }
        }
    }
}
