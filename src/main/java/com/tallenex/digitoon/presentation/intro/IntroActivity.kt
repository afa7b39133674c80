package com.tallenex.digitoon.presentation.intro

import android.os.Bundle

import com.tallenex.digitoon.R
import com.tallenex.digitoon.app.Injection
import com.tallenex.digitoon.databinding.ActivityIntroBinding
import com.tallenex.digitoon.presentation.base.BaseActivity

/**
 * The launcher. It shows the splash in intro_fragment_container; the splash registers the device,
 * reads the config and hands over to the next activity. Login (for a user rescue) runs in the same
 * container through BaseActivity.startLogin.
 */
class IntroActivity : BaseActivity<IntroViewModel, ActivityIntroBinding>(), RetryListener {

    /**
     * One per activity instance. It holds this activity's fragment manager, so it must not be used
     * after the activity is gone.
     */
    val navigator: IntroNavigatorController by lazy {
        IntroNavigatorController(supportFragmentManager)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModelFactory = IntroFactory(Injection.provideConfigRepository(), Injection.provideUserRepository())
        // Replaces on every create, also after recreation, so the splash always holds this
        // activity's navigator. A missing rescue id is passed as "", which the splash requires.
        supportFragmentManager.beginTransaction()
            .replace(
                R.id.intro_fragment_container,
                SplashFragment.newInstance(navigator, intent?.getStringExtra(RESCUE_ID) ?: ""),
                SPLASH_TAG
            )
            .commit()
    }

    /**
     * If no fragment has the splash tag, nothing happens.
     */
    override fun retry() {
        (supportFragmentManager.findFragmentByTag(SPLASH_TAG) as SplashFragment?)?.getAppData()
    }

    override fun support() {
        // Support is added over the splash, and Back returns to the splash.
        navigator.goToSupport()
    }

    companion object {
        /**
         * Extra with the id of a user rescue offer; the splash then goes to its payment.
         */
        const val RESCUE_ID = "rescueId"
        private const val SPLASH_TAG = "splash"
    }
}
