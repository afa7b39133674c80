/*
 * Provides a generic activity base that builds its data binding and view model from its own type
 * arguments, keeps the window in sticky immersive mode, and sends back presses through an optional
 * listener. It also handles web view URLs. Login and main links become a login flow or a back
 * press. Pages on the digitoon.tv host get the user's tokens and dg_id set as cookies before
 * loading. viewModelFactory must be set before the view model is first read.
 */
package com.tallenex.digitoon.presentation.base

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.webkit.CookieManager
import android.webkit.WebView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import com.tallenex.browser.BrowserContractor
import com.tallenex.digitoon.R
import com.tallenex.digitoon.app.Injection
import com.tallenex.digitoon.presentation.login.LoginCallback
import com.tallenex.digitoon.presentation.login.LoginNavigator
import com.tallenex.digitoon.util.helper.handleBannerOrIntentNavigationBasedOnType
import java.lang.reflect.ParameterizedType

abstract class BaseActivity<V : BaseViewModel, B : ViewDataBinding> : AppCompatActivity(),
    BaseViewGroup<V, B>, BrowserContractor {

    @JvmField
    var viewModelFactory: ViewModelProvider.Factory? = null

    /**
     * Kotlin subclasses set the factory through this; Java ones assign the field.
     */
    fun setViewModelFactory(factory: ViewModelProvider.Factory) {
        viewModelFactory = factory
    }

    /**
     * Takes the first type argument from the direct superclass's generic signature, so a deeper
     * subclass that does not restate the arguments fails the cast. Throws if viewModelFactory is
     * still null on first access. Later changes to the factory do not affect the cached instance.
     */
    override val viewModel: V by lazy {
        ViewModelProvider(
            this,
            viewModelFactory!!
        )[((javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0] as Class<V>)]
    }
    override var binding: B? = null
    val backCallback = MutableLiveData<OnBackPressedListener?>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A subclass can set binding before super.onCreate to skip this. Otherwise the second type
        // argument's static inflate(LayoutInflater) is invoked reflectively.
        if (binding == null) {
            val bindingType = (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[1]
            val inflate = (bindingType as Class<B>).getMethod("inflate", LayoutInflater::class.java)
            binding = inflate.invoke(this, layoutInflater) as B
            setContentView(binding!!.root)
            binding!!.lifecycleOwner = this
        }


        // When the system shows the bars, the fullscreen flag is cleared, and this hides them
        // again.
        window.decorView.setOnSystemUiVisibilityChangeListener { visibility ->
            if (visibility and View.SYSTEM_UI_FLAG_FULLSCREEN == 0) {
                hideSystemUI()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        hideSystemUI()
    }

    override fun onBackPressed() {

        if (backCallback.value == null) {
            super.onBackPressed()
        } else {
            // A listener returning true consumes the press, and false falls through to the default
            // behaviour.
            if (backCallback.value?.onBackPressed(this) == false)
                super.onBackPressed()
        }
    }

    override fun onDestroy() {

        if (backCallback.value != null) {
            backCallback.value = null
        }
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
    }

    /**
     * Returns the tag of the last fragment in the manager's list rather than the top back stack
     * entry. The index only appears in the fallback text. With no fragments and an empty back
     * stack, the result is "index =< 0: -1".
     */
    fun topFragmentTag(): String {
        val index = supportFragmentManager.backStackEntryCount - 1
        return supportFragmentManager.fragments.lastOrNull()?.tag ?: "index =< 0: $index"
    }

    /**
     * Names run from the bottom of the back stack to the top, and unnamed entries become
     * TAG_NOT_DEFINED.
     */
    fun getAllBackStackFragmentsTags(): List<String> = mutableListOf<String>().apply {
        supportFragmentManager.let {
            for (i in 0 until it.backStackEntryCount) {
                add(it.getBackStackEntryAt(i).name ?: "TAG_NOT_DEFINED")
            }
        }
    }

    private fun hideSystemUI() {
        window.decorView.systemUiVisibility =
            (View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                    // Set the content to appear under the system bars so that the
                    // content doesn't resize when the system bars hide and show.
                    or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    // Hide the nav bar and status bar
                    or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    or View.SYSTEM_UI_FLAG_FULLSCREEN)
    }

    fun startLogin(activity: FragmentActivity, rootViewId: Int?, callback: LoginCallback) {
        LoginNavigator(
            activity,
            callback,
            rootViewId
        ).startLogin()
    }

    open fun showToast(msg: String) {
        if (!isFinishing)
            Toast.makeText(this,msg,Toast.LENGTH_SHORT).show()
    }

    /**
     * Returning true tells the web view the URL was handled here, and false lets it load the URL
     * itself.
     */
    override fun overrideUrl(view: WebView?, url: String?): Boolean {
        if(shouldHandleInternalNavigation(url)) {
            return true
        }

        if (!isDigitoonHost(url)) {
            return false
        }

        // The "Token " prefix is stripped, so a stored "Token abc" becomes token=abc. A missing
        // repository or token yields "token=".
        val cookies = arrayOf(
            "token=${viewModel.userRepository?.token?.replace("Token ", "") ?: ""}",
            "refresh_token=${viewModel.userRepository?.refreshToken?.replace("Token ", "") ?: ""}",
            "dg_id=${Injection.provideDatabase().userDao().getDGId()}"
        )

        for (cookie in cookies) {
            CookieManager.getInstance().setCookie(url, cookie)
        }

        return false
    }

    private fun isDigitoonHost(url: String?): Boolean {
        val host = url?.let { Uri.parse(it).host } ?: return false
        return host.equals("digitoon.tv", ignoreCase = true) ||
                host.endsWith(".digitoon.tv", ignoreCase = true)
    }

    override fun closeBrowser() {
        // The check is equality, so it acts only while the state is exactly STARTED and not when
        // RESUMED.
        if(lifecycle.currentState == Lifecycle.State.STARTED) {
            onBackPressed()
        }
    }

    private fun shouldHandleInternalNavigation(url: String?): Boolean {

        // This is a substring match anywhere in the URL. The URL is consumed only when isLoggedIn
        // is not true, and a logged-in user falls through to the main check.
        if (url?.contains("digitoon.tv/login") == true) {
            if(viewModel.userRepository?.isLoggedIn != true) {
                startLogin(
                    this@BaseActivity,
                    R.id.main_container,
                    object : LoginCallback {
                        // Both outcomes pop the login screen and then replay
                        // lastRequestedBannerOrIntent, so pending navigation runs whether or not
                        // login succeeded.
                        override fun loginSuccess() {
                            this@BaseActivity.onBackPressed()
                            handleBannerOrIntentNavigationBasedOnType(
                                this@BaseActivity,
                                lastRequestedBannerOrIntent
                            )
                        }

                        override fun cancelLogin() {
                           this@BaseActivity.onBackPressed()
                            handleBannerOrIntentNavigationBasedOnType(
                                this@BaseActivity,
                                lastRequestedBannerOrIntent
                            )
                        }

                    })
                return true
            }
        }


        if (url?.contains("digitoon.tv/main") == true) {
            // The page is closed only when the browser fragment is the last fragment; otherwise
            // the main URL loads in the web view.
            if (topFragmentTag() == "browserFragment") {
                this@BaseActivity.onBackPressed()
                return true
            }
        }

        return false
    }


    var lastRequestedBannerOrIntent = ""
}
