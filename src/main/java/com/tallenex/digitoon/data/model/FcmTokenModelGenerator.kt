/*
 * Gathers device, network and app identifiers into an FcmTokenModel for the given push token. At
 * call time it reads the stored user, the VPN and root checks, system build info, a saved
 * preference and a services id.
 */
package com.tallenex.digitoon.data.model

import android.content.Context
import android.os.Build
import com.tallenex.digitoon.app.Injection
import com.tallenex.digitoon.util.DeviceUtils
import com.tallenex.digitoon.util.extensions.getAppPref
import com.tallenex.digitoon.util.extensions.getGSFID
import com.tallenex.digitoon.util.extensions.isVpnConnected

class FcmTokenModelGenerator {
    fun generate(
        mContext: Context,
        fcmToken: String,
    ): FcmTokenModel {
        val dgId = Injection.provideDatabase().userDao().getUserEntity()?.DGId ?: ""
        val isUsedVpn = mContext.isVpnConnected()
        val isRooted = DeviceUtils.isRooted()
        // Combines the release and the SDK level, for example "13 - API33".
        val osVersion = Build.VERSION.RELEASE + " - API" + Build.VERSION.SDK_INT
        // The unchecked cast throws if the stored value is not a String.
        val googleAdvertisingId =
            mContext.getAppPref().trackerPreference
                .getValue("KEY_METRIX_ADVERTISING_ID", "") as String
        val googleServiceFramework = mContext.getGSFID()

        // Booleans are sent as the integers 1 or 0.
        return FcmTokenModel(
            dgId = dgId,
            isUsedVpn = if (isUsedVpn) 1 else 0,
            platformName = "Android",
            platformVersionCode = "59099",
            platformVersionName = "5.90.99-b",
            osName = "Android",
            osVersion = osVersion,
            isRooted = if (isRooted) 1 else 0,
            fcmToken = fcmToken,
            googleAdvertisingId = googleAdvertisingId,
            googleServiceFramework = googleServiceFramework
        )
    }
}
