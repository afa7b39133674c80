/*
 * Wraps the offer_manager_config SharedPreferences file in typed properties. Each getter calls
 * getValue with its DEFAULT_ constant, whose type picks getBoolean, getInt or getString, and then
 * casts the Any result back. Each setter passes the value to putValue, which saves it with
 * apply(). The class keeps no state beyond the inherited preferences handle, so create(context)
 * must run first, or the lateinit handle throws.
 */
package com.tallenex.digitoon.data.local.pref

class OfferManagerConfigPreference(val name: String) : DefaultPreference(name) {

    companion object {
        const val PREF_NAME = "offer_manager_config"
        const val KEY_OFFER_MANAGER_IS_ACTIVE = "KEY_OFFER_MANAGER_IS_ACTIVE"
        const val KEY_OFFER_MANAGER_VERSION = "KEY_OFFER_MANAGER_VERSION"
        const val KEY_OFFER_MANAGER_DEFAULT_CHANNEL_ID =
            "KEY_OFFER_MANAGER_DEFAULT_CHANNEL_ID"
        const val KEY_OFFER_MANAGER_DEFAULT_CHANNEL_NAME =
            "KEY_OFFER_MANAGER_DEFAULT_CHANNEL_NAME"
        const val KEY_OFFER_MANAGER_REPEAT_INTERVAL_MINUTES =
            "KEY_OFFER_MANAGER_REPEAT_INTERVAL_MINUTES"
        const val KEY_OFFER_MANAGER_DISABLE_RANGE_IS_ACTIVE =
            "KEY_OFFER_MANAGER_DISABLE_RANGE_IS_ACTIVE"
        const val KEY_OFFER_MANAGER_DISABLE_RANGE_FROM = "KEY_OFFER_MANAGER_DISABLE_RANGE_FROM"
        const val KEY_OFFER_MANAGER_DISABLE_RANGE_TO = "KEY_OFFER_MANAGER_DISABLE_RANGE_TO"
        const val KEY_OFFER_MANAGER_RESET = "KEY_OFFER_MANAGER_RESET"
        const val DEFAULT_OFFER_MANAGER_ACTIVE = true
        const val DEFAULT_OFFER_MANAGER_VERSION = 1
        const val DEFAULT_OFFER_MANAGER_CHANNEL_ID = "1001"
        const val DEFAULT_OFFER_MANAGER_CHANNEL_NAME = "OfferManager"
        const val DEFAULT_OFFER_MANAGER_REPEAT_INTERVAL_MINUTES = 240
        const val DEFAULT_OFFER_MANAGER_DISABLE_RANGE_IS_ACTIVE = false
        const val DEFAULT_OFFER_MANAGER_DISABLE_RANGE_FROM = 1
        const val DEFAULT_OFFER_MANAGER_DISABLE_RANGE_TO = 7
        const val DEFAULT_OFFER_MANAGER_RESET = false
    }

    /**
     * Reads true until a value is stored, because the default is true. After clear() it reads true
     * again.
     */
    var offerManagerIsActive: Boolean
        get() = getValue(
            KEY_OFFER_MANAGER_IS_ACTIVE,
            DEFAULT_OFFER_MANAGER_ACTIVE
        ) as Boolean
        set(isActive) {
            // apply() writes to disk in the background, but the in-memory value changes at once,
            // so an immediate read already sees the new flag.
            putValue(KEY_OFFER_MANAGER_IS_ACTIVE, isActive)
        }

    /**
     * Reads 1 when unset. The Int default makes getValue call getInt, and getInt throws
     * ClassCastException if the key was ever written with another type.
     */
    var offerManagerVersion: Int
        get() = getValue(
            KEY_OFFER_MANAGER_VERSION,
            DEFAULT_OFFER_MANAGER_VERSION
        ) as Int
        set(version) {
            putValue(KEY_OFFER_MANAGER_VERSION, version)
        }

    /**
     * The channel id is kept as a String even though the default text is numeric, so getValue
     * reads it with getString and any write must also pass a String.
     */
    var offerManagerDefaultChannelID: String
        get() = getValue(
            KEY_OFFER_MANAGER_DEFAULT_CHANNEL_ID,
            DEFAULT_OFFER_MANAGER_CHANNEL_ID
        ) as String
        set(channelID) {
            putValue(KEY_OFFER_MANAGER_DEFAULT_CHANNEL_ID, channelID)
        }
    /**
     * Reads the default channel name until a String is stored, and it is read with getString the
     * same way as the channel id.
     */
    var offerManagerDefaultChannelName: String
        get() = getValue(
            KEY_OFFER_MANAGER_DEFAULT_CHANNEL_NAME,
            DEFAULT_OFFER_MANAGER_CHANNEL_NAME
        ) as String
        set(channelName) {
            putValue(KEY_OFFER_MANAGER_DEFAULT_CHANNEL_NAME, channelName)
        }
    /**
     * Reads 240 when unset; after 60 is stored it reads 60. The value goes in and out as a plain
     * Int, with no unit conversion here.
     */
    var offerManagerRepeatIntervalMinutes: Int
        get() = getValue(
            KEY_OFFER_MANAGER_REPEAT_INTERVAL_MINUTES,
            DEFAULT_OFFER_MANAGER_REPEAT_INTERVAL_MINUTES
        ) as Int
        set(sec) {
            putValue(KEY_OFFER_MANAGER_REPEAT_INTERVAL_MINUTES, sec)
        }
    /**
     * This flag is stored apart from the from and to bounds, so writing the bounds leaves it false
     * until it is set on its own.
     */
    var offerManagerDisableRangeIsActive: Boolean
        get() = getValue(
            KEY_OFFER_MANAGER_DISABLE_RANGE_IS_ACTIVE,
            DEFAULT_OFFER_MANAGER_DISABLE_RANGE_IS_ACTIVE
        ) as Boolean
        set(isActive) {
            putValue(KEY_OFFER_MANAGER_DISABLE_RANGE_IS_ACTIVE, isActive)
        }
    /**
     * Reads 1 when unset. No order against offerManagerDisableRangeTo is enforced here, so with
     * both unset the pair reads as 1 and 7.
     */
    var offerManagerDisableRangeFrom: Int
        get() = getValue(
            KEY_OFFER_MANAGER_DISABLE_RANGE_FROM,
            DEFAULT_OFFER_MANAGER_DISABLE_RANGE_FROM
        ) as Int
        set(from) {
            putValue(KEY_OFFER_MANAGER_DISABLE_RANGE_FROM, from)
        }
    /**
     * Reads 7 when unset. Each bound is written alone, so changing both takes two separate apply()
     * edits.
     */
    var offerManagerDisableRangeTo: Int
        get() = getValue(
            KEY_OFFER_MANAGER_DISABLE_RANGE_TO,
            DEFAULT_OFFER_MANAGER_DISABLE_RANGE_TO
        ) as Int
        set(to) {
            putValue(KEY_OFFER_MANAGER_DISABLE_RANGE_TO, to)
        }
    /**
     * Reads false until set. Storing it resets none of the other keys here; only clear() empties
     * the file.
     */
    var resetOfferManager: Boolean
        get() =
            getValue(KEY_OFFER_MANAGER_RESET, DEFAULT_OFFER_MANAGER_RESET) as Boolean
        set(isReset) {
            putValue(KEY_OFFER_MANAGER_RESET, isReset)
        }
}
