/*
 * Hosts the app's main screen: a bottom mini navigation bar, a fragment container driven by
 * MainNavigatorController, a mini tale-player bar fed by the inherited music player view model,
 * and the login, exit and deep-link flows around them. Startup in onCreate runs a chain of
 * LiveData observers. The fromIR result sets userFromIr, then the login state decides whether to
 * build the bar and handle the launch intent or to start login. Active subscriptions and server
 * time drive the landing video and a one-time open-app log event. Back handling, tab selection and
 * result routing branch on the top back-stack fragment tag from topFragmentTag, so fragment tags
 * are the state these methods share; requests from fragments arrive through the
 * ActivityTransferHelper and AuthenticationListener overrides and go to the navigator or to other
 * activities.
 */
package com.tallenex.digitoon.presentation.main

import android.app.AlertDialog
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.media.AudioAttributes
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

import com.google.firebase.messaging.FirebaseMessaging
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.tallenex.browser.BrowserContractor
import com.tallenex.digitoon.R
import com.tallenex.digitoon.app.Injection
import com.tallenex.digitoon.data.local.database.trial.TrialEntity
import com.tallenex.digitoon.data.model.BottomBarButton
import com.tallenex.digitoon.data.model.Category
import com.tallenex.digitoon.data.model.FcmTokenModelGenerator
import com.tallenex.digitoon.data.model.Product
import com.tallenex.digitoon.data.model.newplayer.VideoSource
import com.tallenex.digitoon.data.remote.ServiceGenerator
import com.tallenex.digitoon.databinding.ActivityMainBinding
import com.tallenex.digitoon.databinding.DialogExitAppBinding
import com.tallenex.digitoon.presentation.base.ActivityTransferHelper
import com.tallenex.digitoon.presentation.base.pinentry.DpHandler
import com.tallenex.digitoon.presentation.base.trial.TrialManager
import com.tallenex.digitoon.presentation.category.CategoryFragment
import com.tallenex.digitoon.presentation.category.CategoryViewModel
import com.tallenex.digitoon.presentation.home.HomeFragment
import com.tallenex.digitoon.presentation.home.`fun`.StoryFunFragment
import com.tallenex.digitoon.presentation.kidsmode.KidsModeActivity
import com.tallenex.digitoon.presentation.login.LoginCallback
import com.tallenex.digitoon.presentation.musicplayer.ASong
import com.tallenex.digitoon.presentation.musicplayer.SmartMusicPlayerActivity
import com.tallenex.digitoon.presentation.newplayer.NewPlayerActivity
import com.tallenex.digitoon.presentation.newplayer.core.controller.ControllerConfig
import com.tallenex.digitoon.presentation.newplayer.core.controller.ControllerType
import com.tallenex.digitoon.presentation.parentcontrol.authentication.AuthenticationListener
import com.tallenex.digitoon.presentation.payment.PaymentActivity
import com.tallenex.digitoon.presentation.productdetail.ProductDetailActivity
import com.tallenex.digitoon.presentation.profile.ProfileFragment
import com.tallenex.digitoon.presentation.search.SearchFragment
import com.tallenex.digitoon.presentation.setting.SettingFragment
import com.tallenex.digitoon.util.AppConstant
import com.tallenex.digitoon.util.Logger
import com.tallenex.digitoon.util.LoginDialog
import com.tallenex.digitoon.util.PushNotificationLogHelper
import com.tallenex.digitoon.util.extensions.betterSmoothScrollToPosition
import com.tallenex.digitoon.util.extensions.getAppPref
import kotlin.jvm.internal.Ref
import com.tallenex.digitoon.util.extensions.isPlatformTV
import com.tallenex.digitoon.util.extensions.makeGone
import com.tallenex.digitoon.util.helper.FirebaseEvent
import com.tallenex.digitoon.util.helper.LocaleHelper
import com.tallenex.digitoon.util.helper.setUserInSentry
import com.tallenex.digitoon.util.mininavigationbar.MiniNavigationBarView
import com.tallenex.digitoon.util.mininavigationbar.callback.OnItemReselectedListener
import com.tallenex.digitoon.util.mininavigationbar.callback.OnItemSelectedListener
import com.tallenex.digitoon.util.mininavigationbar.holder.ImageHolder
import com.tallenex.digitoon.util.mininavigationbar.holder.StringHolder
import com.tallenex.digitoon.util.mininavigationbar.model.MiniNavigationItem

