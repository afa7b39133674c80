/*
 * Keys and defaults for the parent_control file. The age limit reads as Int 0 and the download URL
 * reads as an empty String until stored.
 */
package com.tallenex.digitoon.data.local.pref

class ParentControlPreference(val name: String) : DefaultPreference(name) {

    companion object {
        const val PREF_NAME = "parent_control"
        const val KEY_AGE_LIMIT = "KEY_AGE_LIMIT"
        const val PARENT_APP_DOWNLOAD_URL = "PARENT_APP_DOWNLOAD_URL"
        const val DEFAULT_AGE_LIMIT = 0
        const val DEFAULT_PARENT_APP_DOWNLOAD_URL = ""
    }
}
