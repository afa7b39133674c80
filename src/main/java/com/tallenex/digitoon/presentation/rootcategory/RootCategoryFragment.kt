/*
 * Shows one root category's screen: a strip of categories and one products RecyclerView that
 * switches between home-style rows and a product grid. onCreate reads the root category from the
 * arguments and installs the view-model factory. onViewCreated wires pagination, pull-to-refresh
 * and the connection-error view. onActivityCreated requests the subcategories and observes the
 * view model's LiveData, and that categoryList observer picks the first content to show.
 * listSource, currentRootCategory and currentSubCategory are shared by the pagination, refresh and
 * strip-click paths to decide which category loads next and whether it is shown as rows (showType
 * 1) or as a grid.
 */
package com.tallenex.digitoon.presentation.rootcategory

import android.app.AlertDialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.Button
import android.widget.ImageView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tallenex.browser.BrowserContractor
import com.tallenex.digitoon.R
import com.tallenex.digitoon.app.Injection
import com.tallenex.digitoon.data.model.Category
import com.tallenex.digitoon.data.model.CustomJson
import com.tallenex.digitoon.data.model.CustomLink
import com.tallenex.digitoon.data.model.Homeitem
import com.tallenex.digitoon.data.model.Isp
import com.tallenex.digitoon.data.model.Product
import com.tallenex.digitoon.data.model.Ugc
import com.tallenex.digitoon.data.model.newplayer.VideoSource
import com.tallenex.digitoon.databinding.FragmentRootCategoryBinding
import com.tallenex.digitoon.presentation.base.ActivityTransferHelper
import com.tallenex.digitoon.presentation.base.BaseActivity
import com.tallenex.digitoon.presentation.base.ConnectionErrorHandler
import com.tallenex.digitoon.presentation.base.ConnectionErrorListener
import com.tallenex.digitoon.presentation.base.pinentry.DpHandler
import com.tallenex.digitoon.presentation.category.productlistadapter.ProductListAdapter
import com.tallenex.digitoon.presentation.category.productlistadapter.ProductListListener
import com.tallenex.digitoon.presentation.home.HomeAdapter
import com.tallenex.digitoon.presentation.home.HomeItemListener
import com.tallenex.digitoon.presentation.home.`fun`.HomeItemUgcFunAdapter
import com.tallenex.digitoon.presentation.instantplay.InstantPlayFragment
import com.tallenex.digitoon.presentation.login.LoginCallback
import com.tallenex.digitoon.presentation.main.MainActivity
import com.tallenex.digitoon.presentation.main.MainNavigatorController
import com.tallenex.digitoon.util.GridAutoFitLayoutManager
import com.tallenex.digitoon.util.LoginDialog
import com.tallenex.digitoon.util.PaginationScrollListener
import com.tallenex.digitoon.util.extensions.getAppPref
import com.tallenex.digitoon.util.extensions.makeThisTextBold
import com.tallenex.digitoon.util.helper.FirebaseEvent
import com.tallenex.digitoon.util.offermanager.model.OfferType

/**
 * Acts as the BrowserContractor for the UGC browser opened from handleUgcClick, routing its
 * player, payment, game and login requests through navigator; instantPlayProductClicked and
 * enqueuePullMessage come from InstantPlayFragment.
 */
