/*
 * Names the storage file and gives the single key, with its empty-string fallback, under which
 * search history is kept.
 */
package com.tallenex.digitoon.data.local.pref

class SearchPrefrence(val name: String) : DefaultPreference(name) {

    companion object {

        const val PREF_NAME = "search_pref"

        const val KEY_SEARCH_HISTORY = "SEARCH_HISTORY"

        const val DEFAULT_SEARCH_HISTORY = ""
    }

}
