/*
 * Wraps a private SharedPreferences file named offer and exposes the offer manager's settings as
 * typed properties. Every property goes through getValue or putValue, which pick the
 * SharedPreferences accessor from the runtime type of the default or of the value. The settings
 * stored are the notification channel id and name and the hour range in which the worker skips its
 * pulls.
 */
package com.tallenex.digitoon.util.offermanager.service

import android.content.Context

class OfferPreferences(context: Context) {
    private val sharedPreferences =
        context.getSharedPreferences("offer", Context.MODE_PRIVATE)

    /**
     * The accessor follows the type of defaultValue, so the entry must have been written with that
     * same type. For example, getValue("k", 5) reads with getInt and getValue("k", 5L) reads with
     * getLong. A null default matches no branch and throws.
     */
    fun <T> getValue(key: String, defaultValue: T): T {
        return when (defaultValue) {
            is String -> sharedPreferences.getString(key, defaultValue) as T
            is Long -> sharedPreferences.getLong(key, defaultValue) as T
            is Int -> sharedPreferences.getInt(key, defaultValue) as T
            is Boolean -> sharedPreferences.getBoolean(key, defaultValue) as T
            is Float -> sharedPreferences.getFloat(key, defaultValue) as T
            else -> throw IllegalArgumentException("Type not Allowed to save, Try primitive types.")
        }
    }

    /**
     * apply() writes to disk in the background but updates the in-memory values at once, so a
     * getValue right after sees the new value. Any type outside the five listed, including null,
     * throws before anything is written.
     */
    fun <T> putValue(key: String, value: T) {
        val edit = sharedPreferences.edit()

        when (value) {
            is Long -> edit.putLong(key, value)
            is String -> edit.putString(key, value)
            is Int -> edit.putInt(key, value)
            is Boolean -> edit.putBoolean(key, value)
            is Float -> edit.putFloat(key, value)
            else -> throw IllegalArgumentException("Type not Allowed to save, Try primitive types.")
        }.apply()
    }


    companion object {
        const val KEY_DEFAULT_NOTIFICATION_CHANNEL_ID = "KEY_DEFAULT_NOTIFICATION_CHANNEL_ID"
        const val DEFAULT_NOTIFICATION_CHANNEL_ID = "1001"

        const val KEY_DEFAULT_NOTIFICATION_CHANNEL_NAME = "KEY_DEFAULT_NOTIFICATION_CHANNEL_NAME"
        const val DEFAULT_NOTIFICATION_CHANNEL_NAME = "Offer"

        const val KEY_DISABLE_BETWEEN_FROM = "KEY_DISABLE_BETWEEN_FROM"
        /**
         * Both bounds of the quiet window default to -1. With from=-1 and to=-1, no hour from 0 to
         * 23 falls in the range, so pulls are never skipped.
         */
        const val DEFAULT_DISABLE_BETWEEN = -1

        const val KEY_DISABLE_BETWEEN_TO = "KEY_DISABLE_BETWEEN_TO"
    }

    /**
     * Writes the name and then reads it back. The read falls back to the same channelName, so the
     * return value equals the argument.
     */
    fun setDefaultNotificationChannelName(channelName: String): String {
        putValue(KEY_DEFAULT_NOTIFICATION_CHANNEL_NAME, channelName)
        return getValue(
            KEY_DEFAULT_NOTIFICATION_CHANNEL_NAME,
            channelName
        )
    }

    /**
     * Stored as a String and defaults to 1001, the same id OfferNotification posts to.
     */
    var defaultNotificationChannelId: String
        get() = getValue(KEY_DEFAULT_NOTIFICATION_CHANNEL_ID, DEFAULT_NOTIFICATION_CHANNEL_ID)
        set(channelId) {
            putValue(KEY_DEFAULT_NOTIFICATION_CHANNEL_ID, channelId)
        }

    /**
     * Inclusive first hour (0 to 23) of the quiet window that OfferWorker checks.
     */
    var disableBetweenFrom: Int
        get() {
            return getValue(
                KEY_DISABLE_BETWEEN_FROM,
                DEFAULT_DISABLE_BETWEEN
            )
        }
        set(from) {
            putValue(KEY_DISABLE_BETWEEN_FROM, from)
        }
    /**
     * The inclusive last hour of the quiet window; a window with from greater than to wraps past
     * midnight, e.g. from=22 and to=2 covers 22:00 to 02:59.
     */
    var disableBetweenTo: Int
        get() = getValue(KEY_DISABLE_BETWEEN_TO, DEFAULT_DISABLE_BETWEEN)
        set(to) {
            putValue(KEY_DISABLE_BETWEEN_TO, to)
        }

    /**
     * Shares its key with setDefaultNotificationChannelName, which is the only writer shown.
     */
    val defaultNotificationChannelName: String
        get() = getValue(
            KEY_DEFAULT_NOTIFICATION_CHANNEL_NAME,
            DEFAULT_NOTIFICATION_CHANNEL_NAME
        )
}
