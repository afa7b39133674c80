/*
 * Hosts a full-screen web game. The game's CustomJson comes from the CUSTOM_JSON extra or, if that
 * is missing, from the "product" extra's customJson, and it decides both the screen orientation
 * and the URL of the BrowserFragment placed in fragment_container. onCreate runs the steps in a
 * fixed order: the system-UI listener, then orientation, then the fragment, then a count-up timer
 * whose ticks store elapsed seconds in gameTimeSecondsCounter. On destroy the timer is cancelled,
 * and its last count is sent in a play-game analytics event with the product id, the product name
 * and the game URL, using -1 or empty strings when those are absent.
 */
package com.tallenex.digitoon.presentation.home

import android.content.pm.ActivityInfo
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.net.toUri
import androidx.databinding.DataBindingUtil
import com.tallenex.browser.BrowserFragment
import com.tallenex.digitoon.R
import com.tallenex.digitoon.app.Injection
import com.tallenex.digitoon.data.model.CustomJson
import com.tallenex.digitoon.data.model.Product
import com.tallenex.digitoon.databinding.ActivityGameBinding
import com.tallenex.digitoon.util.CountUpTimer
import com.tallenex.digitoon.util.helper.FirebaseEvent

class GameActivity : AppCompatActivity() {

    private lateinit var binding: ActivityGameBinding

    /**
     * Last value reported by GameCountUpTimer; stays null until the first tick, and
     * releaseCountUpTimer then reports 0.
     */
    private var gameTimeSecondsCounter: Int? = null

    private var gameTimeTimer: CountUpTimer? = null

    /**
     * Built lazily on first access from loadBrowserFragment; null when no CustomJson is found, and
     * then no fragment is added.
     */
    private val browserFragment: BrowserFragment? by lazy { initializeBrowserFragment(customJson) }

    private val customJson: CustomJson? by lazy {
        // The explicit extra takes precedence; when it is null the product's customJson is used,
        // so both can be absent and customJson ends up null.
        if (intent.getParcelableExtra<CustomJson>(CUSTOM_JSON) == null)
            product?.customJson
        else intent.getParcelableExtra(CUSTOM_JSON)
    }

    private val product: Product? by lazy { intent.getParcelableExtra("product") }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_game)
        setupLayout()
        // check main  url if contain data request rotate
        setupRotation(customJson)
        loadBrowserFragment()
        // The timer starts only after the fragment transaction is queued, so elapsed time is
        // counted from activity creation, not from page load.
        gameTimeTimer = GameCountUpTimer()
        gameTimeTimer?.start()
    }

    private fun loadBrowserFragment() {
        browserFragment?.let {
            supportFragmentManager.beginTransaction()
                .replace(R.id.fragment_container, it, "browserFragment")
                .commit()
        }
    }

    private fun initializeBrowserFragment(jason: CustomJson?): BrowserFragment? =
        jason?.run {
            // The stored auth token with its "Token " prefix stripped is sent to the game as a
            // query parameter.
            val token = Injection.provideDatabase().userDao().getToken()?.replace("Token ", "")
            // Appends token and store to the game URL, using '&' when the URL already has a query;
            // e.g. "g?x=1" becomes "g?x=1&token=T&store=DIGITOON" and "g" becomes
            // "g?token=T&store=DIGITOON". This local shadows the CustomJson url, which the log
            // below still prints.
            val url = "$url${if (url?.contains('?') == true) '&' else '?'}token=$token&store=DIGITOON"
            Log.d(TAG, "initializeBrowserFragment: gameUrl= ${this.url}")
            // Passed separately from the URL; HomeFragment.handleUgcClick sends the same three
            // keys and values for UGC pages.
            val queryParams = hashMapOf<String, String>(
                "dg_id" to Injection.provideDatabase().userDao().getDGId(),
                "flavor" to "bazarProductionBase",
                "version" to "59099",
            )
            BrowserFragment.Builder(url)
                .showAddressBar(false)
                .setQueryParams(queryParams)
                .showBackButton()
                .setKeepScreenOn()
                .build()
        }

    private fun setupLayout() {
        // Whenever the status bar reappears (the FULLSCREEN flag is cleared), the immersive flags
        // are reapplied. hideSystemUI is reached only through this listener.
        window.decorView.setOnSystemUiVisibilityChangeListener {
            if ((it and View.SYSTEM_UI_FLAG_FULLSCREEN) == 0) {
                hideSystemUI()
            }
        }
    }

    /**
     * A rotate query parameter in the URL decides first: only "1" gives sensor landscape, and any
     * other value gives portrait. Without that parameter, the CustomJson rotate field decides,
     * again with 1 meaning landscape. E.g. "...?rotate=0" gives portrait even when rotate is 1.
     * onCreate ignores the Boolean result.
     */
    private fun setupRotation(jason: CustomJson?): Boolean {
        val url = jason?.url?.toUri()
        url?.getQueryParameter("rotate")?.let {
            val rotate = "1" == it
            requestedOrientation =
                if (!rotate) ActivityInfo.SCREEN_ORIENTATION_PORTRAIT else ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
            return rotate
        } ?: kotlin.run {
            // check jason if contain data request rotate
            requestedOrientation =
                if (jason?.rotate != 1) ActivityInfo.SCREEN_ORIENTATION_PORTRAIT else ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
            return jason?.rotate == 1
        }
    }

    /**
     * Sticky immersive mode with layout flags, so the content draws under the hidden status and
     * navigation bars and the bars only show transiently.
     */
    private fun hideSystemUI() {
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or
                    View.SYSTEM_UI_FLAG_FULLSCREEN or
                    View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                    View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE
    }

    override fun onDestroy() {
        // The event is sent before super.onDestroy while the activity is still a usable context;
        // releaseCountUpTimer, the last argument, cancels the timer and supplies the seconds.
        sendGameEvent()
        super.onDestroy()
    }

    private fun sendGameEvent() = FirebaseEvent.with(this).playGameEvent(
        product?.id ?: -1,
        product?.name ?: "",
        customJson?.url ?: "",
        releaseCountUpTimer()
    )

    /**
     * Cancels and drops the timer, then returns the elapsed seconds, or 0 if no tick arrived.
     */
    private fun releaseCountUpTimer():Int {
        gameTimeTimer?.cancel()
        gameTimeTimer = null
        return gameTimeSecondsCounter ?: 0
    }

    /**
     * An inner class so each tick can write the enclosing activity's counter.
     */
    inner class GameCountUpTimer : CountUpTimer() {
        override fun onTick(second: Int) {
            gameTimeSecondsCounter = second
            Log.d("PlayerCountUpTimer", "onTick: $gameTimeSecondsCounter")
        }
    }

    companion object {
        const val CUSTOM_JSON = "CUSTOM_JSON"
        const val TAG = "GameActivity"
    }
}
