package com.tallenex.digitoon.presentation.productdetail

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.LinearLayout
import com.tallenex.digitoon.R
import com.tallenex.digitoon.app.Injection
import com.tallenex.digitoon.data.local.pref.PreferenceManager
import com.tallenex.digitoon.data.model.AvFileData
import com.tallenex.digitoon.data.model.CustomLink
import com.tallenex.digitoon.data.model.DownloadQuality
import com.tallenex.digitoon.data.model.File
import com.tallenex.digitoon.data.model.LogDetails
import com.tallenex.digitoon.data.model.ProducerData
import com.tallenex.digitoon.data.model.Product
import com.tallenex.digitoon.data.model.ProductData
import com.tallenex.digitoon.data.model.Promotion
import com.tallenex.digitoon.data.model.PromotionAdapterModel
import com.tallenex.digitoon.data.model.isFree
import com.tallenex.digitoon.data.model.newplayer.VideoSource
import com.tallenex.digitoon.data.model.payment.PaymentFile
import com.tallenex.digitoon.data.model.payment.PaymentProduct
import com.tallenex.digitoon.data.model.quiz.Quiz
import com.tallenex.digitoon.data.model.toAndroidMaterialButton
import com.tallenex.digitoon.databinding.DialogStopDownloadBinding
import com.tallenex.digitoon.databinding.FragmentDetailBinding
import com.tallenex.digitoon.downloadmanager.AndroidDownloadManager
import com.tallenex.digitoon.downloadmanager.DownloadModel
import com.tallenex.digitoon.presentation.base.ActivityTransferHelper
import com.tallenex.digitoon.presentation.base.BaseFragment
import com.tallenex.digitoon.presentation.base.ConnectionErrorHandler
import com.tallenex.digitoon.presentation.base.ConnectionErrorListener
import com.tallenex.digitoon.presentation.base.trial.TrialController
import com.tallenex.digitoon.presentation.login.LoginCallback
import com.tallenex.digitoon.presentation.musicplayer.ASong
import com.tallenex.digitoon.presentation.musicplayer.SmartMusicPlayerViewModel
import com.tallenex.digitoon.presentation.parentcontrol.authentication.AuthenticationListener
import com.tallenex.digitoon.presentation.productdetail.quiz.QuizDetailsDialogFragment
import com.tallenex.digitoon.presentation.productdetail.share.ShareProduct
import com.tallenex.digitoon.util.AppConstant
import com.tallenex.digitoon.util.LoginDialog
import com.tallenex.digitoon.util.helper.FirebaseEvent
import com.tallenex.digitoon.util.helper.handleBannerOrIntentNavigationBasedOnType

/**
 * The detail screen of one product, hosted by ProductDetailActivity: its episodes, promotions,
 * related products and games, comments, bookmark, parental lock, share, downloads, quizzes and the
 * purchase dialog. Collections (productType 3) show their products instead. Videos go to the
 * player; tales (productType 2) play in the activity's music player, whose sheet sits at the bottom.
 */
