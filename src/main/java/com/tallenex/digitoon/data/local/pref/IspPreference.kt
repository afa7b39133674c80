/*
 * Keys and Boolean defaults for the isp_pref file. Both read as false until stored, and both are
 * read with getBoolean.
 */
package com.tallenex.digitoon.data.local.pref

class IspPreference(val name: String) : DefaultPreference(name) {
    companion object {
        const val PREF_NAME = "isp_pref"
        const val KEY_IS_USER_LOGGED_IN_FROM_IRAN_BEFORE = "KEY_LOGGED_IN_IRAN_BEFORE"

        const val KEY_UNIQUE_VIEW_VIDEO = "UNIQUE_VIEW_VIDEO"

        const val DEFAULT_IS_USER_LOGGED_IN_FROM_IRAN_BEFORE = false
        const val DEFAULT_UNIQUE_VIEW_VIDEO = false
    }
}
