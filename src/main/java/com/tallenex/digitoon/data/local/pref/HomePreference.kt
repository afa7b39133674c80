/*
 * Keys and defaults for the home_pref file. Through getValue, the category id, slider interval and
 * permission counter come back as Int, and the message and campaign come back as String.
 * create(context) must run before any read or write.
 */
package com.tallenex.digitoon.data.local.pref

class HomePreference(val name: String) : DefaultPreference(name) {

    companion object {
        const val PREF_NAME = "home_pref"
        const val KEY_INTERNATIONAL_HOME_CATEGORY_ID = "KEY_INTERNATIONAL_HOME_CATEGORY_ID"
        const val KEY_INTERNATIONAL_HOME_MESSAGE = "KEY_INTERNATIONAL_HOME_MESSAGE"
        const val KEY_FIXED_SLIDER_INTERVAL = "KEY_FIXED_SLIDER_INTERVAL"
        const val KEY_NOTIFICATION_PERMISSION_COUNTER = "KEY_NOTIFICATION_PERMISSION_COUNTER"
        const val KEY_USER_CAMPAIGN = "KEY_USER_CAMPAIGN"

        const val DEFAULT_INTERNATIONAL_HOME_CATEGORY_ID = 69
        /**
         * With an empty String default, getString hands back an empty string for an unset message
         * rather than null.
         */
        const val DEFAULT_INTERNATIONAL_HOME_MESSAGE = ""
        const val DEFAULT_FIXED_SLIDER_INTERVAL = 3000
        const val DEFAULT_NOTIFICATION_PERMISSION_COUNTER = 0
        const val DEFAULT_USER_CAMPAIGN = ""
    }
}
