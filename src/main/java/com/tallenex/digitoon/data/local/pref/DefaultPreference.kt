package com.tallenex.digitoon.data.local.pref

import android.content.Context
import android.content.SharedPreferences

/**
 * Easy to fetch and store in Shared Preferences.
 * The following types are allowed to save in Shared Preferences
 *  [String], [Int], [Long], [Float], [Boolean]
 */
open class DefaultPreference(private val name: String) {
    /**
     * create must run before any read or write, or accessing this throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var preferences: SharedPreferences

    fun create(context: Context) {
        preferences = context.getSharedPreferences(name, Context.MODE_PRIVATE)
    }

    /**
     * Fetch value from prefs
     * Auto cast and return type of default!
     */
    fun getValue(keyName: String, defaultValue: Any): Any {
        // The type of defaultValue picks the getter, so passing 0 instead of 0L reads an Int and
        // throws ClassCastException on a Long entry.
        return when (defaultValue) {
            is Long -> preferences.getLong(keyName, defaultValue)
            is String -> preferences.getString(keyName, defaultValue)!!
            is Int -> preferences.getInt(keyName, defaultValue)
            is Boolean -> preferences.getBoolean(keyName, defaultValue)
            is Float -> preferences.getFloat(keyName, defaultValue)
            else -> throw IllegalArgumentException(
                "Type not Allowed to save, Try primitive types."
            )
        }
    }

    /** Only primitive value is allowed to save */
    fun putValue(keyName: String, value: Any) {
        // apply writes asynchronously; the in-memory value is visible at once, the disk write is
        // not awaited.
        preferences.edit().run {
            when (value) {
                is Long -> putLong(keyName, value)
                is String -> putString(keyName, value)
                is Int -> putInt(keyName, value)
                is Boolean -> putBoolean(keyName, value)
                is Float -> putFloat(keyName, value)
                else -> throw IllegalArgumentException(
                    "Type not Allowed to save, Try primitive types."
                )
            }.apply()
        }
    }

    /**
     * Removes every key in this file, not just one screen's settings.
     */
    fun clear() {
        preferences.edit().clear().apply()
    }
}
