/*
 * Keys and defaults for the login_pref file. The privacy strings read as empty until stored, and
 * the flags read as false.
 */
package com.tallenex.digitoon.data.local.pref

class LoginPreference(val name: String) : DefaultPreference(name) {

    companion object {
        const val PREF_NAME = "login_pref"
        const val KEY_PRIVACY_LINK = "PRIVACY_LINK"
        const val KEY_PRIVACY_TITLE = "PRIVACY_TITLE"
        const val KEY_STEP = "STEP"
        const val KEY_EDIT_PHONE = "EDIT_PHONE"
        const val KEY_KEYBOARD_STATE = "KEYBOARD_STATE"
        const val IS_FIRST_LOGIN = "IS_FIRST_LOGIN"
        const val DEFAULT_PRIVACY = ""
        /**
         * DEFAULT_STEP and STEP_2 to STEP_4 form the Int sequence 1 to 4. An unset step reads as 1
         * when DEFAULT_STEP is passed as the default.
         */
        const val DEFAULT_STEP = 1
        const val STEP_2 = 2
        const val STEP_3 = 3
        const val STEP_4= 4
        const val DEFAULT_IS_FIRST_LOGIN = false
        const val DEFAULT_EDIT_PHONE = false
        const val DEFAULT_KEYBOARD_STATE = false
    }
}
