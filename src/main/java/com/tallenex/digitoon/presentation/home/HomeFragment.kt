/*
 * Home screen: requests the home feed through HomeViewModel, shows the root-category strip and a
 * paginated list of home rows, and routes each row click to an activity, a navigator call or a
 * browser. Observers registered in onViewCreated react to view-model events. A refresh either
 * fetches the user's age limit first (logged in), whose observer stores it and reloads the feed,
 * or reloads the feed directly. Two UGC rows, mode 17 (latest) and 18 (popular), page
 * independently: rvUGCFun keeps each row's adapter and adds a scroll listener, the view model
 * loads further pages, and onNextPageUgc swaps the resulting lists back in. A deep link waits in
 * deepLinkUrl until root categories exist, then is dispatched by path prefix and cleared.
 */
package com.tallenex.digitoon.presentation.home

import android.Manifest
import android.app.AlertDialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.tallenex.digitoon.R
import com.tallenex.digitoon.app.Injection
import com.tallenex.digitoon.data.model.Category
import com.tallenex.digitoon.data.model.CustomJson
import com.tallenex.digitoon.data.model.CustomLink
import com.tallenex.digitoon.data.model.Homeitem
import com.tallenex.digitoon.data.model.Isp
import com.tallenex.digitoon.data.model.Product
import com.tallenex.digitoon.data.model.StoreMessage
import com.tallenex.digitoon.data.model.Ugc
import com.tallenex.digitoon.data.model.newplayer.VideoSource
import com.tallenex.digitoon.databinding.DialogNotificationPermissionBinding
import com.tallenex.digitoon.databinding.FragmentHomeBinding
import com.tallenex.digitoon.presentation.base.ActivityTransferHelper
import com.tallenex.digitoon.presentation.base.BaseActivity
import com.tallenex.digitoon.presentation.base.ConnectionErrorHandler
import com.tallenex.digitoon.presentation.base.ConnectionErrorListener
import com.tallenex.digitoon.presentation.base.pinentry.DpHandler
import com.tallenex.digitoon.presentation.home.`fun`.HomeItemUgcFunAdapter
import com.tallenex.digitoon.presentation.instantplay.InstantPlayFragment
import com.tallenex.digitoon.presentation.login.LoginCallback
import com.tallenex.digitoon.presentation.main.MainActivity
import com.tallenex.digitoon.presentation.main.MainNavigatorController
import com.tallenex.digitoon.presentation.payment.PaymentActivity
import com.tallenex.digitoon.presentation.rootcategory.HomeRootCategoryAdapter
import com.tallenex.digitoon.presentation.rootcategory.HomeRootCategoryListener
import com.tallenex.digitoon.util.LoginDialog
import com.tallenex.digitoon.util.PaginationScrollListener
import com.tallenex.digitoon.util.extensions.getAppPref
import com.tallenex.digitoon.util.helper.FirebaseEvent
import com.tallenex.digitoon.util.helper.handleAdBannerClick
import com.tallenex.digitoon.util.helper.handleIntentClick
import com.tallenex.digitoon.util.offermanager.enqueueOfferManagerWorker
import com.tallenex.digitoon.util.offermanager.model.OfferType
import com.tallenex.digitoon.util.HorizentalScrollListener

import java.util.ArrayList
import java.util.HashMap

private const val TAG = "HomeFragment"

