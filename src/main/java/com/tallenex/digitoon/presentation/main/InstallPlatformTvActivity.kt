/*
 * Sends the user to get the TV app. The download button first tries a store deep link that is
 * limited to that store's TV package. If launching throws, it falls back to a web link read from
 * the settings preferences. The back button closes the screen.
 */
package com.tallenex.digitoon.presentation.main

import android.content.Intent
import android.net.Uri
import android.os.Bundle

import com.tallenex.digitoon.databinding.ActivityInstallPlatformTvBinding
import com.tallenex.digitoon.presentation.base.BaseActivity
import com.tallenex.digitoon.presentation.base.BaseViewModel
import com.tallenex.digitoon.util.extensions.getAppPref

class InstallPlatformTvActivity :
    BaseActivity<BaseViewModel, ActivityInstallPlatformTvBinding>() {

    companion object {
        const val TV_PACKAGE_NAME = "com.tallenex.digitoon.tv"
        const val TV_GOOGLE_PLAY_PACKAGE_NAME = "com.tallenex.digitoon.atv"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding?.tvDownloadApp?.setOnClickListener {
            try {
                // If that store app is absent, startActivity throws and the catch runs the browser
                // fallback instead.
                openWithIntent("bazaar://details?id=$TV_PACKAGE_NAME", "com.farsitel.bazaar.tv")
            } catch (e: Exception) {
                e.printStackTrace()
                openWithBrowser()
            }
        }
        binding?.tvBack?.setOnClickListener {
            finish()
        }
    }

    private fun openWithBrowser() {
        try {
            val url = getAppPref().settingsPreference.getValue(
                "KEY_APP_TV_DOWNLOAD_LINK",
                ""
            ) as String
            // When no link is stored, the click does nothing.
            if (url.isEmpty()) return
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Setting a package limits the intent to that one app, so startActivity throws when the app is
     * missing instead of offering other handlers. A null or empty packageName leaves the intent
     * open to any handler.
     */
    private fun openWithIntent(uri: String, packageName: String? = null) {
        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = Uri.parse(uri)
        if (!packageName.isNullOrEmpty()) intent.setPackage(packageName)
        startActivity(intent)
    }


}