class MainActivity :
    SmartMusicPlayerActivity<MainViewModel, ActivityMainBinding>(), ActivityTransferHelper,
    AuthenticationListener {

    /**
     * Every resource this activity loads comes from the context LocaleHelper.onAttach returns for
     * "fa", including the path prefix strings compared in handleIntent; this runs before onCreate,
     * so all later lookups see it.
     */
    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(LocaleHelper.onAttach(newBase, "fa"))
    }

    /**
     * Log tags for the Log.d calls below; neither value takes part in any decision.
     */
    val TAG = "MAINACTIVITYYYY"
    val MAINTAG = "mdsmnfksdfksjfdlk"

    /**
     * Each main fragment is built by its provider on first access and then reused. The navigator,
     * the tab listeners, handleIntent and onBackPressed all reach the same instance, so any of
     * them touching a fragment first creates it.
     */
    private val homeFragment by lazy(HomeFragmentProvider)
    private val categoryFragment by lazy(CategoryFragmentProvider)
    private val searchFragment by lazy(SearchFragmentProvider)
    private val profileFragment by lazy(ProfileFragmentProvider)
    private val storyFragment by lazy(StoryFunFragmentProvider)
    private val settingFragment by lazy(SettingFragmentProvider)

    /**
     * Navigation controller for the main fragments.
     */
    val navigator: MainNavigatorController by lazy {
        // Built on first use, so binding is read only then; if binding were still null at that
        // moment the container ids passed would be null, and lazy keeps the controller it first
        // built.
        MainNavigatorController(
            supportFragmentManager,
            binding?.fragmentContainer?.id,
            binding?.mainContainer?.id,
            homeFragment,
            categoryFragment,
            searchFragment,
            profileFragment,
            settingFragment,
            storyFragment
        )
    }

    /**
     * A list of low level tags of those fragments that need to be popped from
     * back stack with onBackPress().
     */
    private val popTagList = arrayOf(
        "productList",
        "support",
        "about",
        "traffic",
        "active sub",
        "DownloadTalePlayer",
        "authentication",
        "feedback",
        "ugc",
        "parent control",
        "login",
        "gift code",
        "connestionErrorProductsFragment",
        "story_fun"
    )

    /**
     * Tab selected listener for bottom navigation view to manage fragment replacement.
     */
    private val onTabSelectListener = object : OnItemSelectedListener {
        // Before switching tabs, one overlay is popped if the top tag is one of the four listed;
        // only a single pop happens, so a deeper stack of such screens keeps the rest.
        override fun onItemSelected(item: MiniNavigationItem) {
            val top = topFragmentTag()
            when (top) {
                "parent control from bar" -> supportFragmentManager.popBackStackImmediate()
                "parent control" -> supportFragmentManager.popBackStackImmediate()
                "active sub" -> supportFragmentManager.popBackStackImmediate()
                "edit profile" -> supportFragmentManager.popBackStackImmediate()
            }
            // Item ids are the ones built in setupMiniNavigationBar, 1 to 6; any other id does
            // nothing. Example: tapping id 3 calls gotoSearch and logs "Search".
            when (item.id) {
                1 -> {
                    this@MainActivity.navigator.gotoHome()
                    FirebaseEvent.with(this@MainActivity)
                        .clickOnBottomNavigationItemsEvent("Home")
                }
                2 -> {
                    this@MainActivity.navigator.gotoCategory()
                    FirebaseEvent.with(this@MainActivity)
                        .clickOnBottomNavigationItemsEvent("Categories")
                }
                3 -> {
                    this@MainActivity.navigator.gotoSearch()
                    FirebaseEvent.with(this@MainActivity)
                        .clickOnBottomNavigationItemsEvent("Search")
                }
                4 -> {
                    this@MainActivity.navigator.gotoProfile()
                    FirebaseEvent.with(this@MainActivity)
                        .clickOnBottomNavigationItemsEvent("Profile")
                }
                5 -> {
                    this@MainActivity.navigator.gotoSetting()
                    FirebaseEvent.with(this@MainActivity)
                        .clickOnBottomNavigationItemsEvent("Settings")
                }
                6 -> {
                    // Tab 6 goes through authentication first; when authenticationSucceed reports
                    // success it pops this entry and opens parent control tagged "parent control
                    // from bar".
                    this@MainActivity.navigator.goToAuthentication("authentication from bar")
                    FirebaseEvent.with(this@MainActivity)
                        .clickOnBottomNavigationItemsEvent("ParentControl")
                }
            }
        }
    }

    /**
     * Handles the actions when user clicked on an item that is already selected.
     */
    private val onTabReselectListener = object : OnItemReselectedListener {
        // Runs when the already selected tab is tapped again: list tabs scroll back to the top,
        // other tabs unwind one sub-screen.
        override fun onItemReselected(item: MiniNavigationItem) {
            when (item.id) {
                1 -> {
                    // homeRecyclerView may be null before the home view exists, and then nothing
                    // scrolls.
                    this@MainActivity.homeFragment.homeRecyclerView?.let {
                        it.betterSmoothScrollToPosition(0)
                    }
                }
                2 -> {
                    // With a product list on top the scroll is skipped, so both category lists
                    // under it keep their positions.
                    if (topFragmentTag() != "productList") {
                        this@MainActivity.categoryFragment.getCategoryRecyclerView()
                            ?.betterSmoothScrollToPosition(0)
                        this@MainActivity.categoryFragment.getProductListRecyclerView()
                            ?.betterSmoothScrollToPosition(0)
                    }
                }
                3 -> {
                    this@MainActivity.searchFragment.binding?.searchRecyclerView?.betterSmoothScrollToPosition(
                        0
                    )
                }
                4 -> {
                    // Re-tapping Profile while edit profile is open acts as Back, which in
                    // onBackPressed unwinds edit profile's child stack first.
                    if (topFragmentTag() == "edit profile") {
                        onBackPressed()
                    }
                }
                5 -> {
                    val top = topFragmentTag()
                    // Only these two tags are popped; other screens opened from settings stay.
                    if (top == "active sub" || top == "parent control") {
                        supportFragmentManager.popBackStackImmediate()
                    }
                }
                6 -> {
                    // A guest re-tapping parent control only starts login. A logged-in user is
                    // sent to authentication again unless the parent control screen opened from
                    // the bar is already on top.
                    if (!this@MainActivity.viewModel.isLogin()) {
                        startLogin()
                        return
                    } else if (topFragmentTag() != "parent control from bar") {
                        this@MainActivity.navigator.goToAuthentication("authentication from bar")
                    }
                }
            }
        }
    }

    /**
     * Guards the open-app log so it is sent once per activity instance, even though onCreate and
     * the activeSubs observer can both request server time and the observer fires on each value.
     */
    private var openAppLogEventSentBedore = false
    private var userJustLoggedIn = false
    /**
     * Initializes objects and sets their listeners.
     *
     * @param savedInstanceState App saved data, may contain user states.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        // handleCampaign runs before the view model factory is set and needs only the injected
        // user repository, so a campaign in the launch link is stored before the view model makes
        // its startup calls.
        super.onCreate(savedInstanceState)
        handleCampaign(intent)
        val context: Context = this
        // Set before the first viewModel use below, since the view model is built from this
        // factory's repositories.
        setViewModelFactory(
            MainFactory(
                Injection.provideUserRepository(),
                Injection.provideCategoryRepository(),
                Injection.providePlayerRepository(context.getAppPref().playerPreference),
                Injection.providePaymentRepository(context),
                Injection.provideLogRepository()
            )
        )
        // Created here and read by the activeSubs observer, so it already exists when
        // subscriptions arrive.
        trialManager = TrialManager(context)
        binding?.musicViewModel = musicPlayerViewModel
        // The bar stays hidden until the login observer calls setupMiniNavigationBar, which shows
        // it with the filtered items.
        binding?.miniNavigationBar?.makeGone()
        // Local flag shared by the two observers below: once the landing video is shown, the login
        // observer stops starting login and the subscription observer does not show the video
        // again.
        var showLandingVideo = false
        createFirebasePushNotificationChannel()
        // The stored flag defaults to false and is set to true whenever fromIR emits true; nothing
        // here sets it back to false.
        viewModel.checkUserIp(context.getAppPref().ispPreference.getValue("KEY_LOGGED_IN_IRAN_BEFORE", false) as Boolean)
        // Login handling waits for fromIR, so userFromIr is known before back handling or the
        // international-home choice reads it.
        viewModel.fromIR.observe(this, Observer {
            userFromIr = it
            if (it) context.getAppPref().ispPreference.putValue("KEY_LOGGED_IN_IRAN_BEFORE", it)
            // On each login-state value the bar, the tale player buttons and the TV check are set
            // up; then a logged-in user's launch intent is handled, and a guest is sent to login
            // unless the landing video is shown or another fragment owns the login.
            viewModel.isLoginObservable().observe(this, Observer { isLogin ->
                setupMiniNavigationBar()
                setupTalePlayer()
                checkIsTvPlatform()
                if (isLogin) {
                    handleIntent(intent)
                    // A user outside Iran, once logged in (at start or after the login screens), gets the international
                    // root home that the config names, else the campaign grid.
                    if (!it) {
                        // -1 is the missing-value default, so any stored id leads to the
                        // international root; otherwise the campaign screen opens.
                        if (context.getAppPref().homePreference.getValue("KEY_INTERNATIONAL_HOME_CATEGORY_ID", -1) != -1) getCategoriesAndNavigateToInternationalRoot()
                        else navigator.goToLinkgCampaign()
                    }
                } else if (!showLandingVideo && !viewModel.isFromOtherFragmentForLogin) {
                    // isFromOtherFragmentForLogin is cleared again in the activeSubs observer
                    // after each subscription result.
                    startLogin()
                }
            })
            // A second observer on the same login state; its behaviour is in
            // UserActiveStartupCallback, which receives this activity, the view model and a fresh
            // BooleanRef.
            viewModel.isLoginObservable().observe(this, Observer(UserActiveStartupCallback(this, viewModel, Ref.BooleanRef())))
        })

        // Decides on the landing video once active subscriptions arrive; a null value is ignored
        // entirely.
        viewModel.activeSubs.observe(this, Observer {
            Log.d(MAINTAG,"userActiveSubList")
            if (it != null) {
                // Only on the first run, the free package expiry is set to the trial manager's
                // tomorrow value; isFirstAppRun is then cleared so later values skip this.
                if (trialManager?.isFirstAppRun == true) {
                    trialManager?.let { trialManager ->
                        trialManager.setFreePackageExpirationDate(trialManager.tomorrowDateInMilliSeconds)
                    }
                }
                trialManager?.isFirstAppRun = false
                val landingInPreference = context.getAppPref().introPreference.getValue("LANDING_ON_LOGIN", false) as Boolean
                // Skipped while the activity intent carries a link. handleIntent clears
                // intent.data, so a link already handled no longer blocks this check.
                if (intent?.data == null) {
                    // Only subscriptions with targetType 0 count. Example: none of those,
                    // netRateId 2 and LANDING_ON_LOGIN true opens the landing video; netRateId 3
                    // suppresses it just like an active subscription.
                    val hasActiveSubs = it.activeSubs?.find { subs -> subs.targetType == 0 } != null
                    val isFreeTrial = it.isp?.netRateId == 3
                    if (!hasActiveSubs && !isFreeTrial) {
                        if (landingInPreference && !showLandingVideo && !viewModel.isFromOtherFragmentForLogin) {
                            showLandingVideo = true
                            navigator.goToVideoLandingFragment()
                        }
                    }
                }
                // Cleared after every subscription result, so the next guest login observation can
                // start login again.
                viewModel.isFromOtherFragmentForLogin = false
                // With both isp and subscriptions missing, server time is requested again; the log
                // guard keeps the open-app event from being sent twice.
                if (it.isp == null && it.activeSubs.isNullOrEmpty()) viewModel.getServerTime()
            }
        })

        // Requested at startup regardless of login; the observer below sends the open-app log with
        // the first value.
        viewModel.getServerTime()

        viewModel.serverTimeLiveData.observe(this, Observer {
            it?.let {
                // The emitted value is converted with toLong before logging and sending.
                val serverTime = it.toLong()
                Log.d(TAG, "serverTime observer -> $serverTime")
                if (!openAppLogEventSentBedore) {
                    openAppLogEventSentBedore = true
                    viewModel.openAppLogEvent(serverTime)
                }
            }
        })

        // Sets the Sentry user only when a token exists; a missing userId is sent as 0.
        viewModel.userRepository?.let { user ->
            if (user.token.isNotEmpty()) {
                setUserInSentry(user.userId ?: 0, user.mobile, user.token)
            }
        }

        // A token is fetched only when none is stored, with the empty default meaning not stored;
        // a token already stored is not logged again here.
        var token = context.getAppPref().introPreference.getValue("KEY_FCM_TOKEN", "") as String
        if (token.isEmpty()) {
            // Asynchronous: the token arrives after onCreate returns, and on failure the
            // preference stays empty so a later launch tries again.
            FirebaseMessaging.getInstance().token.addOnSuccessListener { fcmToken ->
                token = fcmToken
                context.getAppPref().introPreference.putValue("KEY_FCM_TOKEN", token)
                viewModel.logFcmToken(
                    FcmTokenModelGenerator().generate(
                        this,
                        token
                    )
                )
            }
        }
    }

    /**
     * Channels exist only from API 26 up, so older versions skip this. NotificationManager keeps a
     * single channel per id, so calling this on every onCreate does not add duplicates.
     */
    private fun createFirebasePushNotificationChannel() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationChannel = NotificationChannel(
                "DefaultChannel",
                "DefaultChannel",
                NotificationManager.IMPORTANCE_DEFAULT
            )
            notificationChannel.description = "Digitoon default channel that is use to receive push notifications."
            notificationChannel.enableLights(true)
            notificationChannel.enableVibration(true)
            // The sound is the raw resource notif_default in this package, played with alarm usage
            // and sonification content type.
            val soundUri = Uri.parse(
                "android.resource://" + packageName + "/raw/notif_default"
            )
            val audioAttributes = AudioAttributes.Builder()
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .setUsage(AudioAttributes.USAGE_ALARM).build()
            notificationChannel.setSound(soundUri, audioAttributes)
            val notificationManager =
                getSystemService(NotificationManager::class.java)
            notificationManager.createNotificationChannel(notificationChannel)
        }
    }

    /**
     * A reused activity receives new links here and runs the same campaign and deep-link steps as
     * the launch intent, without waiting for the login observer.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        handleCampaign(intent)
        handleIntent(intent)
    }

    /**
     * Takes the link's campaign query parameter, falling back to utm_campaign when that is missing
     * or empty. Example: a link ending in ?utm_campaign=x stores x. Nothing is stored when the
     * repository has no user.
     */
    private fun handleCampaign(intent: Intent?) {
        if (intent?.dataString != null && intent.dataString!!.isNotEmpty() && intent.dataString != "") {
            var campaign = Uri.parse(intent.dataString).getQueryParameter("campaign")
            if (campaign.isNullOrEmpty()) {
                campaign = Uri.parse(intent.dataString).getQueryParameter("utm_campaign")
            }
            campaign?.let { campaignName ->
                val userRepositoryImpl = Injection.provideUserRepository()
                val user = userRepositoryImpl.user

                // The campaign goes to the home preference, the user record and ServiceGenerator
                // together, so all three hold the same value.
                user?.let {
                    getAppPref().homePreference.putValue("KEY_USER_CAMPAIGN", campaignName)
                    user.campaign = campaignName
                    ServiceGenerator.setCampaign(campaignName)
                    userRepositoryImpl.updateUser(user)

                }
            }

        }
    }

    /**
     * Logs a push notification from any intent, then routes a link by substring match against path
     * prefixes in the order listed. The first match wins, so a prefix that contains another prefix
     * must be checked before it.
     */
    internal fun handleIntent(intent: Intent?) {
        if (intent != null) {
            PushNotificationLogHelper.createPushNotificationFromIntent(this, intent)
        }
        if (intent != null && intent.data != null) {
            val data = intent.data!!.toString()
            when {
                data.contains(getString(R.string.main_path_prefix)) -> {
                    binding?.miniNavigationBar?.setSelectedItemId(1)
                }
                data.contains(getString(R.string.root_categories_path_prefix))||
                        data.contains(getString(R.string.subscriptions_path_prefix))||
                        data.contains(getString(R.string.discount_path_prefix))||
                        data.contains(getString(R.string.club_path_prefix))||
                        data.contains(getString(R.string.browser_path_prefix))
                -> {
                    binding?.miniNavigationBar?.setSelectedItemId(1)
                    // The home fragment receives the whole link string and handles it itself.
                    homeFragment.setDeepLink(data)
                }
                data.contains(getString(R.string.edit_profile_path_prefix)) -> {
                    // A guest is still moved to the profile tab, but the edit screen is not
                    // opened.
                    if (viewModel.isLogin())
                        profileFragment.goToEditProfile()
                    binding?.miniNavigationBar?.setSelectedItemId(4)
                }
                data.contains(getString(R.string.profile_path_prefix)) -> {
                    binding?.miniNavigationBar?.setSelectedItemId(4)
                }
                data.contains(getString(R.string.categories_path_prefix)) ||
                        data.contains(getString(R.string.category_path_prefix)) -> {
                    binding?.miniNavigationBar?.setSelectedItemId(2)
                    // The last path segment is read as the category id; a missing or non-numeric
                    // segment falls back to 69.
                    categoryFragment.setCategoryIdFromIntent(
                        intent.data?.lastPathSegment?.toIntOrNull() ?: 69
                    )
                }
            }
        }
        // Clears the activity's own intent afterwards so the same link is not handled twice and
        // the activeSubs check sees no data; it clears getIntent() even when the argument came
        // from onNewIntent.
        getIntent()?.also {
            it.replaceExtras(Bundle())
            it.action = ""
            it.data = null
        }
    }

    /**
     * Observes the music player state to update the tale player bar.
     */
    override fun onResume() {
        // Observers are added on each resume with this activity as owner; LiveData hands a newly
        // active observer its latest value, so the bar matches the player state at once.
        super.onResume()

        Log.d(MAINTAG,"main onResume: "+this)

        musicPlayerViewModel.isVisible.observe(this, Observer {
            it?.let { isVisible ->
                binding?.mainTalePlayer?.visibility = if (isVisible) View.VISIBLE else View.GONE
            }
        })

        musicPlayerViewModel.playerdata.observe(this, Observer { it?.let { song -> binding?.mainTalePlayerName?.text = song.name } })

        musicPlayerViewModel.isPlay.observe(this, Observer {
            binding?.apply {
                // Play and pause buttons are mutually exclusive; a null isPlay shows play.
                mainTalePlayerPlayButton.visibility = if (it == true) View.GONE else View.VISIBLE
                mainTalePlayerPauseButton.visibility = if (it == true) View.VISIBLE else View.GONE
            }
        })
    }

    override fun onDestroy() {
        // Disposed before super.onDestroy, while the view model is still reachable.
        viewModel.disposeIabHelperInstance()
        super.onDestroy()
    }

    /**
     * Picks one action from the top tag, tested in this order. The one-entry case is checked right
     * after SupportLifecycleFragmentImpl and wins over every tag below it. Example: with one
     * back-stack entry even edit profile goes to manageBackProcessFromLogin(true).
     */
    override fun onBackPressed() {
        val top = topFragmentTag()
        var backstackCount = supportFragmentManager.backStackEntryCount
        Log.d(TAG, "onBackPressed top is -> $top  entry count is ${supportFragmentManager.backStackEntryCount}\"")
        // This tag sends the user home and selects tab 1 without popping.
        if (top == "SupportLifecycleFragmentImpl") {
            this.navigator.gotoHome()
            binding?.miniNavigationBar?.setSelectedItemId(1)
        } else if (backstackCount == 1) {
            manageBackProcessFromLogin(true)
        } else if (top == "loginStepOne" || top == "loginStepTwo") {
            manageBackProcessFromLogin()
        } else if (popTagList.contains(top)) {
            supportFragmentManager.popBackStackImmediate()
        } else if (top == "parent control from bar") {
            supportFragmentManager.popBackStackImmediate()
            binding?.miniNavigationBar?.setSelectedItemId(1)
        } else if (top == "authentication from bar") {
            supportFragmentManager.popBackStackImmediate()
            binding?.miniNavigationBar?.setSelectedItemId(1)
        } else if (top == "edit profile") {
            // Edit profile unwinds its own child stack first and pops itself only when that stack
            // is empty.
            val fragments = supportFragmentManager.fragments
            if (fragments.size > 0) {
                for (f in fragments) {
                    if (f != null && f.tag == "edit profile") {
                        val childFragmentManager = f.childFragmentManager
                        if (childFragmentManager.backStackEntryCount > 0) {
                            childFragmentManager.popBackStackImmediate()
                        } else {
                            supportFragmentManager.popBackStackImmediate()
                        }
                    }
                }
            }
        } else if (top == "videoLandingFragment" || top == "browserFragment") {
            supportFragmentManager.popBackStackImmediate()
        } else if (top == "internationalRootCategory" || top == "linkg campaign") {
            showExitAlertDialog()
        } else if (this.homeFragment.isVisible && (top == "search" || top == "rootCategory" || top == "productListFragment")) {
            supportFragmentManager.popBackStackImmediate()
        } else if (this.homeFragment.isVisible) {
            showExitAlertDialog()
        } else {
            // Fallback: pops one entry per step until one remains, resetting the category
            // fragment's lists and selected id to 69 before each pop, then selects the home tab.
            // Example: a count of 4 runs three pops.
            while (backstackCount > 1) {
                if (this.categoryFragment.isAdded) {
                    (this.categoryFragment.viewModel as CategoryViewModel).categoryList = MutableLiveData()
                    this.categoryFragment.categoryAdapter.clearList()
                    (this.categoryFragment.viewModel as CategoryViewModel).productList = MutableLiveData()
                    this.categoryFragment.productListAdapter.clearList()
                    this.categoryFragment.setSelectedCategoryId(69)
                }
                super.onBackPressed()
                Logger.appLog("top: $top")
                backstackCount--
            }
            binding?.miniNavigationBar?.setSelectedItemId(1)
        }
    }

    /**
     * Hands the result to the first present fragment among loginStepOne, ugc, feedback and profile
     * and stops there; if none is present, every present one of videoLandingFragment, active sub
     * and setting receives it.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Log.d(MAINTAG, "main onActivityResult")
        Log.d(TAG, "main onActivityResult: requestCode: $requestCode resultCode: $resultCode")
        with(supportFragmentManager) {
            val loginStepOneFragment = findFragmentByTag("loginStepOne")
            if (loginStepOneFragment != null) {
                loginStepOneFragment.onActivityResult(requestCode, resultCode, data)
                return
            }
            val ugcFragment = findFragmentByTag("ugc")
            if (ugcFragment != null) {
                ugcFragment.onActivityResult(requestCode, resultCode, data)
                return
            }
            val feedbackFragment = findFragmentByTag("feedback")
            if (feedbackFragment != null) {
                feedbackFragment.onActivityResult(requestCode, resultCode, data)
                return
            }
            val profileFragment = findFragmentByTag("profile")
            if (profileFragment != null) {
                profileFragment.onActivityResult(requestCode, resultCode, data)
                return
            }
            val videoLandingFragment = findFragmentByTag("videoLandingFragment")
            if (videoLandingFragment != null) { Log.d(TAG, "main: videolanding is in backstack")
                videoLandingFragment.onActivityResult(requestCode, resultCode, data)
            }
            val activeSubsFragment = findFragmentByTag("active sub")
            if (activeSubsFragment != null) { Log.d(TAG, "main: ACTIVESUB_TAG is in backstack")
                activeSubsFragment.onActivityResult(requestCode, resultCode, data)
            }
            val settingFragment = findFragmentByTag("setting")
            if (settingFragment != null) {
                settingFragment.onActivityResult(requestCode, resultCode, data)
            }
        }
    }

    /**
     * Starts the login flow in the main container.
     */
    internal fun startLogin() {
        // Login opens in the main container. Cancelling asks to exit the app; success pops every
        // login fragment and resets the login step.
        startLogin(
            this,
            binding?.mainContainer?.id,
            object : LoginCallback {
                override fun cancelLogin() {
                    Log.d("checkback", "cancelLogin: ")
                    showExitAlertDialog()
                }

                override fun loginSuccess() {
                    Log.d(TAG, "onResume() -> login is successful")
                    userJustLoggedIn = true
                    popAllLoginFragmentAfterLogin()
                }
            })
    }

    /**
     * Fetches all categories and opens the one whose id equals the stored international id; an
     * empty list or no match shows the failed toast. The observer stays registered, so each later
     * categories value repeats the check.
     */
    private fun getCategoriesAndNavigateToInternationalRoot() {
        // The default here is 69; the is Int check below means a stored value of another type
        // never matches.
        val savedCategory = getAppPref().homePreference.getValue("KEY_INTERNATIONAL_HOME_CATEGORY_ID", 69)
        val viewModel = this.viewModel
        viewModel.getAllCategories()
        viewModel.categories.observe(this, { catsList ->
            if (catsList.isEmpty()) showToast(getString(R.string.failed))
            else catsList.find { category -> savedCategory is Int && category.id == savedCategory }?.let { it1 ->
                navigator.goToInternationalRootCategory(it1)
            } ?: showToast(getString(R.string.failed))
        })
    }

    /**
     * Reads the top tag once per back-stack entry and pops it while it is a login-flow tag.
     * Example: loginStepTwo over loginStepOne over home in three entries pops twice, then sees
     * home once and leaves it.
     */
    private fun popAllLoginFragmentAfterLogin() {
        val count = supportFragmentManager.backStackEntryCount
        for (i in 0 until count) {
            val top = topFragmentTag() ?: ""
            Log.d(TAG, "loginSuccess: top is: $top")
            when (top) {
                "loginInviteFriends", "SELECT_CHILD",
                "loginStepOne", "loginStepTwo" -> {
                    try {
                        with(supportFragmentManager) {
                            // Pending transactions run first so the tag read above matches the
                            // real stack; any exception while popping is logged and the loop
                            // continues.
                            executePendingTransactions()
                            popBackStackImmediate()
                        }
                    } catch (ignored: Exception) {
                        Log.d(
                            TAG,
                            "popAllLoginFragmentAfterLogin error: $ignored"
                        )
                    }
                }
            }
        }
        // The stored login STEP is reset to 1 on every call, whether or not anything was popped.
        this.getAppPref().loginPreference.putValue("STEP", 1)
    }

    /**
     * Builds six fixed items with ids 1 to 6, then keeps only those named by the
     * KEY_BOTTOM_BAR_BUTTONS JSON, in the JSON's order; button types with no matching id are
     * dropped.
     */
    internal fun setupMiniNavigationBar() {
        val navBarItems = arrayOf(
            MiniNavigationItem(
                1, ImageHolder(R.drawable.ic_home_black_24dp), StringHolder(
                    R.string.home_fa
                )
            ),
            MiniNavigationItem(
                2, ImageHolder(R.drawable.ic_category_black_24dp), StringHolder(
                    R.string.category_fa
                )
            ),
            MiniNavigationItem(
                3, ImageHolder(R.drawable.ic_search_black_24dp), StringHolder(
                    R.string.search_fa
                )
            ),
            MiniNavigationItem(
                4, ImageHolder(R.drawable.ic_profile_black_24dp), StringHolder(
                    R.string.profile_fa
                )
            ),
            MiniNavigationItem(
                5, ImageHolder(R.drawable.ic_settings_black_24dp), StringHolder(
                    R.string.setting_fa
                )
            ),
            MiniNavigationItem(
                6, ImageHolder(R.drawable.ic_parent_control), StringHolder(
                    R.string.parent_control_fa
                )
            )
        ).toList()
        val filteredItems = ArrayList<MiniNavigationItem>()
        val bottomBarSettingGson = getAppPref().settingsPreference.getValue("KEY_BOTTOM_BAR_BUTTONS", "") as String
        // A string shorter than 3 characters or any parse failure falls back to all six items.
        // Example: "[]" has length 2 and shows all six; a list of types 3 then 1 shows search then
        // home.
        if (bottomBarSettingGson.length >= 3) try {
            val type = object : TypeToken<List<BottomBarButton>>() {}.type
            val outPutList = Gson().fromJson<List<BottomBarButton>>(bottomBarSettingGson, type)
            for (bottomBarButton in outPutList) {
                navBarItems.find { item -> item.id == bottomBarButton.type }
                    ?.let { item -> filteredItems.add(item) }
            }
        } catch (ignored: Throwable) {
            filteredItems.addAll(navBarItems)
        } else filteredItems.addAll(navBarItems)
        binding?.miniNavigationBar?.setDrawerItems(filteredItems)
        binding?.miniNavigationBar?.visibility = View.VISIBLE
        // The bar's current selection, or 1 when there is no bar, is passed with the listener;
        // this method runs again on every login-state value.
        binding?.miniNavigationBar?.setOnItemSelectedListener(
            onTabSelectListener, binding?.miniNavigationBar?.getSelectedItemId() ?: 1
        )
        binding?.miniNavigationBar?.setOnItemReselectedListener(onTabReselectListener)
    }

    /**
     * Wires the tale-player bar buttons to the music player view model; as an apply expression it
     * returns the binding, or null without one.
     */
    internal fun setupTalePlayer() = binding?.apply {
        mainTalePlayerPlayButton.setOnClickListener {
            Log.d("checkAudio1", "setupTalePlayer: clickonplay ")
            Log.d("checkAudio1", "clickonplay: ${musicPlayerViewModel.isPlay.value}")
            musicPlayerViewModel.play()
        }

        mainTalePlayerPauseButton.setOnClickListener {
            Log.d("checkAudio1", "setupTalePlayer: clickonpause ")
            Log.d("checkAudio1", "clickonpause: ${musicPlayerViewModel.isPlay.value}")

            musicPlayerViewModel.pause()
        }

        mainTalePlayerCloseButton.setOnClickListener {
            // Stop also hides the bar at once instead of waiting for the isVisible observer.
            musicPlayerViewModel.stop()
            mainTalePlayer.visibility = View.GONE
        }

        mainTalePlayer.setOnClickListener {
            // Tapping the bar does nothing while internationalRootCategory is anywhere in the back
            // stack; otherwise product detail opens with the current song's product id as
            // notifProductId.
            if (getAllBackStackFragmentsTags().let { it1 -> it1.contains("internationalRootCategory") }) return@setOnClickListener
            val playerActivityIntent = Intent(applicationContext, ProductDetailActivity::class.java)
            val productId = musicPlayerViewModel.song?.productId
            playerActivityIntent.putExtra("notifProductId", productId!!)
            startActivity(playerActivityIntent)
        }
    }

    /**
     * Started for a result with request code 1047, which comes back through onActivityResult and
     * its fragment routing.
     */
    override fun goToProductDetailActivity(product: Product) {
        Log.d(TAG, "(((((((((((((((((goToProductDetailActivity with PAYMENT_RESULT)))))))))))))))))))))")
        startActivityForResult(Intent(this, ProductDetailActivity::class.java).apply {
            putExtra("product", product)
        }, 1047)
    }

    /**
     * Passes the video source and a VOD controller config; the result returns under
     * AppConstant.WATCHED_LENGTH_CODE.
     */
    override fun goToPlayerActivity(videoSource: VideoSource?) {
        val playerActivityIntent = Intent(applicationContext, NewPlayerActivity::class.java)
        playerActivityIntent.putExtra("VIDEO_SOURCE", videoSource)
        playerActivityIntent.putExtra(
            "CONTROL_VIEW_CONFIG",
            ControllerConfig(
                ControllerType.VOD, true, false, true, true, true, true
            )
        )
        startActivityForResult(playerActivityIntent, AppConstant.WATCHED_LENGTH_CODE)
    }

    override fun goToProfileFragment() {
        this.navigator.gotoProfile()
    }

    override fun goToEditProfileFragment() {
        this.navigator.gotoEditProfile()
    }

    /**
     * A guest first sees the login attention dialog. Accepting opens login, and on success the
     * login fragments are popped and this method runs again, now taking the logged-in branch;
     * declining or cancelling does nothing.
     */
    override fun goToPaymentActivity(discount: String?) {
        if (!this.viewModel.isLogin()) navigator.goToLoginAttentionDialog(object : LoginDialog.OnLoginClick {
            override fun acceptToLogin(accept: Boolean) {
                if (accept) startLogin(this@MainActivity, binding?.mainContainer?.id, object : LoginCallback {
                    override fun cancelLogin() {
                    }

                    override fun loginSuccess() {
                        popAllLoginFragmentAfterLogin()
                        goToPaymentActivity(discount)
                    }
                })
            }
        })
        else navigator.goToPaymentActivity(this, null, null, FirebaseEvent.SOURCE.USER_RESCUE, discount)
    }

    /**
     * Returns early when the fragment second from the end of the manager's list is tagged edit
     * profile; with fewer than two fragments the index throws, the trace is printed and handling
     * goes on. Success pops the authentication entry and opens parent control; failure selects the
     * home tab.
     */
    override fun authenticationSucceed(succeed: Boolean) {
        try {
            if (supportFragmentManager.fragments[supportFragmentManager.fragments.size - 2].tag == "edit profile") return
        } catch (ex: Throwable) {
            ex.printStackTrace()
        }
        if (succeed) {
            supportFragmentManager.popBackStackImmediate()
            navigator.gotoParentControl("parent control from bar")
        } else binding?.miniNavigationBar?.setSelectedItemId(1)
    }

    override fun goToTags(category: Category) = navigator.goToTagsList(category)

    override fun goToKidsModeActivity() {
        FirebaseEvent.with(this).goToKidsMode()
        startActivity(Intent(this, KidsModeActivity::class.java))
    }

    override fun goToTalePlayer(aSong: ASong) = navigator.goToTalePlayer(aSong)

    /**
     * Dispatches on which AppConstant group holds the action tag, tested in order main, profile,
     * setting, parent category; an unknown tag shows the please-update toast. Ids are read with
     * Integer.parseInt, which throws on non-numeric text.
     */
    override fun onIntentClicked(actionTag: String, id: String?) {
        if (AppConstant.MAIN_GROUP.containsKey(actionTag))
            AppConstant.MAIN_GROUP[actionTag]?.let {
                binding?.miniNavigationBar?.setSelectedItemId(it)
                // For the main group a given id is also passed on to the category fragment.
                id?.let { itId -> categoryFragment.setCategoryIdFromIntent(Integer.parseInt(itId)) }
            }
        else if (AppConstant.PROFILE_GROUP.containsKey(actionTag))
            AppConstant.PROFILE_GROUP[actionTag]?.let { tab ->
                binding?.miniNavigationBar?.setSelectedItemId(4)
                profileFragment.setTabFromIntentAction(tab)
            }
        else if (AppConstant.SETTING_GROUP.contains(actionTag)) {
            if (actionTag == "TrafficFragment") this.navigator.goToTrafficFragment()
            else if (actionTag == "FeedbackFragment") this.navigator.goToFeedback()
            else if (actionTag == "AboutFragment") this.navigator.goToAboutUs()
            else if (actionTag == "GiftCodeFragment") this.navigator.goToGiftCode(
                this,
                FirebaseEvent.SOURCE.INTERNAL_DEEP_LINK
            )
            else if (actionTag == "ActiveSubsFragment") {
                PaymentActivity.startPayment(
                    this,
                    null,
                    null,
                    FirebaseEvent.SOURCE.EXTERNAL_DEEP_LINK
                )
            }
        }
        else if (AppConstant.PARENT_CATEGORY_GROUP.contains(actionTag)) {
            // Without an id, or when the home fragment finds no root category for it, nothing
            // happens, even for KidsModeActivity.
            val category = id?.let { homeFragment.iterateInRootCategories(Integer.parseInt(it)) } ?: return
            if (actionTag == "KidsModeActivity") goToKidsModeActivity()
            else navigator.goToRootCategory(category)
        }
        else Toast.makeText(this, resources.getString(R.string.please_update), Toast.LENGTH_SHORT).show()
    }

    override fun goBrowserFragmentInFullScreen(
        url: String,
        header: HashMap<String, String>,
        params: HashMap<String, String>,
        cookiesList: MutableList<String>
    ) {
        this.navigator.goBrowserFragmentInFullScreen(url, header, params, cookiesList, this as BrowserContractor
        )
    }

    /**
     * Overload keyed only by analytics source; unlike goToPaymentActivity(discount) it does no
     * login check.
     */
    fun goToPaymentActivity(source: FirebaseEvent.SOURCE) =
        PaymentActivity.startPayment(this, null, null, source)

    /**
     * Leaves parent control first when it is on top, then takes one more back step under
     * onBackPressed's rules, and finally refreshes the home page.
     */
    fun reset() {
        Log.d(TAG, "reset -> ${this.topFragmentTag()}")
        if (this.topFragmentTag() == "parent control") onBackPressed()
        onBackPressed()
        Log.d(TAG, "reset -> ${this.topFragmentTag()}")
        homeFragment.refreshHomePage()
    }

    /**
     * Reading this creates the settings fragment if it was never accessed.
     */
    fun isSettingAdded(): Boolean = this.settingFragment.isAdded

    fun miniNavigationBar(): MiniNavigationBarView? {
        return this.binding?.miniNavigationBar
    }

    /**
     * A missing repository or trial record counts as finished; otherwise finished means trialState
     * 1.
     */
    private fun isTrialFinished(): Boolean {
        val userRepository = viewModel.userRepository ?: return true
        val trialEntity: TrialEntity =
            userRepository.getUserTrialEntity(userRepository.userMobileOrEmailOrId) ?: return true
        return trialEntity.trialState == 1
    }

    /**
     * When userFromIr is false, Back asks to exit, unless an international root screen sits lower
     * in the stack, in which case the login fragments are popped to reveal it.
     */
    private fun manageBackProcessFromLogin(
        isBackStackEntriesOne: Boolean = false
    ) {
        if (!userFromIr) {
            val top = topFragmentTag()
            if (top == "internationalRootCategory" || top == "linkg campaign")
                showExitAlertDialog()
            else if (getAllBackStackFragmentsTags().contains("internationalRootCategory"))
                popAllLoginFragmentAfterLogin()
            else showExitAlertDialog()
        } else {
            // Otherwise the login fragments are popped first and the new top tag decides: home
            // asks to exit, story_fun and videoLandingFragment pop only in the one-entry case, and
            // other tags pop once or fall back to onBackPressed when nothing could be popped.
            popAllLoginFragmentAfterLogin()
            when (val top = topFragmentTag() ?: "") {
                "story_fun" -> if (isBackStackEntriesOne && !supportFragmentManager.popBackStackImmediate()) onBackPressed()
                "videoLandingFragment" -> if (isBackStackEntriesOne && !supportFragmentManager.popBackStackImmediate()) onBackPressed()
                "home" -> {
                    showExitAlertDialog()
                    return
                }
                "search", "setting", "category" -> {
                    // The else binds to the inner if, so search and category do nothing more;
                    // setting stops after a successful pop and calls onBackPressed when the pop
                    // fails.
                    if (top == "setting") if (supportFragmentManager.popBackStackImmediate()) return
                    else onBackPressed()
                    return
                }
                else -> if (supportFragmentManager.popBackStackImmediate()) return
                else onBackPressed()
            }
        }
    }

    /**
     * Inflates the exit dialog with the root view only for layout params, without attaching it.
     * Yes finishes the activity; no and close only dismiss. The width is 320 dp converted to
     * pixels.
     */
    private fun showExitAlertDialog() {
        val context = this@MainActivity
        val dialogBinding: DialogExitAppBinding = DataBindingUtil.inflate(
            LayoutInflater.from(context), R.layout.dialog_exit_app, binding?.root as ViewGroup, false
        )
        val dialog = AlertDialog.Builder(context).setView(dialogBinding.root).show()
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.window?.setLayout(DpHandler.dpToPx(context, 320), ViewGroup.LayoutParams.WRAP_CONTENT)
        dialogBinding.btnYes.setOnClickListener { finish() }
        dialogBinding.btnNo.setOnClickListener { dialog.dismiss() }
        dialogBinding.imgClose.setOnClickListener { dialog.dismiss() }
    }

    private var isPlatformTvChecked = false
    /**
     * Opens InstallPlatformTvActivity at most once per activity instance and only when
     * isPlatformTV is true; on other devices the check runs again on each call.
     */
    internal fun checkIsTvPlatform() {
        if (!isPlatformTvChecked) {
            val context = this@MainActivity
            if (isPlatformTV(context)) {
                isPlatformTvChecked = true
                val installPlatformTvIntent = Intent(context, InstallPlatformTvActivity::class.java)
                startActivity(installPlatformTvIntent)
            }
        }
    }

    /**
     * Created in onCreate; null only before that.
     */
    var trialManager: TrialManager? = null
    /**
     * Starts true and takes each fromIR value; until the first one arrives,
     * manageBackProcessFromLogin takes its userFromIr branch.
     */
    var userFromIr: Boolean = true
}
