/*
 * Routes the main screen's navigation through one FragmentManager. Six prebuilt tab fragments are
 * switched in the tab container by hiding every fragment and then showing, or adding, the one for
 * a tag. Other screens are added on top, either in the whole-screen container or in
 * R.id.fragment_container, and pushed on the back stack. A back-stack listener records a tag in
 * lastFragmentTag, and the whole-screen helper refuses to add a screen whose tag equals that
 * record. Games, payment and the player start as activities through Intents, dialogs are shown on
 * the same manager, and many screens get this controller as their navigator so they can call back
 * into it.
 */
package com.tallenex.digitoon.presentation.main

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.webkit.CookieManager
import androidx.core.app.ActivityCompat
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.tallenex.browser.BrowserContractor
import com.tallenex.browser.BrowserFragment
import com.tallenex.digitoon.R
import com.tallenex.digitoon.data.model.Category
import com.tallenex.digitoon.data.model.CustomJson
import com.tallenex.digitoon.data.model.CustomLink
import com.tallenex.digitoon.data.model.Isp
import com.tallenex.digitoon.data.model.Product
import com.tallenex.digitoon.data.model.StoreMessage
import com.tallenex.digitoon.data.model.Ugc
import com.tallenex.digitoon.data.model.newplayer.VideoSource
import com.tallenex.digitoon.presentation.base.BaseFragment
import com.tallenex.digitoon.presentation.base.BaseViewModel
import com.tallenex.digitoon.presentation.base.ConnectionErrorProductFragment
import com.tallenex.digitoon.presentation.base.VideoLandingFragment
import com.tallenex.digitoon.presentation.category.CategoryFragment
import com.tallenex.digitoon.presentation.download.DownloadTalePlayerFragment
import com.tallenex.digitoon.presentation.home.GameActivity
import com.tallenex.digitoon.presentation.home.HomeFragment
import com.tallenex.digitoon.presentation.home.StoreMessageDialogFragment
import com.tallenex.digitoon.presentation.home.`fun`.StoryFunFragment
import com.tallenex.digitoon.presentation.musicplayer.ASong
import com.tallenex.digitoon.presentation.newplayer.NewPlayerActivity
import com.tallenex.digitoon.presentation.newplayer.core.controller.ControllerConfig
import com.tallenex.digitoon.presentation.newplayer.core.player.DigitoonPlayerConfig
import com.tallenex.digitoon.presentation.parentcontrol.ParentControlFragment
import com.tallenex.digitoon.presentation.parentcontrol.authentication.AuthenticationFragment
import com.tallenex.digitoon.presentation.parentcontrol.authentication.AuthenticationListener
import com.tallenex.digitoon.presentation.payment.PaymentActivity
import com.tallenex.digitoon.presentation.product_list.ProductListFragment
import com.tallenex.digitoon.presentation.profile.ProfileFragment
import com.tallenex.digitoon.presentation.profile.profiletab.ProfileTabListener
import com.tallenex.digitoon.presentation.profile.profiletab.editprofile.EditProfileFragment
import com.tallenex.digitoon.presentation.rootcategory.RootCategoryFragment
import com.tallenex.digitoon.presentation.search.SearchFragment
import com.tallenex.digitoon.presentation.setting.SettingFragment
import com.tallenex.digitoon.presentation.staticviews.AboutFragment
import com.tallenex.digitoon.presentation.staticviews.FeedbackFragment
import com.tallenex.digitoon.presentation.staticviews.TrafficFragment
import com.tallenex.digitoon.presentation.tag.TagsFragment
import com.tallenex.digitoon.util.LoginDialog
import com.tallenex.digitoon.util.extensions.TransitionAnimation
import com.tallenex.digitoon.util.extensions.setCustomAnimation
import com.tallenex.digitoon.util.helper.FirebaseEvent
import androidx.core.os.bundleOf
import com.tallenex.digitoon.util.AppConstant
import java.util.ArrayList
import java.util.HashMap

/**
 * rootView is the id of the tab container and wholeScreenView the id of the full-screen container.
 * When either is null, the paths that add into it add nothing. The tab fragments are built by the
 * caller and only attached here when first needed.
 */
