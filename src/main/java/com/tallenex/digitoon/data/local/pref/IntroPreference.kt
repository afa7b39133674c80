/*
 * Holds the keys and defaults for the intro_pref file. Boolean defaults make getValue use
 * getBoolean, and the String defaults make it use getString. Until a value is stored under the
 * matching key, each read returns the default shown here.
 */
package com.tallenex.digitoon.data.local.pref

class IntroPreference(val name: String) : DefaultPreference(name) {

    companion object {
        const val PREF_NAME = "intro_pref"
        const val KEY_DONT_SHOW_STORE_MESSAGE = "DONT_SHOW_STORE_MESSAGE"
        const val KEY_FIRST_OPEN = "KEY_FIRST_OPEN"
        const val KEY_LANDING_ON_LOGIN = "LANDING_ON_LOGIN"
        const val KEY_LANDING_ON_START = "LANDING_ON_START"
        const val KEY_LANDING_PICTURE = "LANDING_PICTURE"
        const val KEY_LANDING_VIDEO = "LANDING_VIDEO"
        const val KEY_FIRST_LAUNCH = "FIRST_LAUNCH"
        const val KEY_FCM_TOKEN = "KEY_FCM_TOKEN"
        const val DEFAULT_DONT_SHOW_STORE_MESSAGE = false
        /**
         * Defaults to true, so a fresh file, or one emptied by clear(), reads as first open until
         * false is stored.
         */
        const val DEFAULT_FIRST_OPEN = true
        const val DEFAULT_LANDING_ON_LOGIN = false
        const val DEFAULT_LANDING_ON_START = false
        const val DEFAULT_ABOUT_HTML_SOURCE = ""
        /**
         * The media defaults are plain Strings, returned as they are until another String is
         * stored under the matching key.
         */
        const val DEFAULT_LANDING_PICTURE =
            "https://media.example/8/static_files/products/1571226545_KUh5RAWtRs.jpg"
        const val DEFAULT_LANDING_VIDEO =
            "https://st-promo.example/vod-promo2/_definst_/smil:promotion/2023/04/1574572277_hF7f7QhSVl.smil/playlist.m3u8"
    }
}
