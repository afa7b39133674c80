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
     * Builds the device identification payload from build constants, system locale and time zone,
     * stored preferences and the given referrer; a null utm leaves referrer and all utm fields
     * null.
     */
    fun generate(mContext: Context, utm: UTM?, fcmToken: String): DGIdRequestModel {
        val deviceId = Injection.provideUserRepository().getDeviceId()

        return DGIdRequestModel(
            userAgent = "5.90.99-b;" + Build.MANUFACTURER + ";" + Build.MODEL + ";Android-" + Build.VERSION.RELEASE,
            architecture = System.getProperty("os.arch"),
            brand = Build.MANUFACTURER,
            language = ConfigurationCompat.getLocales(Resources.getSystem().configuration)[0]?.language,
            deviceModel = Build.MODEL,
            deviceObjectID = deviceId,
            registrationID = fcmToken,
            userIdentifier = getAppPref(mContext).getTrackerPreference()
                .getValue("KEY_METRIX_ADVERTISING_ID", "") as String,
            gsf_id = getGSFID(mContext),
            vpn_connected = if (mContext.isVpnConnected()) 1 else 0,
            os = "Android",
            osVersion = Build.VERSION.RELEASE + " - API" + Build.VERSION.SDK_INT,
            platform = "Android",
            releaseVersion = "59099",
            app_version = "5.90.99-b",
            referrer = utm?.rawReferrer,
            screenDensity = getScreenDensity(mContext).toInt().toString() + "ppi - " + getFormattedScreenDensity(mContext),
            screenResolution = getScreenResolution(mContext),
            timeZone = TimeZone.getDefault().getDisplayName(false, TimeZone.SHORT),
            utmCampaign = utm?.campaign,
            utmMedium = utm?.medium,
            utmSource = utm?.source

        )

    }

}