class MainNavigatorController(private val fragmentManager: FragmentManager, private val rootView: Int?, private val wholeScreenView: Int?, private val homeFragment : HomeFragment, private val categoryFragment : CategoryFragment
                                       , private val searchFragment : SearchFragment, private val profileFragment : ProfileFragment, private val settingFragment: SettingFragment, private val storyFragment: StoryFunFragment)  {

    /**
     * The listener is registered during construction but only fires on later back-stack changes,
     * so writing lastFragmentTag, which is declared below, is fine.
     */
    init {
        fragmentManager.addOnBackStackChangedListener {
            if (fragmentManager.backStackEntryCount> 0) {
                // This reads the name of the top back-stack entry and looks up a fragment with
                // that name as its tag. The tag is stored only when such a fragment is found.
                val name = fragmentManager.getBackStackEntryAt(fragmentManager.backStackEntryCount - 1).name
                val lastFragment = fragmentManager.findFragmentByTag(name)
                lastFragment?.tag?.let {
                    lastFragmentTag = it
                }
            }
        }
    }
    /**
     * This is the tag compared by loadFragmentWholeScreen before it adds a screen. Only the
     * back-stack listener above writes it.
     */
    private var lastFragmentTag : String = ""

    // Hides every fragment and shows the tab fragment for the tag, adding it first if it isn't there yet.
    private fun changeFragment(animationType: TransitionAnimation, backStackTag : String) {

        // Only the tab container is searched, so a whole-screen fragment sharing the tag is not
        // taken for the tab.
        val fragment = fragmentManager.fragments.lastOrNull { it.tag == backStackTag && it.id == rootView }
        // A transaction is begun before the tag check. For an unknown tag the method returns in
        // the when below, and this transaction is left uncommitted.
        val fragmentTransaction = fragmentManager.beginTransaction()

        fragmentTransaction.setCustomAnimation(animationType)
        // Every fragment the manager holds is hidden, including whole-screen screens and dialogs,
        // not only the tabs. Only the chosen tab then becomes visible.
        fragmentManager.fragments.forEach {
            fragmentTransaction.hide(it)
        }
        if(fragment != null) {
            fragmentTransaction.show(fragment)

        }
        else {
            // Each case maps a tab tag to its prebuilt instance. For example, the first gotoHome
            // finds no "home" fragment in rootView, so homeFragment is added under "home"; the
            // next call finds it and only shows it.
            val replaceTransaction: BaseFragment<*, *> = when (backStackTag) {
                "home" -> homeFragment
                "category" -> categoryFragment
                "search" -> searchFragment
                "profile" -> profileFragment
                "setting" -> settingFragment
                "story_fun" -> storyFragment
                else -> return
            }
            // With a null rootView nothing is added, but the hide-all transaction is still
            // committed.
            rootView?.let {
                replaceTransaction.mainNavigator = this@MainNavigatorController
                fragmentTransaction.add(it, replaceTransaction, backStackTag)
            }

        }

        // State loss is allowed, so a tab switch after the activity saved its state does not
        // throw; the change may then be lost on restore.
        fragmentTransaction.commitAllowingStateLoss()

        try {
            // Running the transaction now attaches a newly added tab at once, so the next lookup
            // by tag and container finds it instead of adding a second copy. Anything thrown here
            // is only printed.
            fragmentManager.executePendingTransactions()

        }
        catch (ex:Throwable){
            ex.printStackTrace()
        }

    }

    /**
     * The rootView parameter shadows the property, so the caller chooses the container. There is
     * no duplicate check here, unlike the whole-screen helper, so repeated calls stack repeated
     * copies.
     */
    private fun <V : BaseViewModel, B : ViewDataBinding> loadFragment(fragment: BaseFragment<V, B>, animationType: TransitionAnimation, backStackTag: String, rootView: Int)
    {
        val fragmentTransaction = fragmentManager.beginTransaction()
        fragmentTransaction.setCustomAnimation(animationType)
        fragmentTransaction.add(rootView, fragment, backStackTag)
        // The entry is pushed with a null name. Back therefore pops this add, but the entry
        // carries no name that the listener could look up.
        fragmentTransaction.addToBackStack(null)
        fragmentTransaction.commitAllowingStateLoss()
    }

    /**
     * This adds a screen over everything in the whole-screen container and puts it on the back
     * stack. Nothing is done when the tag equals lastFragmentTag or when wholeScreenView is null.
     */
    private fun loadFragmentWholeScreen(fragment: Fragment, animationType: TransitionAnimation, backStackTag: String) {
        // Don't open the same screen twice on top of itself
        if (lastFragmentTag == backStackTag) {
            return
        }

        val fragmentTransaction = fragmentManager.beginTransaction()
        wholeScreenView?.let {
            fragmentTransaction.setCustomAnimation(animationType)
            fragmentTransaction.add(it, fragment, backStackTag)
            fragmentTransaction.addToBackStack(null)
            // This uses plain commit(), unlike the other helpers, so the usual state-saved check
            // applies to it.
            fragmentTransaction.commit()
        }
    }

    fun gotoHome() {
        changeFragment(TransitionAnimation.FADE, "home")
    }

    fun gotoCategory() {
        changeFragment(TransitionAnimation.FADE, "category")
    }

    fun gotoSearch() {
        changeFragment(TransitionAnimation.FADE, "search")
    }

    fun gotoProfile() {
        changeFragment(TransitionAnimation.FADE, "profile")
    }

    fun gotoSetting() {
        changeFragment(TransitionAnimation.FADE, "setting")
    }

    /**
     * The four values travel in the fragment's arguments under the keys shown. The fragment is
     * created reflectively, which requires it to have a public no-argument constructor.
     */
    fun gotoStoryFun(ugcList: List<Ugc>, ugc: Ugc, rowMode: Int, url: String) {
        StoryFunFragment::class.java.newInstance().apply {
            arguments = bundleOf(
                    "story_fun_ugc" to ugcList,
                    "story_fun" to ugc,
                    "story_fun_row_mode" to rowMode,
                    "story_fun_url" to url
            )
        }.also {
            it.mainNavigator = this@MainNavigatorController
            // "story_fun" is also a tab tag; changeFragment looks only in the tab container, so it
            // does not take this instance for the tab.
            loadFragmentWholeScreen(it, TransitionAnimation.FADE, "story_fun")
        }
    }

    /**
     * This opens in R.id.fragment_container through loadFragment, so it is not subject to the
     * same-tag guard. The listener may be null.
     */
    fun gotoEditProfile(listener: ProfileTabListener? = null) {
        EditProfileFragment::class.java.newInstance().apply {
            arguments = bundleOf()
        }.also {
            it.listener = listener
            loadFragment(it, TransitionAnimation.FADE, "edit profile", R.id.fragment_container)
        }
    }

    /**
     * The tag comes from the caller and also goes through loadFragment, without the same-tag
     * guard.
     */
    fun gotoParentControl(tag: String) {
        ParentControlFragment::class.java.newInstance().apply {
            arguments = bundleOf()
        }.also {
            loadFragment(it, TransitionAnimation.NO_ANIMATION, tag, R.id.fragment_container)
        }
    }

    /**
     * The category travels in the arguments under "rootCategory". The tag can be overridden so
     * that different root screens do not block each other under the same-tag guard.
     */
    fun goToRootCategory(rootCategory: Category, fragmentTag: String = "rootCategory") {
        RootCategoryFragment::class.java.newInstance().apply {
            arguments = bundleOf("rootCategory" to rootCategory)
        }.also {
            it.navigator = this@MainNavigatorController
            loadFragmentWholeScreen(it, TransitionAnimation.FADE, fragmentTag )
        }
    }

    fun goToProductList(category: Category) {
        ProductListFragment::class.java.newInstance().apply {
            arguments = bundleOf("category" to category)
        }.also {
            it.navigator = this@MainNavigatorController
            loadFragmentWholeScreen(it, TransitionAnimation.FADE, "productListFragment" )
        }
    }

    /**
     * With its own tag, an international root can open directly above a regular root, which is
     * recorded as "rootCategory", without being refused.
     */
    fun goToInternationalRootCategory(category: Category) {
        goToRootCategory(category, "internationalRootCategory")
    }

    fun goToLinkgCampaign() {
        LinkgCampaignFragment.newInstance().also {
            loadFragmentWholeScreen(it, TransitionAnimation.NO_ANIMATION, "linkg campaign")
        }
    }

    fun goToSearchFullScreen(category: Category) {
        SearchFragment::class.java.newInstance().apply {
            arguments = bundleOf("rootCategory" to category)
        }.also {
            it.mainNavigator = this@MainNavigatorController
            // This reuses the "search" tag of the search tab; gotoSearch looks only in the tab
            // container, so it still finds the tab instance and not this one.
            loadFragmentWholeScreen(it, TransitionAnimation.FADE, "search")
        }
    }

    fun goToAboutUs() {
        AboutFragment.newInstance().also {
            loadFragmentWholeScreen(it, TransitionAnimation.FADE, "about")
        }
    }

    /**
     * This is recorded as "productList", which differs from goToProductList's
     * "productListFragment", so the two screens never block each other.
     */
    fun goToTagsList(categry: Category) {
        TagsFragment::class.java.newInstance().apply {
            arguments = bundleOf("category" to categry)
        }.also {
            loadFragmentWholeScreen(it, TransitionAnimation.NO_ANIMATION, "productList")
        }
    }

    fun goToTrafficFragment() {
        TrafficFragment.newInstance().also {
            loadFragmentWholeScreen(it, TransitionAnimation.FADE, "traffic")
        }
    }

    /**
     * The tag comes from the caller. Listener and title are set only when given, so otherwise the
     * fragment keeps its own defaults, and fromKidsMode is always set to false here.
     */
    fun goToAuthentication(tag: String, authenticationListener: AuthenticationListener? = null, customTitle: String? = null) {
        AuthenticationFragment.newInstance().apply {
            fromKidsMode = false
            authenticationListener?.let { listener = it }
            customTitle?.let { this.customTitle = it }
        }.also {
            loadFragmentWholeScreen(it, TransitionAnimation.NO_ANIMATION, tag)
        }
    }

    fun goToTalePlayer(song: ASong) {
        DownloadTalePlayerFragment::class.java.newInstance().apply {
            arguments = bundleOf("song" to song)
        }.also {
            loadFragmentWholeScreen(it, TransitionAnimation.FADE, "DownloadTalePlayer")
        }
    }

    fun goToFeedback() {
        FeedbackFragment::class.java.newInstance().apply {
            arguments = bundleOf()
        }.also {
            loadFragmentWholeScreen(it, TransitionAnimation.FADE, "feedback")
        }
    }

    /**
     * goToUgc and goBrowserFragmentInFullScreen both use "browserFragment", so either one is
     * refused while that tag is the recorded top tag.
     */
    fun goToUgc(uri: String, header: HashMap<String, String>, params: HashMap<String, String>, actionListener: BrowserContractor) {
        BrowserFragment.Builder(uri)
                .setRequestHeader(header)
                .setQueryParams(params)
                .showAddressBar(false)
                .showBackButton()
                .build()
                .apply {
                    this.actionListener = actionListener
                }.also {
                    loadFragmentWholeScreen(it, TransitionAnimation.FADE, "browserFragment")
                }
    }
    fun goToGiftCode(activity: FragmentActivity,source: FirebaseEvent.SOURCE) {
        PaymentActivity.startDiscount(activity,source)
    }
    fun goToGameActivity(activity: FragmentActivity, product: Product?) {
        val intent = Intent(activity, GameActivity::class.java)
        intent.putExtra("product", product)
        // If product is null, both extras are still put, each with a null value.
        intent.putExtra("CUSTOM_JSON", product?.customJson)
        activity.startActivity(intent)
    }

    /**
     * This overload sends only the custom JSON, with no product extra.
     */
    fun goToGameActivity(activity: FragmentActivity, customJson: CustomJson) {
        val intent = Intent(activity, GameActivity::class.java)
        intent.putExtra("CUSTOM_JSON", customJson)
        activity.startActivity(intent)
    }
    fun goToPaymentActivity(activity: FragmentActivity, productId: Int? = null, rootCategoryIds: ArrayList<Int>? = null, source : FirebaseEvent.SOURCE, discount: String? = null) {
        // A null or empty discount takes the plain payment path with productId and
        // rootCategoryIds. Any other value, for example "ABC", takes the discount path, and
        // productId and the category ids are then not passed.
        if(discount.isNullOrEmpty())
            PaymentActivity.startPayment(activity, productId, rootCategoryIds, source)
        else
            PaymentActivity.startPaymentWithDiscount(activity,discount,source)
    }

    /**
     * Related items are turned off when the video comes from the international root. The ISP,
     * which may be null, is passed inside the player config.
     */
    fun goToPlayerActivity(
        activity: Activity,
        videoSource: VideoSource,
        fileId: Int?,
        isp: Isp?,
        isFromInternationalRoot: Boolean
    ) {
        val intent = Intent(activity, NewPlayerActivity::class.java)
        val controllerConfig = ControllerConfig(
            addSetting = true
        )
        val digitoonPlayerConfig = DigitoonPlayerConfig(
            addRelated = !isFromInternationalRoot,
            ispInfo = isp
        )
        intent.putExtra("VIDEO_SOURCE", videoSource)
        intent.putExtra("CONTROL_VIEW_CONFIG", controllerConfig)
        intent.putExtra("digitoon_player_config", digitoonPlayerConfig)
        // Request code WATCHED_LENGTH_CODE is what the calling activity's onActivityResult has to
        // match to get the player's result.
        ActivityCompat.startActivityForResult(activity, intent, AppConstant.WATCHED_LENGTH_CODE, Bundle())
    }

    /**
     * The links travel in the arguments under "products", and the screen opens without animation.
     */
    fun goToConnectionErrorProducts(products: List<CustomLink>) {
        ConnectionErrorProductFragment::class.java.newInstance().apply {
            arguments = bundleOf("products" to products)
        }.also {
            loadFragmentWholeScreen(it, TransitionAnimation.NO_ANIMATION, "connestionErrorProductsFragment")
        }
    }

    /**
     * The dialog gets the message and this controller before it is shown on the same manager.
     */
    fun showStoreMessage(storeMessage: StoreMessage) {
        StoreMessageDialogFragment.newInstance().apply { this.storeMessage = storeMessage }.also {
            it.navigator = this@MainNavigatorController
            it.show(fragmentManager, "STORE_MESSAGE_DIALOG_FRAGMENT")
        }
    }

    fun goToVideoLandingFragment() {
        VideoLandingFragment::class.java.newInstance().apply {
            arguments = bundleOf()
        }.also {
            it.mainNavigator = this@MainNavigatorController
            loadFragmentWholeScreen(it, TransitionAnimation.FADE, "videoLandingFragment")
        }
    }

    /**
     * The click callback is set on the dialog before it is shown.
     */
    fun goToLoginAttentionDialog(onLoginClick: LoginDialog.OnLoginClick) {
        LoginDialog().apply {
            mOnLoginClick = onLoginClick
        }.also {
            it.show(fragmentManager, "loginDialog")
        }
    }
    /**
     * Unlike goToUgc, this browser keeps the screen on and has no back button set. Its cookies are
     * prepared before the fragment is added.
     */
    fun goBrowserFragmentInFullScreen(url: String, header: HashMap<String, String>, params: HashMap<String, String>, cookiesList : List<String>, actionListener: BrowserContractor) {
        BrowserFragment.Builder(url)
                .setRequestHeader(header)
                .setQueryParams(params)
                .showAddressBar(false)
                .setKeepScreenOn()
                .build()
                .apply {
                    this.actionListener = actionListener
                }.also {
            when {
                // On API 21 and above, every stored cookie, for every site, is removed first, so
                // only the cookies listed below remain. Below 21, nothing is cleared.
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP -> {
                    val cookieManager = CookieManager.getInstance()
                    cookieManager.removeAllCookie()
                }
            }

            // Each string is set as a cookie for the url being opened. An empty list leaves no
            // cookies after the clearing above.
            cookiesList.forEach {
                val cookieManager = CookieManager.getInstance()
                cookieManager.setCookie(url, it)
            }

            when {
                // Flushing writes the cookies set above to storage before the page starts loading.
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP -> {
                    val cookieManager = CookieManager.getInstance()
                    cookieManager.flush()
                }
            }
            // The browser is added only after the cookie steps. If the same-tag guard refuses it,
            // the cookies have still been replaced.
            loadFragmentWholeScreen(it, TransitionAnimation.FADE, "browserFragment")
        }
    }
}
