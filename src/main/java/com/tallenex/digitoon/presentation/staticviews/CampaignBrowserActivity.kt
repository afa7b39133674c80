/*
 * Shows a campaign web page full-screen inside a BrowserFragment. onCreate inflates the
 * data-binding layout, then installs a listener that re-applies the immersive flags whenever the
 * system bars return. It then places the fragment in fragment_container. The fragment is built
 * lazily from the intent's data string, with the token and a store value appended, and dg_id,
 * flavor and version passed as query parameters.
 */
package com.tallenex.digitoon.presentation.staticviews

import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.tallenex.browser.BrowserFragment
import com.tallenex.digitoon.R
import com.tallenex.digitoon.app.Injection
import com.tallenex.digitoon.databinding.ActivityCampaignBrowserBinding

class CampaignBrowserActivity : AppCompatActivity() {

    private var binding: ActivityCampaignBrowserBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_campaign_browser)
        setupLayout()
        loadBrowserFragment()
    }


    private fun loadBrowserFragment() {
        // The safe call skips the transaction when browserFragment is null. The tag lets the
        // fragment be looked up later with findFragmentByTag.
        browserFragment?.also {
            supportFragmentManager
                .beginTransaction()
                .replace(R.id.fragment_container, it, "browserFragment")
                .commit()
        }
    }

    private val browserFragment: BrowserFragment? by lazy {
        initializeBrowserFragment(intent?.dataString)
    }

    private fun initializeBrowserFragment(url: String?): BrowserFragment? {
        // Removes the "Token " prefix, so a stored "Token abc" becomes "abc" and a url u becomes
        // "u?token=abc&store=DIGITOON".
        var token =  Injection.provideDatabase().userDao().getToken()?.replace("Token ", "")

        val campaignUrl = "$url?token=$token&store=DIGITOON"
        Log.d("GameActivity", "initializeBrowserFragment: campaignUrl= $url")
        return campaignUrl.let {

            val getParams: HashMap<String, String?> = HashMap()
            getParams["dg_id"] = Injection.provideDatabase().userDao().getDGId()
            getParams["flavor"] = "bazarProductionBase"
            getParams["version"] = "59099"

            BrowserFragment.Builder(it)
                .showAddressBar(false)
                .setQueryParams(getParams)
                .showBackButton()
                .setKeepScreenOn()
                .build()
        }
    }


    private fun setupLayout() {
        // FULLSCREEN is cleared when the bars reappear, for example after a swipe, and
        // hideSystemUI then sets the flags again.
        window.decorView.setOnSystemUiVisibilityChangeListener { visibility ->
            if (visibility and View.SYSTEM_UI_FLAG_FULLSCREEN == 0) {
                this@CampaignBrowserActivity.hideSystemUI()
            }
        }
    }


    /**
     * IMMERSIVE_STICKY lets a swipe reveal the bars only briefly. The LAYOUT_* flags lay content
     * out as if the bars were absent, so content does not shift when they show.
     */
    private fun hideSystemUI() {
        window.decorView.systemUiVisibility =
             (View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                      or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                      or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_FULLSCREEN)
    }


    
}