class RootCategoryFragment : InstantPlayFragment<RootCategoryViewModel, FragmentRootCategoryBinding>(),
    BrowserContractor {

    /**
     * Assigned from outside the fragment; every navigation uses a safe call, so while it is null
     * those clicks do nothing.
     */
    var navigator: MainNavigatorController? = null
    /**
     * Raw subcategories as received, without the synthetic strip entries; the grade dialog and the
     * favorite updates in selectCategory read it.
     */
    private var subCategories: List<Category>? = null
    /**
     * Read from the "rootCategory" argument in onCreate; when it is null, loads fall back to
     * category id 0.
     */
    private var currentRootCategory: Category? = null
    /**
     * The last subcategory tapped in the strip; it is consulted only while listSource is
     * SOURCE_PRODUCTS.
     */
    private var currentSubCategory: Category? = null
    /**
     * Mirrors viewModel.showProgress; taps on the root or a subcategory entry are ignored while it
     * is true, so a new load is not started over a running one.
     */
    private var isLoadingAnyData: Boolean = false
    private var TAG = "RootCategoryFragment"
    /**
     * Each adapter is lazy, so it is created once and kept; getProductList and getHome reattach
     * these same instances when the list switches.
     */
    private val productListAdapter by lazy { initProductListAdapter() }
    private val categoryListAdapter by lazy { initCategoryListAdapter() }
    private val homeAdapter by lazy { initHomeAdapter() }
    /**
     * Resolved on first use, so the hosting context must implement ActivityTransferHelper by then,
     * or the cast throws.
     */
    private val activityTransferHelper by lazy { context as ActivityTransferHelper? }
    /**
     * listSource records whether the products list belongs to the root category or to a strip
     * subcategory; pagination and refresh reload from whichever source it names.
     */
    private val SOURCE_ROOT_CATEGORY = 1
    private val SOURCE_PRODUCTS = 2
    private var listSource = SOURCE_ROOT_CATEGORY
    /**
     * Computed once, on first access: true only when a root category is set and its id equals the
     * stored international home id, which defaults to 69 when unset. Later changes to the
     * preference or to currentRootCategory do not update it.
     */
    private val isInInternationalRoot by lazy {
        var home = false
        currentRootCategory?.let {
            val internationalHomeId =
                requireContext().getAppPref().homePreference.getValue("KEY_INTERNATIONAL_HOME_CATEGORY_ID", 69) as Int
            if (internationalHomeId == it.id) {
                home = true
            }
        }
        home
    }
    /**
     * Kept from an instant-play click so that the same product can be played again after a login
     * started from goToLoginAttentionDialog succeeds.
     */
    var instantPlayProduct: Product? = null
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.viewModel = viewModel
        // The request URL carries the parental age limit from preferences, so the view model is
        // initialised with it before any load below.
        viewModel.init("https://media-api.example/api/v3/home/8/?category_id=0&limit=10&page=1&limit_age=${getAgeLimit()}")
        currentRootCategory?.let { viewModel.setSelectedCategory(it) }

        binding?.recyclerViewCategories?.apply {
            adapter = categoryListAdapter
            // Removing the item animator makes selection changes in the strip redraw without
            // change animations.
            itemAnimator = null
        }

        // Near the end of the list, the next page of the current source is requested. Rows
        // continue with getHome(false), which keeps the current adapter. A grid continues from the
        // adapter's item count as offset; for example, 20 loaded items give offset 20.
        binding?.recyclerViewProducts?.addOnScrollListener(object : PaginationScrollListener() {
            override fun loadMoreItems() {
                if (listSource == SOURCE_ROOT_CATEGORY) {
                    currentRootCategory?.let { viewModel.setSelectedCategory(it) }
                    if (currentRootCategory?.showType == 1) {
                        getHome(false)
                    } else {
                        getProductList(currentRootCategory?.id ?: 0, productListAdapter.itemCount)
                    }
                } else if (listSource == SOURCE_PRODUCTS) {
                    currentSubCategory?.let { viewModel.setSelectedCategory(it) }
                    if (currentSubCategory?.showType == 1) {
                        getHome(false)
                    } else {
                        getProductList(currentSubCategory?.id ?: 0, productListAdapter.itemCount)
                    }
                }
            }

            // Paging stops once the view model reports the last page, and it waits while a request
            // is in flight.
            override fun isLastPage(): Boolean {
                return viewModel.isLastPage
            }

            override fun isLoading(): Boolean {
                return viewModel.isLoading
            }
        })
        // Refresh empties both adapters and reloads the first page of the current source;
        // getHome() and offset 0 also reattach the layout manager and adapter.
        binding?.swipeToRefresh?.setOnRefreshListener {
            productListAdapter.clearList()
            homeAdapter.clearList()
            if (listSource == SOURCE_ROOT_CATEGORY) {
                currentRootCategory?.let { viewModel.setSelectedCategory(it) }
                if (currentRootCategory?.showType == 1) {
                    getHome()
                } else {
                    getProductList(currentRootCategory?.id ?: 0, 0)
                }
            } else if (listSource == SOURCE_PRODUCTS) {
                currentSubCategory?.let { viewModel.setSelectedCategory(it) }
                if (currentSubCategory?.showType == 1) {
                    getHome()
                } else {
                    getProductList(currentSubCategory?.id ?: 0, 0)
                }
            }
            // The spinner is hidden immediately, not when loading ends; progress is tracked
            // separately through showProgress.
            binding?.swipeToRefresh?.isRefreshing = false
        }
        // The grade selector opens the dialog only after subcategories have been received.
        binding?.containerSchoolClass?.setOnClickListener {
            subCategories?.let {
                showSelectSchoolClassDialog(it)
            }
        }

        // The notice is shown only on the international root and only when a non-empty message is
        // stored; each listed word inside it is made bold.
        if (isInInternationalRoot) {
            val message =
                requireContext().getAppPref().homePreference.getValue("KEY_INTERNATIONAL_HOME_MESSAGE", "") as String
            if (message.isNotEmpty()) {
                binding?.txtInternationalMessage?.visibility = View.VISIBLE
                binding?.txtInternationalMessage?.text = message
                    .makeThisTextBold("vpn")
                    .makeThisTextBold("وی پی ان")
                    .makeThisTextBold("وی\u200cپی\u200cان")
                    .makeThisTextBold("پروکسی")
            }
        }
        setupConnectionError()

        // The cast expects MainActivity as the host; the international offer is queued only when
        // userFromIr is false.
        if (!(context as MainActivity).userFromIr) {
            enqueuePullMessage(OfferType.HOME_INTERNATIONAL)
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Loading the subcategories starts the chain: the categoryList observer below decides what
        // is shown first.
        viewModel.loadCategoryList(currentRootCategory?.id ?: 0)
        // Each emission rebuilds the strip from a copy: a home entry at index 0, the root at index
        // 1 (marked selected) and, outside the international root, a search entry at index 2,
        // followed by the subcategories. Because a copy is used, subCategories stays free of these
        // entries.
        viewModel.categoryList.observe(viewLifecycleOwner, Observer {
            subCategories = it
            categoryListAdapter.swapData(ArrayList(it).also {
                it.add(
                    0, Category(
                        id = CATEGORY_HOME_ID,
                        title = getString(R.string.home_fa)
                    )
                )
                it.add(
                    1, Category(
                        id = CATEGORY_ROOT_HOME_ID,
                        avatar = currentRootCategory?.avatar,
                        title = currentRootCategory?.title,
                        isSelected = true
                    )
                )
                if (!isInInternationalRoot) {
                    it.add(
                        2, Category(
                            id = CATEGORY_SEARCH_ID,
                            title = getString(R.string.search)
                        )
                    )
                }
            })
            // School root category: open the user's default grade or ask for one
            if (currentRootCategory?.id == 331) {
                // A subcategory flagged userDefault is opened directly and progress is hidden;
                // otherwise a logged-in user is asked to pick a grade. Both cases return before
                // the root content loads, while a guest falls through and gets the root content.
                if (subCategories?.filter { it.userDefault == true }?.isNotEmpty() == true) {
                    viewModel.showProgress.value = false
                    subCategories?.first { it.userDefault == true }
                        ?.let { it1 -> selectCategory(it1) }
                    return@Observer
                } else if (viewModel.isLogin()) {
                    showSelectSchoolClassDialog(it)
                    return@Observer
                }
            }
            // showType 1 loads home-style rows; any other value, or a missing root, loads a
            // product grid from offset 0.
            if (currentRootCategory?.showType == 1) {
                getHome()
            } else {
                getProductList(currentRootCategory?.id ?: 0, 0)
            }
        })
        viewModel.productList.observe(viewLifecycleOwner, Observer {
            productListAdapter.swapData(it)
        })
        viewModel.homeItemList.observe(viewLifecycleOwner, Observer {
            homeAdapter.swapData(it)
        })
        viewModel.showProgress.observe(viewLifecycleOwner, Observer {
            isLoadingAnyData = it
        })
        // A refresh request repeats the start-up sequence: re-initialise with the current age
        // limit, reselect the root and reload the subcategories, whose observer then reloads the
        // content.
        viewModel.refreshHomePage.observe(viewLifecycleOwner, Observer {
            if (it) {
                viewModel.init("https://media-api.example/api/v3/home/8/?category_id=0&limit=10&page=1&limit_age=${getAgeLimit()}")
                currentRootCategory?.let { viewModel.setSelectedCategory(it) }
                viewModel.loadCategoryList(currentRootCategory?.id ?: 0)
            }
        })
        viewModel.showHomeEventParams.observe(viewLifecycleOwner, Observer {
            // A value of -1 in either half means there is no event; only a pair with both values
            // set is sent to FirebaseEvent.
            if (it.first != -1 && it.second != -1) {
                FirebaseEvent.with(requireContext())
                    .showHomeEvent(
                        it.first,
                        it.second
                    )
            }
        })
    }

    private fun setupConnectionError() {
        // The handler receives the activity and the connection-error view; its callbacks go to the
        // navigator, to support and to retry.
        ConnectionErrorHandler(
            activity,
            binding?.connectionError,
            object : ConnectionErrorListener {
                override fun onShowAllVideosClicked(data: List<CustomLink>) {
                    navigator?.goToConnectionErrorProducts(products = data)
                }

                override fun onSupportBtnClick() {
                    goToSupport()
                }

                override fun onRetryBtnClick() {
                    Log.d("retryCheck", "onRetryBtnClick: ")
                    homeAdapter.clearList()
                    productListAdapter.clearList()
                    categoryListAdapter.clearList()
                    // Retry only reloads the subcategories; with all three adapters cleared, the
                    // categoryList observer then rebuilds the strip and loads the content again.
                    viewModel.loadCategoryList(currentRootCategory?.id ?: 0)
                }

                // Always true, so the error view offers a back button on this screen.
                override fun showBackButton(): Boolean {
                    return true
                }
            }
        )
    }

    private fun getAgeLimit(): Int {
        // The age limit defaults to 0 when none is stored.
        return context?.getAppPref()?.parentControlPreference?.getValue("KEY_AGE_LIMIT", 0) as Int
    }

    /**
     * Opens a dialog that cannot be cancelled, listing the given subcategories; choosing one calls
     * selectCategory and closes the dialog. Its width is set to 550 dp converted to pixels, and
     * its height wraps the content.
     */
    private fun showSelectSchoolClassDialog(subCategories: List<Category>) {
        val layout = layoutInflater.inflate(R.layout.dialog_select_school_class, null, false)
        val dialog = AlertDialog.Builder(layout.context)
            .setView(layout)
            .setCancelable(false)
            .show()
        dialog.window?.setLayout(DpHandler.dpToPx(layout.context, 550), ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)

        val selectFavoriteAdapter = SelectSchoolGradeAdapter(object : RootCategoryListener {
            override fun onRootCategoryClick(category: Category) {
                selectCategory(category)
                dialog.dismiss()
            }
        })
        // Because the dialog cannot be cancelled, this button is the only way out without
        // choosing. It loads the root content only when nothing is shown yet and the root entry
        // (strip position 1) is still selected; otherwise it just closes the dialog.
        layout.findViewById<ImageView>(R.id.img_close)!!.setOnClickListener {
            if (binding?.recyclerViewProducts?.adapter == null || binding?.recyclerViewProducts?.adapter?.itemCount == 0) {
                if (categoryListAdapter.lastItemSelectedPosition == 1) {
                    currentRootCategory?.let { viewModel.setSelectedCategory(it) }
                    if (currentRootCategory?.showType == 1) {
                        getHome()
                    } else {
                        getProductList(currentRootCategory?.id ?: 0, 0)
                    }
                }
            }
            dialog.dismiss()
        }
        // The adapter is set up for dialog use before it is attached and filled.
        selectFavoriteAdapter.setupSelectFavoriteDialog()
        layout.findViewById<RecyclerView>(R.id.recycler_view_categories)!!.adapter = selectFavoriteAdapter
        selectFavoriteAdapter.swapData(subCategories)
    }

    /**
     * Shows the title, then asks the strip adapter to select the category by id. When the category
     * is found (the position is not -1), it is added to favorites, each other subcategory marked
     * as default or favorite is removed from favorites, and the strip scrolls to it. When it is
     * not found, the root content loads instead. Returns the position, or -1.
     */
    private fun selectCategory(category: Category): Int {
        binding?.txtSchoolClass?.text = category?.title
        val selectedCategoryPosition = categoryListAdapter.selectCategory(category.id)
        if (selectedCategoryPosition != -1) {
            viewModel.addCategoryToFavorites(category)
            subCategories?.filter {
                it.id != category.id
            }?.forEach {
                if (it.userDefault == true || it.userFavorite == true) {
                    viewModel.removeCategoryFromFavorites(it)
                }
            }
            binding?.recyclerViewCategories?.scrollToPosition(selectedCategoryPosition)
            // The grade selector appears once a grade has been found in the strip.
            binding?.containerSchoolClass?.visibility = View.VISIBLE
        } else {
            if (currentRootCategory?.showType == 1) {
                getHome()
            } else {
                getProductList(currentRootCategory?.id ?: 0, 0)
            }
        }
        return selectedCategoryPosition
    }

    /**
     * Product clicks from home rows are logged with rootCategoryId 0 and the product's index in
     * its row, or -1 when the row has no product list, before the product detail or instant play
     * opens.
     */
    private fun initHomeAdapter(): HomeAdapter {
        return HomeAdapter(object : HomeItemListener {
            override fun onHomeItemClick(product: Product, homeItem: Homeitem) {
                product.analyticSource = FirebaseEvent.SOURCE.ROOT_CATEGORY_HOME_FRAGMENT
                viewModel.sendHomeItemProductClickedLog(
                    product = product,
                    homeItem = homeItem,
                    rootCategoryId = 0,
                    position = homeItem.products?.indexOf(product) ?: -1
                )
                activityTransferHelper?.goToProductDetailActivity(product)
            }

            override fun onInstantPlayProductClick(product: Product, homeItem: Homeitem) {
                product.analyticSource = FirebaseEvent.SOURCE.ROOT_CATEGORY_HOME_FRAGMENT
                instantPlayProduct = product
                viewModel.sendHomeItemProductClickedLog(
                    product = product,
                    homeItem = homeItem,
                    rootCategoryId = 0,
                    position = homeItem.products?.indexOf(product) ?: -1
                )
                instantPlayProductClicked(product)
            }

            override fun onCategoryClick(category: Category) {
                navigator?.goToProductList(category)
            }

            override fun buttonAddUgcClicked() {
            }

            override fun onUgcClick(url: String) {
                handleUgcClick(url)
            }

            override fun onGameClick(url: String) {
                startGameActivity(url)
            }

            override fun onAdBannerClick(url: String) {
                handleAdBannerClick(url)
            }

            override fun onIntentClick(url: String) {
                handleIntentClick(url)
            }

            override fun onUGCFunClick(ugcList: List<Ugc>, ugc: Ugc, rowMode: Int, url: String) {
            }

            override fun rvUGCFun(
                recyclerView: RecyclerView,
                ugcList: List<Ugc>?,
                url: String?,
                adapter: HomeItemUgcFunAdapter,
                rowMode: Int
            ) {

            }

        })
    }

    /**
     * The home entry goes back and the search entry opens full-screen search for the root. The
     * root entry or a real subcategory switches listSource, clears both adapters and loads its
     * first page; these two are ignored while a load is running.
     */
    private fun initCategoryListAdapter(): RootCategoryAdapter {
        return RootCategoryAdapter(object : RootCategoryListener {
            override fun onRootCategoryClick(category: Category) {
                when {
                    category.id == CATEGORY_HOME_ID -> {
                        activity?.onBackPressed()
                    }
                    category.id == CATEGORY_ROOT_HOME_ID -> {
                        if (isLoadingAnyData) return
                        listSource = SOURCE_ROOT_CATEGORY
                        productListAdapter.clearList()
                        homeAdapter.clearList()
                        currentRootCategory?.let { viewModel.setSelectedCategory(it) }
                        if (currentRootCategory?.showType == 1) {
                            getHome()
                        } else {
                            getProductList(currentRootCategory?.id ?: 0, 0)
                        }
                    }
                    category.id == CATEGORY_SEARCH_ID -> {
                        currentRootCategory?.let { navigator?.goToSearchFullScreen(it) }
                    }
                    else -> {
                        if (isLoadingAnyData) return
                        listSource = SOURCE_PRODUCTS
                        currentSubCategory = category
                        productListAdapter.clearList()
                        homeAdapter.clearList()
                        currentSubCategory?.let { viewModel.setSelectedCategory(it) }
                        if (currentSubCategory?.showType == 1) {
                            getHome()
                        } else {
                            getProductList(currentSubCategory?.id ?: 0, 0)
                        }
                    }
                }
            }
        })
    }

    private fun initProductListAdapter(): ProductListAdapter {
        return ProductListAdapter(object : ProductListListener {
            override fun onProductClick(product: Product, index: Int) {
                activityTransferHelper?.goToProductDetailActivity(product)
            }
        }, FirebaseEvent.SOURCE.ROOT_CATEGORY_FRAGMENT)
    }

    /**
     * Offset 0 starts a new list: a GridAutoFitLayoutManager built with 4 is set and the product
     * adapter attached. Later offsets only append through the view model and keep the current
     * layout.
     */
    private fun getProductList(rootCategoryId: Int, offset: Int) {
        viewModel.loadProductList(rootCategoryId, offset)
        if (offset == 0) {
            binding?.recyclerViewProducts?.layoutManager = GridAutoFitLayoutManager(context, 4)
            binding?.recyclerViewProducts?.adapter = productListAdapter
        }
    }

    /**
     * A new request replaces the layout with a vertical list and attaches the home adapter; a
     * follow-up page (false) keeps both.
     */
    private fun getHome(isNewRequest: Boolean = true) {
        viewModel.getHome(isNewRequest)
        if (isNewRequest) {
            binding?.recyclerViewProducts?.layoutManager = LinearLayoutManager(context)
            binding?.recyclerViewProducts?.adapter = homeAdapter
        }
    }

    /**
     * The factory is set here, before onViewCreated first uses the view model.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setViewModelFactory(
            RootCategoryFactory(
                userRepository = Injection.provideUserRepository(),
                productRepository = Injection.provideProductDetailRepository(),
                rootCategoryRepository = Injection.provideRootCategoryRepository(),
            )
        )
        currentRootCategory = arguments?.getParcelable("rootCategory")
    }

    /**
     * Opens the UGC page only when the view model has a user repository. The token goes into the
     * Authorization header, and the stored DG id, a flavor and a version are sent as parameters.
     * This fragment is passed as the BrowserContractor that receives the browser's callbacks.
     */
    private fun handleUgcClick(url: String) {
        Log.d(TAG, "handleUgcClick() called with: url = $url")
        viewModel.userRepository?.let {
            val headers = hashMapOf<String, String>(
                "Authorization" to it.token
            )
            val params: HashMap<String, String> =  hashMapOf<String, String>(
                "dg_id" to Injection.provideDatabase().userDao().getDGId(),
                "flavor" to "bazarProductionBase",
                "version" to "59099",
            )
            navigator?.goToUgc(url, headers, params, this)
        }
    }

    /**
     * Web links open as a view intent with the URL trimmed of whitespace and control characters;
     * any other string is parsed as an intent URI. The flags start the activity in a new task and
     * document, without history. Any failure, such as a bad URI or no matching activity, is logged
     * and dropped.
     */
    private fun handleAdBannerClick(url: String) {
        try {
            Log.d(TAG, "onAdBannerClick -> url: $url")
            val intent = if (url.startsWith("http://") || url.startsWith("https://")) {
                Intent(Intent.ACTION_VIEW, Uri.parse(url.trim { it <= ' ' }))
            } else {
                // Any other link opens only a browsable activity, never a component it names.
                Intent.parseUri(url, Intent.URI_INTENT_SCHEME).apply {
                    addCategory(Intent.CATEGORY_BROWSABLE)
                    component = null
                    selector = null
                }
            }
            intent.addFlags(
                Intent.FLAG_ACTIVITY_NO_HISTORY or Intent.FLAG_ACTIVITY_NEW_TASK or
                        Intent.FLAG_ACTIVITY_MULTIPLE_TASK or Intent.FLAG_ACTIVITY_NEW_DOCUMENT
            )
            startActivity(intent)
        } catch (e: Exception) {
            Log.d(TAG, "onAdBannerClick error: $e")
            e.printStackTrace()
        }
    }

    /**
     * Games need API level 21 or higher, and older devices get a dialog instead. The URL is
     * wrapped in a CustomJson together with null and 1.
     */
    private fun startGameActivity(url: String) {
        if (android.os.Build.VERSION.SDK_INT < 21) {
            showGameMinAPIDialog()
        } else {
            navigator?.goToGameActivity(
                requireActivity(), CustomJson(
                    null,
                    url,
                    1
                )
            )
        }
    }

    /**
     * A plain dialog whose OK button dismisses it; unlike the grade dialog, it can also be
     * cancelled.
     */
    private fun showGameMinAPIDialog() {
        val gameMinAPIContentView =
            layoutInflater.inflate(R.layout.dialog_game_min_api, null, false)
        val alertDialog = AlertDialog.Builder(context)
            .setView(gameMinAPIContentView)
            .show()
        gameMinAPIContentView.findViewById<Button>(R.id.ok_btn)!!.setOnClickListener {
            alertDialog.dismiss()
        }
    }

    private fun handleIntentClick(url: String) {
    }

    /**
     * Back is pressed only while the fragment is attached to its activity.
     */
    override fun closeBrowser() {
        if (isAdded) {
            activity?.onBackPressed()
        }
    }

    /**
     * Returning false lets the WebView load every URL itself.
     */
    override fun overrideUrl(view: WebView?, url: String?): Boolean {
        return false
    }

    /**
     * The last argument tells the player whether this is the international root, using the same
     * stored id and the same default of 69 as isInInternationalRoot.
     */
    override fun goToPlayerActivity(videoSource: VideoSource, fileId: Int?, isp: Isp?) {
        val internationalHomeId =
            context?.getAppPref()?.homePreference?.getValue("KEY_INTERNATIONAL_HOME_CATEGORY_ID", 69)
        activity?.let { navigator?.goToPlayerActivity(it, videoSource, fileId, isp, internationalHomeId == currentRootCategory?.id) }
    }

    /**
     * The payment is tagged with the root category fragment as its analytics source.
     */
    override fun goToPaymentActivitySku(productId: Int?, rootCategoryIds: ArrayList<Int>) {
        activity?.let { navigator?.goToPaymentActivity(it, productId, rootCategoryIds, FirebaseEvent.SOURCE.ROOT_CATEGORY_FRAGMENT) }
    }

    /**
     * Besides the API level check, a game with isGameForceLogin set to 1 asks a guest to log in
     * and is not launched.
     */
    override fun goToGameActivity(product: Product?) {
        if (android.os.Build.VERSION.SDK_INT < 21) {
            showGameMinAPIDialog()
        } else {
            if (product?.customJson?.isGameForceLogin == 1 && !viewModel.isLogin()) {
                openLoginAttentionDialog()
                return
            }
            activity?.let { navigator?.goToGameActivity(it, product) }
        }
    }

    /**
     * On accept, login starts inside R.id.root of a BaseActivity host; success plays the
     * remembered instant-play product again, and cancelling goes back. Declining does nothing, and
     * so does a host that is not a BaseActivity.
     */
    override fun goToLoginAttentionDialog() {
        navigator?.goToLoginAttentionDialog(object : LoginDialog.OnLoginClick {
            override fun acceptToLogin(accept: Boolean) {
               if (accept.not()) return
                activity?.let { act ->
                    if (act is BaseActivity<*, *>) {
                        act.startLogin(act, R.id.root, object : LoginCallback {
                            override fun loginSuccess() {
                                instantPlayProduct?.let { it1 ->
                                    instantPlayProductClicked(it1)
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

    /**
     * These negative ids mark the synthetic strip entries added in the categoryList observer; the
     * strip click handler matches them before treating an id as a real category.
     */
    companion object {
        const val CATEGORY_HOME_ID = -1
        const val CATEGORY_ROOT_HOME_ID = -2
        const val CATEGORY_SEARCH_ID = -3
    }
}
