/*
 * Names the settings storage file and the keys for the bottom bar buttons, several links, the vote
 * dialog limit and its timing, painting time and a Google login flag. Changing a key string leaves
 * values already saved under the old text unreachable.
 */
package com.tallenex.digitoon.data.local.pref

class SettingsPreference(val name: String) : DefaultPreference(name) {

    companion object {

        const val PREF_NAME = "settings_pref"

        const val KEY_BOTTOM_BAR_BUTTONS = "KEY_BOTTOM_BAR_BUTTONS"
        const val KEY_REPORT_FORM_LINK = "KEY_REPORT_FORM_LINK"
        const val KEY_SUPPORT_LINK = "KEY_SUPPORT_LINK"
        const val KEY_ABOUT_US_LINK = "KEY_ABOUT_US_LINK"
        const val KEY_USED_TRAFFIC_LINK = "KEY_USED_TRAFFIC_LINK"
        const val KEY_APP_TV_DOWNLOAD_LINK = "KEY_APP_TV_DOWNLOAD_LINK"
        const val KEY_VOTE_DIALOG_LIMIT_PER_X_DAY = "KEY_VOTE_DIALOG_LIMIT_PER_X_DAY"
        const val KEY_VOTE_DIALOG_CAN_SHOW_AGAIN = "KEY_VOTE_DIALOG_CAN_SHOW_AGAIN"
        const val KEY_VOTE_DIALOG_LAST_SHOW_TIME = "KEY_VOTE_DIALOG_LAST_SHOW_TIME"
        const val KEY_FUN_COLORING_PAINTING_TIME = "KEY_FUN_COLORING_PAINTING_TIME"
        const val KEY_IS_GOOGLE_LOGIN_ACTIVE = "KEY_IS_GOOGLE_LOGIN_ACTIVE"


        /**
         * The fallback values do not map one to one onto the keys. This single empty-string
         * default is shared by all the link keys, and the numeric defaults stand alone.
         */
        const val DEFAULT_VOTE_DIALOG_LIMIT_PER_X_DAY = 3
        const val DEFAULT_lINKS = ""
        const val DEFAULT_MAX_PROGRESS = 3000
    }

}
