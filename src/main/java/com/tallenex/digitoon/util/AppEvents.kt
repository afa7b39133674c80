/*
 * Holds one app-open event as a numeric code paired with its name.
 */
package com.tallenex.digitoon.util

object AppEvents {

    const val OPEN_APP_CODE: Int = 1
    const val OPEN_APP_NAME: String = "OPEN_APP"

}
