/*
 * Runs a kids-mode video player screen on top of BasePlayerActivity. It loads a VideoSource and a
 * player config from the launching intent, plays the source, and moves a MotionLayout between
 * full-screen, half-screen, rating and no-related scenes. LiveData from PlayerViewModel feeds
 * related files, file details, ratings and interactive-game results back into playback, mostly
 * through playRelatedFile, which builds a new source and restarts the player. Player callbacks for
 * state changes, media item transitions and ads update the UI, fetch related files at 90% and at
 * the end, and drive the AvlogManager timers. A main-looper runnable ticks once a second to cache
 * watch logs, and the lifecycle callbacks encrypt or decrypt stored files on pause and resume and
 * write watched lengths into the result intent.
 */
package com.tallenex.digitoon.presentation.kidsmode

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import android.util.DisplayMetrics
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.AnimationUtils
import android.widget.ImageView
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.databinding.DataBindingUtil
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.source.LoadEventInfo
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.ads.interactivemedia.v3.api.AdErrorEvent
import com.google.ads.interactivemedia.v3.api.AdEvent
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.tallenex.digitoon.R
import com.tallenex.digitoon.data.local.database.rating.RatingEntity
import com.tallenex.digitoon.data.model.File
import com.tallenex.digitoon.data.model.GameState
import com.tallenex.digitoon.data.model.InteractiveDetail
import com.tallenex.digitoon.data.model.InteractiveType
import com.tallenex.digitoon.data.model.Isp
import com.tallenex.digitoon.data.model.NotificationData
import com.tallenex.digitoon.data.model.newplayer.VideoSource
import com.tallenex.digitoon.data.model.quiz.QuizType
import com.tallenex.digitoon.databinding.ActivityPlayerKidsBinding
import com.tallenex.digitoon.databinding.DialogIspDescriptionBinding
import com.tallenex.digitoon.databinding.DialogMiacContinueResetBinding
import com.tallenex.digitoon.databinding.YaraPlayerViewKidsBinding
import com.tallenex.digitoon.downloadmanager.AndroidDownloadManager
import com.tallenex.digitoon.presentation.base.pinentry.DpHandler
import com.tallenex.digitoon.presentation.base.stopUserStateUpdater
import com.tallenex.digitoon.presentation.newplayer.BasePlayerActivity
import com.tallenex.digitoon.presentation.newplayer.PlayerViewModel
import com.tallenex.digitoon.presentation.newplayer.core.AudioFocus
import com.tallenex.digitoon.presentation.newplayer.core.PlayerQualityHelper
import com.tallenex.digitoon.presentation.newplayer.core.VideoSourceGenerator
import com.tallenex.digitoon.presentation.newplayer.core.analytics.PlayerFirebaseEvent
import com.tallenex.digitoon.presentation.newplayer.core.avlog.AvlogListener
import com.tallenex.digitoon.presentation.newplayer.core.avlog.AvlogManager
import com.tallenex.digitoon.presentation.newplayer.core.controller.ControllerConfig
import com.tallenex.digitoon.presentation.newplayer.core.interactive.InteractiveManager
import com.tallenex.digitoon.presentation.newplayer.core.player.DigitoonPlayerConfig
import com.tallenex.digitoon.presentation.newplayer.core.related.RelatedListener
import com.tallenex.digitoon.presentation.newplayer.core.related.RelatedManager
import com.tallenex.digitoon.presentation.newplayer.utils.PaymentCallback
import com.tallenex.digitoon.presentation.newplayer.utils.PlayerLogger
import com.tallenex.digitoon.presentation.parentcontrol.lock.LockActivity
import com.tallenex.digitoon.presentation.payment.PaymentActivity
import com.tallenex.digitoon.presentation.productdetail.PurchaseDialogFragment
import com.tallenex.digitoon.presentation.referer.InstallReferer
import com.tallenex.digitoon.presentation.referer.UTM
import com.tallenex.digitoon.util.AppConstant
import com.tallenex.digitoon.util.PixelGridView
import com.tallenex.digitoon.util.encryption.EncryptModel
import com.tallenex.digitoon.util.encryption.FileEncryptUtil
import com.tallenex.digitoon.util.extensions.appPref
import com.tallenex.digitoon.util.extensions.isAppOnForeground
import com.tallenex.digitoon.util.extensions.makeGone
import com.tallenex.digitoon.util.extensions.makeVisible
import com.tallenex.digitoon.util.helper.FirebaseEvent
import com.tallenex.digitoon.util.helper.NarrationHelper
import com.tallenex.digitoon.util.helper.canShowVoteDialog
import com.tallenex.digitoon.util.helper.glide.GlideApp
import com.tallenex.digitoon.util.helper.showVoteDialog
import com.tallenex.digitoon.util.loadImage

