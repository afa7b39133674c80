/*
 * Keys and defaults for the kidsmode_pref file. The Int defaults make getValue read with getInt,
 * and the empty avatar default makes it read with getString.
 */
package com.tallenex.digitoon.data.local.pref

class KidsModePreference(val name: String) : DefaultPreference(name) {

    companion object {
        const val PREF_NAME = "kidsmode_pref"
        const val KIDS_ROOT_CATEGORY_ID = "kids_root_category_id"
        const val KIDS_ROOT_CATEGORY_AVATAR = "kids_root_category_avatar"
        const val DEFAULT_ROOT_CATEGORY_ID = 735
        const val DEFAULT_ROOT_CATEGORY_AVATAR = ""
        const val DEFAULT_CATEGORY_ID = 746
        const val PIN_KIDSMODE = " PIN_KIDSMODE"
        const val DEFAULT_PIN_KIDSMODE = false

    }
}
