/*
 * Keeps trial and free-package values in the trial preference store through PreferenceManager and
 * measures remaining time against the device clock. setFreePackageExpirationDate writes the
 * REMAINING_TIME key, which calculateRemainingTime and isWowTrialFinished read back.
 */
package com.tallenex.digitoon.presentation.base.trial

import android.content.Context

import com.tallenex.digitoon.data.local.pref.PreferenceManager

import java.util.Calendar

class TrialManager(private val context: Context) {
    /**
     * True only once the stored expiry is in the past; with nothing stored the expiry is 0, so the
     * remaining time is negative and this returns true.
     */
    val isWowTrialFinished: Boolean
        get() {
            val remainingTime = calculateRemainingTime()
            return remainingTime < 0
        }

    /**
     * Reads true until a value has been written.
     */
    var isFirstAppRun: Boolean
        get() = PreferenceManager.getInstance(context).trialPreference.getValue(
            "FIRST_APP_RUN",
            true
        ) as Boolean
        @JvmName("setIsFirstAppRun")
        set(isFirstAppRun) {
            PreferenceManager.getInstance(context).trialPreference.putValue(
                "FIRST_APP_RUN",
                isFirstAppRun
            )
        }

    /**
     * The current device time plus one calendar day, in milliseconds.
     */
    val tomorrowDateInMilliSeconds: Long
        get() {
            val expirationTime = Calendar.getInstance()
            expirationTime.add(Calendar.DAY_OF_YEAR, 1)
            return expirationTime.timeInMillis
        }

    /**
     * Stored expiry minus the current time; for example, expiry 5000 and now 2000 give 3000.
     */
    fun calculateRemainingTime(): Long {
        val trialExpirationTimePreferenceInMillis = getTrialExpirationDate()
        val expirationTime = Calendar.getInstance()
        return trialExpirationTimePreferenceInMillis - expirationTime.timeInMillis
    }

    private fun getTrialExpirationDate(): Long {
        return PreferenceManager.getInstance(context).trialPreference.getValue(
            "REMAINING_TIME",
            0L
        ) as Long
    }

    fun setFreePackageExpirationDate(expirationDate: Long) {
        PreferenceManager.getInstance(context).trialPreference.putValue(
            "REMAINING_TIME",
            expirationDate
        )
    }
}