class KidsPlayerActivity : BasePlayerActivity<PlayerViewModel, ActivityPlayerKidsBinding, YaraPlayerViewKidsBinding>(),
    PaymentCallback {

    /**
     * Replaced by getDataFromIntent from the "digitoon_player_config" extra. Its addRelated,
     * addNarration, addNextEpisodeAnimation and ispInfo values decide layout, end-of-video
     * handling and logging. The fileDetails observer and tryToResumeVideoAfterSuccessPayment also
     * write addNarration.
     */
    var digitoonPlayerConfig: DigitoonPlayerConfig = DigitoonPlayerConfig()

    /**
     * onResume clears it and onDestroy sets it. The analytics save in onDestroy runs only while it
     * is false.
     */
    private var isWatchedLengthSentOnce = false
    /**
     * Follows the retry button's visibility, as written by showRetryBtn.
     */
    private var errorOccurred = false
    /**
     * Set when the player reports STATE_READY for the current item, and reset in onCreate and on
     * each media item transition. The once-a-second runnable reads it at second 15 to decide
     * whether to restart a source that has an ads URL.
     */
    private var isOnReadyState = false
    /**
     * The source being played. The videoSource getter fills it from the intent on first read, and
     * playRelatedFile replaces it whenever another file is played. setupUi, analytics and the
     * result intent all read this field, not the intent.
     */
    private var currentVideoSource: VideoSource = VideoSource()
    /**
     * Guards the one-time intent read in videoSource, so a source set later by playRelatedFile is
     * not overwritten by the intent extra.
     */
    private var isVideoSourceLoaded: Boolean = false

    /**
     * The file chosen through a related callback. getRelatedFiles overwrites it with the current
     * video's id, and onEndedState needs it to be non-null before it asks for related files.
     */
    var fileClickedId: Int? = null
    /**
     * Set only in the STATE_BUFFERING branch and cleared on every other playback state change.
     */
    private var isBuffering: Boolean = false

    /**
     * Id of the first item in the latest related list, or -1 until a list arrives. playNextFile
     * loads this id when no nextFileV has been delivered.
     */
    var nextFileId: Int = -1
    /**
     * Set by the nextFile observer. Null emissions are ignored, so the last non-null file is kept.
     */
    var nextFileV: File? = null
    /**
     * Starts true. setupUi sets it by source type, and setLastEpisodeStatus recomputes it by
     * comparing media ids. While it is true, manageNextEpisodeAnimation hides the next-episode
     * banner.
     */
    private var isLastEpisode: Boolean = true

    // Interactive Content
    private var isInterActiveContentEnded: Boolean = false

    /**
     * showIspBanner sets it after showing the banner. While it is true, the banner is not shown
     * again.
     */
    var showIspOnce: Boolean = false

    /**
     * Filled asynchronously by the install referrer callback set up in onCreate.
     */
    private var utm: UTM? = null
    /**
     * Display size in pixels, filled by fillDensityVariables in onCreate and passed to the gesture
     * action setup.
     */
    private var screenWidth: Int = 0
    private var screenHeight: Int = 0
    /**
     * Passed together with the screen size to setupGestureAction when an interactive gesture
     * action is set up.
     */
    private var videoHeight = 0
    private var videoWidth = 0
    /**
     * Built on first use with pausePlayer as its callback. It is initialised in initData, set up
     * on each STATE_READY and released in onDestroy.
     */
    private val audioFocus: AudioFocus by lazy { AudioFocus { pausePlayer() } }
    // position (in seconds) the current video started from
    private var startPosition = 0L
    // next episode layout extended
    var nextEpisodeLayoutExtended = true
    /**
     * Limits the next-episode view event to one send per expansion. It is set after the event is
     * logged and cleared when the banner collapses.
     */
    var isEventSetOnceForThisVideo: Boolean = false

    // narration
    private var narrationPlayedOnce = false
    /**
     * Set true on each media item transition. onBackPressed recomputes it, and it is returned to
     * the caller as IS_WATCH_COMPLETED.
     */
    private var isWatchCompletedAtLeastOnce = false
    /**
     * Stops the continue-or-reset dialog from opening again when interactive detail is reloaded
     * after the user picks an option. The related-listener play callbacks clear it so that a new
     * game can ask again.
     */
    private var isMiacContinueResetDialogIsShown = false

    /**
     * Used only to find the download record of a decrypted video and clear its hashKey.
     */
    private var downloadManager: AndroidDownloadManager? = null

    /**
     * Set up in onCreate and closed in onDestroy.
     */
    private val installReferer = InstallReferer()

    /**
     * Holds the player, watch and ad duration timers plus the loaded byte count that feed the
     * watch logs.
     */
    private val avLogManager: AvlogManager by lazy { AvlogManager() }

    /**
     * Built on first access around the related files container view. onCreate attaches
     * relatedListener right away, because that listener is how choices made in the related UI
     * reach playback.
     */
    private val relatedManager: RelatedManager by lazy {
        RelatedManager(binding?.relatedFilesContainer, null, null)
    }

    /**
     * Receives requests from the related UI and turns them into player actions or view model
     * loads. Each play path first restores playerOnClickListener, because the end-of-video overlay
     * removes it.
     */
    private val relatedListener: RelatedListener = object : RelatedListener {
        override fun requestRelatedFiles() {
            getRelatedFiles()
        }

        // Keeps the player controller visible only while the related bottom sheet is collapsed.
        override fun onBottomSheetStateChanged(newState: Int) {
            yaraPlayerView?.exoPlayerView?.run {
                if (newState != BottomSheetBehavior.STATE_COLLAPSED) hideController()
                else showController()
            }
        }

        override fun showPlayerController() {
            yaraPlayerView?.exoPlayerView?.setUseController(true)
            yaraPlayerView?.exoPlayerView?.showController()
        }

        // Restarts the current item from 0. Analytic parameters for the finished play are saved
        // first, unless an ad is playing, and startPosition is reset so that later logs report a
        // start at 0.
        override fun playAgain() {
            yaraPlayerView?.exoPlayerView?.setOnClickListener(playerOnClickListener)
            if (isPlayingAd != true)
                avLogManager.saveVideoAnalyticParameters(currentVideo, Player.MEDIA_ITEM_TRANSITION_REASON_AUTO)

            fileClickedId = viewModel.currentPlayingFileId.value
            startPosition = 0
            playerManager?.seekTo(0)
            relatedManager.bottomSheetRelated.makeReady()
            isMiacContinueResetDialogIsShown = false
        }

        // Uses the already delivered nextFileV when there is one. Otherwise it asks the view model
        // for nextFileId, and playback starts when the fileDetails observer receives that file.
        override fun playNextFile() {
            yaraPlayerView?.exoPlayerView?.setOnClickListener(playerOnClickListener)

            fileClickedId = nextFileId
            val file = nextFileV
            if (file != null) {
                playRelatedFile(file)
                relatedManager.bottomSheetRelated.makeReady()
            } else {
                viewModel.loadFileDetail(nextFileId, false, true, false)
            }
            isMiacContinueResetDialogIsShown = false
        }

        // Only requests the file details. Playback begins in the fileDetails observer once the
        // file arrives.
        override fun playFileId(fileId: Int) {
            yaraPlayerView?.exoPlayerView?.setOnClickListener(playerOnClickListener)
            fileClickedId = fileId
            viewModel.loadFileDetail(fileClickedId!!)
            isMiacContinueResetDialogIsShown = false
        }

        // Saves the watched length and sets a result with QUIZ_CLICKED true before closing, so the
        // caller learns that the quiz was chosen.
        override fun quizClicked() {
            avLogManager.updateVideoWatchedLength(currentVideo)
            setResultForCurrentVideo(false, false, true)
            finish()
        }
    }

    /**
     * Both handlers post to the main looper. This one polls until the loopback time is reached,
     * and the next one loops the segment near its end. Both are cleared when a game ends, when a
     * new interactive timer starts and in onDestroy.
     */
    private val interactiveLoopbackHandler: Handler by lazy { Handler(Looper.getMainLooper()) }
    private val interactiveNearEndHandler: Handler by lazy { Handler(Looper.getMainLooper()) }
    /**
     * Rebuilt for every interactive detail that reaches the start path of setupInteractivePlayer.
     */
    private var interactiveManager: InteractiveManager? = null

    /**
     * Star values 0 to 5. The star views store values 1 to 5, and updateProductRating compares the
     * saved rating against each value.
     */
    private var RATING_STAR_0 = 0
    private val RATING_STAR_1 = 1
    private val RATING_STAR_2 = 2
    private val RATING_STAR_3 = 3
    private val RATING_STAR_4 = 4
    private val RATING_STAR_5 = 5
    /**
     * The last rating saved by a star click or delivered by the view model.
     */
    private var productRatingEntity: RatingEntity? = null

    /**
     * A click on an item in the horizontal related list plays that file directly.
     */
    private val kidsModeRelatedFilesAdapter: KidsModeRelatedFilesAdapter by lazy { KidsModeRelatedFilesAdapter { playRelatedFile(it) } }

    /**
     * Needs binding to be set, because a null binding makes the cast to the non-null type throw.
     */
    override val yaraPlayerView: KidsPlayerView
        get() = binding?.yaraPlayerView as KidsPlayerView

    override val videoSource: VideoSource
        get() {
            // The first read requires the VIDEO_SOURCE extra, throws if it is missing, and loads it
            // into currentVideoSource; later reads return currentVideoSource.
            if (!isVideoSourceLoaded) {
                this.currentVideoSource = intent.getParcelableExtra<VideoSource>("VIDEO_SOURCE")!!
                isVideoSourceLoaded = true
            }
            return currentVideoSource
        }

    /**
     * Read from the intent on every access, falling back to a default ControllerConfig. The ad
     * handlers check its addBack flag each time.
     */
    override val controlViewConfig: ControllerConfig
        get() = intent.getParcelableExtra<ControllerConfig>("CONTROL_VIEW_CONFIG") ?: ControllerConfig()

    /**
     * Listeners are attached before the first videoSource read, so that callbacks started by later
     * steps find them. The config must be read before setupLayout, which checks addRelated, and
     * setAnalyticEvents needs currentVideoSource to be loaded already.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        relatedManager.relatedListener = relatedListener
        avLogManager.avlogListener = avlogListener
        // Forces the one-time intent read so that currentVideoSource holds the launching source.
        videoSource
        initPlayerUI()
        initData()
        getDataFromIntent()
        setupLayout()
        observeViewModel()
        setAnalyticEvents()
        getInstallReferer()
        fillDensityVariables()
        // Starts the once-a-second runnable and the player duration timer. Together they produce
        // the periodic cached watch log.
        startEverySecondRunningHandler()
        avLogManager.playerDurationTimer.startTimer()
        isOnReadyState = false
    }

    /**
     * Skips the message and ad counter handling while isOnActivityResultCalled is set.
     * tryToResumeVideoAfterSuccessPayment sets that flag after replaying a purchased file.
     */
    override fun onStart() {
        super.onStart()
        if (isOnActivityResultCalled) return
        handleShowingMessageIfNeeded()
        adsManager?.handleAdCounter()
    }

    private fun initData() {
        binding?.playerViewModel = viewModel
        // The download manager is needed later to clear the stored key of a video after it is
        // decrypted.
        downloadManager = AndroidDownloadManager().initDownloadManager(application)
        audioFocus.init(applicationContext)
    }

    private fun getDataFromIntent() {
        // Falls back to a default config when the extra is missing.
        digitoonPlayerConfig = intent.getParcelableExtra<DigitoonPlayerConfig>("digitoon_player_config") ?: DigitoonPlayerConfig()
    }

    /**
     * Without related content the MotionLayout jumps to no_related, and every later scene toggle
     * then follows its no_related branch.
     */
    private fun setupLayout() {
        if (!digitoonPlayerConfig.addRelated)
            binding?.motionLayout?.transitionToState(R.id.no_related)
        yaraPlayerView?.exoPlayerView?.run {
            // A timeout of -1 and no hide-on-touch keep the controller on screen. The MotionLayout
            // scenes control what is shown instead.
            controllerShowTimeoutMs = -1
            controllerHideOnTouch = false
        }
        binding?.run {
            recyclerViewRelated.run {
                adapter = kidsModeRelatedFilesAdapter
                layoutManager = LinearLayoutManager(this@KidsPlayerActivity, LinearLayoutManager.HORIZONTAL, false)
                hasFixedSize()
            }
            nextEpisodeAnimation.nextEpisodeContainer.run {
                // The next-episode container starts with a close position of 30.
                // nextEpisodeVisibilityToggle later replaces it with the resource shrink size, and
                // nextEpisodeVisibility replaces it with 0.
                setClosePosition(30)
                setOnClickListener {
                    nextEpisodeVisibilityToggle()
                }
            }
            nextEpisodeAnimation.nextEpisodeTitle.setOnClickListener {
                performNextClick()
            }
            nextEpisodeAnimation.nextEpisodeImage.setOnClickListener {
                performNextClick()
            }
            retryBtn.setOnClickListener {
                onRetryClick()
            }
        }
    }

    /**
     * Wires the play, rating, navigation and lock buttons. The play button toggles between
     * pausePlayer and resumePlayer, so each tap also encrypts or decrypts the stored file.
     */
    private fun initPlayerUI() {
        yaraPlayerView?.imgPlay?.setOnClickListener {
            if (playerManager?.isPlaying == true) {
                pausePlayer()
            } else {
                resumePlayer()
            }
        }
        yaraPlayerView?.imgRating?.setOnClickListener {
            animateSceneFromRating()
        }
        yaraPlayerView?.exoPlayerView?.setOnClickListener(playerOnClickListener)
        binding?.imgNext?.setOnClickListener { onNextClick() }
        binding?.imgPrev?.setOnClickListener { onPreviousClick() }
        binding?.imgBack?.setOnClickListener { onBackPressed() }

        // The lock button toggles on isPlayerLocked. Locking also removes the tap listener on the
        // video, so the scenes cannot change while locked.
        binding?.imgLock?.setOnClickListener {
            if (isPlayerLocked) {
                onUnLockClick()
            } else {
                onLockClick()
            }
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // clipToOutline exists only from API 21 on, which is why it is guarded.
            yaraPlayerView?.timeBarContainer?.clipToOutline = true
        }
        initProductRating()
    }

    /**
     * With the listener removed, a tap on the locked video no longer switches scenes.
     * onUnLockClick puts the listener back.
     */
    override fun onLockClick() {
        yaraPlayerView?.exoPlayerView?.setOnClickListener(null)
        setLock(true)
    }

    override fun onUnLockClick() {
        yaraPlayerView?.exoPlayerView?.setOnClickListener(playerOnClickListener)
        setLock(false)
    }

    /**
     * Each star click saves a RatingEntity for the current video id with that star's value. The
     * view model's ratingEntity LiveData then redraws the stars through updateProductRating.
     * Nothing is saved while no video is current.
     */
    private fun initProductRating() {
        val changeProductRatingEntity = { rating: Int ->
            currentVideo?.run {
                productRatingEntity = RatingEntity(this.id?.toInt(),rating)
                productRatingEntity?.let { viewModel.updateRating(it) }
            }
        }
        binding?.imgRating1?.setOnClickListener { changeProductRatingEntity(RATING_STAR_1) }
        binding?.imgRating2?.setOnClickListener { changeProductRatingEntity(RATING_STAR_2) }
        binding?.imgRating3?.setOnClickListener { changeProductRatingEntity(RATING_STAR_3) }
        binding?.imgRating4?.setOnClickListener { changeProductRatingEntity(RATING_STAR_4) }
        binding?.imgRating5?.setOnClickListener { changeProductRatingEntity(RATING_STAR_5) }
    }

    /**
     * Stars up to the saved rating get filled drawables and the rest get outline drawables, and a
     * null entity counts as 0. The summary icon shows the filled drawable of the rating itself.
     * For example, a rating of 3 fills stars 1 to 3, outlines stars 4 and 5, and shows
     * ic_rating_star_filled_3.
     */
    private fun updateProductRating(ratingEntity: RatingEntity?) {
        val getRatingDrawable = { rating: Int, isFilled: Boolean ->
            if (isFilled) when (rating) {
                RATING_STAR_0 -> R.drawable.ic_rating_star_0
                RATING_STAR_1 -> R.drawable.ic_rating_star_filled_1
                RATING_STAR_2 -> R.drawable.ic_rating_star_filled_2
                RATING_STAR_3 -> R.drawable.ic_rating_star_filled_3
                RATING_STAR_4 -> R.drawable.ic_rating_star_filled_4
                RATING_STAR_5 -> R.drawable.ic_rating_star_filled_5
                else -> -1
            } else when (rating) {
                RATING_STAR_0 -> R.drawable.ic_rating_star_0
                RATING_STAR_1 -> R.drawable.ic_rating_star_1
                RATING_STAR_2 -> R.drawable.ic_rating_star_2
                RATING_STAR_3 -> R.drawable.ic_rating_star_3
                RATING_STAR_4 -> R.drawable.ic_rating_star_4
                RATING_STAR_5 -> R.drawable.ic_rating_star_5
                else -> -1
            }
        }

        (ratingEntity?.rating ?: 0).run {
            binding?.imgRating1?.setImageResource(getRatingDrawable(RATING_STAR_1, this >= RATING_STAR_1))
            binding?.imgRating2?.setImageResource(getRatingDrawable(RATING_STAR_2, this >= RATING_STAR_2))
            binding?.imgRating3?.setImageResource(getRatingDrawable(RATING_STAR_3, this >= RATING_STAR_3))
            binding?.imgRating4?.setImageResource(getRatingDrawable(RATING_STAR_4, this >= RATING_STAR_4))
            binding?.imgRating5?.setImageResource(getRatingDrawable(RATING_STAR_5, this >= RATING_STAR_5))
            yaraPlayerView?.imgRating?.setImageResource(getRatingDrawable(this, true))
        }

        // Stored after redrawing, so star clicks and later redraws share the same entity.
        this.productRatingEntity = ratingEntity
    }

    /**
     * Opens or closes the rating scene from whichever half-screen state fits addRelated. Any other
     * state, such as full screen, is left unchanged.
     */
    private fun animateSceneFromRating() {
        val currentState = binding?.motionLayout?.currentState
        val newState =
            if (digitoonPlayerConfig.addRelated) {
                when (currentState) {
                    R.id.end -> R.id.rating_from_end
                    R.id.rating_from_end -> R.id.end
                    else -> null
                }
            } else {
                when (currentState) {
                    R.id.no_related -> R.id.rating_from_no_related
                    R.id.rating_from_no_related -> R.id.no_related
                    else -> null
                }
            }

        if (newState != null) binding?.motionLayout?.transitionToState(newState)
    }

    /**
     * A tap on the video toggles the scene. The listener is removed while the player is locked and
     * while the end-of-video related overlay is shown.
     */
    private val playerOnClickListener = View.OnClickListener { animateSceneFromExoplayer() }

    /**
     * Switches between the full-screen start state and the half-screen end or no_related state,
     * resizing the controls to match. From a rating scene a tap only returns to the half-screen
     * state, and transitions in progress or unknown states are ignored.
     */
    private fun animateSceneFromExoplayer() {
        val currentState = binding?.motionLayout?.currentState
        val newState =
            if (digitoonPlayerConfig.addRelated) {
                when (currentState) {
                    R.id.end -> {
                        toggleExoSize(false)
                        R.id.start
                    }
                    R.id.start -> {
                        toggleExoSize(true)
                        R.id.end
                    }
                    R.id.rating_from_end -> R.id.end
                    else -> null
                }
            } else {
                when (currentState) {
                    R.id.no_related -> {
                        toggleExoSize(false)
                        R.id.start
                    }
                    R.id.start -> {
                        toggleExoSize(true)
                        R.id.no_related
                    }
                    R.id.rating_from_no_related -> R.id.no_related
                    else -> null
                }
            }
        if (newState != null) binding?.motionLayout?.transitionToState(newState)
    }

    /**
     * When half is true, the controller, fullscreen button and title are shown and the lock is
     * hidden. When it is false, the opposite happens. The lock is set through every constraint
     * set, because each MotionLayout set carries its own visibility for the view.
     */
    private fun toggleExoSize(half: Boolean) {
        yaraPlayerView?.run {
            controllerContainer?.visibility = if (half) View.VISIBLE else View.GONE
            imgFullscreen.visibility = if (half) View.VISIBLE else View.GONE
            videoTitle?.visibility = if (half) View.VISIBLE else View.GONE
        }
        binding?.imgLock?.apply {
            setMotionLayoutViewVisibility(if (half) View.GONE else View.VISIBLE)
        }
    }

    override fun setLock(isLock: Boolean) {
        super.setLock(isLock)
        binding?.imgLock?.setImageResource(if (isLock) R.drawable.ic_lock else R.drawable.ic_unlock_kids)
    }

    /**
     * Needs the view's parent to be a MotionLayout, otherwise the cast throws. Each constraint set
     * is changed and then applied in turn.
     */
    fun View.setMotionLayoutViewVisibility(visibility: Int) {
        val constraintLayout = parent as MotionLayout
        constraintLayout.constraintSetIds.forEach { id ->
            val constraintSet = constraintLayout.getConstraintSet(id)
            constraintSet?.setVisibility(this.id, visibility)
            constraintSet?.applyTo(constraintLayout)
        }
    }

    fun hasNextMediaItem(): Boolean = simpleExoPlayer?.hasNextMediaItem() ?: false

    /**
     * This reason is reported when pauseAtEndOfMediaItems stops the player at the end of an item,
     * and setupUi turns that on only for interactive sources. Without narration the player moves
     * to the next item and resumes. On the last item with related content the controller is turned
     * off so the end overlay has the screen.
     */
    fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {
        if (reason == Player.PLAY_WHEN_READY_CHANGE_REASON_END_OF_MEDIA_ITEM) {
            val currentMediaItem = playerManager?.currentMediaItem?.playbackProperties?.tag
            if (currentMediaItem is VideoSource.SingleVideo) {
                if (digitoonPlayerConfig.addNarration) {
                    if (!narrationPlayedOnce) {
                        narrationPlayedOnce = true
                    }
                } else {
                    if (hasNextMediaItem()) {
                        playerManager?.next()
                        resumePlayer()
                    } else {
                        if (digitoonPlayerConfig.addRelated) {
                            yaraPlayerView?.exoPlayerView?.setUseController(false)
                        }
                    }
                }
            }
        }
    }

    /**
     * An interactive source pauses at the end of each segment, hides the controller, resets
     * watched lengths so each segment starts at 0, and asks for interactive detail. A normal
     * source shows the controller and resumes from the stored position. The addRelated check runs
     * last, so it turns off both related views for either type.
     */
    private fun setupUi() {
        if (currentVideoSource.isInteractive) {
            simpleExoPlayer?.pauseAtEndOfMediaItems = true
            yaraPlayerView?.run {
                controllerContainer?.makeGone()
                backBtn?.setImageResource(R.drawable.ic_back_button)
                backBtn?.rotationY = 0F
            }
            isLastEpisode = true
            setNextEpisodeInvisible()
            currentVideoSource.video?.forEach { singleVideo -> singleVideo.watchedLength = 0 }
            relatedManager.endVideoRelated.setEnabled(true)
            relatedManager.bottomSheetRelated.setEnabled(false)
            // Asks for detail of the first video's id, or -1 when there is none. The answer
            // arrives through the interactiveDetail observer, which starts the game or closes the
            // activity.
            viewModel.getInteractiveDetail(currentVideoSource.video?.get(0)?.id?.toInt() ?: -1)
        } else {
            simpleExoPlayer?.pauseAtEndOfMediaItems = false
            yaraPlayerView?.run {
                controllerContainer?.makeVisible()
                backBtn?.makeGone()
            }
            isLastEpisode = false
            setNextEpisodeInvisible()
            relatedManager.endVideoRelated.setEnabled(true)
            relatedManager.bottomSheetRelated.setEnabled(true)
            updateStartPosition()
        }
        if (!digitoonPlayerConfig.addRelated) {
            relatedManager.endVideoRelated.setEnabled(false)
            relatedManager.bottomSheetRelated.setEnabled(false)
        }
    }

    /**
     * Marks the related items valid before filling the end-of-video list, so that later
     * getRelatedFiles calls return early. The bottom sheet is filled only when addRelated is set.
     */
    private fun setupRelated(files: List<File>) {
        relatedManager.validateRelatedItems()
        relatedManager.endVideoRelated.setup(files)
        if (digitoonPlayerConfig.addRelated) {
            relatedManager.bottomSheetRelated.setup(files)
            relatedManager.bottomSheetRelated.setControllerVisibilityListener(yaraPlayerView?.exoPlayerView)
        } else {
            relatedManager.bottomSheetRelated.makeDisable()
        }
    }

    /**
     * Each observer turns a view model result into a player or UI step.
     */
    private fun observeViewModel() {
        viewModel.run {
            // When the time limit is reached, the position is stored in whole seconds and
            // analytics are saved (unless an ad is playing) before LockActivity opens and playback
            // pauses.
            this.isTimeLimit.observe(this@KidsPlayerActivity) {
                playerManager?.currentVideo?.watchedLength = simpleExoPlayer?.currentPosition?.div(1000)
                if (isPlayingAd != true) {
                    avLogManager.saveVideoAnalyticParameters(currentVideo)
                }
                goToLockActivity()
                pausePlayer()
            }
            // Any non-null value shows the parent-lock message and closes the player.
            this.isLockedByParent.observe(this@KidsPlayerActivity) {
                if (it != null) {
                    val message = getString(R.string.isLockedByParentAttention)
                    showToast(message)
                    finish()
                }
            }
            this.relatedFiles.observe(this@KidsPlayerActivity) { list ->
                if (!list.isNullOrEmpty()) {
                    setupRelated(list)
                    // The first list item is taken as the next file, as the view model loads it.
                    val file = list[0]
                    // The first item must have a non-null id, because the !! throws otherwise.
                    nextFileId = file.id!!
                    kidsModeRelatedFilesAdapter.swapData(list)
                }
            }
            this.nextFile.observe(this@KidsPlayerActivity) {
                nextFileV = it ?: return@observe
            }
            // A delivered related file is played at once and the bottom sheet is made ready for
            // the new item.
            this.relatedFile.observe(this@KidsPlayerActivity) {
                if (it != null) {
                    playRelatedFile(it)
                    relatedManager.bottomSheetRelated.makeReady()
                }
            }
            // file must be non-null. tryToResumeVideoAfterSuccessPayment either shows the purchase
            // dialog when the file has no entries or replays at the current position. addNarration
            // is then left true only for a file without entries.
            this.fileDetails.observe(this@KidsPlayerActivity) { file ->
                tryToResumeVideoAfterSuccessPayment(file!!)
                exoPlayerHalfScreen()
                digitoonPlayerConfig.addNarration = file.file.isNullOrEmpty()
                playRelatedFile(file)
                relatedManager.validateRelatedItems()
                if (digitoonPlayerConfig.addRelated) {
                    getRelatedFiles()
                }
                // Asks for the new current video's rating, which redraws the stars through the
                // ratingEntity observer.
                currentVideo?.id?.let {
                    viewModel.getRating(it.toInt())
                }
            }
            // A null detail closes the activity, so an interactive source cannot play without game
            // data.
            this.interactiveDetail.observe(this@KidsPlayerActivity) {
                if (it != null) {
                    setupInteractivePlayer(it)
                    isInterActiveContentEnded = false
                } else {
                    finish()
                }
            }
            this.ratingEntity.observe(this@KidsPlayerActivity) { updateProductRating(it) }
            // On GAME_OVER or WIN both polling handlers stop and the ended flag is set. That makes
            // the next automatic transition pause instead of play, and a positive nextFileId is
            // still played. Any other state needs nextFileId to be non-null. In both cases the
            // player seeks to that segment and requests its detail.
            this.interactiveSubmitResult.observe(this@KidsPlayerActivity) {
                if (it != null) {
                    if (it.gameState == GameState.GAME_OVER.value || it.gameState == GameState.WIN.value) {
                        interactiveLoopbackHandler.removeCallbacksAndMessages(null)
                        interactiveNearEndHandler.removeCallbacksAndMessages(null)
                        isInterActiveContentEnded = true
                        if (it.nextFileId != null && it.nextFileId!! > 0) {
                            playInteractiveFile(it.nextFileId!!)
                            it.nextFileId?.let { nextId -> viewModel.getInteractiveDetail(nextId) }
                        }
                    } else {
                        playInteractiveFile(it.nextFileId!!)
                        it.nextFileId?.let { nextId -> viewModel.getInteractiveDetail(nextId) }
                    }
                }
            }
        }
    }

    /**
     * Only the full-screen start state is moved to half screen. Other states keep their scene.
     */
    private fun exoPlayerHalfScreen() {
        val currentState = binding?.motionLayout?.currentState
        when (currentState) {
            R.id.start -> animateSceneFromExoplayer()
        }
    }

    /**
     * A file without entries still needs purchase, so the purchase dialog opens. Otherwise the
     * position in seconds is taken before the switch (for example 75400 ms gives 75), and the new
     * source seeks to 75000 ms.
     */
    private fun tryToResumeVideoAfterSuccessPayment(file: File) {
        digitoonPlayerConfig.addNarration = false
        if (file.file.isNullOrEmpty()) {
            showPurchaseDialogFragment()
            return
        }
        // While this flag is set, onStart, onResume and onMediaItemTransition return early.
        isOnActivityResultCalled = true
        val watchedLength = simpleExoPlayer?.currentPosition?.div(1000)
        playRelatedFile(file)
        currentVideo?.watchedLength = watchedLength
        file.watchedLength = watchedLength ?: 0
        playerManager?.seekTo((file.watchedLength ?: 0) * 1000)
        setUpdatedVideoActivityResult()
    }

    /**
     * Returns the updated source under VIDEO_SOURCE, so the caller gets the purchased version.
     */
    private fun setUpdatedVideoActivityResult() {
        val intent = intent
        intent.putExtra("VIDEO_SOURCE", currentVideoSource as Parcelable)
        setResult(Activity.RESULT_OK, intent)
    }

    private fun getInstallReferer() {
        installReferer.setup(this) {
            utm = it
        }
    }

    /**
     * Applies only when the first source is selected. A fully watched video restarts at 0: with a
     * totalLength of 300, a watched length of 300 gives 0 and 120 gives 120, which is then passed
     * as 120000 ms. A missing totalLength returns before any position is set.
     */
    private fun updateStartPosition() {
        val videos = currentVideoSource.video
        if (videos != null && videos.size > 0) {
            if (currentVideoSource.selectedSourceIndex == 0) {
                val singleVideo = videos[0]
                singleVideo.totalLength ?: return
                val watchedLength = singleVideo.watchedLength
                if (watchedLength != null) {
                    startPosition =
                        if (watchedLength >= singleVideo.totalLength!!) 0 else watchedLength
                }
            }
        }
        setSelectedPosition(startPosition * 1000)
    }

    /**
     * Finds the segment whose string id matches fileId and seeks to its start. The index is null
     * only when the video list is null.
     */
    private fun playInteractiveFile(fileId: Int) {
        val index = currentVideoSource.video?.indexOfFirst { it.id == fileId.toString() }
        if (index != null)
            simpleExoPlayer?.seekTo(index, 0)
    }

    /**
     * An earlier game with both file ids known first asks the user to continue or reset and then
     * returns. The chosen option requests the detail again, and because the flag is already set,
     * that second pass goes straight to starting the game.
     */
    private fun setupInteractivePlayer(interactiveDetail: InteractiveDetail) {
        if (!isMiacContinueResetDialogIsShown && interactiveDetail.isPlayedBefore == true) {
            if (interactiveDetail.currentFileId != null && interactiveDetail.firstFileId != null) {
                isMiacContinueResetDialogIsShown = true
                pausePlayer()
                val binding = DialogMiacContinueResetBinding.inflate(layoutInflater, null, false)
                val dialog = AlertDialog.Builder(this)
                    .setView(binding.root).show()
                // The dialog is 480 dp wide on a transparent background.
                dialog.window?.setLayout(DpHandler.dpToPx(this, 480), ViewGroup.LayoutParams.WRAP_CONTENT)
                dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
                binding.txtMessage.text = getText(R.string.do_you_want_to_continue_the_game_or_reset)

                // Seeks to the segment and then requests its detail. forceTohSet is true only for
                // the reset option.
                val getInteractiveDetail = { fileId: Int, forceTohSet: Boolean ->
                    playInteractiveFile(fileId)
                    viewModel.getInteractiveDetail(fileId, forceTohSet)
                }

                binding.imgClose.setOnClickListener {
                    showProgressBar(true)
                    dialog.dismiss()
                    getInteractiveDetail(interactiveDetail.currentFileId!!, false)
                }
                binding.btnContinueGame.setOnClickListener {
                    showProgressBar(true)
                    dialog.dismiss()
                    getInteractiveDetail(interactiveDetail.currentFileId!!, false)
                }
                binding.btnResetGame.setOnClickListener {
                    showProgressBar(true)
                    dialog.dismiss()
                    // Reset starts from firstFileId, falling back to the first video's id and then
                    // to -1.
                    getInteractiveDetail(interactiveDetail.firstFileId ?: currentVideoSource.video?.get(0)?.id?.toInt() ?: -1, true)
                }
                return
            }
        }
        // Start path: the progress bar is hidden and paused playback resumes before the manager
        // and the timers are built.
        showProgressBar(false)
        if (simpleExoPlayer?.isPlaying == false) {
            resumePlayer()
        }
        // The action callback submits the chosen action id for the current file. The result comes
        // back through the interactiveSubmitResult observer.
        interactiveManager = InteractiveManager(interactiveDetail, InteractiveLoopCheck(interactiveDetail, this), { interactiveAction ->
            interactiveDetail.currentFileId?.run {
                interactiveAction.id?.let { viewModel.submitInteractiveAction(this, it) }
            }
        })
        setupInteractiveTimer(interactiveDetail)
    }

    /**
     * Needs both binding and the player. Old callbacks are cleared first, so that pollers from an
     * earlier detail do not run alongside the new ones.
     */
    private fun setupInteractiveTimer(interactiveDetail: InteractiveDetail) {
        if (binding == null) return
        simpleExoPlayer ?: return
        PixelGridView(this).run {
            numColumns = 5
            numRows = 4
        }
        interactiveLoopbackHandler.removeCallbacksAndMessages(null)
        interactiveNearEndHandler.removeCallbacksAndMessages(null)
        setLoopbackMessage(interactiveDetail)
        setNearEndMessage(interactiveDetail)
    }

    /**
     * Polls every 500 ms. Only while content (not an ad) is playing and the position is at or past
     * loopbackTime does it set up the action and stop reposting. A paused player or an ad keeps it
     * polling.
     */
    private fun setLoopbackMessage(interactiveDetail: InteractiveDetail) {
        val setupTimer: Runnable = object : Runnable {
            override fun run() {
                if (simpleExoPlayer?.isPlayingAd == false && simpleExoPlayer?.isPlaying == true) {
                    if ((simpleExoPlayer?.currentPosition ?: 0) >= interactiveDetail.loopbackTime) {
                        PlayerLogger.d("Reached loopback time.")
                        setupInteractiveAction(interactiveDetail)
                        return
                    }
                }
                interactiveLoopbackHandler.postDelayed(this, 500)
            }
        }
        interactiveLoopbackHandler.postDelayed(setupTimer, 500)
    }

    /**
     * totalLength in seconds is turned into milliseconds, so 40 becomes 40000. From 39500 ms on,
     * the player seeks back to loopbackTime, which loops the segment. It keeps reposting until the
     * handler is cleared.
     */
    private fun setNearEndMessage(interactiveDetail: InteractiveDetail) {
        val setupTimer: Runnable = object : Runnable {
            override fun run() {
                val duration = ((playerManager?.currentVideo?.totalLength ?: 0) * 1000).toLong()
                if ((simpleExoPlayer?.currentPosition ?: 0) >= (duration - 500)) {
                    PlayerLogger.d("Reached near end time.")
                    simpleExoPlayer?.seekTo(interactiveDetail.loopbackTime)
                }
                interactiveNearEndHandler.postDelayed(this, 500)
            }
        }
        interactiveNearEndHandler.postDelayed(setupTimer, 500)
    }

    /**
     * Only gesture actions are set up here, using the screen and video sizes. Other types do
     * nothing.
     */
    private fun setupInteractiveAction(interactiveDetail: InteractiveDetail) {
        when (interactiveDetail.type) {
            InteractiveType.GESTURE -> {
                interactiveManager?.setupGestureAction(screenWidth, screenHeight, videoWidth, videoHeight)
            }
            else -> {}
        }
    }

    /**
     * Hides the retry button and replays a click on the play button to start again.
     */
    private fun onRetryClick() {
        showRetryBtn(false)
        binding?.yaraPlayerView?.btnPlay?.callOnClick()
    }

    /**
     * Sends the view and unique-view events for the selected source, with user id 0 when none is
     * known.
     */
    private fun setAnalyticEvents() {
        val userId = viewModel.userRepository?.userId ?: 0
        val isp = digitoonPlayerConfig.ispInfo
        currentVideoSource.video?.get(currentVideoSource.selectedSourceIndex)?.let {
            PlayerFirebaseEvent.sendViewVideoEvent(this, userId, isp, it, currentVideoSource.selectedSourceIndex)
            PlayerFirebaseEvent.sendUniqueViewVideoEvent(this, userId, isp, it, currentVideoSource.selectedSourceIndex)
        }
    }

    // Next Episode Event Listener
    private fun performNextClick() {
        // Triggers the player's next button and then logs the click event for the current video.
        yaraPlayerView?.btnNext?.performClick()
        setNextEpisodeContainerClickEvent()
    }

    /**
     * The lock screen opens for a result under LOCK_CODE.
     */
    private fun goToLockActivity() {
        startActivityForResult(Intent(this, LockActivity::class.java), AppConstant.LOCK_CODE)
    }

    /**
     * Reads the default display's size in pixels.
     */
    private fun fillDensityVariables() {
        DisplayMetrics().run {
            (getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay.getMetrics(this)
            screenWidth = widthPixels
            screenHeight = heightPixels
        }
    }

    /**
     * The close button's visibility is set from the state before the flip, and the container then
     * shrinks to the resource size or expands.
     */
    private fun nextEpisodeVisibilityToggle() {
        binding?.run {
            nextEpisodeAnimation.run {
                nextEpisodeCloseButton.visibility = if (nextEpisodeLayoutExtended) View.GONE else View.VISIBLE
                nextEpisodeContainer?.run {
                    setClosePosition(resources.getInteger(R.integer.next_episode_shrink_size))
                    toggle()
                }
            }
            nextEpisodeLayoutExtended = !nextEpisodeLayoutExtended
        }
    }

    /**
     * Returns when there is no later item. For example, at index 2 of 3 videos the next index is
     * 3, and 3 is not below 3. The banner shows only when the current item is not the last and not
     * a preview. A null current index counts as 0.
     */
    private fun manageNextEpisodeAnimation(isPlayNextAnimation: Boolean) {
        val nextVideoIndex = currentVideoIndex?.plus(1) ?: 0
        if (nextVideoIndex >= (currentVideoSource.video?.size ?: 0)) return
        setNextEpisodeTitleAndImage()
        setLastEpisodeStatus()
        Log.d("checkNext", "manageNextEpisodeAnimation: $isPlayNextAnimation  $isLastEpisode")
        if (!isLastEpisode && currentVideo?.isPreview == false) {
            nextEpisodeVisibility(isPlayNextAnimation)
        } else {
            setNextEpisodeInvisible()
        }
    }

    /**
     * Compares the current media item's id with the id of the last video in the source.
     */
    private fun setLastEpisodeStatus() {
        val videoList = currentVideoSource.video
        videoList?.let { videos ->
            val lastVideoId: String? = videos[videos.size - 1].id
            val currentVideoId: String? = playerManager?.currentMediaItem?.mediaId
            isLastEpisode = (currentVideoId == lastVideoId)
        }
    }

    /**
     * True expands the banner and logs the view event once per expansion. False collapses it and
     * allows the event to be sent again.
     */
    private fun nextEpisodeVisibility(isPlayNextAnimation: Boolean) {
        binding?.run {
            nextEpisodeAnimation.nextEpisodeContainer.run {
                setClosePosition(0)
                nextEpisodeLayoutExtended = isPlayNextAnimation
                Log.d("checkNext", "nextEpisodeVisibility: $isPlayNextAnimation")
                if (isPlayNextAnimation) {
                    visibility = View.VISIBLE
                    requestLayout()
                    expand()
                    if (isEventSetOnceForThisVideo.not()) {
                        setNextEpisodeViewEvent()
                    }
                } else {
                    collapse()
                    isEventSetOnceForThisVideo = false
                }
            }
            nextEpisodeAnimation.nextEpisodeCloseButton.visibility = if (isPlayNextAnimation) View.VISIBLE else View.GONE
        }
    }

    /**
     * Needs currentVideoIndex to be non-null. It logs the next episode's id together with the
     * current video's nextEpisodeTitle and the next index, and only when a user id exists.
     */
    private fun setNextEpisodeViewEvent() {
        val nextEpisodeIndex = currentVideoIndex!! + 1
        currentVideoSource.video?.get(nextEpisodeIndex)?.let { singleVideo ->
            viewModel.userRepository?.userId?.let { userId ->
                FirebaseEvent.with(this).nextEpisodeViewEvent(userId, singleVideo.id!!.toInt(), currentVideo?.nextEpisodeTitle, nextEpisodeIndex)
                isEventSetOnceForThisVideo = true
            }
        }
    }

    /**
     * Logs the current video's id (0 when it is missing), its title and its index, and only when a
     * user id exists.
     */
    private fun setNextEpisodeContainerClickEvent() {
        currentVideo ?: return
        viewModel.userRepository?.userId?.let { userId ->
            FirebaseEvent.with(this).nextEpisodeClickEvent(userId, currentVideo!!.id?.toInt() ?: 0, currentVideo!!.title, currentVideoIndex!!)
        }
    }

    /**
     * Hiding the banner also resets the extended flag, so the next toggle starts from the expanded
     * state.
     */
    private fun setNextEpisodeInvisible() {
        binding?.nextEpisodeAnimation?.nextEpisodeContainer?.visibility = View.GONE
        nextEpisodeLayoutExtended = true
    }

    /**
     * Glide shows the default next-episode image while loading and when loading fails.
     */
    private fun setNextEpisodeTitleAndImage() {
        binding?.run {
            nextEpisodeAnimation.nextEpisodeTitle.text = currentVideo?.nextEpisodeTitle
            currentVideo?.let {
                GlideApp.with(this@KidsPlayerActivity).load(it.nextEpisodeImage)
                    .placeholder(R.drawable.next_episode_image)
                    .error(R.drawable.next_episode_image)
                    .into(nextEpisodeAnimation.nextEpisodeImage)
            }
        }
    }

    /**
     * Returns while the related manager reports valid items, so the repeated calls from onResume,
     * the 90% check and transitions make one request per item until onMediaItemTransition
     * invalidates them. The current id must parse as an Int. The list arrives through the
     * relatedFiles observer.
     */
    private fun getRelatedFiles() {

        if (relatedManager.isRelatedItemsValid()) return

        // The quiz card is hidden until the end-of-video overlay decides again whether to show it.
        binding?.relatedFilesContainer?.containerQuiz?.makeGone()

        fileClickedId = currentVideo?.id?.toIntOrNull()

        val video = currentVideo ?: return
        val id = fileClickedId ?: return
        if (simpleExoPlayer != null) {
            PlayerLogger.d("getRelatedFiles")
            viewModel.getKidsModeRelatedFiles(
                id,
                video.id?.toInt()!!,
                video.featureAvatar,
                video.title
            )
        }
    }

    /**
     * Saves the outgoing position in seconds and builds a new source from the file with the user's
     * identifiers, or empty values when they are missing. A fileType of 90 marks the source as
     * interactive. setupUi runs before start because it sets pauseAtEndOfMediaItems and the start
     * position. The player then seeks to the file's watched seconds times 1000.
     */
    private fun playRelatedFile(file: File) {
        PlayerLogger.d("showRelatedFile: ${file.id}")
        playerManager?.run {
            currentVideo?.watchedLength = simpleExoPlayer?.currentPosition?.div(1000)
            currentVideoChanged()
            currentVideoSource = VideoSourceGenerator.makeVideoSource(this@KidsPlayerActivity, application, file, viewModel.userRepository?.userMobileOrEmailOrId ?: "", viewModel.userRepository?.user?.dgId ?: "")
            currentVideoSource.isInteractive = file.fileType == 90

            resetPlayerVariables()
            setupUi()
            start(currentVideoSource)
            seekTo((file.watchedLength ?: 0) * 1000)
        }
        // After each new start, renderer index 2 is turned off and track overrides are cleared.
        defaultTrackSelector.setParameters(
            defaultTrackSelector.buildUponParameters().setRendererDisabled(2, true)
                .clearSelectionOverrides()
        )
    }

    /**
     * Skips a missing ISP, an item with a custom link message, a downloaded video and a banner
     * already shown. Otherwise the banner slides down and, after 10000 ms, slides up and becomes
     * invisible.
     */
    private fun showIspBanner(ispInfo: Isp?) {
        if(ispInfo==null)
            return
        val mediaItem = playerManager?.currentMediaItem?.playbackProperties?.tag
        if (mediaItem is VideoSource.SingleVideo && mediaItem.customLinkMessage?.isNotEmpty() == true) return
        val slindDown = AnimationUtils.loadAnimation(this, R.anim.slind_down)
        val slindUp = AnimationUtils.loadAnimation(this, R.anim.slide_up)
        if (currentVideo?.isDownloaded == true) return
        if (showIspOnce) return
        binding?.ispBannerContainer?.run {
            setIspInfo(ispInfo)
            paymentArrowBtn.run {
                visibility = View.VISIBLE
                setOnClickListener { showIspDescriptionDialog(ispInfo) }
            }
            ispBanner.run {
                startAnimation(slindDown)
                visibility = View.VISIBLE
            }
            Handler().postDelayed({
                ispBanner.startAnimation(slindUp)
                ispBanner.visibility = View.INVISIBLE
            }, 10000)
        }
        showIspOnce = true
    }

    /**
     * Pauses playback while the ISP description is open. The cancel button closes the dialog and
     * resumes.
     */
    private fun showIspDescriptionDialog(ispInfo: Isp) {
        binding?.let { binding ->
            simpleExoPlayer ?: return
            pausePlayer()
            DataBindingUtil.inflate<DialogIspDescriptionBinding>(
                LayoutInflater.from(this),
                R.layout.dialog_isp_description,
                binding.root as ViewGroup,
                false
            )?.let {
                val alertDialog = androidx.appcompat.app.AlertDialog.Builder(this).setView(it.root).show()
                it.run {
                    setIspInfo(ispInfo)
                    cancelBtn.setOnClickListener {
                        alertDialog.dismiss()
                        resumePlayer()
                    }
                }
            }
        }
    }

    /**
     * On a player error the spinner is hidden and the retry button is shown.
     */
    override fun onPlayerError() {
        showProgressBar(false)
        showRetryBtn(true)
    }

    private fun showProgressBar(show: Boolean) {
        binding?.progressBar?.visibility = if (show) View.VISIBLE else View.GONE
    }

    private fun showRetryBtn(isVisible: Boolean) {
        errorOccurred = isVisible
        binding?.retryBtn?.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    /**
     * Besides switching the play icon, the watch timer runs only while content plays, and any ad
     * pauses it. The saved quality preference is applied again each time playback starts.
     */
    override fun onIsPlayingChanged(isPlaying: Boolean) {
        super.onIsPlayingChanged(isPlaying)
        if (isPlaying) {
            yaraPlayerView?.imgPlay?.setImageResource(R.drawable.ic_exo_pause)
        } else {
            yaraPlayerView?.imgPlay?.setImageResource(R.drawable.ic_exo_play)
        }

        if (isPlayingAd == true) {
            avLogManager.watchDurationTimer.pauseTimer()
            return
        }

        if (isPlaying) {
            avLogManager.watchDurationTimer.resumeTimer()
        } else {
            avLogManager.watchDurationTimer.pauseTimer()
        }

        if (isPlaying) PlayerQualityHelper.setSelectedTrackFromPref(this, defaultTrackSelector)
    }

    override fun onPlaybackStateChanged(state: Int) {
        PlayerLogger.d("onPlaybackStateChanged: $state ")
        // if something went wrong and simpleExoPlayer is null
        simpleExoPlayer ?: return
        if (!simpleExoPlayer!!.playWhenReady && state == Player.STATE_IDLE) showRetryBtn(false)
        // Cleared on every state change and set again only in the buffering branch.
        isBuffering = false
        when (state) {
            Player.STATE_IDLE -> {
                showProgressBar(false)
                showRetryBtn(true)
            }
            // Buffering pauses the watch timer and clears the narration flag, so that narration
            // can play again at the next end.
            Player.STATE_BUFFERING -> {
                avLogManager.watchDurationTimer.pauseTimer()
                showProgressBar(true)
                playNarration(false)
                narrationPlayedOnce = false
                isBuffering = true
            }
            // isSecondPass is true when playback resumes at or past 90%. For example, a duration
            // of 100000 ms and a position of 95000 ms give true.
            Player.STATE_READY -> {
                isOnReadyState = true
                showProgressBar(false)
                showRetryBtn(false)
                audioFocus.setupAudioFocus()
                simpleExoPlayer?.let {
                    checkDigitoonPlayerConfig(isSecondPass = it.currentPosition.toDouble() >= it.duration.toDouble() * 0.9)
                }
                simpleExoPlayer?.apply {
                    // A player message is scheduled at 90% of the duration, for example 90000 ms
                    // for 100000 ms. Its body runs only if the position has reached that value
                    // when the message fires.
                    val duration = (this.duration * 0.9).toLong()
                    PlayerLogger.d("90% of video message created - Duration: ${this.duration} - 90%: $duration")
                    val simpleExoPlayer = this
                    // A new message is created on every READY state, so a seek or rebuffer
                    // schedules another 90% check.
                    this.createMessage { _, _ ->
                        if (simpleExoPlayer.currentPosition >= duration) {
                            PlayerLogger.d("90% of video message reached - Duration: ${simpleExoPlayer.duration} - current position: ${simpleExoPlayer.currentPosition}")
                            checkDigitoonPlayerConfig(isSecondPass = true)
                        }
                    }
                        .setLooper(Looper.getMainLooper())
                        .setPosition(duration)
                        .send()
                }
                // Artwork and the rating are refreshed on every READY state.
                initPlayerArtwork()
                currentVideo?.id?.let { viewModel.getRating(it.toInt()) }
            }
            Player.STATE_ENDED -> onEndedState()
        }
    }

    private fun initPlayerArtwork() {
        // file type 2 shows its feature avatar as artwork
        val file = currentVideo
        // The artwork view is looked up by the exo_artwork id inside the player view. Other file
        // types hide it.
        val playerArtIv = yaraPlayerView?.exoPlayerView?.findViewById<ImageView?>(R.id.exo_artwork)
        if (file?.fileType == 2) {
            playerArtIv?.makeVisible()
            playerArtIv?.scaleType = ImageView.ScaleType.FIT_CENTER
            file.featureAvatar?.run {
                playerArtIv?.loadImage(this)
            }
        } else {
            playerArtIv?.makeGone()
        }
    }

    /**
     * With related content not loaded yet, it requests the list, which needs fileClickedId and a
     * current id. Otherwise it shows the end overlay, the quiz card and the full-screen scene, and
     * turns off both tap toggling and the controller. Narration plays once, and a preview opens
     * the purchase dialog.
     */
    private fun onEndedState() {
        showProgressBar(false)
        relatedManager.bottomSheetRelated.makeDisable()
        if (digitoonPlayerConfig.addRelated) {
            if (!relatedManager.isRelatedItemsValid()) {
                if (fileClickedId == null || currentVideo?.id == null) return
                fileClickedId!!.run {
                    viewModel.getKidsModeRelatedFiles(
                        this,
                        currentVideo?.id?.toInt()!!,
                        currentVideo?.featureAvatar,
                        currentVideo?.title
                    )
                }
            } else {
                binding?.relatedFilesContainer?.root?.makeVisible()
                handleQuizUI(currentVideo?.quizId, currentVideo?.quizType)
                yaraPlayerView?.exoPlayerView?.setOnClickListener(null)
                when (binding?.motionLayout?.currentState) {
                    // The half-screen states move to the full-screen start scene so the overlay
                    // fills the screen.
                    R.id.end, R.id.no_related -> animateSceneFromExoplayer()
                }
                relatedManager.endVideoRelated.showEndVideoRelatedFiles()
                yaraPlayerView?.exoPlayerView?.setUseController(false)
            }
        }

        if (digitoonPlayerConfig.addNarration && narrationPlayedOnce.not()) {
            playNarration(true)
            narrationPlayedOnce = true
        }

        if (currentVideo?.isPreview == true) {
            showPurchaseDialogFragment()
        }
    }

    /**
     * Shown only to a logged-in user when both a quiz id and a quiz type exist. The title and text
     * depend on the quiz type.
     */
    private fun handleQuizUI(quizId: Int?, quizType: Int?) {
        if (!viewModel.isLogin()) return
        if (quizId == null || quizType == null) return
        binding?.relatedFilesContainer?.run {
            containerQuiz.makeVisible()
            when (quizType) {
                QuizType.QUIZ.value -> {
                    txtQuizTitle.text = getString(R.string.bravo_)
                    txtQuizDescription.text = getString(R.string.player_quiz_quiz_text)
                }
                QuizType.MATCH.value -> {
                    txtQuizTitle.text = getString(R.string.match_time_)
                    txtQuizDescription.text = getString(R.string.player_quiz_match_text)
                }
                else -> {
                    txtQuizTitle.text = getString(R.string.hoorayyy_)
                    txtQuizDescription.text = getString(R.string.player_quiz_default_text)
                }
            }
        }
    }

    /**
     * Called on each READY state and by the 90% message. Related files are requested only on the
     * second pass. The next-episode banner expands on the second pass and collapses otherwise. The
     * ISP banner is tried on every call but shows only once.
     */
    private fun checkDigitoonPlayerConfig(isSecondPass: Boolean) {
        Log.d("checkNext", "checkDigitoonPlayerConfig: ")
        val config = digitoonPlayerConfig
        if (simpleExoPlayer == null) return
        if (config.addRelated && isSecondPass) getRelatedFiles()
        // The source currently playing decides whether the next-episode animation applies.
        if (currentVideoSource.isInteractive.not() && config.addNextEpisodeAnimation) manageNextEpisodeAnimation(isSecondPass)
        showIspBanner(config.ispInfo)
    }

    /**
     * Ads count as available when the current media item has an ad tag URI.
     */
    override fun isAdAvailable(): Boolean {
        return playerManager?.currentMediaItem?.playbackProperties?.adsConfiguration?.adTagUri != null
    }

    /**
     * Each ad event switches the related sheet and the back button, so the bottom sheet cannot be
     * used during an ad. Campaign logging then follows below.
     */
    override fun onAdsEvent(adEvent: AdEvent?) {
        when (adEvent?.type) {
            AdEvent.AdEventType.STARTED -> {
                relatedManager.bottomSheetRelated.makeDisable()
                if (controlViewConfig.addBack) yaraPlayerView?.backBtn?.visibility = View.GONE
                FirebaseEvent.with(this).playerAdStarted(
                    playerManager?.currentVideo?.id?.toIntOrNull() ?: -1,
                    playerManager?.currentVideo?.title ?: "N/A"
                )
            }
            AdEvent.AdEventType.ICON_TAPPED,
            AdEvent.AdEventType.CLICKED -> {
                if (controlViewConfig.addBack) yaraPlayerView?.backBtn?.visibility = View.VISIBLE
                FirebaseEvent.with(this).playerAdCallToActionClicked(
                    playerManager?.currentVideo?.id?.toIntOrNull() ?: -1,
                    playerManager?.currentVideo?.title ?: "N/A"
                )
            }
            AdEvent.AdEventType.SKIPPED -> {
                relatedManager.bottomSheetRelated.makeEnable()
                yaraPlayerView?.exoPlayerView?.hideController()
                if (controlViewConfig.addBack) yaraPlayerView?.backBtn?.visibility = View.VISIBLE
                FirebaseEvent.with(this).playerAdSkipped(
                    playerManager?.currentVideo?.id?.toIntOrNull() ?: -1,
                    playerManager?.currentVideo?.title ?: "N/A"
                )
            }
            AdEvent.AdEventType.COMPLETED,
            AdEvent.AdEventType.ALL_ADS_COMPLETED -> {
                relatedManager.bottomSheetRelated.makeEnable()
                yaraPlayerView?.exoPlayerView?.hideController()
                if (controlViewConfig.addBack) yaraPlayerView?.backBtn?.visibility = View.VISIBLE
            }
            else -> {
            }
        }

        // Campaign events need an ad and a video at the current index (0 when unknown) with an Int
        // id. Only start, click, skip and completed are logged, and other types return from the
        // method.
        if (adEvent != null) {
            if (adEvent.ad != null)
                videoSource.video?.get(currentVideoIndex ?: 0)?.let { singleVideo ->
                    singleVideo.id?.let { videoId ->
                        val videoIdInt = videoId.toInt()
                        val ad = adEvent.ad
                        val campaignId = ad.adId
                        val campaignTitle = ad.title
                        val action =
                            when (adEvent.type) {
                                AdEvent.AdEventType.STARTED -> "start"
                                AdEvent.AdEventType.ICON_TAPPED, AdEvent.AdEventType.CLICKED -> "click"
                                AdEvent.AdEventType.SKIPPED -> "skip"
                                AdEvent.AdEventType.COMPLETED -> "completed"
                                else -> return
                            }
                        viewModel.logCampaignEvent(
                            videoIdInt,
                            campaignId,
                            campaignTitle,
                            action
                        )
                    }
                }
        }
    }

    /**
     * Skipping or completing an ad stops the ad timer and logs its watch time.
     */
    override fun onAdSkipped() {
        avLogManager.adPlayingDurationTimer.stopTimer()
        logCampaignWatchTime()
    }

    override fun onAdCompleted() {
        super.onAdCompleted()
        avLogManager.adPlayingDurationTimer.stopTimer()
        logCampaignWatchTime()
    }

    /**
     * The ad timer starts here, and the once-a-second runnable also keeps it in step.
     */
    override fun onAdStarted() {
        super.onAdStarted()
        avLogManager.adPlayingDurationTimer.startTimer()
    }

    override fun onAdsErrorEvent(adErrorEvent: AdErrorEvent?) {
        super.onAdsErrorEvent(adErrorEvent)
        if (controlViewConfig.addBack) yaraPlayerView?.backBtn?.visibility = View.VISIBLE
    }

    /**
     * Using a free subscription loads the full video, and choosing a subscription opens payment.
     * Closing the dialog closes the player.
     */
    private fun showPurchaseDialogFragment() {

        this.purchaseDialog = PurchaseDialogFragment.newInstance(false, true)
        this.purchaseDialog?.callback = object : PurchaseDialogFragment.PurchaseConfirmCallback {
            override fun onFreeSubscriptionConsumed() {
                getFullVideo()
            }

            override fun onPreview() {}

            override fun onGetSubscription() {
                startPaymentActivity()
            }

            override fun onDismissed() {
                finish()
            }
        }
        this.purchaseDialog?.show(supportFragmentManager, "playerQualityDialog")
    }

    private fun startPaymentActivity() {
        PaymentActivity.startPayment(
            this,
            null,
            null,
            FirebaseEvent.SOURCE.PLAYER_ACTIVITY
        )
    }

    private fun playNarration(play: Boolean) {}

    /**
     * Returns early while isOnActivityResultCalled is set. The stored file of the previous video
     * is encrypted again and the current one is decrypted.
     */
    override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {
        super.onMediaItemTransition(mediaItem, reason)
        if (isOnActivityResultCalled) return
        isWatchCompletedAtLeastOnce = true
        encryptOrDecryptVideo(previousPlayedVideo, true)
        encryptOrDecryptVideo(currentVideo, false)

        // After a game has ended, an automatic move to the next segment is paused instead of
        // played.
        if (isInterActiveContentEnded && reason == Player.MEDIA_ITEM_TRANSITION_REASON_AUTO) {
            simpleExoPlayer?.playWhenReady = false
            return
        }

        // Every transition except a playlist change invalidates the related list and fetches the
        // list for the new item.
        if (reason != Player.MEDIA_ITEM_TRANSITION_REASON_PLAYLIST_CHANGED) {
            relatedManager.invalidateRelatedItems()
            getRelatedFiles()
        }

        defaultTrackSelector.setParameters(
            defaultTrackSelector.buildUponParameters().setRendererDisabled(2, true)
                .clearSelectionOverrides()
        )

        yaraPlayerView.videoTitle?.text = playerManager?.currentVideo?.title
        avLogManager.watchDurationTimer.pauseTimer()
        // Analytics for the finished item are saved under the transition reason before the new
        // item's state is set up.
        avLogManager.saveVideoAnalyticParameters(previousPlayedVideo, reason)
        setNextEpisodeInvisible()
        handleShowingMessageIfNeeded()
        adsManager?.handleAdCounter()
        seekToLastWatchedPosition()
        // When the transition comes right after onPause set isPaused, the timers and startPosition
        // stay as they were. Otherwise startPosition becomes the new item's stored watched length
        // and the timers restart from zero.
        if (!intent.getBooleanExtra("isPaused", false)) {
            startPosition = playerManager?.currentVideo?.watchedLength ?: 0
            avLogManager.playerDurationTimer.run {
                stopTimer()
                resetTimer()
                startTimer()
            }
            avLogManager.watchDurationTimer.run {
                stopTimer()
                resetTimer()
            }
        }
        // The isPaused flag is cleared after each transition, so later transitions reset as usual.
        intent.putExtra("isPaused", false)
        isOnReadyState = false
        // Keeps the manager's selected index in step with the item now playing.
        playerManager?.selectedIndex = playerManager?.currentMediaItemIndex ?: 0
    }

    /**
     * Counts only bytes loaded for content, so ad traffic is left out of the logs.
     */
    override fun onLoadCompletedAnalytic(loadEventInfo: LoadEventInfo) {
        if (isPlayingAd == true) return
        avLogManager.addLoadedBytes(loadEventInfo.bytesLoaded)
    }

    private val isPlayingAd get() = simpleExoPlayer?.isPlayingAd

    private fun adIsStart() {
        FirebaseEvent.with(this).viewDeema()
    }

    private val currentVideoIndex get() = playerManager?.currentMediaItemIndex
    private val currentVideo get() = playerManager?.currentVideo
    private val previousPlayedVideo get() = playerManager?.getPreviousPlayedVideo()

    /**
     * The stored file is encrypted while paused and decrypted on resume.
     */
    private fun pausePlayer() {
        simpleExoPlayer?.playWhenReady = false
        encryptOrDecryptVideo(currentVideo, true)
    }

    private fun resumePlayer() {
        simpleExoPlayer?.playWhenReady = true
        encryptOrDecryptVideo(currentVideo, false)
    }

    /**
     * Needs both a video URL and a hash key. After a decrypt, the key is cleared in the matching
     * download record.
     */
    private fun encryptOrDecryptVideo(video: VideoSource.SingleVideo?, isEncrypt: Boolean) {
        val fileEncryption = FileEncryptUtil()
        video ?: return
        video.videoUrl ?: return
        video.hashKey ?: return
        fileEncryption.start(EncryptModel(isEncrypt, video.videoUrl!!, video.hashKey!!, false))
        if (!isEncrypt) removeKeyFromDataBase(video.id)
    }

    /**
     * The record is found by the id as an Int together with the user's identifier.
     */
    private fun removeKeyFromDataBase(currentPlayingVideoId: String?) {
        currentPlayingVideoId ?: return
        downloadManager?.run {
            getDownloadModelByFileId(
                currentPlayingVideoId.toInt(),
                viewModel.userRepository?.userMobileOrEmailOrId ?: ""
            )?.run {
                hashKey = ""
                updateDownloadModel(this)
            }
        }
    }

    /**
     * Returns early while isOnActivityResultCalled is set. Otherwise it resumes playback, restarts
     * user state updates and, when needed, requests related files and restarts the runnable that
     * onPause stopped.
     */
    override fun onResume() {
        super.onResume()
        if (isOnActivityResultCalled) return
        isWatchedLengthSentOnce = false
        resumePlayer()
        initUserStateUpdater()
        if (digitoonPlayerConfig.addRelated) getRelatedFiles()
        if (everySecondRunningHandler == null) startEverySecondRunningHandler()
    }

    /**
     * Setting the handler to null stops the runnable, because it reposts through this nullable
     * field. isPaused lets the next transition keep the timers.
     */
    override fun onPause() {
        super.onPause()
        pausePlayer()
        stopUserStateUpdater()
        setWatchedLength()
        avLogManager.pauseAllTimer()
        if (everySecondRunningHandler != null) everySecondRunningHandler = null
        intent.putExtra("isPaused", true)
    }

    /**
     * Stores whole seconds on the video but keeps milliseconds for the selected position. For
     * example, 65400 ms gives 65 s.
     */
    private fun setWatchedLength() {
        val watchedLength = simpleExoPlayer?.currentPosition ?: 0
        currentVideo?.watchedLength = watchedLength / 1000
        setSelectedPosition(watchedLength)
    }

    /**
     * A video counts as completed when its watched length is at least 95% of its total. For
     * example, with a total of 200, 190 or more counts.
     */
    override fun onBackPressed() {
        avLogManager.updateVideoWatchedLength(currentVideo)
        playerManager?.currentVideo?.watchedLength = simpleExoPlayer?.currentPosition?.div(1000)
        isWatchCompletedAtLeastOnce = currentVideoSource.video?.any { singleVideo ->
            (singleVideo.watchedLength?.toDouble() ?: 0.0) >= (singleVideo.totalLength?.toDouble() ?: 0.0) * 0.95
        } ?: false
        setResultForCurrentVideo(false, false, false)
        super.onBackPressed()
    }

    /**
     * The final analytics save runs once before the handlers, timers, player and referrer are
     * released.
     */
    override fun onDestroy() {
        if (!isWatchedLengthSentOnce) {
            isWatchedLengthSentOnce = true
            if (isPlayingAd != true) {
                avLogManager.saveVideoAnalyticParameters(currentVideo)
            }
        }
        audioFocus.releaseAudioFocus()
        interactiveLoopbackHandler.removeCallbacksAndMessages(null)
        interactiveNearEndHandler.removeCallbacksAndMessages(null)
        avLogManager.releaseAllTimer()
        everySecondRunningHandler = null
        releasePlayer()
        NarrationHelper.nullifyMediaPlayer()
        installReferer.close()
        super.onDestroy()
    }

    /**
     * Runs only when there is a current video with an id and a user repository.
     */
    private fun initUserStateUpdater() {
        if (this.currentVideo == null || currentVideo?.id == null || viewModel.userRepository == null) return
        viewModel.initUserStateUpdater(currentVideo!!)
    }

    override fun onFreePackageFinish(notificationData: NotificationData?) {
        setResultForCurrentVideo(false, true, false)
    }

    /**
     * The current source is returned under the "watchedLength" key, together with the last file
     * and the purchase, free-package, quiz and completion flags.
     */
    private fun setResultForCurrentVideo(isPurchase: Boolean, isFreePackageFinished: Boolean, isQuizClicked: Boolean) {
        val intent = intent
        intent.putExtra("watchedLength", currentVideoSource as Parcelable)
        intent.putExtra("isPurchase", isPurchase)
        intent.putExtra("IS_FREE_PACKAGE_FINISHED", isFreePackageFinished)
        intent.putExtra("LAST_WATCHED_FILE", currentVideo as Parcelable?)
        intent.putExtra("QUIZ_CLICKED", isQuizClicked)
        intent.putExtra("IS_WATCH_COMPLETED", isWatchCompletedAtLeastOnce)
        setResult(Activity.RESULT_OK, intent)
    }

    /**
     * A custom link message stored on the current media item's tag is passed on to be shown.
     */
    private fun handleShowingMessageIfNeeded() {
        val currentVideo = playerManager?.currentMediaItem?.playbackProperties?.tag
        if (currentVideo is VideoSource.SingleVideo && currentVideo.customLinkMessage != null) {
            prepareToShowMessage(currentVideo.customLinkMessage!!)
        }
    }

    /**
     * Seeks to the stored watched seconds times 1000, or to 0 when none are stored.
     */
    private fun seekToLastWatchedPosition() {
        playerManager?.seekTo((playerManager?.currentVideo?.watchedLength ?: 0) * 1000)
    }

    /**
     * The id comes from the selected source's log details, or -1. The loaded file returns through
     * fileDetails and tryToResumeVideoAfterSuccessPayment.
     */
    private fun getFullVideo() {
        val videoId = currentVideoSource.video?.get(currentVideoSource.selectedSourceIndex)?.logDetails?.avFileData?.id ?: -1
        viewModel.loadFileDetail(videoId, false, false, true)
    }

    override fun onNextClick() {
        super.onNextClick()
        FirebaseEvent.with(this).playerNextButtonClickedEvent()
    }

    override fun onPreviousClick() {
        super.onPreviousClick()
        FirebaseEvent.with(this).playerPreviousButtonClickedEvent()
    }

    override fun onBackClick() {
        super.onBackClick()
        FirebaseEvent.with(this).playerBackButtonClickedEvent()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // On an OK result for request code 1047, the purchase dialog closes, the full video loads
        // and the vote dialog may open.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                1047 -> {
                    purchaseDialog?.dismiss()
                    getFullVideo()
                    if (canShowVoteDialog()) showVoteDialog(supportFragmentManager)
                }
            }
        }
    }

    private var purchaseDialog: PurchaseDialogFragment? = null

    /**
     * Needs a last ad id. It sends the player and ad durations in seconds with the ISP name.
     */
    private fun logCampaignWatchTime() {
        if (adsManager?.lastAdId == null) return
        viewModel.logCampaignWatchTime(
            avLogManager.playerDurationTimer.passedTimeInSec.toInt(), avLogManager.adPlayingDurationTimer.passedTimeInSec.toInt(), digitoonPlayerConfig.ispInfo?.name
                ?: "", "", adsManager?.lastAdId ?: "", adsManager?.lastAdTitle ?: ""
        )
    }

    private var everySecondRunningHandler: Handler? = null
    /**
     * Ticks every 1000 ms. In the background it pauses all timers. During an ad, watch time pauses
     * and the ad timer runs. Otherwise the ad timer stops and, while playing, the player and watch
     * timers resume.
     */
    private fun startEverySecondRunningHandler() {

        everySecondRunningHandler = Handler(Looper.getMainLooper())
        val setupTimer: Runnable = object : Runnable {
            override fun run() {
                if (currentVideo != null) {
                    if (this@KidsPlayerActivity.isAppOnForeground().not()) {
                        avLogManager.playerDurationTimer.pauseTimer()
                        avLogManager.watchDurationTimer.pauseTimer()
                        avLogManager.adPlayingDurationTimer.pauseTimer()
                    } else {
                        if (isPlayingAd == true) {
                            avLogManager.watchDurationTimer.pauseTimer()
                            avLogManager.adPlayingDurationTimer.startTimer()
                        } else {
                            avLogManager.adPlayingDurationTimer.stopTimer()
                            if (simpleExoPlayer?.isPlaying == true) {
                                avLogManager.playerDurationTimer.resumeTimer()
                                avLogManager.watchDurationTimer.resumeTimer()
                            }
                            // Caches a log when the player timer is a multiple of 5 seconds, 0
                            // included. Watch time above three times the total length is replaced
                            // by the total. For example, with a total of 100 and a watch time of
                            // 320, the value sent is 100.
                            if (avLogManager.playerDurationTimer.passedTimeInSec % 5 == 0L) {
                                val maxWatchLength = if (currentVideo != null && currentVideo?.totalLength != null) currentVideo?.totalLength!! * 3 else 0L
                                val watchLength =
                                    if (avLogManager.watchDurationTimer.passedTimeInSec > maxWatchLength) currentVideo?.totalLength
                                        ?: 0L
                                    else avLogManager.watchDurationTimer.passedTimeInSec

                                viewModel.cacheAvLog(
                                    currentVideo!!,
                                    watchLength,
                                    digitoonPlayerConfig.ispInfo,
                                    digitoonPlayerConfig.ispInfo?.netRateId,
                                    startPosition,
                                    avLogManager.totalBytes,
                                    avLogManager.playerDurationTimer.passedTimeInSec.toInt(),
                                    simpleExoPlayer?.currentPosition?.div(1000) ?: 0
                                )

                            }

                            // At exactly second 15, an item that has an ads URL but has not
                            // reached READY is restarted from 0 with ads.
                            if (avLogManager.playerDurationTimer.passedTimeInSec.toInt() == 15 && isOnReadyState.not() && currentVideo?.adsUrl.isNullOrEmpty().not()) {
                                playerManager?.selectedPosition = 0
                                playerManager?.start(currentVideoSource,true)
                                defaultTrackSelector.setParameters(
                                    defaultTrackSelector.buildUponParameters()
                                        .setRendererDisabled(2, true)
                                        .clearSelectionOverrides()
                                )
                            }
                        }
                    }
                }
                everySecondRunningHandler?.postDelayed(this, 1000)
            }
        }
        everySecondRunningHandler?.postDelayed(setupTimer, 1000)
    }

    /**
     * Sends logs through the logged-in path or, for guests, through the server-time path. Campaign
     * video data is added when the ad-active preference is true.
     */
    val avlogListener: AvlogListener = object : AvlogListener {
        override fun sendVideoLog(
            video: VideoSource.SingleVideo, duration: Long, normalizedDuration: Long, usedTraffic: Long, playerTime: Int
        ) {

            val ispInfo = digitoonPlayerConfig.ispInfo
            if (viewModel.isLogin()) {
                viewModel.sendVideoLog(
                    video,
                    normalizedDuration,
                    ispInfo,
                    digitoonPlayerConfig.ispInfo?.netRateId,
                    startPosition,
                    usedTraffic,
                    playerTime
                )
            } else {
                viewModel.getServerTimeAndSendVideoLog(
                    video,
                    normalizedDuration,
                    ispInfo,
                    digitoonPlayerConfig.ispInfo?.netRateId,
                    startPosition,
                    usedTraffic,
                    playerTime
                )
            }
            // send campaign video data
            if (this@KidsPlayerActivity.appPref.adPreference.getValue("KEY_AD_ACTIVE", false) as Boolean) {
                viewModel.logCampaignVideo(video.videoProductId ?: -1, duration)
            }
        }

        override fun sendFirebaseEvent(usedTraffic: Long) {
            FirebaseEvent.with(this@KidsPlayerActivity).trafficUsedEvent(
                digitoonPlayerConfig.ispInfo?.name,
                usedTraffic
            )
        }

        // Returns the elapsed player time in seconds and then restarts the timer from zero, so the
        // next log covers only new time.
        override fun resetAndReturnPlayerTime(): Int {
            val playerTimeInSec = avLogManager.playerDurationTimer.passedTimeInSec.toInt()
            avLogManager.playerDurationTimer.run {
                stopTimer()
                resetTimer()
                startTimer()
            }
            return playerTimeInSec
        }
    }

}
