/*
 * Names the storage file and lists the keys and fallback values for player settings: the volume
 * and brightness control flags, the track, group and bitrate selections, and a log cache with its
 * file id. The class adds only these constants to DefaultPreference. The key strings are the names
 * that get saved, so editing one leaves any value already stored under the old text unreachable.
 */
package com.tallenex.digitoon.data.local.pref

class PlayerPreference(val name: String) : DefaultPreference(name) {

    companion object {

        const val PREF_NAME = "player_pref"

        const val KEY_VOLUME_CONTROL = "KEY_VOLUME_CONTROL"
        const val KEY_BRIGHTNESS_CONTROL = "KEY_BRIGHTNESS_CONTROL"
        const val KEY_TRACK_INDEX = "KEY_TRACK_INDEX"
        const val KEY_GROUP_INDEX = " KEY_GROUP_INDEX"
        const val KEY_SELECTED_BITRATE = " KEY_SELECTED_BITRATE"
        const val KEY_AV_LOG_CACHE_FILE_ID = "KEY_AV_LOG_CACHE_FILE_ID"
        const val KEY_AV_LOG_CACHE = "KEY_AV_LOG_CACHE"

        const val DEFAULT_VOLUME_CONTROL = false
        const val DEFAULT_BRIGHTNESS_CONTROL = false
        const val DEFAULT_TRACK_INDEX = -1
        const val DEFAULT_GROUP_INDEX = -1
        const val DEFAULT__SELECTED_BITRATE = -1
        const val DEFAULT_AV_LOG_CACHE = ""
        const val DEFAULT_AV_LOG_CACHE_FILE_ID = -1
    }

}
