/*
 * Builds the device-identification request body from build constants, the system locale and time
 * zone, stored preferences, screen metrics, VPN state and optional install-referrer campaign data.
 * `generate` reads all of these values when it is called; nothing is cached between calls.
 */
package com.tallenex.digitoon.data.model

import android.content.Context
import android.content.res.Resources
import android.os.Build
import androidx.core.os.ConfigurationCompat
import com.tallenex.digitoon.app.Injection
import com.tallenex.digitoon.presentation.referer.UTM
import com.tallenex.digitoon.util.extensions.getAppPref
import com.tallenex.digitoon.util.extensions.getFormattedScreenDensity
import com.tallenex.digitoon.util.extensions.getGSFID
import com.tallenex.digitoon.util.extensions.getScreenDensity
import com.tallenex.digitoon.util.extensions.getScreenResolution
import com.tallenex.digitoon.util.extensions.isVpnConnected
import java.util.TimeZone

class DGIdRequestModelGenerator {

    /**
     * A null `utm` leaves `referrer` and all three utm fields null. A language is sent only when
     * the system locale list has a first entry; otherwise `deviceLanguage` is null.
     */
    fun generate(mContext: Context, utm: UTM?, fcmToken: String): DGIdRequestModel {
        val deviceId = Injection.provideUserRepository().deviceId

        // The agent field joins the app version, manufacturer, model and OS release with
        // semicolons. For example, manufacturer "Samsung", model "A50" and release "11" give
        // "5.90.99-b;Samsung;A50;Android-11". The version text must stay in step with
        // `platformVersionName` and `platformVersionCode`. The advertising-id lookup defaults to
        // an empty string, and the cast throws if a non-String value is stored under that key. A
        // density of 420.7 becomes "420ppi - " followed by the formatted density. The time zone
        // uses the short standard-time name, never the daylight one.
        return DGIdRequestModel(
            agent = "5.90.99-b;" + Build.MANUFACTURER + ";" + Build.MODEL + ";Android-" + Build.VERSION.RELEASE,
            cpu = System.getProperty("os.arch"),
            deviceBrand = Build.MANUFACTURER,
            deviceLanguage = ConfigurationCompat.getLocales(Resources.getSystem().configuration)[0]?.language,
            deviceModel = Build.MODEL,
            deviceUuid = deviceId,
            fcmToken = fcmToken,
            googleAdvertisingId = getAppPref(mContext).trackerPreference
                .getValue("KEY_METRIX_ADVERTISING_ID", "") as String,
            googleServiceFramework = getGSFID(mContext),
            isUsedVpn = if (mContext.isVpnConnected()) 1 else 0,
            osName = "Android",
            osVersion = Build.VERSION.RELEASE + " - API" + Build.VERSION.SDK_INT,
            platformName = "Android",
            platformVersionCode = "59099",
            platformVersionName = "5.90.99-b",
            referrer = utm?.rawReferrer,
            screenDensity = getScreenDensity(mContext).toInt().toString() + "ppi - " + getFormattedScreenDensity(mContext),
            screenResolution = getScreenResolution(mContext),
            timezone = TimeZone.getDefault().getDisplayName(false, TimeZone.SHORT),
            utmCampaign = utm?.campaign,
            utmMedium = utm?.medium,
            utmSource = utm?.source

        )

    }

}
