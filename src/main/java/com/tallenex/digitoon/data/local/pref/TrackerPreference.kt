/*
 * Names the tracker storage file and the keys, each with an empty-string fallback, for an
 * advertising id, a user id and a session id. The file name and key strings are what get saved, so
 * changing either one strands stored ids.
 */
package com.tallenex.digitoon.data.local.pref

class TrackerPreference(val name: String) : DefaultPreference(name) {

    companion object {

        const val PREF_NAME = "metrix_pref"

        const val KEY_ADVERTISING_ID = "KEY_METRIX_ADVERTISING_ID"
        const val KEY_METRIX_USER_ID = "KEY_METRIX_USER_ID"
        const val KEY_METRIX_SESSION_ID = "KEY_METRIX_SESSION_ID"
        const val DEFAULT_METRIX_ADVERTISING_ID = ""
        const val DEFAULT_METRIX_USER_ID = ""
        const val DEFAULT_METRIX_SESSION_ID = ""
    }

}