class ProductDetailFragment : BaseFragment<ProductDetailViewModel, FragmentDetailBinding>(),
    ProductDetailListener.EpisodeListener,
    ProductDetailListener.PromotionListener,
    ProductDetailListener.UgcPromotionListener,
    ProductDetailListener.RelatedProductListener,
    ProductDetailListener.DownloadListener,
    QuizDetailsDialogFragment.QuizDetailsButtonsClickListener {

    /**
     * Set by DetailNavigatorController when it creates the fragment.
     */
    var navigator: DetailNavigatorController? = null
    /**
     * When this is null, tales cannot start (startMusicPlayer returns) and no player observers are
     * attached.
     */
    var musicPlayerViewModel: SmartMusicPlayerViewModel? = null

    /**
     * The product of the arguments until its details arrive, then the loaded product.
     */
    var product: Product? = null

    /**
     * Runs on the main thread because updateSeekBar touches the view; onDestroyView drops any
     * pending run.
     */
    val seekBarUpdateHandler = Handler(Looper.getMainLooper())
    val updateSeekBar = Runnable {
        // Falls back to 0 while no song position is known.
        binding?.bottomsheetIncluded?.talePlayerSeekBar?.progress =
            musicPlayerViewModel?.songPosition?.value ?: 0
    }

    /**
     * The product as it was asked for (with its analytics source and deep-link flags); loads and
     * reloads start from it.
     */
    private var requestedProduct: Product? = null
    private var downloadManager: AndroidDownloadManager? = null
    private lateinit var episodeAdapter: ProductDetailEpisodeAdapter
    /**
     * Taken from the arguments first; a loaded product only fills it while it is still null, and
     * player results overwrite it.
     */
    private var lastWatchedFileId: Int? = null
    /**
     * The file waiting for the download dialog's quality choice; cleared once used, so a repeated
     * choice starts nothing.
     */
    private var downloadingFile: File? = null
    /**
     * Whether the last quiz details belong to the product rather than to one file; this picks the
     * dialog title and the episode handed to the quiz.
     */
    private var isQuizProduct = true

    /**
     * With no list loaded this is a new empty list, so lookups give -1 or null, and changes made
     * to it are lost.
     */
    private val episodes: ArrayList<File>
        get() = viewModel.productEpisodeList.value ?: arrayListOf()

    /**
     * Download records are stored per user under this key; with no user identifier every lookup
     * uses the empty key.
     */
    private val userInfoForDownload: String
        get() = viewModel.userRepository?.userMobileOrEmailOrId ?: ""

    /**
     * After a login the details are fetched again for the logged-in user; a cancelled login
     * changes nothing.
     */
    private val reloadLoginCallback = object : LoginCallback {
        override fun loginSuccess() {
            reload()
        }

        override fun cancelLogin() {
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set before viewModel is first read in onViewCreated.
        viewModelFactory = ProductDetailFactory(
            Injection.provideProductDetailRepository(),
            Injection.provideQuizRepository(),
            Injection.provideUserRepository()
        )
        // Without a "product" argument, reload does nothing and the screen stays empty.
        requestedProduct = arguments?.getParcelable("product")
        product = requestedProduct
        lastWatchedFileId = product?.lastWatchedFile?.id
        // Stays null when the fragment has no activity; every download call below is null-safe.
        downloadManager = AndroidDownloadManager().initDownloadManager(activity?.application)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.viewModel = viewModel
        binding?.musicPlayerViewModel = musicPlayerViewModel
        setupLists()
        setupButtons()
        setupConnectionError()
        setupObservers()
        // The details are loaded once; a view coming back from the back stack keeps them.
        if (viewModel.productDetail.value == null && viewModel.isLock.value != true) reload()
    }

    private fun reload() {
        // Always starts from the requested product, so deep-link and source flags are sent again.
        requestedProduct?.let { viewModel.start(it) }
    }

    override fun onDestroyView() {
        // Removed before the view goes, since a late run would write to the released binding.
        seekBarUpdateHandler.removeCallbacks(updateSeekBar)
        super.onDestroyView()
    }

    private fun setupLists() {
        // BaseFragment keeps the binding when the view comes back from the back stack, and with it
        // the adapters and their rows.
        if (::episodeAdapter.isInitialized) return
        val binding = binding ?: return
        episodeAdapter = ProductDetailEpisodeAdapter(this)
        binding.productDetailInclude.detailEpisodeRv.adapter = episodeAdapter
        binding.productDetailInclude.detailCommentRv.adapter = ProductDetailCommentAdapter()
        binding.productDetailInclude.promotionIncluded.detailPromotionRv.adapter =
            ProductDetailPromotionAdapter(this)
        binding.productDetailInclude.fullFeatureIncluded.ugcFullFeaturePromotionRecyclerView.adapter =
            UgcPromotionAdapter(this)
        binding.productDetailInclude.relatedIncluded.detailRelatedRv.adapter =
            ProductDetailRelatedAdapter(this, FirebaseEvent.SOURCE.PRODUCT_DETAIL_FRAGMENT, false)
        binding.productDetailInclude.relatedGamesIncluded.detailRelatedRv.adapter =
            ProductDetailRelatedAdapter(this, FirebaseEvent.SOURCE.PRODUCT_DETAIL_FRAGMENT, false)
        binding.collectionIncluded.collectionRecyclerView.adapter =
            ProductDetailRelatedAdapter(this, FirebaseEvent.SOURCE.PRODUCT_DETAIL_FRAGMENT, true)
    }

    private fun setupButtons() {
        val binding = binding ?: return
        // Does nothing once the fragment is detached from its activity.
        val back = View.OnClickListener { activity?.onBackPressed() }
        binding.productDetailInclude.fullFeatureIncluded.apply {
            detailFullFeatureReturnIv.setOnClickListener(back)
            ugcIncluded.UGCReturnIv.setOnClickListener(back)
            detailFullFeaturePlayBtn.setOnClickListener { onPlayButtonClick() }
            detailFullFeatureBookmark.setOnClickListener { onBookmarkClick() }
            detailFullFeatureShareIv.setOnClickListener { onShareClick() }
            detailFullFeatureLockIv.setOnClickListener { onLockClick() }
            detailFullFeatureDownloadIv.setOnClickListener { onDownloadClick() }
            btnQuiz.setOnClickListener { onProductQuizClick() }
        }
        binding.productDetailInclude.emojiIncluded.apply {
            // Scores 1, 3 and 5 match the counts shown in showProductDetail; 0 opens the comment
            // dialog without a rate.
            badRate.setOnClickListener { sendComment(1) }
            goodRate.setOnClickListener { sendComment(3) }
            loveRate.setOnClickListener { sendComment(5) }
            productDetailSendCommentButton.setOnClickListener { sendComment(0) }
        }
        binding.productDetailInclude.detailOtherCommentButton.setOnClickListener {
            product?.id?.let { navigator?.gotoCommentFragment(it) }
        }
        binding.collectionIncluded.collectionBackButton.setOnClickListener(back)
        binding.productLockInclude.toolbarIncluded.apply {
            productDetailFullFeatureReturnImageView.setOnClickListener(back)
            productDetailFullFeatureLockImageView.setOnClickListener { onUnlockClick() }
        }
        binding.bottomsheetIncluded.talePlayerPeakCloseButton.setOnClickListener {
            // Closing the sheet's peek stops playback, not just the sheet.
            musicPlayerViewModel?.stop()
        }
    }

    private fun setupConnectionError() {
        ConnectionErrorHandler(activity, binding?.connectionError, object : ConnectionErrorListener {
            override fun onSupportBtnClick() {
                goToSupport()
            }

            override fun onRetryBtnClick() {
                // Retry repeats the view model's failed call rather than reloading the whole
                // product.
                viewModel.retryFunction()
            }

            override fun onShowAllVideosClicked(data: List<CustomLink>) {
                navigator?.goToConnectionErrorProducts(data)
            }

            override fun showBackButton(): Boolean = true
        })
    }

    private fun setupObservers() {
        // The server's time, read once the free package is taken, starts the user's trial and the package's end alarms.
        viewModel.serverTimeLiveData.observe(viewLifecycleOwner) {
            TrialController(Injection.provideUserRepository(), context).apply { start(it) }.freePackageConsumed(it, "")
        }
        // Null details are ignored, so the last shown product stays.
        viewModel.productDetail.observe(viewLifecycleOwner) { product ->
            product ?: return@observe
            this.product = product
            if (lastWatchedFileId == null) lastWatchedFileId = product.lastWatchedFile?.id
            showProductDetail(product)
            requestedProduct?.takeIf { it.directPlayer }?.let { requested ->
                // A deep link to the player opens its file (or the last watched one) at once.
                requested.directPlayer = false
                val index = episodes.indexOfFirst { it.id == requested.intentFileId }
                // A file id missing from the episodes falls back to the last watched episode, or
                // the first.
                playEpisode(episodes, if (index >= 0) index else lastWatchedIndex())
            }
        }
        viewModel.productEpisodeList.observe(viewLifecycleOwner) {
            // Download states and the last-watched line both depend on the episode list, so they
            // are refreshed on each new list.
            updateDownloadStatus()
            updateLastWatchedFileText()
        }
        viewModel.productQuizzesOverview.observe(viewLifecycleOwner) { overview ->
            overview.avfileQuizzes?.takeIf { it.isNotEmpty() }?.let {
                viewModel.updateEpisodesListWithQuizzes(it)
            }
            val productQuizzes = overview.productQuizzes
            binding?.productDetailInclude?.fullFeatureIncluded?.btnQuiz?.apply {
                // The button is hidden without product quizzes; its label is the first quiz's
                // type.
                visibility = if (productQuizzes.isNullOrEmpty()) View.GONE else View.VISIBLE
                productQuizzes?.firstOrNull()?.quizType?.let { text = it }
            }
        }
        viewModel.productQuizzesDetails.observe(viewLifecycleOwner) { details ->
            val quizzes = details.quizzes
            // An empty quiz list shows "coming soon" and no dialog.
            if (quizzes.isNullOrEmpty()) {
                showToast(getString(R.string.comming_soon))
                return@observe
            }
            // Any relation type but a file counts as a product quiz.
            isQuizProduct = details.relationType != AppConstant.QUIZ_RELATION_TYPE_FILE
            val title = if (isQuizProduct) product?.quizTypeTitle else viewModel.quizFile?.quizTypeTitle
            navigator?.goToQuizDetailsDialogFragment(
                isQuizProduct,
                quizzes,
                title?.takeIf { it.isNotEmpty() } ?: quizzes[0].quizTypeDisplay ?: "",
                this
            )
        }
        viewModel.quizParticipate.observe(viewLifecycleOwner) { participate ->
            val quiz = viewModel.lastQuiz ?: return@observe
            val product = product ?: return@observe
            val quizFile = viewModel.quizFile
            // A file quiz starts at that file; a product quiz at the last watched episode. A file
            // no longer listed gives -1 and an empty VideoSource.
            val index = if (!isQuizProduct && quizFile != null) episodes.indexOf(quizFile) else lastWatchedIndex()
            val videoSource = if (episodes.isEmpty() || index < 0) VideoSource()
            else makeVideoSource(episodes, index, false)
            navigator?.goToQuizActivity(
                requireActivity(),
                quiz.pk ?: -1,
                isQuizProduct,
                participate.nextQuestionUrl ?: "",
                quiz.questionsCount ?: 0,
                participate.remainDuration ?: quiz.maxValidDuration ?: 0,
                quiz.quizType ?: -1,
                videoSource,
                paymentProduct(product),
                quiz.useEnglishNumbers ?: false
            )
        }
        downloadManager?.getAllDownloadingAndCompletedTask(viewLifecycleOwner, userInfoForDownload)
            ?.observe(viewLifecycleOwner) { updateDownloadStatus(it) }

        // The three observers are attached only when a music player model exists.
        musicPlayerViewModel?.let { model ->
            model.isPlay.observe(
                viewLifecycleOwner,
                ProductDetailFragmentSamObserver(ProductDetailFragmentMusicPlayerObserver(model, this))
            )
            model.isVisible.observe(
                viewLifecycleOwner,
                ProductDetailFragmentSamObserver(ProductDetailFragmentMusicPlayerVisibilityObserver(model, this))
            )
            binding?.bottomsheetIncluded?.let { sheet ->
                model.songPosition.observe(
                    viewLifecycleOwner,
                    ProductDetailFragmentSamObserver(ProductDetailFragmentSeekBarObserver(sheet, this))
                )
            }
        }
    }

    private fun showProductDetail(product: Product) {
        val binding = binding ?: return
        binding.productDetailInclude.fullFeatureIncluded.apply {
            detailFullFeatureTagLayout.setTags(product.categories, requireContext())
            detailFullFeaturePlayBtn.setIconResource(R.drawable.ic_play_video_black)
            detailFullFeaturePlayBtn.text = getString(
                when (product.productType) {
                    AppConstant.MUSIC -> R.string.play_music
                    AppConstant.GAME -> R.string.start_game
                    else -> R.string.play_film
                }
            )
            // Emptied first so each new load does not add its custom buttons twice.
            containerCustomButtons.removeAllViews()
            // Only an explicit false hides a button; a null isVisible shows it.
            product.customJson?.customButtons?.filter { it.isVisible != false }?.forEach { button ->
                containerCustomButtons.addView(
                    button.toAndroidMaterialButton(requireContext()).apply {
                        setOnClickListener {
                            // A button without action data does nothing when clicked.
                            button.action?.data?.let { link ->
                                handleBannerOrIntentNavigationBasedOnType(requireContext(), link)
                            }
                        }
                    },
                    LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                    )
                )
            }
        }
        // The counts of the three rates (scores 1, 3 and 5) come from the comments summary.
        binding.productDetailInclude.emojiIncluded.apply {
            // A score listed twice keeps its last count; a null count is 0. Example: scores 1
            // (count 4) and 5 (count null) show 4, 0 and 0.
            val counts = product.commentsSummery?.associate { it.score to (it.count ?: 0) } ?: mapOf()
            productDetailBadRateTextView.text = (counts[1] ?: 0).toString()
            productDetailGoodRateTextView.text = (counts[3] ?: 0).toString()
            productDetailLoveRateTextView.text = (counts[5] ?: 0).toString()
        }
        // A tale of this product that is already playing keeps its stop button.
        musicPlayerViewModel?.let {
            ProductDetailFragmentMusicPlayerObserver(it, this).invoke(it.isPlay.value)
        }
    }

    // ---- playing ----

    private fun onPlayButtonClick() {
        val product = product ?: return
        when (product.productType) {
            AppConstant.GAME -> onGameClick(product)
            AppConstant.MUSIC -> {
                val model = musicPlayerViewModel
                // The button pauses and resumes a tale of this product that is already loaded.
                if (model?.song != null && model.song?.productId == product.id) {
                    model.play()
                } else {
                    playEpisode(episodes, lastWatchedIndex())
                }
            }
            else -> playEpisode(episodes, lastWatchedIndex())
        }
    }

    private fun onGameClick(product: Product) {
        // A value of 1 requires login before anything else, even for a free game.
        if (product.customJson?.isGameForceLogin == 1 && !viewModel.isLogin()) {
            openLoginAttentionDialog(reloadLoginCallback)
            return
        }
        // Owned games open only with a URL; otherwise "coming soon" is shown.
        if (product.isFree() || product.hasSub) {
            if (!product.customJson?.url.isNullOrEmpty()) {
                navigator?.goToGameActivity(requireActivity(), product)
            } else {
                showToast(getString(R.string.comming_soon))
            }
        } else if (viewModel.isLogin()) {
            // No files are passed, so the dialog offers neither trailer nor free subscription.
            showPurchaseDialog(null, null)
        } else {
            // Requires ProductDetailActivity as host; the cast throws otherwise.
            openLoginAttentionDialog(ProductDetailFragmentLoginCallback(this, requireActivity() as ProductDetailActivity))
        }
    }

    override fun playEpisode(files: ArrayList<File>, index: Int) {
        val product = product ?: return
        // Covers an empty list and a -1 index from a failed lookup.
        if (index !in files.indices) {
            showToast(getString(R.string.comming_soon))
            return
        }
        val file = files[index]
        // Custom videos skip the purchase and download checks: they need only a link, and a login
        // when the JSON asks for it.
        if (viewModel.isCustomVideo.value == true) {
            if (product.customJson?.customVideo?.loginRequired == true && !viewModel.isLogin()) {
                openLoginAttentionDialog(reloadLoginCallback)
            } else if (file.file.isNullOrEmpty()) {
                showToast(getString(R.string.error_play_movie_problem))
            } else {
                startPlayer(files, index, false)
            }
            return
        }
        // A file without a link is not owned yet (unless it is downloaded): buy it, or log in first.
        if (file.file.isNullOrEmpty() && completedDownloadOf(file) == null) {
            if (viewModel.isLogin()) showPurchaseDialog(files, index)
            else openLoginAttentionDialog(ProductDetailFragmentLoginCallback(this, requireActivity() as ProductDetailActivity))
            return
        }
        // Tales play in the activity's music player; everything else goes to the video player.
        if (product.productType == AppConstant.MUSIC) startMusicPlayer(files, index)
        else startPlayer(files, index, false)
    }

    private fun startPlayer(files: ArrayList<File>, index: Int, onlyPreviews: Boolean) {
        val videoSource = makeVideoSource(files, index, onlyPreviews)
        // Empty when no file has a usable link or preview.
        if (videoSource.video.isNullOrEmpty()) {
            showToast(getString(R.string.error_play_movie_problem))
            return
        }
        // Previews are started without the product's isp.
        navigator?.goToPlayerActivity(requireActivity(), videoSource, if (onlyPreviews) null else product?.isp)
    }

    /**
     * The playable files in order: downloaded ones from their local copy, the others by their link
     * (or their preview, when only previews are asked for). The player starts at the file at index.
     */
    private fun makeVideoSource(files: List<File>, index: Int, onlyPreviews: Boolean): VideoSource {
        val product = product
        val videos = ArrayList<VideoSource.SingleVideo>()
        // Counts positions among the kept videos, not among files. Example: files A (no link), B,
        // C with index 2 give videos B, C and selectedIndex 1. If the file at index is skipped, it
        // stays 0.
        var selectedIndex = 0
        files.forEachIndexed { i, file ->
            val download = if (onlyPreviews) null else completedDownloadOf(file)
            val url = when {
                download != null -> download.path
                onlyPreviews -> file.preview
                else -> file.file
            }
            if (url.isNullOrEmpty()) return@forEachIndexed
            // The "next" hint is the following file even when that file is skipped below.
            val next = files.getOrNull(i + 1)
            if (i == index) selectedIndex = videos.size
            videos.add(
                VideoSource.SingleVideo(
                    id = file.id.toString(),
                    videoType = file.fileType,
                    fileType = if (download != null) 4 else 2,
                    videoUrl = url,
                    isPreview = onlyPreviews,
                    title = file.name,
                    avatar = file.avatar,
                    featureAvatar = file.featureAvatar,
                    subtitles = file.subtitles,
                    watchedLength = if (onlyPreviews) 0 else startPosition(file),
                    isDownloaded = download != null,
                    isDownloadable = download != null,
                    nextEpisodeImage = next?.avatar,
                    nextEpisodeTitle = next?.name,
                    hashKey = download?.hashKey ?: "",
                    totalLength = file.length,
                    controllerType = file.controllerType,
                    customLinkMessage = file.customLinkMessage,
                    customLinkProvider = file.customLinkProvider,
                    customLinkCampaignId = file.customLinkCampaignId,
                    videoProductId = file.fileProductId ?: product?.id,
                    logDetails = LogDetails(
                        AvFileData(file.id, file.length.toInt(), file.avFileName, file.price),
                        ProducerData(product?.producerId, ""),
                        product?.let { productData(it) }
                    ),
                    quizId = file.quizId,
                    quizType = file.quizType
                )
            )
        }
        return VideoSource(videos, selectedIndex)
    }

    private fun startMusicPlayer(files: List<File>, index: Int) {
        // Only called from playEpisode, which has already checked that index is in range.
        val model = musicPlayerViewModel ?: return
        val product = product ?: return
        val songs = ArrayList<ASong>()
        files.forEach { file ->
            file.productId = product.id ?: 0
            completedDownloadOf(file)?.let {
                file.isDownloaded = true
                file.file = it.path
            }
            // Files without a link are left out of the queue, but the current file is still handed
            // over.
            if (!file.file.isNullOrEmpty()) songs.add(file)
        }
        val current = files[index]
        current.setWatchedLength(startPosition(current))
        model.play(songs, current, product.isp, productData(product), ProducerData(product.producerId, ""))
    }

    /**
     * Where a file starts: its watched length, or the start when it was watched to (nearly) the end.
     */
    private fun startPosition(file: File): Long {
        val watched = file.getWatchedLength()
        // A file within 3 of its length starts over. Example: length 600, watched 598 gives 0;
        // watched 590 gives 590.
        return if (watched + 3 >= file.length) 0 else watched
    }

    private fun lastWatchedIndex(): Int =
        episodes.indexOfFirst { it.id == lastWatchedFileId }.coerceAtLeast(0)

    /**
     * Unknown file ids are ignored. Needs onViewCreated to have run, since the adapter is used.
     */
    fun updateLastWatchedFile(fileId: Int?, watchedLength: Long, duration: Long) {
        val file = episodes.firstOrNull { it.id == fileId } ?: return
        lastWatchedFileId = fileId
        // Reaching the duration resets the position to 0; a zero duration keeps the given length.
        // Example: 300 of 300 gives 0.
        file.setWatchedLength(if (duration > 0 && watchedLength >= duration) 0 else watchedLength)
        episodeAdapter.updateItem(file)
    }

    fun updateLastWatchedFileText() {
        val file = episodes.firstOrNull { it.id == lastWatchedFileId }
        binding?.productDetailInclude?.fullFeatureIncluded?.detailFullFeatureVideoLog?.text =
            file?.let { "${it.name} ${it.makeVideoLogTxt()}" } ?: ""
    }

    // ---- purchase ----

    private fun showPurchaseDialog(files: ArrayList<File>?, index: Int?) {
        val paymentPreference = PreferenceManager.getInstance(requireContext()).paymentPreference
        // When both files and index are given, index must be within files.
        val hasPreview = files != null && index != null && !files[index].preview.isNullOrEmpty()
        val showTrailer = hasPreview &&
                paymentPreference.getValue("KEY_DETAIL_DIALOG_SHOW_TRAILER", false) as Boolean
        val showFreeSub = files != null &&
                paymentPreference.getValue("KEY_DETAIL_DIALOG_SHOW_FREE_SUB", false) as Boolean
        val purchaseCallback = object : PurchaseDialogFragment.PurchaseConfirmCallback {
            override fun onGetSubscription() {
                if (viewModel.isLogin()) startPayment()
                else openLoginAttentionDialog(
                    ProductDetailFragmentLoginCallback(this@ProductDetailFragment, requireActivity() as ProductDetailActivity)
                )
            }

            override fun onPreview() {
                if (files != null && index != null) startPlayer(files, index, true)
            }

            override fun onDismissed() {
            }

            override fun onFreeSubscriptionConsumed() {
                // The server time starts the trial through the serverTimeLiveData observer; the
                // reload then brings the now owned links.
                viewModel.getServerTime()
                reload()
            }
        }
        PurchaseDialogFragment.newInstance(showTrailer, showFreeSub)
            .also { it.callback = purchaseCallback }
            .show(childFragmentManager, "purchaseDialog")
    }

    fun startPayment() {
        val product = product ?: return
        navigator?.goToPaymentActivity(requireActivity(), paymentProduct(product))
    }

    /**
     * An unknown product id becomes -1, and files without id are left out.
     */
    private fun paymentProduct(product: Product) = PaymentProduct(
        product.id ?: -1,
        ArrayList(product.rootCategories?.map { it.id } ?: listOf()),
        product.name,
        product.shortDescription ?: "",
        product.avatar?.hdpi ?: "",
        ArrayList(product.files?.mapNotNull { file -> file.id?.let { PaymentFile(it) } } ?: listOf())
    )

    private fun productData(product: Product) = ProductData(
        product.approvedAge,
        product.categories?.map { it.id },
        product.id,
        product.name,
        product.nameEnglish,
        product.rootCategories?.map { it.id }
    )

    private fun openLoginAttentionDialog(callback: LoginCallback) {
        navigator?.goToLoginAttentionDialog(object : LoginDialog.OnLoginClick {
            override fun acceptToLogin(accept: Boolean) {
                // Nothing happens if the host is not ProductDetailActivity or the user declines.
                val activity = activity as? ProductDetailActivity ?: return
                if (accept) activity.startLogin(activity, R.id.detail_fragment_container, callback)
            }
        })
    }

    /**
     * The player's and the payment's results, handed on by ProductDetailActivity (RESULT_OK only).
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results other than RESULT_OK, or those arriving after the fragment is detached, are
        // ignored.
        if (resultCode != Activity.RESULT_OK || !isAdded) return
        when (requestCode) {
            AppConstant.WATCHED_LENGTH_CODE -> onPlayerResult(data)
            1047 -> reload()
        }
    }

    private fun onPlayerResult(data: Intent?) {
        data ?: return
        data.getParcelableExtra<VideoSource>(AppConstant.WATCHED_LENGTH)?.video?.forEach { video ->
            episodes.firstOrNull { it.id.toString() == video.id }?.setWatchedLength(video.watchedLength ?: 0)
        }
        val lastWatched = data.getParcelableExtra<VideoSource.SingleVideo>(AppConstant.LAST_WATCHED_FILE)
        // A missing or non-numeric id keeps the current last watched file.
        lastWatched?.id?.toIntOrNull()?.let { lastWatchedFileId = it }
        // The whole list is redrawn, since any number of rows may have changed.
        episodeAdapter.notifyDataSetChanged()
        updateLastWatchedFileText()

        // Only the first matching flag acts: a finished free package wins over purchase, which
        // wins over the quiz.
        when {
            data.getBooleanExtra(AppConstant.IS_FREE_PACKAGE_FINISHED, false) -> reload()
            data.getBooleanExtra(AppConstant.IS_PURCHASE, false) ||
                    data.getBooleanExtra(AppConstant.OPEN_SUBSCRIPTION_PAGE, false) -> startPayment()
            data.getBooleanExtra(AppConstant.ARG_QUIZ_CLICKED, false) ->
                episodes.firstOrNull { it.id == lastWatchedFileId }?.let { startQuiz(it) }
        }
    }

    // ---- bookmark, share, lock, comments ----

    private fun onBookmarkClick() {
        val productId = product?.id ?: return
        if (!viewModel.isLogin()) {
            openLoginAttentionDialog(reloadLoginCallback)
            return
        }
        // Toggles from the current state; an unknown state counts as not bookmarked.
        if (viewModel.isBookmark.value == true) viewModel.removeBookmark(productId)
        else viewModel.setBookmark(productId)
    }

    private fun onShareClick() {
        val product = product ?: return
        ShareProduct(requireActivity(), product) { finished ->
            binding?.shareLoading?.visibility = if (finished) View.GONE else View.VISIBLE
        }
    }

    private fun onLockClick() {
        val productId = product?.id ?: return
        if (!viewModel.isLogin()) {
            openLoginAttentionDialog(reloadLoginCallback)
            return
        }
        navigator?.goToAuthentication(object : AuthenticationListener {
            override fun authenticationSucceed(succeed: Boolean) {
                if (succeed) {
                    // The parent's back stack is popped at once before the lock request is sent.
                    parentFragmentManager.popBackStackImmediate()
                    viewModel.lockProduct(productId)
                }
            }
        })
    }

    /**
     * Unlocking asks only for authentication; unlike locking, it needs no login.
     */
    private fun onUnlockClick() {
        val product = product ?: return
        navigator?.goToAuthentication(object : AuthenticationListener {
            override fun authenticationSucceed(succeed: Boolean) {
                if (succeed) {
                    parentFragmentManager.popBackStackImmediate()
                    viewModel.unLockProduct(product)
                }
            }
        })
    }

    private fun sendComment(score: Int) {
        val product = product ?: return
        if (!viewModel.isLogin()) {
            openLoginAttentionDialog(reloadLoginCallback)
            return
        }
        // Without a product id no dialog opens.
        navigator?.gotoSendCommentDialog(product.name, product.id ?: return, score)
    }

    // ---- lists ----

    override fun promotionClickListener(promotions: List<Promotion>, index: Int) {
        navigator?.gotoPromotionFragment(PromotionAdapterModel(promotions, index, product?.name ?: ""))
    }

    override fun ugcPromotionClickListener(promotions: List<Promotion>, index: Int) {
        navigator?.gotoPromotionFragment(PromotionAdapterModel(promotions, index, product?.name ?: ""))
    }

    override fun relatedProductClickListener(relatedProduct: Product, index: Int) {
        // The click is reported with its position only when the related product has an id.
        relatedProduct.id?.let { viewModel.sendClickedRelatedInfo(it, index) }
        // Related games open the game screen directly; anything else opens its own detail screen
        // when the host allows.
        if (relatedProduct.productType == AppConstant.GAME) {
            navigator?.goToGameActivity(requireActivity(), relatedProduct)
        } else {
            (activity as? ActivityTransferHelper)?.goToProductDetailActivity(relatedProduct)
        }
    }

    // ---- downloads ----

    private fun onDownloadClick() {
        val files = episodes
        if (files.isEmpty()) return
        // The toolbar button downloads the last watched episode, or the first.
        val index = lastWatchedIndex()
        downloadEpisode(index, files[index])
    }

    override fun downloadEpisode(index: Int, file: File) {
        if (!viewModel.isLogin()) {
            openLoginAttentionDialog(reloadLoginCallback)
            return
        }
        // No link means the file is not owned, so the purchase dialog opens instead.
        if (file.file.isNullOrEmpty()) {
            showPurchaseDialog(episodes, index)
            return
        }
        val fileId = file.id ?: return
        downloadingFile = file
        navigator?.gotoDownloadDialog(
            fileId,
            (file.fileType ?: 0).toString(),
            product?.isp?.name ?: "",
            this
        )
    }

    override fun setDownloadFile(downloadQuality: DownloadQuality) {
        val file = downloadingFile ?: return
        // Cleared first so each dialog starts at most one download.
        downloadingFile = null
        // The record stores the product along with the file.
        file.product = product
        val model = downloadManager?.downloadFile(file, downloadQuality, userInfoForDownload)
        // A null model (no download manager) also counts as a failure; a disabled system download
        // manager gets its own message.
        if (model == null || model.status == AndroidDownloadManager.STATUS_FAILED) {
            showToast(
                getString(
                    if (model?.downloadError == "ERROR_DOWNLOAD_MANAGER_NOT_ENABLE") R.string.downloadmanager_disabled
                    else R.string.download_error
                )
            )
        }
    }

    override fun downloadError(isCustomMessage: Boolean, errorMessage: String, errorBody: String) {
        showToast(if (isCustomMessage) errorBody else errorMessage)
    }

    override fun stopEpisodeDownload(index: Int, file: File) {
        val dialogBinding = DialogStopDownloadBinding.inflate(layoutInflater, null, false)
        val dialog = AlertDialog.Builder(requireContext()).setView(dialogBinding.root).show()
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        dialogBinding.imgClose.setOnClickListener { dialog.dismiss() }
        dialogBinding.btnStopDownload.setOnClickListener {
            // Stops the transfer and deletes its record and subtitles, then marks the row stopped
            // by hand, since no record is left to report it.
            downloadManager?.stopDownloadByFileId(file.id)
            downloadManager?.deleteDownloadModelByFileId(file.id, userInfoForDownload)
            file.id?.let { viewModel.deleteSubtitles(it, userInfoForDownload) }
            file.setStatus(AndroidDownloadManager.STATUS_STOPPED)
            episodeAdapter.updateItem(file)
            dialog.dismiss()
        }
    }

    /**
     * Only a completed download counts; one in progress gives null.
     */
    private fun completedDownloadOf(file: File): DownloadModel? =
        file.id?.let { downloadManager?.getDownloadModelByFileId(it, userInfoForDownload) }
            ?.takeIf { it.status == AndroidDownloadManager.STATUS_COMPLETED }

    /**
     * Shows on each episode the state of its download: the given records, or the stored ones.
     */
    private fun updateDownloadStatus(downloads: List<DownloadModel>? = null) {
        val files = episodes
        // Download updates can come before the list or the adapter exist; they are skipped then.
        if (files.isEmpty() || !::episodeAdapter.isInitialized) return
        var changed = false
        files.forEach { file ->
            val model = downloads?.firstOrNull { it.fileId == file.id }
                ?: file.id?.let { downloadManager?.getDownloadModelByFileId(it, userInfoForDownload) }
                ?: return@forEach
            val total = model.totalBytes ?: 0
            // Done in Long so large byte counts do not overflow. Example: 52,428,800 of
            // 104,857,600 bytes gives 50; an unknown total gives 0.
            val percent = if (total > 0) ((model.soFarBytes ?: 0) * 100L / total).toInt() else 0
            // The adapter is redrawn only when some row really changed.
            if (file.getStatus() != model.status || file.totalDownload != percent) {
                model.status?.let { file.setStatus(it) }
                file.totalDownload = percent
                changed = true
            }
        }
        if (changed) episodeAdapter.notifyDataSetChanged()
    }

    // ---- quizzes ----

    private fun onProductQuizClick() {
        val productId = product?.id ?: return
        if (!viewModel.isLogin()) {
            openLoginAttentionDialog(reloadLoginCallback)
            return
        }
        // Cleared so the quiz observers treat this as a product quiz and start from the last
        // watched episode.
        viewModel.quizFile = null
        viewModel.getProductQuizzesDetails(productId)
    }

    override fun startQuiz(file: File) {
        val fileId = file.id ?: return
        if (!viewModel.isLogin()) {
            openLoginAttentionDialog(reloadLoginCallback)
            return
        }
        // Kept for the quiz title, the starting episode and onPlayVideoClicked.
        viewModel.quizFile = file
        viewModel.getFileQuizzesDetails(fileId)
    }

    override fun onParticipateInQuizClicked(quiz: Quiz?, startOver: Boolean, isFirstParticipation: Boolean) {
        quiz?.let { viewModel.participateInQuiz(it, startOver) }
    }

    override fun onPlayVideoClicked() {
        val file = viewModel.quizFile ?: return
        // A file no longer in the list gives -1, which playEpisode answers with "coming soon".
        playEpisode(episodes, episodes.indexOf(file))
    }
}
