/*
 * Preference file name plus keys and defaults for a time limit, a time reminded value and an age
 * limit, both times defaulting to Long.MAX_VALUE.
 */
package com.tallenex.digitoon.data.local.pref

class TimeLimitPreference(val name: String) : DefaultPreference(name) {

    companion object {
        const val PREF_NAME = "time_limit_pref"

        const val KEY_TIME_LIMIT = "TIME_LIMIT"
        const val DEFAULT_TIME_LIMIT = Long.MAX_VALUE

        const val KEY_TIME_REMINDED = "TIME_REMINDED"
        const val DEFAULT_TIME_REMINDED = Long.MAX_VALUE

        const val KEY_AGE_LIMIT = "KEY_AGE_LIMIT"
        const val DEFAULT_AGE_LIMIT = 0
    }
}