class HomeFragment : InstantPlayFragment<HomeViewModel, FragmentHomeBinding>() {
    /**
     * The host must implement ActivityTransferHelper; a null context yields null, and navigation
     * calls through it are then skipped.
     */
    private val activityTransferHelper by lazy {
        context as ActivityTransferHelper?
    }
    private val homeAdapter: HomeAdapter by lazy {
        initHomeAdapter()
    }
    private val rootCategoryAdapter by lazy {
        HomeRootCategoryAdapter(object : HomeRootCategoryListener {
            override fun onHomeRootCategoryClick(rootCategory: Category) {
                val id = rootCategory.id
                val title = rootCategory.title
                val showType = rootCategory.showType
                val avatar = rootCategory.avatar
                Log.d("categoCheck", "onHomeRootCategoryClick: $showType  $avatar")
                FirebaseEvent.with(requireContext()).clickOnRootCategoriesEvent(id, title)
                // showType 3 saves the category id and avatar to the kids-mode preferences and
                // opens kids mode; any other value, including null, opens the root category
                // through the main navigator.
                if (showType != null && showType == 3) {
                    Log.d("sveonpref", "onHomeRootCategoryClick:  $id")
                    saveKidsRootCategoryInfo(rootCategory)
                    activityTransferHelper?.goToKidsModeActivity()
                } else {
                    mainNavigator?.goToRootCategory(rootCategory)
                }
            }
        })
    }
    /**
     * Assigned by rvUGCFun when that row is bound; onNextPageUgc checks isInitialized before
     * pushing pages into it.
     */
    lateinit var adapterUgcFunLatest: HomeItemUgcFunAdapter
    lateinit var adapterUgcFunPopular: HomeItemUgcFunAdapter
    var rowMode = 0
    override var mainNavigator: MainNavigatorController? = null
    /**
     * Remembered on an instant-play click so that loginSuccess in goToLoginAttentionDialog can
     * retry the same product after login.
     */
    var instantPlayProduct: Product? = null

