/*
 * Shows the kids-mode screen: a horizontal row of categories above a horizontal, paged list of
 * items for the selected category, all loaded through KidsModeViewModel. onCreate builds a fixed
 * root category and the view model factory, then onViewCreated binds the layout, registers the
 * observers and starts the view model with that root category. Clicking an item asks the view
 * model for product or file detail, and the observers route the result to the player, the game
 * screen, a purchase confirmation dialog or a login prompt, depending on login state and
 * subscription. Every screen change goes through OnHandleNavigateListener, which is the hosting
 * KidsModeActivity. The click paths share selectedCategoryId, categoryItemsOffset, userIsLogin and
 * viewModel.selectedProduct, and the pin lock flag is kept in the kids-mode preference.
 */
package com.tallenex.digitoon.presentation.kidsmode.category

import android.app.AlertDialog
import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tallenex.digitoon.R
import com.tallenex.digitoon.app.Injection
import com.tallenex.digitoon.data.local.pref.KidsModePreference
import com.tallenex.digitoon.data.local.pref.PreferenceManager
import com.tallenex.digitoon.data.model.AvFileData
import com.tallenex.digitoon.data.model.Avatar
import com.tallenex.digitoon.data.model.Category
import com.tallenex.digitoon.data.model.CustomLink
import com.tallenex.digitoon.data.model.File
import com.tallenex.digitoon.data.model.Isp
import com.tallenex.digitoon.data.model.LogDetails
import com.tallenex.digitoon.data.model.ProducerData
import com.tallenex.digitoon.data.model.Product
import com.tallenex.digitoon.data.model.ProductData
import com.tallenex.digitoon.data.model.isFree
import com.tallenex.digitoon.data.model.newplayer.VideoSource
import com.tallenex.digitoon.data.model.payment.free.BankFreePackageBody
import com.tallenex.digitoon.databinding.DialogPurchaseConfirmBinding
import com.tallenex.digitoon.databinding.FragmentKidsmodeCategoryBinding
import com.tallenex.digitoon.downloadmanager.AndroidDownloadManager
import com.tallenex.digitoon.downloadmanager.database.AndroidDownloadModel
import com.tallenex.digitoon.presentation.base.BaseFragment
import com.tallenex.digitoon.presentation.base.ConnectionErrorHandler
import com.tallenex.digitoon.presentation.base.ConnectionErrorListener
import com.tallenex.digitoon.presentation.base.pinentry.DpHandler
import com.tallenex.digitoon.presentation.kidsmode.KidsModeActivity
import com.tallenex.digitoon.presentation.login.LoginCallback
import com.tallenex.digitoon.presentation.parentcontrol.authentication.AuthenticationListener
import com.tallenex.digitoon.util.HorizentalScrollListener
import com.tallenex.digitoon.util.LoginDialog
import com.tallenex.digitoon.util.RepeatListener
import com.tallenex.digitoon.util.extensions.appPref
import com.tallenex.digitoon.util.extensions.makeGone
import com.tallenex.digitoon.util.extensions.makeVisible

/**
 * Uses FragmentKidsmodeCategoryBinding for its views and KidsModeViewModel for categories, items,
 * product and file details, login state and payment side calls.
 */
