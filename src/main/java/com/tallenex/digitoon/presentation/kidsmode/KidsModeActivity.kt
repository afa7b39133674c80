/*
 * Hosts kids mode: it shows the category fragment in the binding's container and forwards each
 * navigation callback from that fragment to KidsModeNavigator. Back presses pop the back stack
 * until one entry remains. After that, the stored PIN flag decides between the main activity and
 * the device home screen.
 */
package com.tallenex.digitoon.presentation.kidsmode

import android.content.Intent
import android.os.Bundle

import com.tallenex.digitoon.data.model.CustomLink
import com.tallenex.digitoon.data.model.Isp
import com.tallenex.digitoon.data.model.Product
import com.tallenex.digitoon.data.model.newplayer.VideoSource
import com.tallenex.digitoon.databinding.ActivityKidsModeBinding
import com.tallenex.digitoon.presentation.base.BaseActivity
import com.tallenex.digitoon.presentation.kidsmode.category.KidsModeCategoryFragment
import com.tallenex.digitoon.presentation.kidsmode.category.KidsModeViewModel
import com.tallenex.digitoon.presentation.parentcontrol.authentication.AuthenticationListener
import com.tallenex.digitoon.util.LoginDialog
import com.tallenex.digitoon.util.extensions.getAppPref

import androidx.core.os.bundleOf

class KidsModeActivity : BaseActivity<KidsModeViewModel, ActivityKidsModeBinding>(),
    KidsModeCategoryFragment.OnHandleNavigateListener {

    /**
     * Lazy, so the container id is read from binding on first use, which is the replaceFragment
     * call in onCreate after super.onCreate.
     */
    val navigator by lazy {
        KidsModeNavigator(
            supportFragmentManager,
            binding?.fragmentKidmodeContainer?.id
        )
    }

    /**
     * Created by reflection with an empty arguments bundle when the activity object is built,
     * before onCreate runs.
     */
    private var kidsModeCategoryFragment = KidsModeCategoryFragment::class.java.newInstance().apply {
        arguments = bundleOf()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        navigator.replaceFragment(kidsModeCategoryFragment)
    }

    override fun onBackPressed() {
        // The flag is read with false as its default, which leads to the main-activity branch
        // below.
        val state = this.getAppPref().kidsModePreference.getValue(" PIN_KIDSMODE", false) as Boolean
        if (supportFragmentManager.backStackEntryCount == 1) {
            if (!state) {
                finish()
                goToMainActivity()
            } else {
                // With the flag set, all activities sharing this affinity are finished and the
                // home screen is launched, so leaving exits the app instead of reaching the main
                // activity.
                finishAffinity()
                val startMain = Intent(Intent.ACTION_MAIN)
                startMain.addCategory(Intent.CATEGORY_HOME)
                startMain.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                startActivity(startMain)
            }
        } else supportFragmentManager.popBackStackImmediate()
    }


    /**
     * Callbacks that start activities pass this activity as the context. Dialog and authentication
     * callbacks are forwarded with their arguments alone.
     */
    override fun goToPlayerActivity(
        videoSource: VideoSource,
        fileId: Int?,
        isp: Isp?
    ) {
        navigator.goToPlayerActivity(this,videoSource, fileId, isp)
    }

    override fun goToPaymentActivitySku(productId: Int?, rootCategoryIds: ArrayList<Int>?) {
        navigator.goToPaymentActivitySku(this,productId, rootCategoryIds)
    }

    override fun goToGameActivity(product: Product) {
        navigator.goToGameActivity(this,product)
    }

    override fun openPinDialog(conFirmLock: (Boolean) -> Unit) {
        navigator.openPinDialog(conFirmLock)
    }

    private fun goToMainActivity() {
        navigator.goToMainActivity(this)
    }

    override fun goToLoginAttentionDialog(onLoginClick: LoginDialog.OnLoginClick) {
        navigator.goToLoginAttentionDialog(onLoginClick)
    }

    override fun goToAuthentication(isPin: Boolean, authenticationListener: AuthenticationListener) {
        navigator.goToAuthentication(isPin, authenticationListener)
    }

    override fun goToConnectionErrorProducts(data: List<CustomLink>) {
        navigator.goToConnectionErrorProducts(data)
    }
}
