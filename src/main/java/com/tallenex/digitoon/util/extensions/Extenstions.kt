package com.tallenex.digitoon.util.extensions

import android.app.ActivityManager
import android.app.UiModeManager
import android.content.Context
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Build
import android.util.DisplayMetrics
import android.view.View
import android.view.WindowManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tallenex.digitoon.data.local.pref.PreferenceManager
import com.tallenex.digitoon.util.helper.isNetworkAvailable

/**
 * The app-wide preference stores. The first call fixes the context the stores are built from, so
 * the application context is used.
 */
fun Context.getAppPref(): PreferenceManager = PreferenceManager.getInstance(applicationContext ?: this)

@JvmName("getAppPrefOf")
fun getAppPref(context: Context): PreferenceManager = context.getAppPref()

// Named apart on the JVM: the plain getter name would clash with getAppPref(Context) above.
@get:JvmName("appPref")
val Context.appPref: PreferenceManager
    get() = getAppPref()

/**
 * Logcat tag from the class name, cut to the 23 characters older Android versions allow.
 */
val Any.TAG: String
    get() = javaClass.simpleName.take(23)

fun makeGone(view: View) {
    view.visibility = View.GONE
}

fun Boolean?.isNullOrFalse(): Boolean = this == null || this == false

fun Context.isOnline(): Boolean = isNetworkAvailable(this)

fun Context.isVpnConnected(): Boolean {
    val connectivityManager =
        getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager? ?: return false
    // activeNetwork needs API 23; older versions ask for the VPN network type directly.
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        val network = connectivityManager.activeNetwork ?: return false
        connectivityManager.getNetworkCapabilities(network)
            ?.hasTransport(NetworkCapabilities.TRANSPORT_VPN) == true
    } else {
        @Suppress("DEPRECATION")
        connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_VPN)?.isConnected == true
    }
}

/**
 * True when this app's process is the one the user is looking at.
 */
fun Context.isAppOnForeground(): Boolean {
    val activityManager =
        getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager? ?: return false
    val appProcesses = activityManager.runningAppProcesses ?: return false
    // Only the process named exactly after the package counts; other processes of the app, such as
    // a ":remote" one, do not.
    return appProcesses.any {
        it.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND &&
                it.processName == packageName
    }
}

/**
 * Same clash as getAppPref: the extension compiles to the same JVM signature.
 */
@JvmName("isAppOnForegroundOf")
fun isAppOnForeground(context: Context): Boolean = context.isAppOnForeground()

fun isPlatformTV(context: Context): Boolean {
    // Either the current UI mode or the leanback feature marks a TV, so a TV in another UI mode
    // still counts.
    val uiModeManager = context.getSystemService(Context.UI_MODE_SERVICE) as UiModeManager?
    return uiModeManager?.currentModeType == Configuration.UI_MODE_TYPE_TELEVISION ||
            context.packageManager.hasSystemFeature(PackageManager.FEATURE_LEANBACK)
}

/**
 * The Google Services Framework id as hex, or null when the framework is missing or does not
 * answer.
 */
fun Context.getGSFID(): String? {
    return try {
        contentResolver.query(
            Uri.parse("content://com.google.android.gsf.gservices"),
            null, null, arrayOf("android_id"), null
        )?.use { cursor ->
            if (!cursor.moveToFirst() || cursor.columnCount < 2) return null
            // The value is column 1, parsed as a signed Long, so a negative id comes out as 16 hex
            // digits of its two's complement.
            cursor.getString(1)?.toLongOrNull()?.let { java.lang.Long.toHexString(it) }
        }
    } catch (e: Exception) {
        null
    }
}

@JvmName("getGSFIDOf")
fun getGSFID(context: Context): String? = context.getGSFID()

/**
 * Screen density in dots per inch, e.g. 480 on an xxhdpi phone.
 */
fun getScreenDensity(context: Context): Float =
    context.resources.displayMetrics.densityDpi.toFloat()

/**
 * The density bucket, e.g. "xxhdpi".
 */
fun getFormattedScreenDensity(context: Context): String {
    val dpi = context.resources.displayMetrics.densityDpi
    return when {
        // Each bucket takes densities up to its constant, e.g. 420 dpi falls into xxhdpi (above
        // 320, up to 480).
        dpi <= DisplayMetrics.DENSITY_LOW -> "ldpi"
        dpi <= DisplayMetrics.DENSITY_MEDIUM -> "mdpi"
        dpi <= DisplayMetrics.DENSITY_TV -> "tvdpi"
        dpi <= DisplayMetrics.DENSITY_HIGH -> "hdpi"
        dpi <= DisplayMetrics.DENSITY_XHIGH -> "xhdpi"
        dpi <= DisplayMetrics.DENSITY_XXHIGH -> "xxhdpi"
        else -> "xxxhdpi"
    }
}

/**
 * Full display size in pixels as "width x height", e.g. "1080x2340".
 */
fun getScreenResolution(context: Context): String {
    val metrics = DisplayMetrics()
    val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager?
    if (windowManager != null) {
        // getRealMetrics includes the system bars; the fallback displayMetrics may leave them out.
        @Suppress("DEPRECATION")
        windowManager.defaultDisplay.getRealMetrics(metrics)
    } else {
        metrics.setTo(context.resources.displayMetrics)
    }
    return "${metrics.widthPixels}x${metrics.heightPixels}"
}

/**
 * Smooth scrolling across a long list takes long, so a far target is first jumped to within a
 * few items and the rest is scrolled smoothly.
 */
fun RecyclerView.betterSmoothScrollToPosition(targetItem: Int) {
    val linearLayoutManager = layoutManager as? LinearLayoutManager
    if (linearLayoutManager != null) {
        val maxScroll = 10
        val firstVisible = linearLayoutManager.findFirstVisibleItemPosition()
        // E.g. from item 100 to item 5: jump to 15, then scroll smoothly over the last 10 items.
        if (firstVisible - targetItem > maxScroll) {
            scrollToPosition(targetItem + maxScroll)
        } else if (targetItem - firstVisible > maxScroll) {
            scrollToPosition(targetItem - maxScroll)
        }
    }
    // Other layout managers get only the smooth scroll.
    smoothScrollToPosition(targetItem)
}
