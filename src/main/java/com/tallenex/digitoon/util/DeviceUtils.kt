package com.tallenex.digitoon.util

import android.os.Build
import java.io.File

object DeviceUtils {

    private val SU_PATHS = arrayOf(
        "/system/app/Superuser.apk",
        "/sbin/su",
        "/system/bin/su",
        "/system/xbin/su",
        "/data/local/xbin/su",
        "/data/local/bin/su",
        "/system/sd/xbin/su",
        "/system/bin/failsafe/su",
        "/data/local/su",
        "/su/bin/su"
    )

    /**
     * True when the system build is signed with test keys or an su binary is present; a best
     * guess, not a proof either way.
     */
    @JvmStatic
    fun isRooted(): Boolean {
        // Build.TAGS may be null, and null counts as not test-keys.
        if (Build.TAGS?.contains("test-keys") == true) return true
        // Any one path existing is enough. Paths the app cannot see count as absent.
        return SU_PATHS.any { File(it).exists() }
    }
}
