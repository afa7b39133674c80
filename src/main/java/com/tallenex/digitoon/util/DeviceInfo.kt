package com.tallenex.digitoon.util

import android.os.Build

/**
 * Device description sent with logins and event logs, e.g. "samsung SM-A515F" and "Android 11".
 */
object DeviceInfo {

    @JvmField
    val DEVICE_MODEL: String = "${Build.MANUFACTURER} ${Build.MODEL}"

    @JvmField
    val DEVICE_OS: String = "Android ${Build.VERSION.RELEASE}"
}
