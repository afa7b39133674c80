/*
 * Applies and remembers the app language. onAttach reads the stored language, or the given default
 * if none is stored, and writes it back to default shared preferences. It then sets that language
 * as the JVM default locale and returns a context whose configuration uses that locale and its
 * layout direction. On API 24 and later a new configuration context is built; earlier versions
 * update the existing Resources in place.
 */
package com.tallenex.digitoon.util.helper

import android.annotation.TargetApi
import android.content.Context
import android.content.SharedPreferences
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Build
import android.preference.PreferenceManager
import java.util.Locale

object LocaleHelper {

    /**
     * Shared-preferences key under which the chosen language string is stored.
     */
    private const val SELECTED_LANGUAGE = "Locale.Helper.Selected.Language"

    fun onAttach(context: Context?, defaultLanguage: String): Context? {
        val lang: String? = getPersistedData(context, defaultLanguage)
        return if (context != null) setLocale(
            context, lang
        ) else context
    }

    private fun getPersistedData(context: Context?, defaultLanguage: String): String? {
        val preferences: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(context!!)
        return preferences.getString(SELECTED_LANGUAGE, defaultLanguage)
    }

    private fun setLocale(context: Context, language: String?): Context? {
        // Persisting on every attach means the default language becomes the stored value the first
        // time no language is saved.
        persist(context, language)
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            updateResources(
                context, language
            )
        } else updateResourcesLegacy(
            context, language
        )
    }

    private fun persist(context: Context, language: String?) {
        val preferences: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
        val editor: SharedPreferences.Editor = preferences.edit()
        editor.putString(SELECTED_LANGUAGE, language)
        editor.apply()
    }

    @TargetApi(Build.VERSION_CODES.N)
    private fun updateResources(context: Context, language: String?): Context? {
        val locale = Locale(language)
        Locale.setDefault(locale)
        val configuration: Configuration = context.getResources().getConfiguration()
        configuration.setLocale(locale)
        configuration.setLayoutDirection(locale)
        // Callers must use this returned context to get resources in the new locale.
        return context.createConfigurationContext(configuration)
    }

    @Suppress("deprecation")
    private fun updateResourcesLegacy(context: Context, language: String?): Context? {
        val locale = Locale(language)
        Locale.setDefault(locale)
        val resources: Resources = context.getResources()
        val configuration: Configuration = resources.getConfiguration()
        configuration.locale = locale
        configuration.setLayoutDirection(locale)
        // The pre-N path changes the existing Resources directly, so the same context is returned.
        resources.updateConfiguration(configuration, resources.getDisplayMetrics())
        return context
    }

}