    /**
     * Pending deep link, with empty meaning none; setDeepLink sets it, and handleDeepLink clears
     * it once a branch handles it.
     */
    private var deepLinkUrl: String = ""
    /**
     * Every non-empty rootCategories emission is appended and the list is never cleared, so
     * repeated emissions can hold the same id twice; iterateInRootCategories then returns the last
     * match.
     */
    var rootCategoryList: MutableList<Category> = mutableListOf()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The factory must be set here, before viewModel is first read in onViewCreated.
        initData()
    }

    /**
     * The id is always written. The avatar is written only when an hdpi variant exists, so without
     * one the previously stored avatar stays.
     */
    private fun saveKidsRootCategoryInfo(rootCategory: Category) {
        Log.d("sveonpref", "saveKidsRootCategoryInfo: ")
        context?.getAppPref()?.kidsModePreference
            ?.putValue("kids_root_category_id", rootCategory.id)
        rootCategory.avatar?.hdpi?.let {
            context?.getAppPref()?.kidsModePreference
                ?.putValue("kids_root_category_avatar", it)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.viewModel = viewModel
        // The feed request starts before the observers are attached; LiveData delivers the latest
        // value to an observer once it becomes active, so an early result is not lost.
        getHomeItems()

        setupObservers()
        setupRootCategoryView()
        setupHomeItemsView()
        setupLayout()
        setupConnectionError()
        getNotificationPermission()
        setupOfferManager()
        // Called directly so the home popup is queued on first display too; the framework calls
        // onHiddenChanged only when a hidden fragment is shown or hidden later.
        onHiddenChanged(false)
        onNextPageUgc()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so a logout is reflected in the analytics user id the next time
        // the screen returns.
        checkTokenAndSetInFirebaseIfNeeded()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            enqueuePullMessage(OfferType.HOME_POPUP)
        }
    }

    private fun initData() {
        setViewModelFactory(
            HomeFactory(
                Injection.provideHomeRepository(),
                Injection.provideProductDetailRepository(),
                Injection.provideUserRepository()
            )
        )
    }


    private fun initHomeAdapter(): HomeAdapter {
        return HomeAdapter(object : HomeItemListener {
            override fun onAdBannerClick(url: String) {
                (activity as MainActivity).lastRequestedBannerOrIntent = url
                context?.let { handleAdBannerClick(it, url) } ?: return
            }

            override fun onUgcClick(url: String) {
                handleUgcClick(url)
            }

            override fun onHomeItemClick(product: Product, homeItem: Homeitem) {
                product.analyticSource = FirebaseEvent.SOURCE.HOME_FRAGMENT
                // The row position is always 0, and the item position is the product's index in
                // the row, or -1 if it is absent or the row has no products.
                viewModel.sendHomeItemProductClickedLog(
                    product,
                    homeItem,
                    0,
                    homeItem.products?.indexOf(product) ?: -1
                )
                activityTransferHelper?.goToProductDetailActivity(product)
            }

            override fun onInstantPlayProductClick(product: Product, homeItem: Homeitem) {
                product.analyticSource = FirebaseEvent.SOURCE.HOME_FRAGMENT
                // Stored before the click is processed so a login prompt raised during it can
                // resume with this product.
                instantPlayProduct = product
                viewModel.sendHomeItemProductClickedLog(
                    product,
                    homeItem,
                    0,
                    homeItem.products?.indexOf(product) ?: -1
                )
                instantPlayProductClicked(product)
            }

            override fun onGameClick(url: String) {
                startGameActivity(url)
            }

            override fun onIntentClick(url: String) {
                (activity as MainActivity).lastRequestedBannerOrIntent = url
                handleIntentClick(requireContext(), url)
            }

            override fun onUGCFunClick(ugcList: List<Ugc>, ugc: Ugc, rowMode: Int, url: String) {
                // Uses the view model's stored next-page URL for that row (17 latest, any other
                // mode popular), and falls back to the row's own url when none is stored or it is
                // empty.
                val urlForAction =
                    if (rowMode == 17) viewModel.nextUrlUgcFunLatest else viewModel.nextUrlUgcFunPopular
                val finalUrl = if (!urlForAction.isNullOrEmpty()) urlForAction else url
                mainNavigator?.gotoStoryFun(ugcList, ugc, rowMode, finalUrl.orEmpty())
            }

            override fun rvUGCFun(
                recyclerView: RecyclerView,
                ugcList: List<Ugc>?,
                url: String?,
                adapter: HomeItemUgcFunAdapter,
                rowModeFun: Int
            ) {
                // rowMode is a single field shared by both rows, so it holds whichever row was
                // bound last. The swapData calls in onNextPageUgc pass each row's own mode instead.
                rowMode = rowModeFun
                // Each row's adapter is remembered so onNextPageUgc can push later pages into it.
                // If a LiveData emits before that row is bound, the lateinit field is still unset
                // and that emission is skipped.
                if (rowMode == 17)
                    adapterUgcFunLatest = adapter
                else
                    adapterUgcFunPopular = adapter

                // A new listener is added each time rvUGCFun runs, so binding the same
                // RecyclerView again stacks another listener on it.
                recyclerView.addOnScrollListener(object : HorizentalScrollListener() {
                    override fun loadMoreItems() {
                        when (rowModeFun) {
                            17 -> {
                                // On the first load the next URL is seeded from the row's url, and
                                // afterwards the stored value is kept. The list passed is the
                                // accumulated LiveData value if there is one, otherwise the row's
                                // initial list.
                                viewModel.nextUrlUgcFunLatest = (
                                    if (viewModel.nextUrlUgcFunLatest != null) {
                                        viewModel.nextUrlUgcFunLatest
                                    } else {
                                        url
                                    }
                                )

                                viewModel.getUgcFunListLatest(
                                    if (viewModel.allUgcListLatest.value != null) {
                                        viewModel.allUgcListLatest.value
                                    } else {
                                        ugcList
                                    },
                                    viewModel.nextUrlUgcFunLatest
                                        ?: url ?: ""
                                )
                            }
                            18 -> {
                                viewModel.nextUrlUgcFunPopular = (
                                    if (viewModel.nextUrlUgcFunPopular != null) {
                                        viewModel.nextUrlUgcFunPopular
                                    } else {
                                        url
                                    }
                                )

                                // Same sequence as the latest row, but with the popular fields, so
                                // the two rows never share paging state.
                                viewModel.getUgcFunListPopular(
                                    if (viewModel.allUgcListPopular.value != null) {
                                        viewModel.allUgcListPopular.value
                                    } else {
                                        ugcList
                                    },
                                    viewModel.nextUrlUgcFunPopular
                                        ?: url ?: ""
                                )
                            }
                        }
                    }

                    // A mode other than 17 or 18 reports not-last and not-loading, and its
                    // loadMoreItems call then matches no branch and does nothing.
                    override fun getIsLastPage(): Boolean {
                        when (rowModeFun) {
                            17 -> {
                                return viewModel.isLastPageUgcFunLatest
                            }
                            18 -> {
                                return viewModel.isLastPageUgcFunPopular
                            }
                        }
                        return false
                    }

                    override fun getIsLoading(): Boolean {
                        when (rowModeFun) {
                            17 -> {
                                return viewModel.isLoadingUgcFunLatest
                            }
                            18 -> {
                                return viewModel.isLoadingUgcFunPopular
                            }
                        }
                        return false
                    }

                })
            }

            override fun onCategoryClick(category: Category) {
                handleCategoryClick(category)
            }

            override fun buttonAddUgcClicked() {
                try {
                    val intent = Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("https://media.example/fun/download?Flavor=bazar")
                    )
                    startActivity(intent)
                } catch (aE: ActivityNotFoundException) {
                    aE.printStackTrace()
                }
            }
        })
    }

    private fun onNextPageUgc() {
        // The loading flag is cleared on every emission, even before the adapter exists, so
        // scrolling can request the next page again.
        viewModel.allUgcListLatest.observe(viewLifecycleOwner) {
            viewModel.isLoadingUgcFunLatest = false
            if (!::adapterUgcFunLatest.isInitialized) return@observe
            // The row's own mode and the current next-page URL go to the adapter, which stays
            // correct even if rowMode was overwritten by the other row.
            adapterUgcFunLatest.swapData(
                it,
                17,
                viewModel.nextUrlUgcFunLatest.orEmpty()
            )
        }
        viewModel.allUgcListPopular.observe(viewLifecycleOwner) {
            viewModel.isLoadingUgcFunPopular = false
            if (!::adapterUgcFunPopular.isInitialized) return@observe
            adapterUgcFunPopular.swapData(
                it,
                18,
                viewModel.nextUrlUgcFunPopular.orEmpty()
            )
        }
    }

    private fun getHomeItems() {
        // The list is cleared before the request, so it shows nothing until new data arrives. The
        // swipe spinner is stopped right away, not when the data lands.
        homeAdapter.clearList()
        // The first page of the feed, with the age limit read from parental-control preferences;
        // e.g. a stored limit of 7 sends limit_age=7, and none stored sends 0.
        viewModel.start("https://api.media.example/api/v3/home/8/?category_id=0&limit=10&page=1&limit_age=${getAgeLimit()}")
        binding?.homeListSwiperefresh?.isRefreshing = false
    }

    /**
     * Needs an attached context: with a null context the chain is null and the cast to Int throws.
     */
    private fun getAgeLimit(): Int {
        return context?.getAppPref()?.parentControlPreference
            ?.getValue("KEY_AGE_LIMIT", 0) as Int
    }

    private fun setupRootCategoryView() {
        binding?.rootCategoryRv?.adapter = rootCategoryAdapter
    }

    private fun setupHomeItemsView() {
        binding?.recyclerFragmentHome?.apply {
            layoutManager = LinearLayoutManager(this.context)
            adapter = homeAdapter

            // Pages continue from viewModel.nextUrl, and the listener asks the view model whether
            // a request is running or the last page was reached.
            addOnScrollListener(object : PaginationScrollListener() {
                override fun loadMoreItems() {
                    // Load More when scrolled to the end of the screen!
                    Log.d(
                        TAG,
                        "loadMoreItems: isLoading: $isLoading, isLastPage: $isLastPage"
                    )
                    viewModel.getHome(viewModel.nextUrl)
                }

                override fun isLastPage(): Boolean {
                    return viewModel.isLastPage
                }

                override fun isLoading(): Boolean {
                    return viewModel.isLoading
                }
            })
        }
    }

    private fun setupLayout() {
        binding?.homeListSwiperefresh?.setOnRefreshListener { refreshHomePage() }

        // The store message is requested unless the user chose to hide it; this needs an attached
        // context for the same cast reason as getAgeLimit.
        val storeItemsDisClosed = context?.getAppPref()?.introPreference
            ?.getValue("DONT_SHOW_STORE_MESSAGE", false) as Boolean
        if (!storeItemsDisClosed) {
            getStoreMessage()
        }
    }

    /**
     * isLastPage is reset so pagination can run again after a refresh. A logged-in user triggers
     * getUserAgeLimit, and the ageLimit observer then calls getHomeItems; otherwise the feed
     * reloads directly.
     */
    fun refreshHomePage() {
        Log.d(TAG, "refresh")
        viewModel.isLastPage = false
        val userIsLogin = viewModel.userRepository?.isLoggedIn
        if (userIsLogin == true)
            viewModel.getUserAgeLimit()
        else
            getHomeItems()
    }

    private fun getStoreMessage() {
        viewModel.getStoreMessage("BAZAR")
    }

    @Suppress("UNCHECKED_CAST")
    private fun setupObservers() {
        // Root categories are the signal that a pending deep link can be resolved, so
        // handleDeepLink runs after each non-empty emission.
        viewModel.rootCategories.observe(viewLifecycleOwner) { rootCategories ->
            if (!rootCategories.isNullOrEmpty()) {
                rootCategoryList.addAll(rootCategories)
                handleDeepLink()
            }
        }

        // A login-state change to true reloads the page through refreshHomePage, so a logged-in
        // user's age limit is fetched first.
        viewModel.changeLoginStateObservable().observe(viewLifecycleOwner) {
            if (it) {
                Log.d(TAG, "changeLoginStateObservable")
                refreshHomePage()
            }
        }

        viewModel.storeMessage.observe(viewLifecycleOwner) { storeMessage: StoreMessage ->

            if ("" == storeMessage.jsonContent?.message)
                return@observe

            mainNavigator?.showStoreMessage(storeMessage)
        }

        viewModel.ageLimit.observe(viewLifecycleOwner) {
            Log.d(TAG, "setupObservers: ageLimit=  $it")
            // A value of -1 is not saved, so the stored limit stays, but the feed reloads in every
            // case. E.g. 12 stores 12, then requests limit_age=12.
            if (it != -1) {
                context?.getAppPref()?.parentControlPreference
                    ?.putValue("KEY_AGE_LIMIT", it!!)
            }
            getHomeItems()
        }

        viewModel.refreshHomePage.observe(viewLifecycleOwner) {
            if (!it) return@observe

            refreshHomePage()
        }

        viewModel.showHomeEventParams.observe(viewLifecycleOwner) {
            // The event is sent only when neither value of the pair is -1.
            if (it.first != -1 && it.second != -1) {
                (FirebaseEvent.with(requireContext()))
                    .showHomeEvent(it.first, it.second)
            }
        }
    }

    /**
     * Linear scan over rootCategoryList. An id of 0 or less returns null at once, and no match
     * also gives null. The last matching entry wins, and each match with showType 3 also saves its
     * info to kids-mode preferences.
     */
    fun iterateInRootCategories(rootId: Int): Category? {
        if (rootId  <= 0) {
            return null
        }
        var selectedCategory: Category? = null
        rootCategoryList.forEach {
            if (it.id == rootId) {
                val showType = it.showType
                if (showType != null && showType == 3) {
                    saveKidsRootCategoryInfo(it)
                }
                selectedCategory = it
            }

        }
        return selectedCategory
    }

    /**
     * The link is always stored, but it is dispatched now only if categories have loaded;
     * otherwise the rootCategories observer dispatches it. Passing "" clears it, and
     * handleDeepLink then returns at once.
     */
    fun setDeepLink(deepLink: String) {
        deepLinkUrl = deepLink
        if (rootCategoryList.isNotEmpty()) {
            handleDeepLink()
        }
    }

    private fun handleDeepLink() {
        if (deepLinkUrl.isEmpty()) {
            return
        }
        // Prefixes are checked in a fixed order (root categories, subscriptions, discount, club or
        // browser) and the first contained one wins; a link matching none stays stored.
        val rootCategoriesPath = getString(R.string.root_categories_path_prefix)
        // Only the last path segment is read as the root id. A non-numeric or missing segment
        // gives 0, which iterateInRootCategories treats as no match.
        if (deepLinkUrl.contains(rootCategoriesPath)) {
            var rootId = 0
            val uri = Uri.parse(deepLinkUrl)
            uri?.let {
                rootId = it.lastPathSegment?.toIntOrNull() ?: 0
            }
            // The link is cleared even when no category matches, so an unknown id is dropped
            // rather than retried.
            val category = iterateInRootCategories(rootId)
            if (category != null) {
                val showType = category.showType
                if (showType == null || showType != 3) {
                    mainNavigator?.goToRootCategory(category)
                } else {
                    activityTransferHelper?.goToKidsModeActivity()
                }
            }
            // clean deeplink handled
            setDeepLink("")
            return
        }
        val purchasePath = getString(R.string.subscriptions_path_prefix)
        if (deepLinkUrl.contains(purchasePath)) {
            val uri = Uri.parse(deepLinkUrl)
            // The last segment is the subscription id; e.g. ".../subscriptions/42" gives "42", and
            // a link ending in "subscriptions" gives "".
            var subscriptionId = uri?.lastPathSegment ?: ""
            if (subscriptionId == "subscriptions") {
                subscriptionId = ""
            }
            activityTransferHelper?.goToPaymentActivity(subscriptionId)
            setDeepLink("")
            return
        }
        val discountPath = getString(R.string.discount_path_prefix)
        if (deepLinkUrl.contains(discountPath)) {
            // A logged-out user leaves the link stored and uncleared, so a later handleDeepLink
            // call can still open the discount.
            if (!userIsLogin) {
                return
            }
            PaymentActivity.startDiscount(requireActivity(), FirebaseEvent.SOURCE.EXTERNAL_DEEP_LINK)
            setDeepLink("")
            return
        }
        val clubPath = getString(R.string.club_path_prefix)
        val browserPath = getString(R.string.browser_path_prefix)
        if (deepLinkUrl.contains(clubPath) || deepLinkUrl.contains(browserPath)) {
            // The deep link is passed both as the URL and as the last argument, along with the
            // "BrowserFragment" tag.
            handleIntentClick(requireContext(), deepLinkUrl, "BrowserFragment", deepLinkUrl)
            setDeepLink("")
            return
        }
    }
    private fun setupOfferManager() {
        val userId: String? = viewModel.userRepository?.user?.dgId
        // Without a dgId the worker is not enqueued.
        requireContext().enqueueOfferManagerWorker(userId ?: return)
    }
    private fun handleUgcClick(url: String) {
        Log.d(TAG, "handleUgcClick() called with: url = $url")
        // Nothing opens when userRepository is null. Otherwise the UGC page receives the token as
        // the Authorization header and the same parameters GameActivity sends to games.
        viewModel.userRepository?.let {
            val headers: HashMap<String, String> = HashMap()
            headers["Authorization"] = it.token
            val params: HashMap<String, String> = HashMap()
            params["dg_id"] = Injection.provideDatabase().userDao().getDGId()
            params["flavor"] = "bazarProductionBase"
            params["version"] = "59099"

            mainNavigator?.let {
                it.goToUgc(url, headers, params, activity as MainActivity)
            }
        }
    }

    private fun startGameActivity(url: String) {
        // Below Lollipop, a dialog is shown in place of the game.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            showGameMinAPIDialog()
            return
        }
        mainNavigator?.let {
            it.goToGameActivity(requireActivity(), CustomJson(null, url, 1))
        }
    }

    private fun showGameMinAPIDialog() {
        val view = layoutInflater.inflate(R.layout.dialog_game_min_api, null, false)
        val dialog = AlertDialog.Builder(context)
            .setView(view)
            .show()
        // The dialog layout must contain ok_btn; the button only dismisses the dialog.
        view.findViewById<Button>(R.id.ok_btn)!!.setOnClickListener { dialog.dismiss() }
    }

    private fun handleCategoryClick(category: Category) {
        mainNavigator?.let {
            it.goToProductList(category)
        }
    }

    private fun setupConnectionError() {
        ConnectionErrorHandler(
            activity, binding?.connectionError,
            object : ConnectionErrorListener {
                override fun onShowAllVideosClicked(results: List<CustomLink>) {
                    mainNavigator?.goToConnectionErrorProducts(results)
                }

                override fun onSupportBtnClick() {
                    goToSupport()
                }

                override fun onRetryBtnClick() {
                    refreshHomePage()
                }

                override fun showBackButton(): Boolean {
                    return false
                }
            })
    }

    /**
     * Gives the host access to the home list; null when the binding is absent.
     */
    val homeRecyclerView: RecyclerView?
        get() = binding?.recyclerFragmentHome

    private fun checkTokenAndSetInFirebaseIfNeeded() {
        val token = viewModel.userRepository?.token
        // A missing or empty token resets the analytics user id to "-1" on each resume.
        if (token.isNullOrEmpty()) {
            FirebaseEvent.with(context).setUserId("-1")
        }
    }

    private fun getNotificationPermission() {
        // The runtime notification permission exists only on API 33 and above. The dialog
        // reappears every time the view is created while the permission is not granted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // Check if the permission is not granted
            if (!hasPermissions(requireActivity(), Manifest.permission.POST_NOTIFICATIONS)) {
                val bindingNoti = DataBindingUtil.inflate<DialogNotificationPermissionBinding>(
                    LayoutInflater.from(requireContext()),
                    com.tallenex.digitoon.R.layout.dialog_notification_permission, binding?.root as ViewGroup, false
                )
                val dialog =
                    AlertDialog.Builder(requireContext()).setView(bindingNoti.root).show()
                dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
                dialog?.window?.setLayout(
                    DpHandler.dpToPx(requireContext(), 360),
                    DpHandler.dpToPx(requireContext(), 250)
                )
                bindingNoti.btnOk.setOnClickListener {
                    // The first OK click requests the permission and stores counter 1. Any later
                    // OK click (counter at least 1) opens the system notification settings, since
                    // the runtime prompt was already used. E.g. counter 0 requests and stores 1,
                    // and the next OK opens settings.
                    val permissionCounter = requireContext().getAppPref().homePreference
                        .getValue("KEY_NOTIFICATION_PERMISSION_COUNTER", 0) as Int
                    if (permissionCounter >= 1) {
                        startActivity(
                            Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                .putExtra(Settings.EXTRA_APP_PACKAGE, requireContext().packageName)
                        )
                    } else {
                        requestPermissions(
                            arrayOf(Manifest.permission.POST_NOTIFICATIONS),
                            1754
                        )
                        requireContext().getAppPref().homePreference.putValue(
                            "KEY_NOTIFICATION_PERMISSION_COUNTER",
                            permissionCounter + 1
                        )
                    }
                    dialog.dismiss()
                }
                bindingNoti.imgClose.setOnClickListener {
                    dialog.dismiss()
                }
            }
        }
    }

    /**
     * A null context counts as not granted.
     */
    private fun hasPermissions(context: Context?, permission: String): Boolean {
        return context != null && ContextCompat.checkSelfPermission(
            context,
            permission
        ) == PackageManager.PERMISSION_GRANTED
    }

    override fun goToPlayerActivity(videoSource: VideoSource, productId: Int?, isp: Isp?) {
        val activity = activity ?: return
        mainNavigator?.goToPlayerActivity(activity, videoSource, productId, isp, isFromInternationalRoot = false)
    }

    override fun goToPaymentActivitySku(skuId: Int?, selectedSubscriptions: ArrayList<Int>) {
        val activity = activity ?: return
        mainNavigator?.goToPaymentActivity(
            activity,
            skuId,
            selectedSubscriptions,
            source = FirebaseEvent.SOURCE.HOME_FRAGMENT
        )
    }

    /**
     * A game with isGameForceLogin 1 and a logged-out user opens the login dialog and stops.
     * Otherwise, including a null product or customJson, the navigator is called when an activity
     * is attached.
     */
    override fun goToGameActivity(product: Product?) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            showGameMinAPIDialog()
        } else {
            product?.let {
                it.customJson?.let { customJson ->
                    if (customJson.isGameForceLogin == 1 && !viewModel.isLogin()) {
                        openLoginAttentionDialog()
                        return
                    }
                }
            }
            val activity = activity ?: return
            mainNavigator?.goToGameActivity(activity, product)
        }
    }

    /**
     * Acts only when the user accepts and the host is a BaseActivity. A successful login retries
     * instantPlayProduct if one was stored, and cancelling login goes back.
     */
    override fun goToLoginAttentionDialog() {
        mainNavigator?.goToLoginAttentionDialog(object : LoginDialog.OnLoginClick {
            override fun acceptToLogin(accept: Boolean) {
                if (!accept) return
                activity?.let {
                    // Captured because this inside the callbacks refers to the anonymous objects,
                    // not the fragment.
                    val fragment = this@HomeFragment

                    if (it is BaseActivity<*, *>) {
                        it.startLogin(it, R.id.home_fragment, object : LoginCallback {
                            override fun loginSuccess() {
                                fragment.instantPlayProduct?.let { product ->
                                    fragment.instantPlayProductClicked(product)
                                }
                            }

                            override fun cancelLogin() {
                                activity?.onBackPressed()
                            }
                        })
                    }
                }
            }
        })
    }

    companion object {
        private const val TAG = "HomeFragment"
    }
}
