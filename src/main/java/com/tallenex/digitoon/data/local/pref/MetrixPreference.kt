package com.tallenex.digitoon.data.local.pref

/**
 * Keeps session, user and advertising ids in one preference file named by the caller.
 */
class MetrixPreference(val name: String) : DefaultPreference(name) {

    companion object {
        const val PREF_NAME = "metrix_pref"
        const val KEY_METRIX_SESSION_ID = "KEY_METRIX_SESSION_ID"
        const val KEY_METRIX_USER_ID = "KEY_METRIX_USER_ID"
        const val KEY_METRIX_ADVERTISING_ID = "KEY_METRIX_ADVERTISING_ID"

        /**
         * An empty string marks a value that has not been stored yet, so readers must treat it as
         * absent.
         */
        const val DEFAULT_METRIX_SESSION_ID = ""
        const val DEFAULT_METRIX_USER_ID = ""
        const val DEFAULT_METRIX_ADVERTISING_ID = ""
    }
}
