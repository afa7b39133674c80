/*
 * Declares the ad_pref file name and its keys with their defaults. The type of each default picks
 * the typed getter inside getValue, so the counter and interval read as Int and the flags read as
 * Boolean.
 */
package com.tallenex.digitoon.data.local.pref

class AdPreference(val name: String) : DefaultPreference(name) {

    companion object {
        const val PREF_NAME = "ad_pref"
        const val KEY_AD_ACTIVE = "KEY_AD_ACTIVE"
        const val KEY_AD_INTERVAL_COUNTER = "KEY_AD_INTERVAL_COUNTER"
        const val KEY_AD_INTERVAL = "KEY_AD_INTERVAL"
        const val KEY_AD_ON_TRIAL_VIDEO = "KEY_AD_ON_TRIAL_VIDEO"
        const val KEY_AD_ON_FREE_VIDEO = "KEY_AD_ON_FREE_VIDEO"



        const val DEFAULT_AD_ACTIVE = false
        const val DEFAULT_AD_INTERVAL_COUNTER = 0
        const val DEFAULT_AD_INTERVAL = 0
        const val DEFAULT_AD_ON_TRIAL_VIDEO = false
        const val DEFAULT_AD_ON_FREE_VIDEO = false

    }
}
