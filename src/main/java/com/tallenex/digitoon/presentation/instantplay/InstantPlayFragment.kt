/*
 * Turns a tapped product or single file into playback, a game launch, or a login or purchase
 * prompt. instantPlayProductClicked picks by product type whether the view model loads product
 * detail or file detail. The observers set up in onViewCreated receive those results and route
 * them to onProductClick, onGameClick or onFileClick. Playable files are packed into a VideoSource
 * by makeVideoSource, which prefers finished downloads, while audio goes to the activity's music
 * player. selectedProduct, selectedIsp and rootCategoryIds are shared state that these paths read,
 * and subclasses supply the actual navigation through the abstract go-to methods.
 */
package com.tallenex.digitoon.presentation.instantplay

import android.app.AlertDialog
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import com.tallenex.digitoon.R
import com.tallenex.digitoon.data.local.pref.PreferenceManager
import com.tallenex.digitoon.data.model.AvFileData
import com.tallenex.digitoon.data.model.File
import com.tallenex.digitoon.data.model.Isp
import com.tallenex.digitoon.data.model.LogDetails
import com.tallenex.digitoon.data.model.ProducerData
import com.tallenex.digitoon.data.model.Product
import com.tallenex.digitoon.data.model.ProductData
import com.tallenex.digitoon.data.model.isFree
import com.tallenex.digitoon.data.model.newplayer.VideoSource
import com.tallenex.digitoon.data.model.payment.free.BankFreePackageBody
import com.tallenex.digitoon.databinding.DialogContactSupportBinding
import com.tallenex.digitoon.databinding.DialogPurchaseConfirmBinding
import com.tallenex.digitoon.downloadmanager.AndroidDownloadManager
import com.tallenex.digitoon.presentation.base.BaseFragment
import com.tallenex.digitoon.presentation.base.pinentry.DpHandler
import com.tallenex.digitoon.presentation.main.MainActivity
import com.tallenex.digitoon.presentation.musicplayer.ASong
import com.tallenex.digitoon.util.extensions.getAppPref

/**
 * Subclasses supply the player, login, payment and game targets declared at the bottom; everything
 * else here only decides which of them to call and with what data.
 */
