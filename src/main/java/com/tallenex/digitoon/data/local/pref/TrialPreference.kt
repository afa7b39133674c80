/*
 * Names the trial storage file and keeps two values in it. One is a first-run flag that defaults
 * to true. The other is a trial expire time stored as a Long that defaults to 0.
 */
package com.tallenex.digitoon.data.local.pref

class TrialPreference(val name: String) : DefaultPreference(name) {

    companion object {

        const val PREF_NAME = "trial_pref"

        const val KEY_IS_FIRST_APP_RUN = "FIRST_APP_RUN"
        const val KEY_TRIAL_EXPIRE_TIME = "REMAINING_TIME"

        const val DEFUALT_IS_FIRST_APP_RUN = true
        const val DEFUALT_TRIAL_EXPIRE_TIME = 0L
    }
}