class KidsModeCategoryFragment :
    BaseFragment<KidsModeViewModel, FragmentKidsmodeCategoryBinding>() {

    /**
     * The host must be a KidsModeActivity, or the cast throws. Because the result is stored as
     * OnHandleNavigateListener, that activity also serves as the navigation listener.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        callback = activity as KidsModeActivity
    }

    /**
     * Null until onAttach. Every navigation call uses a safe call, so nothing happens while it is
     * null.
     */
    var callback: OnHandleNavigateListener? = null
    private val TAG = "KidsModeCategory2"
    /**
     * Set to the first category when the category list arrives and on every category click. When
     * it equals 746, paging uses the home-items load, and the itemList observer ignores updates.
     */
    var selectedCategoryId: Int = 0
    private var parentCategory: Category? = null
    var userIsLogin: Boolean = false
    /**
     * Paging offset passed to loadProductList. It is reset to 0 on each category click and grows
     * by the size of each non-empty page. For example, two pages of 20 make the next request start
     * at 40.
     */
    var categoryItemsOffset = 0
    var selectedProduct: Product? = null
    /**
     * Created in initData. makeVideoSource uses it to find finished downloads, so those files play
     * from local storage.
     */
    private var downloadManager: AndroidDownloadManager? = null
    /**
     * Read from the kids-mode preference in initData. updatePinStatus flips it and writes it back
     * after each successful authentication.
     */
    var isPin: Boolean = false
    /**
     * Taken from the last file detail and handed to the player, except when only previews are
     * played.
     */
    internal var selectedIsp: Isp? = null

    /**
     * Read once, on first access, from the ad preference with a default of false. The cast needs a
     * context at that moment, because a null result cannot be cast to Boolean.
     */
    private val showAdOnFreeVideos: Boolean by lazy {
        context?.appPref?.adPreference?.getValue(
            "KEY_AD_ON_FREE_VIDEO",
            false
        ) as Boolean
    }

    private val showAdOnTrialVideos: Boolean by lazy {
        context?.appPref?.adPreference?.getValue(
            "KEY_AD_ON_TRIAL_VIDEO",
            false
        ) as Boolean
    }

    /**
     * getData must run first so parentCategory exists before onViewCreated passes it to
     * viewModel.start. initData sets viewModelFactory before the view model is first used.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getData()
        initData()
    }

    /**
     * Binding and observers are set up before viewModel.start, so the first emissions of the
     * started view model already have observers and adapters waiting.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupLayoutBinding()
        viewModel.start(parentCategory)
        setupConnectionError()
    }

    /**
     * Builds the fixed root category. The same thumbnail fills all five avatar slots, and the id
     * comes from KidsModePreference. This category is what the view model is started with.
     */
    private fun getData() {
            Log.d("sveonpref", "getData: 735")
            val avatar = Avatar(
                "https://media.cdn.example/8/static_files/thumbnails/1668424858_K2mnxyKNKs_hdpi.png",
                "https://media.cdn.example/8/static_files/thumbnails/1668424858_K2mnxyKNKs_hdpi.png",
                "https://media.cdn.example/8/static_files/thumbnails/1668424858_K2mnxyKNKs_hdpi.png",
                "https://media.cdn.example/8/static_files/thumbnails/1668424858_K2mnxyKNKs_hdpi.png",
                "https://media.cdn.example/8/static_files/thumbnails/1668424858_K2mnxyKNKs_hdpi.png"
            )
            parentCategory = Category(
                avatar,
                id = KidsModePreference.DEFAULT_ROOT_CATEGORY_ID
            )
        Log.d("categoCheck", "getData: ${parentCategory}.id")
    }


    /**
     * The factory gets the kids-mode, user and product-detail repositories from Injection. The
     * download manager is tied to the application, and the pin flag defaults to false when nothing
     * is stored.
     */
    private fun initData() {
        viewModelFactory = KidsModeFactory(
            Injection.provideKidsModeRepository(),
            Injection.provideUserRepository(),
            Injection.provideProductDetailRepository()
        )
        downloadManager = AndroidDownloadManager().initDownloadManager(activity?.application)
        isPin = context?.appPref?.kidsModePreference?.getValue(" PIN_KIDSMODE", false) as Boolean
    }

    /**
     * Wires the pin, close and arrow buttons and both lists, then registers every view-model
     * observer on viewLifecycleOwner, so they stop with the view.
     */
    private fun setupLayoutBinding() {
        binding?.apply {
            kidsModeViewModel = viewModel
            kidsmodePin.apply {

                // Shows the lock or unlock icon for the stored state. setPinImage also hides the
                // close button while pinned.
                setPinImage(isPin)
                // Changing the pin needs a logged-in user. Otherwise the login prompt opens with
                // onPinClicked true, and that flag reaches StartLoginCallback.
                setOnClickListener {
                    if (userIsLogin) checkPinToReact(isPin)
                    else openLoginAttentionDialog(true)
                }
            }
            // Closing simply delegates to the activity's back press.
            kidsmodeClose.setOnClickListener { activity?.onBackPressed() }

            recyclerKidModeCategory.apply {
                layoutManager =
                    LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
                adapter = kidsModeCategoryAdapter

            }


            // A single tap on the next arrow scrolls the item list 100 px horizontally.
            binding?.imgRecyclerKidsmodeNext?.setOnClickListener {
                binding?.recyclerKidModeItems?.smoothScrollBy(100, 0)
            }
            setupRecyclerKidsModeScroll()
            recyclerKidModeItems.apply {
                layoutManager =
                    LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
                adapter = kidsModeItemsAdapter
                // The last-page flag and the load call use the same split on category 746. The
                // home list is loaded by category id alone, while other categories pass the
                // running offset.
                addOnScrollListener(object : HorizentalScrollListener() {

                    override fun getIsLoading(): Boolean {
                        return viewModel.isLoading
                    }

                    override fun getIsLastPage(): Boolean {
                        return if (selectedCategoryId == 746) viewModel.isHomeLastPage
                        else viewModel.isProductLastPage
                    }

                    override fun loadMoreItems() {
                        Log.d(TAG, "loadMoreItems: $categoryItemsOffset")
                        if (selectedCategoryId == 746)
                            viewModel.loadKidsModeHomeItems(selectedCategoryId)
                        else
                            viewModel.loadProductList(selectedCategoryId, categoryItemsOffset)
                    }
                })
            }
        }

        viewModel.apply {
            // Caches the login state so click handlers can check it synchronously. Null emissions
            // leave the previous value in place.
            isLoginObservable().observe(viewLifecycleOwner) {
                it?.let { userIsLogin = it }
            }

            // An empty or null list is ignored, so the earlier selection and list stay. Otherwise
            // the first category becomes the selection, or 0 if its id is null.
            categoryList.observe(viewLifecycleOwner) {
                if (!it.isNullOrEmpty()) {
                    selectedCategoryId = it.firstOrNull()?.id ?: 0
                    kidsModeCategoryAdapter.submitList(it)
                }
            }

            // Subcategories take over the item list by swapping in their adapter. The itemList
            // observer swaps kidsModeItemsAdapter back when plain items arrive.
            subCategories.observe(viewLifecycleOwner) {
                if (binding?.recyclerKidModeItems?.adapter != subCategoriesAdapter)
                    binding?.recyclerKidModeItems?.apply {
                        adapter = subCategoriesAdapter
                    }
                subCategoriesAdapter.submitList(it)
            }

            itemList.observe(viewLifecycleOwner) {
                // Updates that arrive while category 746 is selected are dropped here, so they
                // neither move the offset nor touch the adapter.
                if (selectedCategoryId == 746) return@observe
                if (!it.isNullOrEmpty()) {
                    // The offset grows before the adapter check, so the next loadMoreItems asks
                    // for the page after the one just received.
                    categoryItemsOffset += it.size
                }

                if (binding?.recyclerKidModeItems?.adapter != kidsModeItemsAdapter)
                    binding?.recyclerKidModeItems?.apply {
                        adapter = kidsModeItemsAdapter
                    }
                // A further page is appended to the shown items by the layout's binding
                // (setKidModeItemList); only a first page replaces them here.
                if (isNotFromLoadMore.value == true) kidsModeItemsAdapter.submitList(it)
            }

            // Stores the product as the current selection, because the purchase and player paths
            // read viewModel.selectedProduct. A product without a custom URL is played as video;
            // any other product goes to onGameClick.
            productDetail.observe(viewLifecycleOwner, Observer { product ->
                viewModel.selectedProduct = product
                if (product.customJson?.url.isNullOrEmpty()) {
                    val files = product.files ?: arrayListOf()
                    // Resumes at the last watched file. With files [a, b, c] and b last watched,
                    // playback starts at index 1. A missing match gives null, and an indexOf
                    // result of -1 is turned into 0.
                    val lastWatchedIndex = getLastWatchedFile(product)?.let { files.indexOf(it) } ?: 0
                    onProductClick(files, if (lastWatchedIndex < 0) 0 else lastWatchedIndex, true)
                } else onGameClick(product)
            })

            // Only a true value shows the locked-video message. False does nothing.
            isLock.observe(viewLifecycleOwner) {
                if (it) showToast(getString(R.string.video_is_locked_kids_mode))
            }

            // A random product from the category is handled exactly like a clicked item.
            categoryRandomProduct.observe(
                viewLifecycleOwner,
                object : Observer<Product?> {
                    override fun onChanged(product: Product?) {
                        onItemClick(product!!)
                    }
                })

            // The single file is wrapped in a one-element list, so it is always requested at index
            // 0. Its ISP is kept for the player.
            fileDetail.observe(viewLifecycleOwner) {
                selectedIsp = it.isp
                val fileList = arrayListOf<File>(it)
                onFileClick(fileList, 0, true)
            }
        }
    }

    /**
     * When already pinned, the app goes straight to authentication. Otherwise the pin dialog must
     * first be confirmed with true before authentication starts.
     */
    internal fun checkPinToReact(isPin: Boolean) {
        Log.d("sveonpref", "checkPinToReact: ")
        if (isPin) {
            authenticateToPin()
        } else {
            callback?.openPinDialog {
                if (it) authenticateToPin()
            }
        }
    }

    /**
     * On success, the authentication screen is popped off the activity's back stack immediately,
     * and then the pin state flips. A failed or cancelled authentication leaves the state
     * unchanged.
     */
    private fun authenticateToPin() {
        callback?.goToAuthentication(isPin, object : AuthenticationListener {
            override fun authenticationSucceed(authenticated: Boolean) {
                if (authenticated) {
                    activity?.supportFragmentManager?.popBackStackImmediate()
                    updatePinStatus()
                }
            }
        })
    }

    /**
     * Flips, stores and redraws in that order, so the preference and icon always match the new
     * isPin.
     */
    private fun updatePinStatus() {
        isPin = !isPin
        context?.appPref?.kidsModePreference?.putValue(" PIN_KIDSMODE", isPin)
        setPinImage(isPin)
    }

    /**
     * Returns early when the fragment has no context, because requireContext below would throw.
     */
    private fun setPinImage(isPin: Boolean) {
        if (context == null) return
        binding?.kidsmodeClose?.visibility = if (isPin) View.GONE else View.VISIBLE
        binding?.kidsmodePin?.apply {
            setImageDrawable(
                if (!isPin) ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.ic_unlock_kids_mode
                )
                else ContextCompat.getDrawable(requireContext(), R.drawable.ic_lock_kids_mode)
            )
        }
    }

    /**
     * Reads the age limit from the parent-control preference, defaulting to 0.
     */
    private fun getAgeLimit(): Int {
        return context?.appPref?.parentControlPreference?.getValue("KEY_AGE_LIMIT", 0) as Int
    }


    /**
     * Created on first access, like the other two adapters. Clicks on subcategories do nothing.
     */
    val subCategoriesAdapter by lazy {
        KidsModeSubCategoryAdapter { }
    }


    /**
     * Every item click goes through onItemClick.
     */
    val kidsModeItemsAdapter by lazy {
        KidsModeItemsAdapter { product ->
            onItemClick(product)
        }
    }

    /**
     * The adapter reports both the category id and its position; the position picks the
     * background.
     */
    val kidsModeCategoryAdapter by lazy {
        KidsModeCategoryAdapter { categoryId, position ->
            onCategoryClick(categoryId, position)
        }
    }

    /**
     * The offset is reset before loading, so a new category always starts from its first page.
     * Positions 2, 3 and 4 get their own backgrounds, and every other position, including 0 and 1,
     * gets the animation background.
     */
    internal fun onCategoryClick(categoryId: Int, position: Int) {

        categoryItemsOffset = 0
        selectedCategoryId = categoryId
        when (position) {
            2 -> binding?.productListFragmentContainer?.background =
                resources.getDrawable(R.drawable.background_home_music)
            3 -> binding?.productListFragmentContainer?.background =
                resources.getDrawable(
                    R.drawable.background_home_game
                )
            4 -> binding?.productListFragmentContainer?.background =
                resources.getDrawable(R.drawable.background_home_music2)
            else -> binding?.productListFragmentContainer?.background =
                resources.getDrawable(R.drawable.background_home_animation)

        }
        // Category 746 loads home items by id only; any other category loads a product page at
        // offset 0.
        if (selectedCategoryId == 746)
            viewModel.loadKidsModeHomeItems(categoryId)
        else
            viewModel.loadProductList(categoryId, categoryItemsOffset)

    }

    /**
     * The result comes back through an observer. Type 99 asks for file detail, and nothing happens
     * when file_id is null. Types 0, 1, 2 and 4 ask for product detail. Any other type shows the
     * update prompt.
     */
    internal fun onItemClick(product: Product) {
        when (product.productType) {
            99 -> {
                product.file_id?.let {
                    viewModel.loadFileDetail(it)
                }
            }
            0, 1, 4, 2 -> {

                viewModel.loadProductDetail(product)
            }
            else -> {
                context?.let {
                    showToast(it.getString(R.string.please_update))
                }
            }
        }
    }

    /**
     * onPinClicked is passed on to startLogin and from there into the login callback.
     */
    private fun openLoginAttentionDialog(onPinClicked: Boolean) {
        callback?.goToLoginAttentionDialog(object : LoginDialog.OnLoginClick {
            override fun acceptToLogin(accept: Boolean) {
                startLogin(accept, onPinClicked)
            }
        })
    }

    /**
     * Press-and-hold on the arrows repeats the scroll through RepeatListener, 800 px per step.
     */
    private fun setupRecyclerKidsModeScroll() {
        binding?.imgRecyclerKidsmodeNext?.setOnTouchListener(
            RepeatListener(
                300,
                50,
                View.OnClickListener {
                    binding?.recyclerKidModeItems?.smoothScrollBy(-800, 0)
                })
        )
        binding?.imgRecyclerKidsmodePrev?.setOnTouchListener(
            RepeatListener(
                300,
                50,
                View.OnClickListener {
                    binding?.recyclerKidModeItems?.smoothScrollBy(800, 0)
                })
        )
        // The previous arrow appears only once the first fully visible item is past position 0.
        // When no item is fully visible the position is -1, so the arrow is hidden then too.
        binding?.recyclerKidModeItems?.addOnScrollListener(object :
            RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                if ((recyclerView.layoutManager as LinearLayoutManager)
                        .findFirstCompletelyVisibleItemPosition() > 0
                )
                    binding?.imgRecyclerKidsmodePrev?.makeVisible()
                else binding?.imgRecyclerKidsmodePrev?.makeGone()
            }
        })
    }

    /**
     * A declined prompt does nothing. Otherwise KidsModeActivity shows login in
     * fragment_kidmode_container, with a callback that keeps onPinClicked and this fragment.
     */
    private fun startLogin(accept: Boolean, onPinClicked: Boolean) {
        if (!accept) return
        activity?.let {
            (it as KidsModeActivity).startLogin(
                it,
                R.id.fragment_kidmode_container,
                StartLoginCallback(onPinClicked, this@KidsModeCategoryFragment, it))
        }
    }

    /**
     * Matches files by id against the product's last watched file, and returns the first match.
     * The result is null when there are no files or no match.
     */
    internal fun getLastWatchedFile(product: Product): File? {
        val existFiles = product.files?.filter { it.id == product.lastWatchedFile?.id }
        return if (existFiles.isNullOrEmpty()) null else existFiles.first()
    }


    /**
     * subscription handles every case and returns true, so the call returns right after it.
     */
    private fun onFileClick(mFiles: ArrayList<File>, index: Int, isMainPlayButton: Boolean = false) {
        if (subscription(mFiles, index, isMainPlayButton)) return
        if (userIsLogin) {
            showPurchaseConfirmDialog(
                mFiles = mFiles,
                index = index,
                isMainPlayButton = false,
                productId = mFiles[index].fileProductId ?: 0,
                hideOffers = false,
                fromFile = true
            )
        } else openLoginAttentionDialog(false)

    }

    /**
     * Routing for product files is handled by checkProductFiles, which returns true on each of its
     * paths.
     */
    internal fun onProductClick(
        mFiles: ArrayList<File>,
        index: Int,
        isMainPlayButton: Boolean = false
    ) {
        if (checkProductFiles(mFiles, index, isMainPlayButton)) return

        if (viewModel.selectedProduct?.hasSub == true) {
            showSorryDialog(getString(R.string.error_play_movie_problem))
            return
        }
        showPurchaseConfirmDialog(
            mFiles,
            index,
            isMainPlayButton = false,
            productId = viewModel.selectedProduct?.id ?: 0,
            hideOffers = false
        )
    }

    /**
     * A game with a URL that is free or subscribed opens in the game activity, after an API-level
     * check and a forced login when customJson requires it. A product that is neither free nor
     * subscribed gets the purchase dialog with offers hidden, or the login prompt. A product with
     * no customJson at all shows "coming soon".
     */
    internal fun onGameClick(product: Product?) {
        product?.let {
            selectedProduct = it
            viewModel.selectedProduct = it

            if (!it.customJson?.url.isNullOrEmpty() && (it.isFree() || it.hasSub)) {
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) showToast(
                    getString(R.string.game_min_api_alert)
                ) else {
                    if (it.customJson?.isGameForceLogin == 1
                        && !viewModel.isLogin()
                    ) {
                        openLoginAttentionDialog(false)
                        return
                    }
                    callback?.goToGameActivity(it)
                }
            } else if (!it.hasSub && !it.isFree()) {
                if (viewModel.isLogin()) {
                    showPurchaseConfirmDialog(productId = it.id ?: 0, hideOffers = true)
                } else openLoginAttentionDialog(false)
            } else if (it.customJson == null) {
                showToast(getString(R.string.comming_soon))
            }
        }
    }

    /**
     * Looks only at the first file, whatever the index. If that file has a link it plays from
     * position 0 with its id; otherwise a logged-in user gets the purchase dialog and others get
     * the login prompt. Every branch returns true.
     */
    private fun subscription(mFiles: ArrayList<File>, index: Int, isMainPlayButton: Boolean): Boolean {
        if (!mFiles[0].file.isNullOrEmpty()) {
            startPlayerActivity(mFiles, 0, false, isMainPlayButton, mFiles[0].id)
        } else if (viewModel.isLogin()) {
            showPurchaseConfirmDialog(
                mFiles = mFiles,
                index = 0,
                isMainPlayButton = true,
                productId = viewModel.selectedProduct?.id ?: 0,
                hideOffers = false,
                fromFile = true
            )
        } else openLoginAttentionDialog(false)
        return true
    }

    /**
     * An empty list shows "coming soon". A selected file without a link leads to purchase or login
     * only when the product is neither subscribed nor free. A file with a link plays only for
     * product types 1 and 2. Every path returns true.
     */
    private fun checkProductFiles(
        mFiles: ArrayList<File>,
        index: Int,
        isMainPlayButton: Boolean
    ): Boolean {
        if (mFiles.isNullOrEmpty()) {
            showToast(getString(R.string.comming_soon))
            return true
        }

        if (mFiles[index].file.isNullOrEmpty()) {
            if (viewModel.selectedProduct?.hasSub == false &&
                viewModel.selectedProduct?.isFree() == false
            ) {
                if (viewModel.isLogin()) {
                    showPurchaseConfirmDialog(
                        mFiles = mFiles,
                        index = index,
                        isMainPlayButton = true,
                        productId = viewModel.selectedProduct?.id ?: 0,
                        hideOffers = false,
                        fromFile = false
                    )
                } else openLoginAttentionDialog(false)
            }
        } else {
            Log.d(TAG, "onPlayButtonClick: start player -> ${mFiles[index].file}")
            if (viewModel.selectedProduct?.productType == 1 ||
                viewModel.selectedProduct?.productType == 2
            ) {
                startPlayerActivity(mFiles, index, false, true)
            }
        }
        return true
    }

    /**
     * A non-null fileId marks the playlist as built for a standalone file. Previews are sent
     * without an ISP.
     */
    private fun startPlayerActivity(
        files: ArrayList<File>,
        index: Int,
        onlyShowPreviews: Boolean,
        isMainPlayButton: Boolean,
        fileId: Int? = null
    ) {
        callback?.goToPlayerActivity(
            makeVideoSource(files, index, onlyShowPreviews, isMainPlayButton, fileId != null),
            fileId,
            if (onlyShowPreviews) null else selectedIsp
        )
    }




    /**
     * Builds the player's playlist. Each file is played from a stored download when one exists
     * with status 4, otherwise from its online link, or from its preview when only previews are
     * requested. Files with nothing playable are skipped.
     */
    private fun makeVideoSource(
        files: ArrayList<File>,
        index: Int,
        onlyShowPreviews: Boolean,
        isMainPlayButton: Boolean,
        forFile: Boolean
    ): VideoSource {
        val videos = ArrayList<VideoSource.SingleVideo>()
        // position of the requested file inside the built playlist
        var selectedIndex = index
        // number of videos added so far, files that are skipped are not counted
        var tempIndex = 0
        for (i in files.indices) {
            val androidDownloadModel = downloadManager?.getDownloadModelByFileId(
                files[i].id ?: 0,
                getUserInfoForDownload()
            ) as AndroidDownloadModel?
            if (androidDownloadModel != null && androidDownloadModel.status == 4) {
                videos.add(
                    tempIndex,
                    VideoSource.SingleVideo(
                        androidDownloadModel.fileId.toString(),
                        androidDownloadModel.productType,
                        4,
                        androidDownloadModel.path,
                        generateAdsUrl(
                            viewModel.selectedProduct?.id ?: 746,
                            androidDownloadModel.id ?: 746,
                            viewModel.selectedProduct?.rootCategories?.map { it.id } ?: arrayListOf(),
                            viewModel.selectedProduct?.categories?.map { it.id } ?: arrayListOf()
                        ),
                        false,
                        androidDownloadModel.fileName,
                        androidDownloadModel.avatar,
                        androidDownloadModel.avatar,
                        files[i].subtitles,
                        makeWatchedLengthForPlayerModels(files[i]),
                        false,
                        true,
                        if (files.lastIndex < i + 1) null else files[i + 1].avatar,
                        if (files.lastIndex < i + 1) null else files[i + 1].fileName,
                        androidDownloadModel.hashKey ?: "",
                        androidDownloadModel.totalLength,
                        videoProductId = files[i].fileProductId ?: viewModel.selectedProduct?.id,
                        logDetails = LogDetails(
                            avFileData = AvFileData(
                                androidDownloadModel.fileId,
                                androidDownloadModel.totalLength.toInt(),
                                androidDownloadModel.fileName,
                                files[i].price
                            ),
                            producerData = if (forFile) {
                                // For a standalone file the log details describe the file's own
                                // product; otherwise they describe the selected product.
                                ProducerData(files[i].product?.producerId)
                            } else ProducerData(viewModel.selectedProduct?.producerId),
                            productData = if (forFile) ProductData(
                                files[i].product?.approvedAge,
                                files[i].product?.categories?.map { it.id },
                                files[i].product?.id,
                                files[i].product?.name,
                                files[i].product?.nameEnglish,
                                files[i].product?.rootCategories?.map { it.id }
                            ) else
                                ProductData(
                                    viewModel.selectedProduct?.approvedAge,
                                    viewModel.selectedProduct?.categories?.map { it.id },
                                    viewModel.selectedProduct?.id,
                                    viewModel.selectedProduct?.name,
                                    viewModel.selectedProduct?.nameEnglish,
                                    viewModel.selectedProduct?.rootCategories?.map { it.id }
                                )
                        )
                    )
                )
            } else {
                Log.d(
                    TAG, "makeVideoSource: i= $i, name= ${files[i].name}, tempIndex= $tempIndex, " +
                            "file link: ${files[i].file}, preview: ${files[i].preview}  "
                )
                var isPreview = false
                // In preview mode only files that have no link but do have a preview are kept. In
                // normal mode files without a link are skipped. A skipped file does not advance
                // tempIndex.
                if (onlyShowPreviews) {
                    if (files[i].file.isNullOrEmpty() && !files[i].preview.isNullOrEmpty()) isPreview =
                        true else continue
                } else if (files[i].file.isNullOrEmpty()) continue

                Log.d(TAG, "makeVideoSource: i= $i, isPreview = $isPreview ")
                videos.add(
                    tempIndex,
                    VideoSource.SingleVideo(
                        files[i].id.toString(),
                        files[i].fileType,
                        2,
                        if (isPreview) files[i].preview
                            ?: "" else files[i].file ?: "",
                        generateAdsUrl(
                            viewModel.selectedProduct?.id ?: 746,
                            files[i].id ?: 746,
                            viewModel.selectedProduct?.rootCategories?.map { it.id } ?: arrayListOf(),
                            viewModel.selectedProduct?.categories?.map { it.id } ?: arrayListOf()
                        ),
                        false,
                        files[i].name,
                        files[i].avatar,
                        files[i].featureAvatar,
                        files[i].subtitles,
                        makeWatchedLengthForPlayerModels(files[i]),
                        isPreview,
                        false,
                        if (files.lastIndex < i + 1) null else files[i + 1].avatar,
                        if (files.lastIndex < i + 1) null else files[i + 1].fileName,
                        "",
                        files[i].length,
                        videoProductId = files[i].fileProductId ?: viewModel.selectedProduct?.id,
                        logDetails = LogDetails(
                            avFileData = AvFileData(
                                files[i].id,
                                files[i].length.toInt(),
                                files[i].avFileName,
                                files[i].price
                            ),
                            producerData = if (forFile) {
                                ProducerData(files[i].product?.producerId)
                            } else ProducerData(viewModel.selectedProduct?.producerId),
                            productData = if (forFile) ProductData(
                                files[i].product?.approvedAge,
                                files[i].product?.categories?.map { it.id },
                                files[i].product?.id,
                                files[i].product?.name,
                                files[i].product?.nameEnglish,
                                files[i].product?.rootCategories?.map { it.id }
                            ) else
                                ProductData(
                                    viewModel.selectedProduct?.approvedAge,
                                    viewModel.selectedProduct?.categories?.map { it.id },
                                    viewModel.selectedProduct?.id,
                                    viewModel.selectedProduct?.name,
                                    viewModel.selectedProduct?.nameEnglish,
                                    viewModel.selectedProduct?.rootCategories?.map { it.id }
                                )
                        )
                    )
                )
                // The requested position is remapped only here, in the online branch. With files
                // [A without link, B, C] and index 2, A is skipped, C lands at 1, and
                // selectedIndex becomes 1. A requested file that is skipped or played from a
                // download keeps the raw index.
                if (videos[tempIndex].id == files[index].id.toString())
                    selectedIndex = tempIndex
            }
            tempIndex++
        }
        return VideoSource(
            videos,
            selectedIndex
        )
    }

    /**
     * Returns an empty string when ads are off. Otherwise level2_id is the product and level1_id
     * is the file, then level3_id repeats for each category and then each root category. For
     * example, categories [5] and roots [1] give level3_id=5&level3_id=1.
     */
    private fun generateAdsUrl(
        productId: Int,
        fileId: Int,
        rootCategories: List<Int>,
        categories: List<Int>
    ): String {
        if (!(requireActivity().appPref?.adPreference?.getValue("KEY_AD_ACTIVE", false) as Boolean)) return ""
        val adUriBuilder = Uri.parse("https://campaign.ads.example/api/ads/android/").buildUpon()
        adUriBuilder.appendQueryParameter("level2_id", productId.toString())
        adUriBuilder.appendQueryParameter("level1_id", fileId.toString())
        categories.forEach { adUriBuilder.appendQueryParameter("level3_id", it.toString()) }
        rootCategories.forEach {
            adUriBuilder.appendQueryParameter(
                "level3_id",
                it.toString()
            )
        }
        adUriBuilder.appendQueryParameter("uid", viewModel.userRepository?.user?.dgId)
        adUriBuilder.appendQueryParameter("version_code", "59099")
        return adUriBuilder.build().toString()
    }

    /**
     * Key for the download lookup. It is empty when there is no user repository or no value.
     */
    private fun getUserInfoForDownload(): String {
        return viewModel.userRepository?.userMobileOrEmailOrId ?: ""
    }


    /**
     * Resume position for the player. Anything within 3 of the end restarts at 0: with length 600,
     * a watched length of 598 gives 0, while 500 resumes at 500.
     */
    private fun makeWatchedLengthForPlayerModels(file: File): Long {
        val watchedLength = file.watchedLength
        return if (watchedLength != null) {
            if (watchedLength.toLong() + 3 >= file.length) 0 else watchedLength.toLong()
        } else
            0
    }


    /**
     * Returns true for a free video only when free-video ads are on, and for a preview only when
     * trial ads are on.
     */
    private fun showAdOnPlayingThisVideo(isPreview: Boolean, isFree: Boolean): Boolean {
        if (!showAdOnTrialVideos && !showAdOnFreeVideos) return false
        return showAdOnFreeVideos && isFree || showAdOnTrialVideos && isPreview
    }

    /**
     * A throttling error is only toasted. Any other message opens the support dialog, whose
     * support button calls goToSupport and then closes the dialog.
     */
    private fun showSorryDialog(errorMessage: String) {
        if (errorMessage == getString(R.string.throttled_error)) {
            showToast(errorMessage)
            return
        }
        val dialogView = layoutInflater.inflate(R.layout.dialog_contact_support, null, false)
        val dialog = AlertDialog.Builder(dialogView.context)
            .setView(dialogView)
            .show()

        dialogView.findViewById<TextView>(R.id.tv_error_message)!!.text = errorMessage

        dialogView.findViewById<ImageView>(R.id.cancel_btn)!!.setOnClickListener {
            dialog.dismiss()
        }
        dialogView.findViewById<Button>(R.id.support_btn)!!.setOnClickListener {
            goToSupport()
            dialog.dismiss()
        }
    }

    /**
     * Implemented by the hosting KidsModeActivity. Every screen change leaves this fragment
     * through these calls.
     */
    interface OnHandleNavigateListener {
        fun goToGameActivity(product: Product)
        fun goToAuthentication(isPin: Boolean, authenticationListener: AuthenticationListener)
        fun openPinDialog(conFirmLock: (Boolean) -> Unit)
        fun goToPlayerActivity(videoSource: VideoSource, fileId: Int?, isp: Isp?)
        fun goToLoginAttentionDialog(onLoginClick: LoginDialog.OnLoginClick)
        @Throws(IllegalAccessException::class, InstantiationException::class)
        fun goToConnectionErrorProducts(data: List<CustomLink>)
        fun goToPaymentActivitySku(productId: Int?, rootCategories: ArrayList<Int>?)
    }

    /**
     * With no files, the preview and free options are hidden. The preview and free options are
     * also hidden unless both hideOffers is false and the payment preference enables them. The
     * subscribe button either fetches file metadata first (fromFile) or pays for productId
     * directly.
     */
    private fun showPurchaseConfirmDialog(
        mFiles: ArrayList<File>? = null,
        index: Int? = null,
        isMainPlayButton: Boolean? = null,
        productId: Int,
        hideOffers:Boolean = false ,
        fromFile : Boolean? = false,
    ) {
        // Both stay false when offers are hidden or there is no context, so the matching buttons
        // are hidden below.
        var showFreeOptions: Boolean = false
        var showPreviewOption: Boolean = false
        context?.let {
            if (!hideOffers){
                val paymentPreference =
                    PreferenceManager.getInstance(it).paymentPreference
                showPreviewOption = paymentPreference.getValue(
                        "KEY_DETAIL_DIALOG_SHOW_TRAILER",
                        false
                    ) as Boolean
                showFreeOptions = paymentPreference.getValue(
                        "KEY_DETAIL_DIALOG_SHOW_FREE_SUB",
                        false
                    ) as Boolean
            }
        }

        val dialogView = DialogPurchaseConfirmBinding.inflate(layoutInflater, null, false)
        val dialog = AlertDialog.Builder(context)
            .setView(dialogView.root)
            .show()

        // The dialog is 480 dp wide, on a transparent window background, so the layout's own shape
        // shows.
        dialog.window?.setLayout(DpHandler.dpToPx(requireContext(), 480), ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)

        // no files: hide preview and free package options
        if (mFiles == null) {
            dialogView.btnFreeSubscription.visibility = View.GONE
            dialogView.btnPreview.visibility = View.GONE
        }


        if (!showPreviewOption) {
            dialogView.btnPreview.visibility = View.GONE
        }

        if (!showFreeOptions) {
            dialogView.btnFreeSubscription.visibility = View.GONE
        }

        dialogView.cancelBtn.setOnClickListener { dialog.dismiss() }
        dialogView.btnGetSubscription.setOnClickListener {
            if (fromFile == true){
                getFileMetaDataAndStartPayment(mFiles , index , dialog)
            }else{
                // Direct payment uses the selected product's root category ids.
                startPayment(productId , viewModel.selectedProduct?.rootCategories?.map { it.id } as ArrayList<Int>?)
                dialog.dismiss()

            }
        }
        // The reply is matched on exact strings: the server-error text, the already-consumed text,
        // and anything else counted as success. Each reply closes the dialog.
        dialogView.btnFreeSubscription.setOnClickListener {
            consumeFreeSubscription()
            viewModel.freeConsumeResponse.observe(
                viewLifecycleOwner
            ) {
                when (it) {
                    "serverError" -> {
                        showToast(getString(R.string.free_package_consume_error))
                    }
                    "free subscription already consumed." -> {
                        showToast(getString(R.string.free_package_already_used))
                    }
                    else -> {
                        showToast(getString(R.string.free_package_consume_success))
                    }
                }
                dialog.dismiss()
            }
        }

        // When mFiles is null the safe call yields null and the preview button is hidden. When
        // files are given, index must not be null.
        if (!mFiles?.get(index!!)?.preview.isNullOrEmpty()) {
            dialogView.btnPreview.setOnClickListener {
                startPlayerActivity(mFiles!!, index!!, true, isMainPlayButton!!)
                dialog.dismiss()
            }
        } else dialogView.btnPreview.visibility = View.GONE
    }

    /**
     * Skips the request when files are missing or the index is negative. The payment uses the
     * product and root categories from the file's metadata.
     */
    private fun getFileMetaDataAndStartPayment(mFiles : ArrayList<File>? , index: Int? , dialog: AlertDialog){
        if (!mFiles.isNullOrEmpty() && index != null && index >= 0){
            // LiveData hands its current value to a new observer at once, so that stale value is
            // captured here and skipped, and only the reply to this request starts payment.
            val previousMetaData = viewModel.fileMetaData.value
            mFiles[index].id?.let { viewModel.getFileMetaData(it) }
            // Only the latest request is observed, and a value left from an earlier request is
            // ignored.
            viewModel.fileMetaData.removeObservers(viewLifecycleOwner)
            viewModel.fileMetaData.observe(viewLifecycleOwner){ metaData ->
                if (metaData === previousMetaData) return@observe
                // A reply without a product id only closes the dialog.
                metaData.productId?.let { productId ->
                    startPayment(productId , metaData.rootCategories?.map { it.id } as ArrayList<Int>?)
                }
                dialog.dismiss()
            }
        }
    }



    /**
     * Reads the free package SKU from the payment preference. An empty SKU sends nothing;
     * otherwise the result comes back through freeConsumeResponse, which the purchase dialog
     * observes.
     */
    private fun consumeFreeSubscription() {
        val freeSku = context?.let {
            PreferenceManager.getInstance(it).paymentPreference.getValue(
                "KEY_FREE_PACKAGE_SKU",
                ""
            )
        } as String
        if (freeSku.isEmpty()) return

        viewModel.consumeFreeSubscription(
            BankFreePackageBody(
                sku = freeSku,
                versionName = "5.90.99-b",
                versionCode = 59099
            )
        )
    }

    /**
     * Hands the product id and root categories to the activity's payment screen.
     */
    private fun startPayment(productId: Int , rootCategory: ArrayList<Int>?){
        callback?.goToPaymentActivitySku(productId , rootCategory)
    }

    /**
     * The connection-error view has no back button. Its "show all videos" button goes through the
     * navigation callback, support calls goToSupport, and retry is delegated to the view model.
     */
    private fun setupConnectionError() {
        ConnectionErrorHandler(activity, binding?.connectionError, object :
            ConnectionErrorListener {
            override fun showBackButton(): Boolean {
                return false
            }

            @Throws(IllegalAccessException::class, InstantiationException::class)
            override fun onShowAllVideosClicked(data: List<CustomLink>) {
                callback?.goToConnectionErrorProducts(data)
            }

            override fun onSupportBtnClick() {
                goToSupport()
            }

            override fun onRetryBtnClick() {
                Log.d("retryCheck", "onRetryBtnClick: ")
                viewModel.retryFunction()
            }

        })
    }




}