abstract class InstantPlayFragment<V : InstantPlayViewModel, B : ViewDataBinding> :
    BaseFragment<V, B>() {

    private val TAG: String = "InstantPlayFragment"
    /**
     * Replaced each time product detail arrives and is empty when the detail has no root
     * categories; passed to payment when a purchase is not made from a single file.
     */
    protected var rootCategoryIds = arrayListOf<Int>()

    /**
     * Set from the product or file detail before any playback starts; handed to the player for
     * full playback and withheld for preview-only playback.
     */
    private var selectedIsp: Isp? = null
    /**
     * The product last passed to instantPlayProductClicked, not the loaded detail (that goes to
     * viewModel.selectedProduct); its id, type, producer and categories fill player, ads and
     * payment data.
     */
    private var selectedProduct: Product = Product()
    /**
     * Built in onCreate; every lookup uses a safe call, so while it is null no file is treated as
     * downloaded.
     */
    private var downloadManager: AndroidDownloadManager? = null
    /**
     * Mirrors the view model's login LiveData and stays false until that LiveData first emits a
     * non-null value.
     */
    var userIsLogin: Boolean = false

    /**
     * Read once, on first access, from the ad preference, so a later change to the preference is
     * not seen by this fragment instance.
     */
    private val showAdOnFreeVideos by lazy {
        context?.getAppPref()?.adPreference?.getValue("KEY_AD_ON_FREE_VIDEO", false) as Boolean
    }
    private val showAdOnTrialVideos by lazy {
        context?.getAppPref()?.adPreference?.getValue("KEY_AD_ON_TRIAL_VIDEO", false) as Boolean
    }

    /**
     * Runs from onCreate, before the view exists, so the download manager is ready before any
     * observer below can fire.
     */
    private fun initData() {
        downloadManager =
            AndroidDownloadManager().initDownloadManager(activity?.application)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initData()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observers are tied to viewLifecycleOwner, so they are dropped when the view is destroyed
        // and registered again for each new view.
        setupObservers()
    }

    private fun setupObservers() {
        viewModel.isLoginObservable().observe(viewLifecycleOwner) {
            it?.let {
                userIsLogin = it
            }
        }
        viewModel.productDetail.observe(viewLifecycleOwner) {
            it?.let { product ->
                viewModel.selectedProduct = product
                // The ids are copied into a new ArrayList because payment takes an ArrayList and
                // the mapped result is a plain List.
                rootCategoryIds = product.rootCategories?.map { it.id }?.let {
                    ArrayList(it)
                } ?: arrayListOf()
                // Uses the cached userIsLogin, so if the login LiveData has not emitted yet a
                // login-required custom video is treated as opened by a guest.
                if (!userIsLogin && product.customJson?.customVideo?.loginRequired == true) {
                    openLoginAttentionDialog()
                    return@observe
                }
                selectedIsp = viewModel.selectedProduct?.isp
                // product type 4 is a game
                if (product.productType != 4)
                    // The start index is the position of the last watched file in the same detail
                    // list, or 0 when there is none; the third argument marks audio, product type
                    // 2.
                    onProductClick(
                        viewModel.selectedProduct?.files,
                        getLastWatchedFile(product)
                            ?.let {
                                viewModel.selectedProduct?.files?.indexOf(it) ?: 0
                            } ?: 0,
                        viewModel.selectedProduct?.productType == 2
                    )
                else
                    onGameClick(viewModel.selectedProduct)
            }
        }
        // A single-file detail is wrapped in a one-element list, so onFileClick and the player
        // code can treat it like a product's file list.
        viewModel.fileDetail.observe(viewLifecycleOwner) {
            it?.let {
                selectedIsp = it.isp
                onFileClick(arrayListOf(it))
            }
        }
    }

    /**
     * Types 0, 1, 2 and 4 load product detail, 99 is a lone file that loads by file_id and does
     * nothing when file_id is null, and any other type asks the user to update.
     */
    fun instantPlayProductClicked(product: Product) {
        selectedProduct = product
        when (selectedProduct.productType) {
            0, 1, 2, 4 -> {
                viewModel.loadProductDetail(product)
            }
            99 -> {
                selectedProduct.file_id?.let {
                    viewModel.loadFileDetail(it)
                }
            }
            else -> {
                context?.let { context ->
                    showToast(context.getString(R.string.please_update))
                }
            }
        }
    }

    /**
     * Matches by id only; returns null when the file list is null or no file matches.
     */
    private fun getLastWatchedFile(product: Product): File? {
        return product.files?.filter {
            it.id == product.lastWatchedFile?.id
        }?.firstOrNull()
    }

    /**
     * A file with a playable link starts the player at once; otherwise a logged-in user gets the
     * purchase dialog with fromFile set, so payment first looks up the file's product through its
     * metadata.
     */
    private fun onFileClick(mFiles: ArrayList<File>) {
        if (subscription(mFiles, 0, true)) {
            return
        }
        if (userIsLogin) {
            showPurchaseConfirmDialog(mFiles = mFiles, index = 0, productId = mFiles[0].fileProductId ?: 0, hideOffers = false, fromFile = true)
        } else {
            openLoginAttentionDialog()
        }
    }

    /**
     * Reaches the sorry dialog only when checkProductFiles returns false, which happens only for a
     * custom video whose selected file has no link.
     */
    private fun onProductClick(
        mFiles: ArrayList<File>? = null,
        index: Int = 0,
        fromAudio: Boolean = false
    ) {
        if (checkProductFiles(
                mFiles = mFiles,
                index = index,
                fromAudio = fromAudio,
            )
        ) {
            return
        }
        // With no subscription and no link nothing is shown at all.
        if (selectedProduct.hasSub) {
            showSorryDialog(getString(R.string.error_play_movie_problem))
        }
    }

    /**
     * Launches the game only when it has a non-empty url and is free or subscribed; an entitled
     * game without customJson shows a coming-soon toast, and an entitled game with customJson but
     * no usable url does nothing.
     */
    private fun onGameClick(product: Product?) {
        product?.let {
            it.customJson?.url?.let { url ->
                if (url.isNotEmpty() && (it.isFree() || it.hasSub)) {
                    goToGameActivity(it)
                    return
                }
            }
            if (it.hasSub || it.isFree()) {
                if (it.customJson == null) {
                    showToast(getString(R.string.comming_soon))
                }
            } else {
                // hideOffers is true and no files are passed, so the dialog shows neither the
                // preview nor the free-package button.
                showPurchaseConfirmDialog(productId = it.id ?: 0, hideOffers = true)
            }
        }
    }

    /**
     * Checks only the first file; passing its id as fileId makes makeVideoSource take product data
     * from the file itself, as long as that id is non-null. Returns true when playback was
     * started.
     */
    private fun subscription(mFiles: ArrayList<File>, index: Int, fromMainPlayButton: Boolean): Boolean {
        Log.d("filedet", "checkFiles:  ${mFiles[0]}")
        if (!mFiles[0].file.isNullOrEmpty()) {
            startPlayerActivity(mFiles, index, false, fromMainPlayButton, mFiles[0].id)
            return true
        }
        return false
    }

    /**
     * Returns true when it dealt with the click, whether by playing, prompting or showing a toast;
     * only the custom-video branch can return false.
     */
    private fun checkProductFiles(
        mFiles: ArrayList<File>? = null,
        index: Int = 0,
        fromAudio: Boolean = false,
    ): Boolean {
        // The custom-video branch asks the view model for login state directly instead of using
        // userIsLogin.
        if (viewModel.isCustomVideo) {
            if (selectedProduct.customJson?.customVideo?.loginRequired == true && !viewModel.isLogin()) {
                openLoginAttentionDialog()
                return true
            }
            // A null mFiles makes the whole chain null, which counts as empty, so the method
            // returns false.
            if (mFiles?.get(index)?.file.isNullOrEmpty()) {
                return false
            } else {
                mFiles?.let { files -> startPlayerActivity(files, index, false, true) }
                return true
            }
        }
        if (!mFiles.isNullOrEmpty()) {
            // An empty link means the file is not yet available to the user, so a logged-in user
            // is offered a purchase; audio products pass hideOffers true and so never see preview
            // or free-package buttons.
            if (mFiles[index].file.isNullOrEmpty()) {
                if (viewModel.isLogin()) {
                    showPurchaseConfirmDialog(
                        mFiles = mFiles,
                        index = index,
                        productId = selectedProduct.id ?: 0,
                        hideOffers = fromAudio
                    )
                } else {
                    openLoginAttentionDialog()
                }
            } else {
                Log.d(TAG, "onPlayButtonClick: start player -> ${mFiles[index].file}")
                // product type 1 is video, 2 is audio
                when (selectedProduct.productType) {
                    1 -> {
                        startPlayerActivity(mFiles, index, false, true)
                    }
                    2 -> {
                        startMusicPlayer(files = mFiles, index = index)
                    }
                    else -> {}
                }
            }
            return true
        } else {
            // A product without files is still reported as handled, so the caller does nothing
            // further.
            showToast(getString(R.string.comming_soon))
            return true
        }
    }

    /**
     * fileId is forwarded both as the player's fileId and, through its nullness, as the
     * single-file flag for makeVideoSource.
     */
    private fun startPlayerActivity(
        files: ArrayList<File>,
        index: Int,
        onlyShowPreviews: Boolean,
        fromMainPlayButton: Boolean,
        fileId: Int? = null,

    ) {
        goToPlayerActivity(
            makeVideoSource(
                files,
                index,
                onlyShowPreviews,
                fromMainPlayButton,
                fileId != null
            ),
            fileId,
            if (onlyShowPreviews) null else selectedIsp
        )
    }

    /**
     * Builds the playlist and maps index from a position in files to a position in the playlist.
     * Example, not preview mode: A has a link, B has none, C has a link, index 2; B is skipped,
     * the playlist is [A, C] and the selected index becomes 1. If the selected file is not found,
     * index is returned unchanged.
     */
    private fun makeVideoSource(
        files: ArrayList<File>,
        index: Int,
        onlyShowPreviews: Boolean,
        fromMainPlayButton: Boolean,
        isSingleFilePlay: Boolean
    ): VideoSource {
        var tempFiles = mutableListOf<VideoSource.SingleVideo>()
        var correctAnswerIndex = index
        var tempIndex = 0
        for (i in files.indices) {
            var playWithAv = false
            val avFileDetails = downloadManager?.getDownloadModelByFileId(
                files[i].id ?: 0,
                getUserInfoForDownload()
            )
            // download status 4: the file is stored locally and is played from there
            playWithAv = if (avFileDetails != null && avFileDetails.status == 4) {
                // Log details carry the downloaded name and length but the server-side price of
                // the file.
                val avFileData = AvFileData(
                    id = avFileDetails.fileId,
                    length = avFileDetails.totalLength!!.toInt(),
                    name = avFileDetails.fileName,
                    price = files[i].price
                )
                // For single-file play the producer and product data come from the file's own
                // product, otherwise from selectedProduct; the same choice is repeated for every
                // field below.
                val producer = ProducerData(id = if (isSingleFilePlay) files[i].product?.producerId else selectedProduct.producerId)
                val product = ProductData(
                    approvedAge = if (isSingleFilePlay) files[i].product?.approvedAge else selectedProduct.approvedAge,
                    category = if (isSingleFilePlay) files[i].product?.categories?.map { it.id } else selectedProduct.categories?.map { it.id },
                    id = if (isSingleFilePlay) files[i].product?.id else selectedProduct.id,
                    name = if (isSingleFilePlay) files[i].product?.name else selectedProduct.name,
                    nameEnglish = if (isSingleFilePlay) files[i].product?.nameEnglish else selectedProduct.nameEnglish,
                    rootCategory = if (isSingleFilePlay) files[i].product?.rootCategories?.map { it.id } else selectedProduct.rootCategories?.map { it.id }
                )
                val logDetails = LogDetails(
                    avFileData = avFileData,
                    producerData = producer,
                    productData = product
                )
                // Downloaded entries use the local path with fileType 4 and the stored hash key,
                // while streamed entries below use fileType 2 and an empty hash key.
                tempFiles.add(
                    tempIndex,
                    VideoSource.SingleVideo(
                        id = avFileDetails.fileId.toString(),
                        videoType = avFileDetails.productType,
                        fileType = 4,
                        videoUrl = avFileDetails.path,
                        adsUrl = generateAdsUrl(
                            selectedProduct.id ?: -1,
                            avFileDetails.id ?: -1,
                            selectedProduct.rootCategories?.map { it.id } ?: listOf(),
                            selectedProduct.categories?.map { it.id } ?: listOf()
                        ),
                        isPreview = false,
                        title = avFileDetails.fileName,
                        avatar = avFileDetails.avatar,
                        featureAvatar = avFileDetails.avatar,
                        subtitles = files[i].subtitles,
                        watchedLength = makeWatchedLengthForPlayerModels(files[i]),
                        isDownloaded = true,
                        nextEpisodeImage = if (files.lastIndex < i + 1) null else files[i + 1].avatar,
                        nextEpisodeTitle = if (files.lastIndex < i + 1) null else files[i + 1].fileName,
                        hashKey = avFileDetails.hashKey ?: "",
                        totalLength = avFileDetails.totalLength,
                        videoProductId = files[i].fileProductId ?: selectedProduct.id,
                        logDetails = logDetails,
                    )
                )
                true
            } else {
                playWithAv
            }
            // A downloaded entry bypasses the link and preview filter and the selected-index
            // check.
            if (playWithAv) {
                tempIndex++
                continue
            }
            Log.d(
                TAG,
                "makeVideoSource: i= $i, name= ${files[i].name}, tempIndex= $tempIndex, file link: ${files[i].file}, preview: ${files[i].preview}  "
            )
            val preview = !files[i].preview.isNullOrEmpty()
            val file = files[i].file
            // Keeps a file only when, in preview mode, it has a preview and no full link, or, in
            // normal mode, it has a full link. Example: in preview mode a file with both a link
            // and a preview is skipped.
            if ((!onlyShowPreviews || (!file.isNullOrEmpty() || !preview)) && (onlyShowPreviews || file.isNullOrEmpty())) {
                continue
            }
            // the preview is played only when previews are requested and the full file is not available
            val playPreview = onlyShowPreviews && file.isNullOrEmpty() && preview

            val avFileData = AvFileData(
                id = files[i].id,
                length = files[i].length.toInt(),
                name = files[i].avFileName,
                price = files[i].price
            )
            val producer = ProducerData(id = if (isSingleFilePlay) files[i].product?.producerId else selectedProduct.producerId)
            val product = ProductData(
                approvedAge = if (isSingleFilePlay) files[i].product?.approvedAge else selectedProduct.approvedAge,
                category = if (isSingleFilePlay) files[i].product?.categories?.map { it.id } else selectedProduct.categories?.map { it.id },
                id = if (isSingleFilePlay) files[i].product?.id else selectedProduct.id,
                name = if (isSingleFilePlay) files[i].product?.name else selectedProduct.name,
                nameEnglish = if (isSingleFilePlay) files[i].product?.nameEnglish else selectedProduct.nameEnglish,
                rootCategory = if (isSingleFilePlay) files[i].product?.rootCategories?.map { it.id } else selectedProduct.rootCategories?.map { it.id }
            )
            val logDetails = LogDetails(
                avFileData = avFileData,
                producerData = producer,
                productData = product
            )

            // The next-episode fields come from the next element of files even when that element
            // is itself skipped from the playlist.
            tempFiles.add(
                tempIndex,
                VideoSource.SingleVideo(
                    id = files[i].id.toString(),
                    videoType = files[i].fileType,
                    fileType = 2,
                    videoUrl = if (playPreview) files[i].preview ?: "" else files[i].file ?: "",
                    adsUrl = generateAdsUrl(
                        selectedProduct.id ?: -1,
                        files[i].id ?: -1,
                        selectedProduct.rootCategories?.map { it.id } ?: listOf(),
                        selectedProduct.categories?.map { it.id } ?: listOf()
                    ),
                    isPreview = playPreview,
                    title = files[i].name,
                    avatar = files[i].avatar,
                    featureAvatar = files[i].featureAvatar,
                    subtitles = files[i].subtitles,
                    watchedLength = makeWatchedLengthForPlayerModels(files[i]),
                    isDownloaded = false,
                    nextEpisodeImage = if (files.lastIndex < i + 1) null else files[i + 1].avatar,
                    nextEpisodeTitle = if (files.lastIndex < i + 1) null else files[i + 1].fileName,
                    hashKey = "",
                    totalLength = files[i].length,
                    controllerType = files[i].controllerType,
                    customLinkMessage = files[i].customLinkMessage,
                    customLinkProvider = files[i].customLinkProvider,
                    customLinkCampaignId = files[i].customLinkCampaignId,
                    videoProductId = files[i].fileProductId ?: selectedProduct.id,
                    logDetails = logDetails,
                )
            )
            // Ids are compared as strings; a selected file whose id is -1 never moves the index.
            if (tempFiles[tempIndex].id == files[index].id.toString() && files[index].id != -1) {
                correctAnswerIndex = tempIndex
            }
            tempIndex++
        }
        return VideoSource(
            video = tempFiles,
            selectedSourceIndex = correctAnswerIndex
        )
    }

    /**
     * Returns an empty string when ads are inactive; the flag is read from preferences on every
     * call, unlike the lazy ad flags above. Example: product 7, file 12, categories [3] and roots
     * [1] give level2_id=7, level1_id=12, then level3_id=3 and level3_id=1 as repeated parameters.
     */
    private fun generateAdsUrl(
        productId: Int,
        fileId: Int,
        rootCategoryIds: List<Int>,
        categoryIds: List<Int>
    ): String {
        val showAds =
            requireActivity().getAppPref().adPreference.getValue("KEY_AD_ACTIVE", false) as Boolean
        if (!showAds) {
            return ""
        }
        var link = "https://campaign.cartoonapp.example/api/ads/android/"
        val uriBuilder = Uri.parse(link).buildUpon()
        uriBuilder.appendQueryParameter("level2_id", productId.toString())
        uriBuilder.appendQueryParameter("level1_id", fileId.toString())
        categoryIds.forEach {
            uriBuilder.appendQueryParameter("level3_id", it.toString())
        }
        // The parameter shadows the field of the same name, so these are the ids the caller passed
        // in.
        rootCategoryIds.forEach {
            uriBuilder.appendQueryParameter("level3_id", it.toString())
        }
        uriBuilder.run {
            appendQueryParameter("uid", viewModel.userRepository?.user?.DGId)
            appendQueryParameter("version_code", "59099")
        }
        link = uriBuilder.build().toString()
        return link
    }

    /**
     * Works only when the host activity is MainActivity. If music is already playing, a tap just
     * stops it. The File objects are changed in place, so the product's own list keeps the product
     * id, watched length, local path and download flag afterwards.
     */
    private fun startMusicPlayer(files: List<File>, index: Int) {
        if (activity !is MainActivity) {
            return
        }
        (activity as MainActivity).musicPlayerViewModel.setIsFromInternationalHome(true)
        if ((activity as MainActivity).musicPlayerViewModel.isPlay.value == true) {
            (activity as MainActivity).musicPlayerViewModel.stop()
            return
        }
        val correctAnswerItem = mutableListOf<File>()
        for (i in files.indices) {
            files[i].productId = selectedProduct.id ?: 0
            if (index == i) {
                // Only the tapped file gets its resume position normalized; the other files keep
                // whatever watchedLength they had.
                files[i].watchedLength = makeWatchedLengthForPlayerModels(files[i])
            }
            val avFileDetails = downloadManager?.getDownloadModelByFileId(
                files[i].id ?: 0,
                getUserInfoForDownload()
            )
            if (avFileDetails != null) {
                Log.d("checkSong", "startMusicPlayer: 1")
                // A finished download replaces the file link with the local path, so a downloaded
                // file counts as playable even without a server link.
                if (avFileDetails.status == 4) {
                    files[i].isDownloaded = true
                    files[i].file = avFileDetails.path
                }
            }
            if (!files[i].file.isNullOrEmpty()) {
                Log.d("checkSong", "startMusicPlayer: 2")
                // Every playable file is collected, in order.
                correctAnswerItem.add(files[i])
            }
        }
        // Plays the tapped file if it is playable, otherwise the first playable file, and gives up
        // silently when none is playable.
        val selectedItem = files.getOrNull(index)?.takeIf { it in correctAnswerItem }
            ?: correctAnswerItem.firstOrNull() ?: return
        val productData = selectedProduct.let {
            ProductData(
                approvedAge = it.approvedAge,
                category = it.categories?.map { it.id },
                id = it.id,
                name = it.name,
                nameEnglish = it.nameEnglish,
                rootCategory = it.rootCategories?.map { it.id }
            )
        }
        val producerData = ProducerData(
            id = selectedProduct.producerId,
            name = ""
        )
        (activity as MainActivity).musicPlayerViewModel.play(
            correctAnswerItem,
            selectedItem as ASong,
            selectedProduct.isp,
            productData,
            producerData
        )
    }

    /**
     * Key for download lookups; an empty string when no user repository or user id is available.
     */
    private fun getUserInfoForDownload(): String {
        return viewModel.userRepository?.userMobileOrEmailOrId ?: ""
    }

    /**
     * A null position gives 0. Example with length 100: watched 97 gives 97 + 3 = 100, which is at
     * least the length, so 0; watched 96 gives 99, so playback resumes at 96.
     */
    private fun makeWatchedLengthForPlayerModels(temp: File): Long {
        if (temp.watchedLength == null) {
            return 0
        }
        // within 3 of the end the file counts as finished and starts over
        if (temp.watchedLength!! + 3 >= temp.length) {
            return 0
        }
        return temp.watchedLength!!
    }

    /**
     * True when the video is free and free-video ads are on, or is a preview and trial ads are on;
     * the early return only skips that check when both flags are off. Calling it forces the lazy
     * flags to load.
     */
    private fun showAdOnPlayingThisVideo(isPreview: Boolean, isFree: Boolean): Boolean {
        if (!(showAdOnTrialVideos || showAdOnFreeVideos)) {
            return false
        }
        return (showAdOnFreeVideos && isFree) || (showAdOnTrialVideos && isPreview)
    }

    private fun showSorryDialog(errorMessage: String) {
        // The throttling message is recognised by its text and shown as a toast; any other message
        // opens the support dialog.
        if (errorMessage == getString(R.string.throttled_error)) {
            showToast(errorMessage)
        } else {
            val binding = DialogContactSupportBinding.inflate(layoutInflater, null, false)
            val dialog = AlertDialog.Builder(context).setView(binding.root).show()
            binding.run {
                tvErrorMessage.text = errorMessage
                cancelBtn.setOnClickListener {
                    dialog.dismiss()
                }
                supportBtn.setOnClickListener {
                    goToSupport()
                    dialog.dismiss()
                }
            }
        }
    }

    /**
     * Button rules: with no files, both the preview and free-package buttons are hidden; with
     * hideOffers or a missing context, the preference flags stay false and hide them; the preview
     * button also needs the selected file to have a preview link.
     */
    private fun showPurchaseConfirmDialog(
        mFiles: ArrayList<File>? = null,
        index: Int? = null,
        productId: Int,
        hideOffers: Boolean,
        fromFile: Boolean? = false,
    ) {
        var showPreviewButton = false
        var showFreePackageButton = false
        context?.let { context ->
            if (!hideOffers) {
                val paymentPreference = PreferenceManager.getInstance(context).paymentPreference
                showPreviewButton =
                    paymentPreference.getValue(
                        "KEY_DETAIL_DIALOG_SHOW_TRAILER",
                        false
                    ) as Boolean
                showFreePackageButton =
                    paymentPreference.getValue(
                        "KEY_DETAIL_DIALOG_SHOW_FREE_SUB",
                        false
                    ) as Boolean
            }
        }
        val binding = DialogPurchaseConfirmBinding.inflate(layoutInflater, null, false)

        val dialog = AlertDialog.Builder(context)
            .setView(binding.root)
            .show()

        // Width is fixed at 480dp converted to pixels, and height follows the content.
        dialog.window?.let {
            it.setLayout(
                DpHandler.dpToPx(requireContext(), 480),
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }

        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)

        if (mFiles == null) {
            binding.btnFreeSubscription.visibility = View.GONE
            binding.btnPreview.visibility = View.GONE
        }
        if (!showPreviewButton) {
            binding.btnPreview.visibility = View.GONE
        }
        if (!showFreePackageButton) {
            binding.btnFreeSubscription.visibility = View.GONE
        }
        binding.run {
            cancelBtn.setOnClickListener {
                dialog.dismiss()
            }
            // The file path looks up the file's own product before paying and closes the dialog
            // once metadata arrives; the product path pays at once for productId with the current
            // rootCategoryIds.
            btnGetSubscription.setOnClickListener {
                if (fromFile == true) {
                    getFileMetaDataAndStartPayment(mFiles, index, dialog)
                } else {
                    startPayment(productId, rootCategoryIds)
                    dialog.dismiss()
                }
            }
            btnFreeSubscription.setOnClickListener {
                consumeFreeSubscription()
                // Each response closes the dialog: the server-error string gives an error toast,
                // the already-consumed message a used toast, and any other string is treated as
                // success.
                viewModel.freeConsumeResponse.observe(viewLifecycleOwner) {
                    if (it == "serverError") {
                        showToast(getString(R.string.free_package_consume_error))
                    } else if (it == "free subscription already consumed.") {
                        showToast(getString(R.string.free_package_already_used))
                    } else {
                        showToast(getString(R.string.free_package_consume_success))
                    }
                    dialog.dismiss()
                }
            }
            // Callers that pass mFiles always pass index too, so index!! holds here; with no files
            // filePreview is null and the button is hidden.
            val filePreview = mFiles?.get(index!!)?.preview
            if (filePreview.isNullOrEmpty()) {
                btnPreview.visibility = View.GONE
            } else {
                btnPreview.setOnClickListener {
                    // Preview-only playback, which also makes startPlayerActivity send no isp.
                    startPlayerActivity(mFiles!!, index!!, true, false)
                    dialog.dismiss()
                }
            }
        }
    }

    /**
     * Returns without action, leaving the dialog open, when the file list is null or empty or the
     * index is null or negative.
     */
    private fun getFileMetaDataAndStartPayment(
        mFiles: ArrayList<File>?,
        index: Int?,
        dialog: AlertDialog
    ) {
        if (mFiles == null || mFiles.isEmpty() || index == null || index < 0)
            return

        // Captured before the request because observing a LiveData immediately delivers its
        // current value, which would otherwise trigger payment for the previous file.
        val previousMetaData = viewModel.fileMetaData.value
        // A file with a null id sends no request, but the observer below is still attached and
        // waits.
        mFiles[index].id?.let {
            viewModel.getFileMetaData(it)
        }

        // Only the latest request is observed, and a value left from an earlier request is
        // ignored.
        viewModel.fileMetaData.removeObservers(viewLifecycleOwner)
        viewModel.fileMetaData.observe(viewLifecycleOwner) {
            // The check is by identity, so a new response object is accepted even if its content
            // equals the old one.
            if (it === previousMetaData) return@observe
            // A response without a product id starts no payment, but the dialog is still
            // dismissed.
            it.productId?.let { productId ->
                startPayment(productId, ArrayList(it.rootCategories?.map { it.id } ?: emptyList()))
            }
            dialog.dismiss()
        }
    }

    /**
     * The SKU comes from payment preferences; when it is empty, or no context is attached, nothing
     * is sent. The fixed number sent with it matches the version_code used in the ads link.
     */
    private fun consumeFreeSubscription() {
        val thisSKU =
            context?.let {
                PreferenceManager.getInstance(it).paymentPreference.getValue(
                    "KEY_FREE_PACKAGE_SKU",
                    ""
                )
            } as String
        if (thisSKU.isEmpty())
            return
        viewModel.consumeFreeSubscription(
            BankFreePackageBody(
                thisSKU,
                "5.90.99-b",
                59099
            )
        )
    }

    fun openLoginAttentionDialog() {
        goToLoginAttentionDialog()
    }

    private fun startPayment(productId: Int, rootCategoryIds: ArrayList<Int>) {
        goToPaymentActivitySku(productId, rootCategoryIds)
    }

    /**
     * fileId is non-null only for single-file play started from a file detail, and isp is null for
     * preview-only playback.
     */
    abstract fun goToPlayerActivity(
        videoSource: VideoSource,
        fileId: Int?,
        isp: Isp?
    )

    abstract fun goToLoginAttentionDialog()

    /**
     * Called with the product id from the dialog or from file metadata, so productId is non-null
     * from this class.
     */
    abstract fun goToPaymentActivitySku(productId: Int?, rootCategoryIds: ArrayList<Int>)

    /**
     * Called only for games with a non-empty url that are free or subscribed.
     */
    abstract fun goToGameActivity(product: Product?)

}
