/*
 * Rate-limits the vote dialog with three stored settings: a show-again flag, a day interval and
 * the last show time, which showVoteDialog writes and canShowVoteDialog reads.
 */
package com.tallenex.digitoon.util.helper

import android.content.Context
import androidx.fragment.app.FragmentManager
import com.tallenex.digitoon.data.local.pref.SettingsPreference
import com.tallenex.digitoon.presentation.main.VoteDialogFragment
import com.tallenex.digitoon.util.extensions.getAppPref
import java.util.Date

fun Context.showVoteDialog(fm: FragmentManager) {
    val dialog = VoteDialogFragment.newInstance()
    dialog.show(fm, dialog.tag)

    // The time is saved right after show, so the interval counts from this display.
    getAppPref(this).settingsPreference
        .putValue("KEY_VOTE_DIALOG_LAST_SHOW_TIME", Date().time)
}

fun Context.canShowVoteDialog(): Boolean {
    val canShowAgain = getAppPref(this).settingsPreference
        .getValue("KEY_VOTE_DIALOG_CAN_SHOW_AGAIN", true) as Boolean

    if (!canShowAgain) {
        return false
    }

    val maxDayLimit = getAppPref(this)
        .settingsPreference.getValue("KEY_VOTE_DIALOG_LIMIT_PER_X_DAY", SettingsPreference.DEFAULT_VOTE_DIALOG_LIMIT_PER_X_DAY) as Int

    // With no saved time the default 0 is the epoch, so the first check passes.
    val lastShowTime = getAppPref(this)
        .settingsPreference.getValue("KEY_VOTE_DIALOG_LAST_SHOW_TIME", 0L) as Long

    return hasXDayPassed(Date(lastShowTime), maxDayLimit)
}

fun hasXDayPassed(givenDate: Date, numberOfDays: Int): Boolean {
    // Calling toLong before multiplying keeps large day counts from overflowing Int; 7 days gives
    // 604,800,000 ms.
    val numberOfMilliSeconds = (numberOfDays.toLong() * 24 * 60 * 60) * 1000

    return Date().time >= givenDate.time + numberOfMilliSeconds
}
