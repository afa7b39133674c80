/*
 * Runs the video player screen on top of BasePlayerActivity. It plays a VideoSource read from the
 * intent, in either normal mode or interactive mode, and adds related files, the next-episode
 * card, an ISP banner, ads, purchase dialogs and watch logging. onCreate reads the intent extras
 * and wires the RelatedManager and AvlogManager listeners to local objects. It then observes the
 * view model's LiveData, whose results (related files, file details, interactive detail, submit
 * results) start new playback through playRelatedFile or playInteractiveFile. Player callbacks
 * drive the UI and the AvlogManager timers. A main-looper loop, ticking every second, pauses or
 * resumes those timers, caches a video log every five seconds and restarts a stalled item that has
 * ads. The result for the caller is written into the activity's own intent on back, quiz click,
 * free-package finish and payment resume.
 */
package com.tallenex.digitoon.presentation.newplayer

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.media.AudioManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.DisplayMetrics
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.databinding.DataBindingUtil
import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.LoadEventInfo
import com.google.ads.interactivemedia.v3.api.AdErrorEvent
import com.google.ads.interactivemedia.v3.api.AdEvent
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.tallenex.digitoon.R
import com.tallenex.digitoon.data.model.CustomLink
import com.tallenex.digitoon.data.model.File
import com.tallenex.digitoon.data.model.GameState
import com.tallenex.digitoon.data.model.InteractiveDetail
import com.tallenex.digitoon.data.model.InteractiveType
import com.tallenex.digitoon.data.model.Isp
import com.tallenex.digitoon.data.model.NotificationData
import com.tallenex.digitoon.data.model.newplayer.VideoSource
import com.tallenex.digitoon.data.model.quiz.QuizType
import com.tallenex.digitoon.databinding.ActivityNewPlayerBinding
import com.tallenex.digitoon.databinding.DialogIspDescriptionBinding
import com.tallenex.digitoon.databinding.DialogMiacContinueResetBinding
import com.tallenex.digitoon.databinding.YaraPlayerViewBinding
import com.tallenex.digitoon.downloadmanager.AndroidDownloadManager
import com.tallenex.digitoon.presentation.base.ConnectionErrorHandler
import com.tallenex.digitoon.presentation.base.ConnectionErrorListener
import com.tallenex.digitoon.presentation.base.stopUserStateUpdater
import com.tallenex.digitoon.presentation.base.pinentry.DpHandler
import com.tallenex.digitoon.presentation.newplayer.core.AudioFocus
import com.tallenex.digitoon.presentation.newplayer.core.PlayerQualityHelper
import com.tallenex.digitoon.presentation.newplayer.core.VideoSourceGenerator
import com.tallenex.digitoon.presentation.newplayer.core.analytics.PlayerFirebaseEvent
import com.tallenex.digitoon.presentation.newplayer.core.avlog.AvlogListener
import com.tallenex.digitoon.presentation.newplayer.core.avlog.AvlogManager
import com.tallenex.digitoon.presentation.newplayer.core.controller.ControllerConfig
import com.tallenex.digitoon.presentation.newplayer.core.controller.SoundBrightnessSwipeControl
import com.tallenex.digitoon.presentation.newplayer.core.interactive.InteractiveManager
import com.tallenex.digitoon.presentation.newplayer.core.player.DigitoonPlayerConfig
import com.tallenex.digitoon.presentation.newplayer.core.player.PlayerManager
import com.tallenex.digitoon.presentation.newplayer.core.player.YaraPlayerView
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
import com.tallenex.digitoon.util.extensions.getAppPref
import com.tallenex.digitoon.util.extensions.isAppOnForeground
import com.tallenex.digitoon.util.extensions.makeGone
import com.tallenex.digitoon.util.extensions.makeVisible
import com.tallenex.digitoon.util.helper.FirebaseEvent
import com.tallenex.digitoon.util.helper.NarrationHelper
import com.tallenex.digitoon.util.helper.canShowVoteDialog
import com.tallenex.digitoon.util.helper.showVoteDialog
import com.tallenex.digitoon.util.helper.glide.GlideApp

/**
 * Player activity built on the new player modules.
 * [PlayerManager] core part of player
 * AvlogManager for handling av logs and firebase events
 * [DigitoonPlayerConfig] configuration for extras such as next episode animation,
 * ISP banner, related files, etc.
 */
class NewPlayerActivity :
    BasePlayerActivity<PlayerViewModel, ActivityNewPlayerBinding, YaraPlayerViewBinding>(),
    PaymentCallback {

    //----------------------------------------------------------------------------------------------
    private var purchaseDialog: PurchaseDialogFragment? = null
    /**
     * Replaced in getDataFromIntent by the "digitoon_player_config" extra, or by a default
     * instance when the extra is absent. Its addRelated, addNextEpisodeAnimation, addNarration and
     * ispInfo switch the extra features on and off. tryToResumeVideoAfterSuccessPayment turns
     * addNarration off for the rest of the session.
     */
    var digitoonPlayerConfig: DigitoonPlayerConfig = DigitoonPlayerConfig()

    /**
     * Reset to false on every playback state change before the state is dispatched, so it is true
     * only while the player sits in STATE_BUFFERING.
     */
    var isBuffering: Boolean = false
    /**
     * A null value means the one-second loop is stopped, because each tick reposts itself through
     * this field. onPause nulls it, so the pending tick runs once more and then stops. onResume
     * starts a new loop only when the field is null.
     */
    private var everySecondRunningHandler: Handler? = null
    private var utm: UTM? = null
    /**
     * Set true on STATE_READY and set false in onCreate and on every media item transition. The
     * one-second loop reads it at the 15-second mark to decide whether an item with ads has
     * stalled.
     */
    private var isOnReadyState: Boolean = false
    /**
     * The cast needs binding to be set, because a null binding yields null and the cast to the
     * non-null type fails.
     */
    override val yaraPlayerView: YaraPlayerView
        get() = binding?.yaraPlayerView as YaraPlayerView

    var errorOccurred: Boolean = false
    /**
     * Holds the file id passed as fileId when related files are requested. getRelatedFiles fills
     * it from the current video, and the related-listener callbacks fill it from the clicked or
     * next file. onEndedState returns early while it is null.
     */
    var fileClickedId: Int? = null
    /**
     * Stays -1 until a non-empty related list arrives, and is then set to that list's first id.
     * playNextFile uses it when no nextFileV is cached.
     */
    var nextFileId = -1
    /**
     * Reset in onResume and checked in onDestroy, so the final analytics save in onDestroy happens
     * at most once.
     */
    private var isWatchedLengthSentOnce = false
    /**
     * Set true by any media item transition. On back press it is recomputed with the 95% rule over
     * all videos in the source, and it is returned as IS_WATCH_COMPLETED.
     */
    private var isWatchCompletedAtLeastOnce = false
    /**
     * Limits the next-episode view event to one send for each expansion of the card. Collapsing
     * the card clears it again.
     */
    var isEventSetOnceForThisVideo = false
    /**
     * Start offset in seconds. updateStartPosition, each media item transition (outside the
     * post-pause case) and playAgain set it. Every video log sends it as startTime.
     */
    private var startPosition = 0L
    /**
     * Set at the end of the first showIspBanner call that passes the early returns, so the banner
     * slides in only once per activity.
     */
    var showIspOnce = false
    /**
     * Stops the continue/reset dialog from opening again when the interactive detail requested by
     * one of its buttons comes back. The related-listener play actions clear it, so a newly chosen
     * file can prompt again.
     */
    private var isMiacContinueResetDialogIsShown: Boolean = false
    /**
     * Set after a GAME_OVER or WIN submit result. While set, a media item transition with reason 1
     * stops playback instead of going on. A newly arrived interactive detail clears it.
     */
    private var isInterActiveContentEnded: Boolean = false
    private var interactiveManager: InteractiveManager? = null
    /**
     * Pixel size of the player surface, captured in onReadyState. The gesture action receives it
     * together with the screen size.
     */
    private var videoHeight: Int = 0
    private var videoWidth: Int = 0
    /**
     * Display size in pixels, filled once by fillDensityVariables during onCreate.
     */
    var screenHeight: Int = 0
    var screenWidth: Int = 0
    /**
     * Makes sure narration starts only once per end of playback. onBufferingState clears it, so
     * narration can play again after the next end.
     */
    private var narrationPlayedOnce: Boolean = false
    /**
     * Forced true in interactive mode and false in normal mode by setupUi. setLastEpisodeStatus
     * then recomputes it by comparing the current media id with the id of the last video in the
     * source.
     */
    private var isLastEpisode: Boolean = true
    /**
     * Cached from viewModel.nextFile, where null emissions are ignored. playNextFile plays it
     * directly instead of loading the detail for nextFileId.
     */
    var nextFileV: File? = null
    /**
     * Set only by the get-subscription choice in the purchase confirm dialog. It is returned to
     * the caller as OPEN_SUBSCRIPTION_PAGE.
     */
    private var needToGoToSubscriptionPage: Boolean = false
    private var downloadManager: AndroidDownloadManager? = null
    /**
     * Filled from the intent on the first read of videoSource. playRelatedFile replaces it with a
     * generated source, and every later read of videoSource returns that replacement.
     */
    private var currentVideoSource: VideoSource = VideoSource()
    private var isVideoSourceLoaded: Boolean = false
    private val installReferer = InstallReferer()

    /**
     * Built on first access from binding views, so binding must already be set at that point.
     * onCreate first touches it right after super.onCreate.
     */
    private val relatedManager: RelatedManager by lazy {
        RelatedManager(
            binding?.relatedFilesContainer,
            binding?.bottomSheetContainer,
            yaraPlayerView?.peekHeightHolder
        )
    }

    /**
     * Polls every 500 ms until the loopback time is reached. It is cleared on a new interactive
     * timer, at game end and in onDestroy.
     */
    private val interactiveLoopbackHandler: Handler by lazy {
        Handler(Looper.getMainLooper())
    }

    /**
     * Polls every 500 ms and pulls playback back to the loopback time near the end of the clip. It
     * keeps running until cleared, together with the loopback handler.
     */
    private val interactiveNearEndHandler: Handler by lazy {
        Handler(Looper.getMainLooper())
    }

    /**
     * The callback it is given pauses the player, which also re-encrypts the current file through
     * pausePlayer.
     */
    private val audioFocus by lazy {
        AudioFocus { pausePlayer() }
    }

    /**
     * Owns the player, watch and ad timers and the loaded-byte count. onCreate sets its listener
     * to avlogListener.
     */
    private val avLogManager: AvlogManager by lazy { AvlogManager() }

    /**
     * Turns RelatedManager UI events into player actions on this activity.
     */
    private val relatedListener = object : RelatedListener {
        override fun requestRelatedFiles() {
            getRelatedFiles()
        }

        override fun onBottomSheetStateChanged(newState: Int) {
            // The controller shows only while the bottom sheet is collapsed; any other sheet state
            // hides it.
            when (newState) {
                BottomSheetBehavior.STATE_COLLAPSED -> {
                    yaraPlayerView?.exoPlayerView?.showController()
                }
                else -> {
                    yaraPlayerView?.exoPlayerView?.hideController()
                }
            }
        }

        override fun showPlayerController() {
            yaraPlayerView?.exoPlayerView?.useController = true
            yaraPlayerView?.exoPlayerView?.showController()
        }

        // Unless an ad is playing, saves the analytics of the current video with reason 1. It then
        // restarts the same file from zero and makes the related sheet ready again.
        override fun playAgain() {
            if (isPlayingAd != true) avLogManager.saveVideoAnalyticParameters(currentVideo, 1)
            fileClickedId = viewModel.currentPlayingFileId.value
            startPosition = 0L
            playerManager?.seekTo(0L)
            relatedManager.bottomSheetRelated.makeReady()
            isMiacContinueResetDialogIsShown = false
        }

        // Prefers the cached nextFileV and plays it in place. Without it, the detail for
        // nextFileId is requested, and nextFileId is still -1 if no related list has arrived.
        override fun playNextFile() {
            fileClickedId = nextFileId
            nextFileV?.let {
                playRelatedFile(it)
                relatedManager.bottomSheetRelated.makeReady()
            } ?: viewModel.loadFileDetail(nextFileId, fromRelatedListSuccess = true)
            isMiacContinueResetDialogIsShown = false
        }

        override fun playFileId(fileId: Int) {
            fileClickedId = fileId
            viewModel.loadFileDetail(fileClickedId!!)
            isMiacContinueResetDialogIsShown = false
        }

        // Flushes the watched length, marks the result as a quiz click and closes the player, so
        // the caller decides what to open.
        override fun quizClicked() {
            avLogManager.updateVideoWatchedLength(currentVideo)
            setResultForCurrentVideo(
                isPurchase = false,
                isFreePackageFinished = false,
                isQuizClicked = true
            )
            finish()
        }
    }

    val avlogListener = object : AvlogListener {
        // Logged-in users send the log directly. Other users go through
        // getServerTimeAndSendVideoLog. Both calls carry the same fields, with normalizedTtl as
        // duration and the start offset in seconds.
        override fun sendVideoLog(
            singleVideoFile: VideoSource.SingleVideo,
            actualDuration: Long,
            normalizedTtl: Long,
            loadedBytes: Long,
            watchedLength: Int
        ) {
            if (viewModel.isLogin()) {
                viewModel.sendVideoLog(
                    video = singleVideoFile,
                    duration = normalizedTtl,
                    isp = digitoonPlayerConfig.ispInfo,
                    netRateId = digitoonPlayerConfig.ispInfo?.netRateId,
                    startTime = startPosition,
                    usedTraffic = loadedBytes,
                    playerTime = watchedLength
                )
            } else {
                viewModel.getServerTimeAndSendVideoLog(
                    video = singleVideoFile,
                    duration = normalizedTtl,
                    isp = digitoonPlayerConfig.ispInfo,
                    netRateId = digitoonPlayerConfig.ispInfo?.netRateId,
                    startTime = startPosition,
                    usedTraffic = loadedBytes,
                    playerTime = watchedLength
                )
            }

            // The campaign video log is sent only when the KEY_AD_ACTIVE ad preference is true. A
            // missing product id is sent as -1.
            if (getAppPref(this@NewPlayerActivity).adPreference.getValue("KEY_AD_ACTIVE", false) as Boolean) {
                viewModel.logCampaignVideo(singleVideoFile.videoProductId ?: -1, actualDuration)
            }
        }

        override fun sendFirebaseEvent(loadedBytes: Long) {
            FirebaseEvent.with(this@NewPlayerActivity)
                .trafficUsedEvent(digitoonPlayerConfig.ispInfo?.name, loadedBytes)
        }

        // Reads the elapsed seconds before stopping, resetting and restarting the timer, so each
        // call returns one interval. For example, 42 passed seconds return 42 and counting begins
        // again from zero.
        override fun resetAndReturnPlayerTime(): Int {
            val passedTimeInSec = avLogManager.playerDurationTimer.passedTimeInSec.toInt()
            avLogManager.playerDurationTimer.stopTimer()
            avLogManager.playerDurationTimer.resetTimer()
            avLogManager.playerDurationTimer.startTimer()
            return passedTimeInSec
        }
    }

    /**
     * Links the view model to the layout, builds the download manager used to clear stored keys,
     * and prepares audio focus.
     */
    private fun initData() {
        binding?.playerViewModel = viewModel
        downloadManager = AndroidDownloadManager().initDownloadManager(application)
        audioFocus.init(applicationContext)
    }

    /**
     * The order matters. Listeners are wired first, the intent source is loaded, and the player
     * config is read before setupUi, which reads addRelated. The one-second loop and the player
     * timer start last.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        relatedManager.relatedListener = relatedListener
        avLogManager.avlogListener = avlogListener
        // A bare read that forces the getter to copy the intent's VideoSource into
        // currentVideoSource. setupUi and setAnalyticEvents read that field directly.
        videoSource

        initData()
        getDataFromIntent()
        setupLayout()
        observeViewModel()
        setAnalyticEvents()
        getInstallReferer()
        setupConnectionError()
        fillDensityVariables()
        setupUi()
        startEverySecondRunningHandler()

        avLogManager.playerDurationTimer.startTimer()
        // Stays false until the first STATE_READY, which the 15-second stall check in the
        // one-second loop depends on.
        isOnReadyState = false
    }

    override val videoSource: VideoSource
        get() {
            // Throws if the intent has no source; the intent copy is loaded into
            // currentVideoSource on the first read only.
            if (!isVideoSourceLoaded) {
                currentVideoSource = intent.getParcelableExtra<VideoSource>("VIDEO_SOURCE")!!
                isVideoSourceLoaded = true
            }
            return currentVideoSource
        }

    /**
     * Re-reads the intent on every access and falls back to a default ControllerConfig when the
     * extra is absent.
     */
    override val controlViewConfig: ControllerConfig
        get() = intent.getParcelableExtra<ControllerConfig>("CONTROL_VIEW_CONFIG") ?: ControllerConfig()

    override fun onStart() {
        super.onStart()

        // While returning with a handled activity result, the custom message and ad counter are
        // not processed again.
        if (isOnActivityResultCalled) {
            return
        }

        handleShowingMessageIfNeeded()

        adsManager?.handleAdCounter()
    }

    private fun getDataFromIntent() {
        digitoonPlayerConfig = intent.getParcelableExtra<DigitoonPlayerConfig>("digitoon_player_config")
            ?: DigitoonPlayerConfig()
    }

    /**
     * Wires the next-episode card, the retry button and the skip-ad button. The card's close
     * position starts at 30.
     */
    private fun setupLayout() {
        binding?.let {
            it.nextEpisodeAnimation.nextEpisodeContainer.apply {
                setClosePosition(30)
                setOnClickListener { nextEpisodeVisibilityToggle() }
            }
            it.nextEpisodeAnimation.nextEpisodeTitle.setOnClickListener { performNextClick() }
            it.nextEpisodeAnimation.nextEpisodeImage.setOnClickListener { performNextClick() }
            it.retryBtn.setOnClickListener { onRetryClick() }
            // Skipping hides the button and re-enables the related sheet. It restores the back
            // button when the config asks for one and logs the dismissal. When the current video
            // id resolves, it also logs a "dismiss" campaign event with the last ad id and title,
            // using empty strings when those are missing.
            it.btnSkipAd.setOnClickListener { _ ->
                adsManager?.skipAd()
                it.btnSkipAd.makeGone()
                relatedManager.bottomSheetRelated.makeEnable()
                yaraPlayerView?.exoPlayerView?.hideController()
                if (controlViewConfig.addBack == true) {
                    yaraPlayerView?.backBtn?.visibility = View.VISIBLE
                }

                FirebaseEvent.with(this).playerAdDismissed(
                    playerManager?.currentVideo?.id?.toIntOrNull() ?: -1,
                    playerManager?.currentVideo?.title ?: "N/A"
                )

                val currentVideoId =
                    videoSource.video?.get(currentVideoIndex ?: 0)?.id?.toInt()

                if (currentVideoId != null) {
                    viewModel.logCampaignEvent(
                        currentVideoId,
                        adsManager?.lastAdId ?: "",
                        adsManager?.lastAdTitle ?: "",
                        "dismiss",
                    )
                }
            }
        }
    }

    /**
     * In interactive mode the player pauses at the end of each media item instead of moving on.
     * Watched lengths are zeroed, so each segment starts at its beginning, and the controller is
     * switched off. The interactive detail is then requested for the first video's id, or -1 when
     * that id is missing. Normal mode restores the controller with a 5000 ms timeout, swipe
     * gestures and the saved start position.
     */
    private fun setupUi() {
        if (currentVideoSource.isInteractive) {
            simpleExoPlayer?.setPauseAtEndOfMediaItems(true)
            yaraPlayerView?.backBtn?.setImageResource(R.drawable.ic_back_button)
            yaraPlayerView?.backBtn?.rotationY = 0F
            isLastEpisode = true
            setNextEpisodeInvisible()
            currentVideoSource.video?.forEach { video ->
                video.watchedLength = 0L
            }
            relatedManager.endVideoRelated.setEnabled(true)
            relatedManager.bottomSheetRelated.setEnabled(false)
            yaraPlayerView!!.exoPlayerView!!.useController = false
            yaraPlayerView!!.exoPlayerView!!.controllerShowTimeoutMs = 0
            viewModel.getInteractiveDetail(
                currentVideoSource.video?.get(0)?.id?.toInt() ?: -1
            )
        } else {
            simpleExoPlayer?.setPauseAtEndOfMediaItems(false)
            yaraPlayerView?.backBtn?.makeGone()
            yaraPlayerView?.exoReplyAction?.makeGone()
            isLastEpisode = false
            setNextEpisodeInvisible()
            relatedManager.endVideoRelated.setEnabled(true)
            relatedManager.bottomSheetRelated.setEnabled(true)
            updateStartPosition()
            setTouchGestures()
            yaraPlayerView!!.exoPlayerView!!.useController = true
            yaraPlayerView!!.exoPlayerView!!.controllerShowTimeoutMs = 5000
        }
        // A false addRelated overrides both modes and disables both related views.
        if (!digitoonPlayerConfig.addRelated) {
            relatedManager.endVideoRelated.setEnabled(false)
            relatedManager.bottomSheetRelated.setEnabled(false)
        }
    }

    /**
     * Marks the related items valid and fills the end-of-video list. The bottom sheet and its peek
     * holder appear only when addRelated is set.
     */
    private fun setupRelated(relatedFiles: List<File>) {
        relatedManager.validateRelatedItems()
        relatedManager.endVideoRelated.setup(relatedFiles)
        if (digitoonPlayerConfig.addRelated) {
            yaraPlayerView?.peekHeightHolder?.makeVisible()
            relatedManager.bottomSheetRelated.setup(relatedFiles)
            relatedManager.bottomSheetRelated.setControllerVisibilityListener(
                yaraPlayerView?.exoPlayerView
            )
        } else {
            yaraPlayerView?.peekHeightHolder?.makeGone()
            relatedManager.bottomSheetRelated.makeDisable()
        }
    }

    private fun observeViewModel() {
        // On hitting the time limit, the position is stored in seconds and analytics are saved
        // (not during an ad). The lock activity opens and playback pauses.
        viewModel.isTimeLimit.observe(this) {
            playerManager?.currentVideo?.watchedLength = simpleExoPlayer?.currentPosition?.div(1000)
            if (isPlayingAd != true) avLogManager.saveVideoAnalyticParameters(currentVideo)
            goToLockActivity()
            pausePlayer()
        }

        // Any non-null value shows the parental-lock notice and closes the player.
        viewModel.isLockedByParent.observe(this) {
            it?.let {
                showToast(getString(R.string.isLockedByParentAttention))
                finish()
            }
        }

        viewModel.relatedFiles.observe(this) { relatedFiles ->
            if (!relatedFiles.isNullOrEmpty()) {
                setupRelated(relatedFiles)
                // Takes the first entry as the next file.
                nextFileId = relatedFiles[0].id!!
            }
        }

        // Null emissions leave the previously cached next file in place.
        viewModel.nextFile.observe(this) {
            nextFileV = it ?: return@observe
        }

        // A related file chosen by id is played in place, and the sheet is reset for it.
        viewModel.relatedFile.observe(this) { relatedFile ->
            relatedFile?.let {
                playRelatedFile(it)
                relatedManager.bottomSheetRelated.makeReady()
            }
        }

        // The detail is assumed non-null here; it arrives after payment or after a free
        // subscription is used.
        viewModel.fileDetails.observe(this) {
            tryToResumeVideoAfterSuccessPayment(it!!)
        }

        // A null detail ends the activity. A valid one sets up the interactive step and clears the
        // ended flag.
        viewModel.interactiveDetail.observe(this) { interactiveDetail ->
            if (interactiveDetail != null) {
                setupInteractivePlayer(interactiveDetail)
                isInterActiveContentEnded = false
            } else {
                finish()
            }
        }

        viewModel.interactiveSubmitResult.observe(this) { interactiveSubmitResult ->
            if (interactiveSubmitResult != null) {
                // On GAME_OVER or WIN, the skip button hides, both polls stop and the content is
                // marked ended. The player moves on only when a positive nextFileId is given. Any
                // other state always jumps to nextFileId and requests its detail, which re-enters
                // setupInteractivePlayer through the interactiveDetail observer.
                if (
                    interactiveSubmitResult.gameState == GameState.GAME_OVER.value ||
                    interactiveSubmitResult.gameState == GameState.WIN.value
                ) {
                    binding?.apply {
                        yaraPlayerView?.exoSkipToAction?.makeGone()
                    }
                    interactiveLoopbackHandler.removeCallbacksAndMessages(null)
                    interactiveNearEndHandler.removeCallbacksAndMessages(null)
                    isInterActiveContentEnded = true
                    if (interactiveSubmitResult.nextFileId?.let { it > 0 } == true) {
                        playInteractiveFile(fileId = interactiveSubmitResult.nextFileId!!)
                        interactiveSubmitResult.nextFileId?.let {
                            viewModel.getInteractiveDetail(it)
                        }
                    }
                } else {
                    playInteractiveFile(fileId = interactiveSubmitResult.nextFileId!!)
                    interactiveSubmitResult.nextFileId?.let {
                        viewModel.getInteractiveDetail(it)
                    }
                }
            }
        }
    }

    /**
     * A file without a playable URL reopens the purchase dialog. Otherwise the position is
     * captured in seconds before playRelatedFile swaps the source. It is then written to both the
     * new current video and the file, and the player seeks there, so payment resumes at the same
     * point. Example: 125400 ms gives 125, and the seek goes to 125000.
     */
    private fun tryToResumeVideoAfterSuccessPayment(file: File) {
        digitoonPlayerConfig.addNarration = false
        if (file.file.isNullOrEmpty()) {
            showPurchaseDialogFragment()
        } else {
            isOnActivityResultCalled = true
            val watchedLength = simpleExoPlayer?.currentPosition?.div(1000)
            playRelatedFile(file)
            playerManager?.currentVideo?.watchedLength = watchedLength
            file.watchedLength = watchedLength ?: 0
            playerManager?.seekTo(file.watchedLength?.times(1000) ?: 0L)
            setUpdatedVideoActivityResult()
        }
    }

    /**
     * Reuses the activity's own intent so the caller receives the regenerated VIDEO_SOURCE.
     */
    private fun setUpdatedVideoActivityResult() {
        val intent = intent.apply {
            putExtra("VIDEO_SOURCE", currentVideoSource)
        }
        setResult(RESULT_OK, intent)
    }

    private fun getInstallReferer() {
        // The callback stores the UTM data once the install referrer reports it.
        installReferer.setup(this) {
            utm = it
        }
    }

    private fun setupConnectionError() {
        // Retry re-runs the view model's last failed request. The support and show-all actions do
        // nothing, and the back button stays hidden.
        ConnectionErrorHandler(this, binding?.connectionError, object : ConnectionErrorListener {
            override fun onRetryBtnClick() {
                viewModel.retryFunction()
            }

            override fun onSupportBtnClick() {}
            override fun showBackButton(): Boolean =
                false

            override fun onShowAllVideosClicked(data: List<CustomLink>) {}
        })
    }

    /**
     * Starts from the last watched position of the first video, or from the beginning
     * if that video was already watched to its end.
     */
    private fun updateStartPosition() {
        val currentSelectedVideo = currentVideoSource.video
        // The saved position is used only when the first source entry is the selected one.
        // Otherwise startPosition keeps its current value.
        if (currentSelectedVideo != null && currentSelectedVideo.size > 0 && currentVideoSource.selectedSourceIndex == 0) {
            val selectedPosition = currentSelectedVideo[0]
            // Without a total length the method returns before setSelectedPosition, so no start
            // position is applied.
            if (selectedPosition.totalLength == null) return
            val watchedLength = selectedPosition.watchedLength
            if (watchedLength != null) {
                // Example: watched 300 of a total of 300 restarts at 0, while watched 120 of 300
                // starts at 120 seconds, which is 120000 ms.
                if (watchedLength >= selectedPosition.totalLength!!) {
                    startPosition = 0L
                } else {
                    startPosition = watchedLength
                }
            }
        }
        setSelectedPosition(startPosition * 1000)
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun setTouchGestures() {
        val audioManager: AudioManager =
            getSystemService(Context.AUDIO_SERVICE) as AudioManager
        val isBrightnessFeatureEnable = getAppPref(this).playerPreference.getValue("KEY_BRIGHTNESS_CONTROL", false) as Boolean
        val isVolumeFeatureEnable = getAppPref(this).playerPreference.getValue("KEY_VOLUME_CONTROL", false) as Boolean
        val callback = SoundBrightnessCallback(audioManager, this)
        val control = SoundBrightnessSwipeControl(isBrightnessFeatureEnable, isVolumeFeatureEnable, true, callback)
        yaraPlayerView?.exoPlayerView?.setOnTouchListener { _, event -> control.onTouch(event) }
    }

    /**
     * Matches by comparing each video's string id with fileId as text and seeks to the start of
     * that item. A null video list skips the seek.
     */
    private fun playInteractiveFile(fileId: Int) {
        val videoIndex =
            currentVideoSource.video?.indexOfFirst { singleVideo -> singleVideo.id == fileId.toString() }
        if (videoIndex != null) {
            simpleExoPlayer?.seekTo(videoIndex, 0L)
        }
    }

    private fun setupInteractivePlayer(interactiveDetail: InteractiveDetail) {
        // A game played before, with both ids known, asks once whether to continue or reset. Close
        // and continue request the current file with isRetry false. Reset requests firstFileId,
        // then the first video's id, then -1, with isRetry true. The returned detail comes back
        // through the observer, where the flag stops the dialog from reopening and the else branch
        // runs.
        if (!isMiacContinueResetDialogIsShown &&
            interactiveDetail.isPlayedBefore == true &&
            interactiveDetail.currentFileId != null &&
            interactiveDetail.firstFileId != null
        ) {
            isMiacContinueResetDialogIsShown = true
            pausePlayer()
            val binding = DialogMiacContinueResetBinding.inflate(layoutInflater, null, false)
            val dialog = AlertDialog.Builder(this)
                .setView(binding.root)
                .show().also {
                    // The dialog width is fixed at 480 dp, converted to pixels, on a transparent
                    // window background.
                    it.window?.setLayout(DpHandler.dpToPx(this, 480), WindowManager.LayoutParams.WRAP_CONTENT)
                    it.window?.setBackgroundDrawableResource(android.R.color.transparent)
                }
            binding.txtMessage.text = getText(R.string.do_you_want_to_continue_the_game_or_reset)
            val getInteractiveDetail = { fileId: Int, isRetry: Boolean ->
                playInteractiveFile(fileId)
                viewModel.getInteractiveDetail(fileId, isRetry)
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
                getInteractiveDetail(
                    interactiveDetail.firstFileId
                        ?: currentVideoSource.video?.get(0)?.id?.toInt()
                        ?: -1,
                    true
                )
            }
        } else {
            showProgressBar(false)
            if (simpleExoPlayer?.isPlaying == false) {
                resumePlayer()
            }
            // Each chosen action is submitted as the pair of current file id and action id. The
            // submission is skipped when either id is null.
            interactiveManager = InteractiveManager(
                interactiveDetail,
                LoopbackPositionCheck(interactiveDetail, this),
                { interactiveAction ->
                    viewModel.submitInteractiveAction(
                        interactiveDetail.currentFileId ?: return@InteractiveManager,
                        interactiveAction.id ?: return@InteractiveManager
                    )
                }
            )
            setupInteractiveTimer(interactiveDetail)
        }
    }

    /**
     * The reply button restarts the clip, hides the options and re-arms the loopback poll. The
     * skip button seeks straight to loopbackTime, measured in milliseconds like the player
     * position. Both handlers are cleared before posting, so polls from an earlier step never run
     * twice.
     */
    private fun setupInteractiveTimer(interactiveDetail: InteractiveDetail) = binding?.let {
        simpleExoPlayer?.let { sEP ->
            it.apply {
                yaraPlayerView.exoReplyAction?.apply {
                    makeVisible()
                    setOnClickListener {
                        sEP.seekTo(0L)
                        interactiveOptionsContainer.makeGone()
                        setLoopbackMessage(interactiveDetail)
                    }
                }

                yaraPlayerView.exoSkipToAction?.apply {
                    makeVisible()
                    setOnClickListener { sEP.seekTo(interactiveDetail.loopbackTime) }
                }

                val pixelGrid = PixelGridView(this@NewPlayerActivity).apply {
                    numColumns = 5
                    numRows = 4
                }

                interactiveLoopbackHandler.removeCallbacksAndMessages(null)
                interactiveNearEndHandler.removeCallbacksAndMessages(null)
                setLoopbackMessage(interactiveDetail)
                setNearEndMessage(interactiveDetail)
            }
        }
    }

    private fun setLoopbackMessage(interactiveDetail: InteractiveDetail) {
        // Fires only while a non-ad item is playing at or past loopbackTime. Once it fires it does
        // not repost, so the action is set up once per arming. Example: with loopbackTime 42000,
        // the first 500 ms tick at 42000 ms or later triggers it.
        val runnable = object : Runnable {
            override fun run() {
                if (
                    simpleExoPlayer != null &&
                    !simpleExoPlayer!!.isPlayingAd &&
                    simpleExoPlayer!!.isPlaying &&
                    (simpleExoPlayer?.currentPosition ?: 0L) >= interactiveDetail.loopbackTime
                ) {
                    PlayerLogger.d("Reached loopback time.")
                    setupInteractiveAction(interactiveDetail)
                    return
                }
                interactiveLoopbackHandler.postDelayed(this, 500)
            }
        }
        interactiveLoopbackHandler.postDelayed(runnable, 500)
    }

    private fun setNearEndMessage(interactiveDetail: InteractiveDetail) {
        val runnable = object : Runnable {
            override fun run() {
                // totalLength is in seconds, so the limit lies 500 ms before the end. Example: 60
                // s gives 59500 ms, after which the player is pulled back to loopbackTime on every
                // tick.
                val nearEndTime =
                    ((playerManager?.currentVideo?.totalLength ?: 0L).times(1000) - 500)
                if ((simpleExoPlayer?.currentPosition ?: 0L) >= nearEndTime) {
                    PlayerLogger.d("Reached near end time.")
                    simpleExoPlayer?.seekTo(interactiveDetail.loopbackTime)
                }
                interactiveNearEndHandler.postDelayed(this, 500)
            }
        }
        interactiveNearEndHandler.postDelayed(runnable, 500)
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun setupInteractiveAction(interactiveDetail: InteractiveDetail) {
        when (interactiveDetail.type) {
            InteractiveType.GESTURE -> {
                interactiveManager?.setupGestureAction(
                    screenWidth = screenWidth,
                    screenHeight = screenHeight,
                    videoWidth = videoWidth,
                    videoHeight = videoHeight
                )
                yaraPlayerView?.exoPlayerView?.setOnTouchListener { _, event ->
                    interactiveManager?.onTouch(event = event) ?: false
                }
            }

            else -> {
                binding?.let { interactiveManager?.setupOptionAction(it) }
            }
        }
    }

    //----------------------------------------------------------------------------------------------

    private fun onRetryClick() {
        showRetryBtn(false)
        binding?.let { binding ->
            binding.yaraPlayerView?.let {
                it.btnPlay?.callOnClick()
            }
        }
    }

    private fun setAnalyticEvents() {
        // Sends the view and unique-view events for the selected source entry. userId falls back
        // to 0, and nothing is sent when the entry is null.
        val userId = viewModel.userRepository?.userId ?: 0
        PlayerFirebaseEvent.also { analyticsEvent ->
            currentVideoSource.video?.get(currentVideoSource.selectedSourceIndex)?.let {
                analyticsEvent.sendViewVideoEvent(
                    context = this,
                    userId = userId,
                    isp = digitoonPlayerConfig.ispInfo,
                    selectedVideo = it,
                    selectedVideoIndex = currentVideoSource.selectedSourceIndex
                )
                analyticsEvent.sendUniqueViewVideoEvent(
                    context = this,
                    userId = userId,
                    isp = digitoonPlayerConfig.ispInfo,
                    selectedVideo = it,
                    selectedVideoIndex = currentVideoSource.selectedSourceIndex
                )
            }
        }
    }

    private fun performNextClick() {
        // Acts like the controller's next button and then logs a next-episode click for the video
        // being left.
        yaraPlayerView?.btnNext?.performClick()
        setNextEpisodeContainerClickEvent()
    }

    private fun goToLockActivity() {
        startActivityForResult(Intent(this, LockActivity::class.java), AppConstant.LOCK_CODE)
    }

    // get width and height of the device
    private fun fillDensityVariables() {
        val display =
            (getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay
        val outMetrics = DisplayMetrics()
        display.getMetrics(outMetrics)
        screenWidth = outMetrics.widthPixels
        screenHeight = outMetrics.heightPixels
    }

    /**
     * Next Episode Animation
     */
    var nextEpisodeLayoutExtended = true
    /**
     * Hides the close button when the card is extended and shows it otherwise. It then animates
     * with the configured shrink size and flips the flag.
     */
    private fun nextEpisodeVisibilityToggle() {
        binding?.let {
            it.nextEpisodeAnimation.nextEpisodeCloseButton.apply {
                visibility = if (nextEpisodeLayoutExtended) View.GONE else View.VISIBLE
            }
            it.nextEpisodeAnimation.nextEpisodeContainer.apply {
                setClosePosition(resources.getInteger(R.integer.next_episode_shrink_size))
                toggle()
            }
            nextEpisodeLayoutExtended = !nextEpisodeLayoutExtended
        }
    }

    private fun manageNextEpisodeAnimation(isLesThanTenPercent: Boolean) {
        // Nothing happens on the last item. Example: with 3 videos at index 2, 3 >= 3 returns; a
        // null index counts as 0.
        if ((currentVideoIndex?.plus(1) ?: 0) >= (currentVideoSource.video?.size ?: 0)) return
        setNextEpisodeTitleAndImage()
        setLastEpisodeStatus()

        Log.d("checkNext", "manageNextEpisodeAnimation: $isLesThanTenPercent  $isLastEpisode")
        // A preview or an unknown isPreview keeps the card hidden, as does the last episode.
        // Otherwise the card expands past 90% and collapses before that point.
        if (isLastEpisode || currentVideo?.isPreview != false) {
            setNextEpisodeInvisible()
        } else {
            nextEpisodeVisibility(isLesThanTenPercent)
        }
    }

    private fun setLastEpisodeStatus() {
        if (currentVideoSource.video != null) {
            val lastVideoId = currentVideoSource.video!![currentVideoSource.video!!.size - 1].id
            val currentMediaId = playerManager?.currentMediaItem?.mediaId
            // The media id is compared with the id of the source's last video rather than with the
            // item index.
            isLastEpisode = currentMediaId == lastVideoId
        }
    }

    private fun nextEpisodeVisibility(show: Boolean) {
        // Sets the close position to 0 and records the extended state. The view event is sent once
        // per expansion, and collapsing allows it again for the next one.
        binding?.let {
            it.nextEpisodeAnimation.nextEpisodeContainer.apply {
                setClosePosition(0)
                nextEpisodeLayoutExtended = show

                Log.d("checkNext", "nextEpisodeVisibility: $show")
                if (show) {
                    visibility = View.VISIBLE
                    requestLayout()
                    expand()
                    if (!isEventSetOnceForThisVideo) {
                        setNextEpisodeViewEvent()
                    }
                } else {
                    collapse()
                    isEventSetOnceForThisVideo = false
                }
            }
            it.nextEpisodeAnimation.nextEpisodeCloseButton.apply {
                visibility = if (show) View.VISIBLE else View.GONE
            }
        }
    }

    private fun setNextEpisodeViewEvent() {
        // The event describes the following item, so the index is the current one plus one. It is
        // sent and flagged only when a user id exists.
        val nextIndex = currentVideoIndex!! + 1
        val singleVideo = currentVideoSource.video?.get(nextIndex)
        if (singleVideo != null) {
            viewModel.userRepository?.userId?.let {
                FirebaseEvent.with(this).nextEpisodeViewEvent(
                    it,
                    singleVideo.id!!.toInt(),
                    currentVideo?.nextEpisodeTitle,
                    nextIndex
                )
                isEventSetOnceForThisVideo = true
            }
        }
    }

    private fun setNextEpisodeContainerClickEvent() {
        if (currentVideo == null) return
        // Logs the current video, not the next one, and only when a user id exists.
        viewModel.userRepository?.userId?.let {
            FirebaseEvent.with(this)
                .nextEpisodeClickEvent(
                    viewModel.userRepository!!.userId!!,
                    currentVideo!!.id?.toInt() ?: 0,
                    currentVideo!!.title,
                    currentVideoIndex!!
                )
        }
    }

    private fun setNextEpisodeInvisible() {
        // Hiding also resets the extended flag, so the next toggle starts from the extended state.
        binding?.nextEpisodeAnimation?.nextEpisodeContainer?.visibility = View.GONE
        nextEpisodeLayoutExtended = true
    }

    private fun setNextEpisodeTitleAndImage() {
        binding?.let {
            // The placeholder is shown while loading and also when the image fails.
            it.nextEpisodeAnimation.nextEpisodeTitle.text = currentVideo?.nextEpisodeTitle
            currentVideo?.let { singleVideo ->
                GlideApp.with(this)
                    .load(singleVideo.nextEpisodeImage)
                    .placeholder(R.drawable.next_episode_image)
                    .error(R.drawable.next_episode_image)
                    .into(it.nextEpisodeAnimation.nextEpisodeImage)
            }
        }
    }

    /**
     * Requests the related files of the currently played video, unless the loaded
     * related items are still valid.
     */
    private fun getRelatedFiles() {
        if (relatedManager.isRelatedItemsValid()) {
            return
        }
        // The quiz block is hidden until the end screen decides again.
        binding?.relatedFilesContainer?.containerQuiz?.makeGone()
        // fileId and currentFileId are both derived from the current video here, and nothing is
        // requested without a player.
        fileClickedId = currentVideo?.id?.toIntOrNull()
        currentVideo ?: return
        if (simpleExoPlayer != null && fileClickedId != null) {
            PlayerLogger.d("getRelatedFiles")
            viewModel.getKidsModeRelatedFiles(
                fileId = fileClickedId ?: return,
                currentFileId = currentVideo!!.id!!.toInt(),
                currentFileFeatureAvatar = currentVideo!!.featureAvatar,
                currentFileFeatureName = currentVideo!!.title
            )
        }
    }

    private fun playRelatedFile(file: File) {
        // A file without a playable URL opens the purchase confirm dialog instead.
        PlayerLogger.d("showRelatedFile: ${file.id}")
        if (file.file.isNullOrEmpty()) {
            showPurchaseConfirmDialog()
        } else {
            playerManager?.apply {
                // Before swapping sources, the old item's position is stored in seconds and the
                // change is reported to the player manager.
                currentVideo?.watchedLength = simpleExoPlayer?.currentPosition?.div(1000)
                currentVideoChanged()
                currentVideoSource = VideoSourceGenerator.makeVideoSource(
                    context = this@NewPlayerActivity,
                    application = this@NewPlayerActivity.application,
                    file = file,
                    userInfoForDownload = viewModel.userRepository?.userMobileOrEmailOrId ?: "",
                    DGId = viewModel.userRepository?.user?.DGId ?: ""
                )
                // The new source becomes interactive only for fileType 90. setupUi then rebuilds
                // the mode before playback starts at the file's watched seconds.
                currentVideoSource.isInteractive = file.fileType == 90
                resetPlayerVariables()
                setupUi()
                start(currentVideoSource)
                seekTo((file.watchedLength ?: 0L) * 1000)
            }

            // Disables the renderer at index 2 and drops manual track overrides for the new
            // source.
            defaultTrackSelector.setParameters(
                defaultTrackSelector.buildUponParameters()
                    .setRendererDisabled(
                        /* rendererIndex= */ 2,
                        /* disabled= */ true
                    )
                    .clearSelectionOverrides()
            )
        }
    }

    private fun showIspBanner(
        ispInfo: Isp?
    ) {
        // Returns early when there is no ISP info, a custom link message is attached, the current
        // video is downloaded, or the banner was already shown.
        if (ispInfo == null) return

        val singleVideo = playerManager?.currentMediaItem?.playbackProperties?.tag
        if (singleVideo is VideoSource.SingleVideo) {
            if (singleVideo.customLinkMessage != null && singleVideo.customLinkMessage!!.isNotEmpty()) {
                return
            }
        }

        val slideDown: Animation = AnimationUtils.loadAnimation(this, R.anim.slind_down)
        val slideUp: Animation = AnimationUtils.loadAnimation(this, R.anim.slide_up)

        if (currentVideo?.isDownloaded == true) return
        if (showIspOnce) return

        binding?.let {
            it.ispBannerContainer?.apply {
                this.ispInfo = ispInfo
                paymentArrowBtn.apply {
                    visibility = View.VISIBLE
                    setOnClickListener {
                        showIspDescriptionDialog(ispInfo)
                    }
                }

                ispBanner.apply {
                    startAnimation(slideDown)
                    visibility = View.VISIBLE
                }

                // The banner slides back up after 10000 ms.
                Handler().postDelayed(
                    {
                        ispBanner.apply {
                            startAnimation(slideUp)
                            visibility = View.INVISIBLE
                        }
                    },
                    10000
                )
            }
        }

        showIspOnce = true
    }

    /**
     * Pauses while the ISP description is open. Only the cancel button dismisses the dialog and
     * resumes playback.
     */
    private fun showIspDescriptionDialog(ispInfo: Isp?) {
        binding?.let { binding ->

            if (simpleExoPlayer != null) {
                pausePlayer()
                val dialogBinding: DialogIspDescriptionBinding =
                    DataBindingUtil.inflate(
                        LayoutInflater.from(this),
                        R.layout.dialog_isp_description,
                        binding.root as ViewGroup,
                        /* attachToRoot= */ false
                    )
                val dialog = androidx.appcompat.app.AlertDialog.Builder(this)
                    .setView(dialogBinding.root)
                    .show()

                dialogBinding.ispInfo = ispInfo
                dialogBinding.cancelBtn.setOnClickListener {
                    dialog.dismiss()
                    resumePlayer()
                }
            }
        }
    }

    /**
     * A player error hides the spinner and offers retry.
     */
    override fun onPlayerError() {
        showProgressBar(false)
        showRetryBtn(true)
    }

    override fun onIsPlayingChanged(isPlaying: Boolean) {
        super.onIsPlayingChanged(isPlaying)

        // Ad playback never counts as watch time.
        if (isPlayingAd == true) {
            avLogManager.watchDurationTimer.pauseTimer()
            return
        }

        if (isPlaying) avLogManager.watchDurationTimer.resumeTimer()
        else avLogManager.watchDurationTimer.pauseTimer()

        if (isPlaying) {
            // Reapplies the saved quality preference each time playback resumes.
            PlayerQualityHelper.setSelectedTrackFromPref(this, defaultTrackSelector)
        }
    }

    override fun onPlaybackStateChanged(state: Int) {
        PlayerLogger.d("onPlaybackStateChanged: $state ")
        if (simpleExoPlayer == null) return

        if (!simpleExoPlayer!!.playWhenReady && state == ExoPlayer.STATE_IDLE) {
            showRetryBtn(false)
        }
        // Cleared here and set again only by onBufferingState.
        isBuffering = false
        when (state) {
            ExoPlayer.STATE_IDLE -> onIdleState()
            ExoPlayer.STATE_BUFFERING -> onBufferingState()
            ExoPlayer.STATE_READY -> onReadyState()
            ExoPlayer.STATE_ENDED -> onEndedState()
        }
    }

    override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {
        super.onMediaItemTransition(mediaItem, reason)

        // While returning with a handled activity result, transitions skip all bookkeeping.
        if (isOnActivityResultCalled) {
            return
        }

        isWatchCompletedAtLeastOnce = true

        // The file being left is re-encrypted and the new one decrypted.
        encryptOrDecryptVideo(previousPlayedVideo, true)
        encryptOrDecryptVideo(currentVideo, false)

        // After the game ended, a transition with reason 1 stops playback instead of going on.
        if (isInterActiveContentEnded && reason == 1) {
            simpleExoPlayer?.playWhenReady = false
            return
        }

        // Transitions with any reason other than 3 drop the cached related list and fetch a list
        // for the new item.
        if (reason != 3) {
            relatedManager.invalidateRelatedItems()
            getRelatedFiles()
        }

        defaultTrackSelector.setParameters(
            defaultTrackSelector.buildUponParameters().setRendererDisabled(2, true)
                .clearSelectionOverrides()
        )

        avLogManager.watchDurationTimer.pauseTimer()
        // The previous item's analytics are saved with the transition reason before the timers are
        // touched.
        avLogManager.saveVideoAnalyticParameters(previousPlayedVideo, reason)
        setNextEpisodeInvisible()

        handleShowingMessageIfNeeded()

        adsManager?.handleAdCounter()

        // Resumes the new item at its stored watched seconds, or at 0.
        seekToLastWatchedPosition()

        // After a pause, onPause sets the flag, so the first transition keeps the running timers
        // and start offset. Other transitions restart the player timer and zero the watch timer.
        if (!intent.getBooleanExtra("isPaused", false)) {
            startPosition = playerManager?.currentVideo?.watchedLength ?: 0L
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
        // Cleared so only the first transition after a pause carries the values over.
        intent.putExtra("isPaused", false)

        isOnReadyState = false
        // Keeps the manager's selected index in step with the item now playing.
        playerManager?.selectedIndex = playerManager?.currentMediaItemIndex ?: 0
    }

    override fun onLoadCompletedAnalytic(loadEventInfo: LoadEventInfo) {
        // Bytes loaded during ads are left out of the traffic total.
        if (isPlayingAd == true) return

        avLogManager.addLoadedBytes(loadEventInfo.bytesLoaded)
    }

    override fun onAdsEvent(adEvent: AdEvent?) {
        // The UI part disables the related sheet and hides the back button while an ad runs.
        // Clicks, skips and completions bring the back button back, and skips and completions
        // re-enable the sheet. Starts, clicks and skips are also sent as Firebase events.
        when (adEvent?.type) {
            AdEvent.AdEventType.STARTED -> {
                relatedManager.bottomSheetRelated.makeDisable()
                binding?.btnSkipAd?.makeVisible()
                if (controlViewConfig.addBack) {
                    yaraPlayerView?.backBtn?.visibility = View.GONE
                }

                FirebaseEvent.with(this).playerAdStarted(
                    playerManager?.currentVideo?.id?.toIntOrNull() ?: -1,
                    playerManager?.currentVideo?.title ?: "N/A"
                )
            }

            AdEvent.AdEventType.ICON_TAPPED,
            AdEvent.AdEventType.CLICKED -> {
                binding?.btnSkipAd?.makeGone()
                if (controlViewConfig.addBack) {
                    yaraPlayerView?.backBtn?.visibility = View.VISIBLE
                }

                FirebaseEvent.with(this).playerAdCallToActionClicked(
                    playerManager?.currentVideo?.id?.toIntOrNull() ?: -1,
                    playerManager?.currentVideo?.title ?: "N/A"
                )
            }

            AdEvent.AdEventType.SKIPPED -> {
                relatedManager.bottomSheetRelated.makeEnable()
                yaraPlayerView?.exoPlayerView?.hideController()
                binding?.btnSkipAd?.makeGone()
                if (controlViewConfig.addBack) {
                    yaraPlayerView?.backBtn?.visibility = View.VISIBLE
                }

                FirebaseEvent.with(this).playerAdSkipped(
                    playerManager?.currentVideo?.id?.toIntOrNull() ?: -1,
                    playerManager?.currentVideo?.title ?: "N/A"
                )
            }

            AdEvent.AdEventType.COMPLETED,
            AdEvent.AdEventType.ALL_ADS_COMPLETED -> {
                relatedManager.bottomSheetRelated.makeEnable()
                yaraPlayerView?.exoPlayerView?.hideController()
                binding?.btnSkipAd?.makeGone()
                if (controlViewConfig.addBack) {
                    yaraPlayerView?.backBtn?.visibility = View.VISIBLE
                }
            }

            else -> {}
        }

        // handle logging campaign events
        if (adEvent?.ad != null) {
            // Campaign events need a resolvable current video id. Without one the method returns.
            val currentVideoId =
                videoSource.video?.get(currentVideoIndex ?: 0)?.id?.toInt() ?: return

            // Only start, click, skip and completed are logged. ALL_ADS_COMPLETED and every other
            // type return without logging.
            val event: String = when (adEvent.type) {
                AdEvent.AdEventType.ICON_TAPPED,
                AdEvent.AdEventType.CLICKED -> "click"

                AdEvent.AdEventType.STARTED -> "start"
                AdEvent.AdEventType.SKIPPED -> "skip"
                AdEvent.AdEventType.COMPLETED -> "completed"
                else -> {
                    return
                }
            }

            viewModel.logCampaignEvent(
                currentVideoId,
                adEvent.ad.adId,
                adEvent.ad.title,
                event
            )
        }
    }

    override fun isAdAvailable(): Boolean {
        // An ad counts as available only when the current media item carries an ad tag URI.
        return playerManager?.currentMediaItem?.playbackProperties?.adsConfiguration?.adTagUri != null
    }

    override fun onAdsErrorEvent(adErrorEvent: AdErrorEvent?) {
        // On an ad error, the skip button hides and the back button returns when configured.
        super.onAdsErrorEvent(adErrorEvent)
        binding?.btnSkipAd?.makeGone()
        if (controlViewConfig.addBack) {
            yaraPlayerView?.backBtn?.visibility = View.VISIBLE
        }
    }

    private fun onIdleState() {
        showProgressBar(false)
        showRetryBtn(true)
    }

    /**
     * Buffering pauses watch time, shows the spinner and arms narration to play again at the next
     * end.
     */
    private fun onBufferingState() {
        avLogManager.watchDurationTimer.pauseTimer()
        showProgressBar(true)
        playNarration(false)
        narrationPlayedOnce = false
        isBuffering = true
    }

    private fun onReadyState() {
        isOnReadyState = true

        showProgressBar(false)
        showRetryBtn(false)
        audioFocus.setupAudioFocus()

        simpleExoPlayer?.let { sEP ->
            checkDigitoonPlayerConfig(isLesThanTenPercent = sEP.currentPosition >= sEP.duration * 0.9)
        }

        binding?.yaraPlayerView?.exoPlayerSurface?.let {
            videoWidth = it.width
            videoHeight = it.height
        }

        // The position is in milliseconds. Each entry into READY sends another message for the
        // same item.
        simpleExoPlayer?.let { sEP ->
            val pos: Long = (sEP.duration * 0.9).toLong()
            PlayerLogger.d(
                "90% of video message created - Duration: ${sEP.duration} - 90%: $pos"
            )
            // The message fires when playback reaches pos on the main looper, and the callback
            // acts once the current position is at or past pos; a seek past the 90% mark
            // skips this path and relies on the check made in onReadyState.
            sEP.createMessage { _, _ ->
                if (sEP.currentPosition >= pos) {
                    PlayerLogger.d(
                        "90% of video message reached - Duration: ${sEP.duration} - current position: ${sEP.currentPosition}"
                    )
                    checkDigitoonPlayerConfig(isLesThanTenPercent = true)
                }
            }
                ?.setLooper(Looper.getMainLooper())
                ?.setPosition(pos)
                ?.send()
        }
    }

    private fun onEndedState() {
        // At the end, the sheet is disabled. With addRelated, a stale list is re-fetched (skipped
        // while ids are null), and a valid list shows the end-screen grid, the quiz block and no
        // controller. Narration and the purchase dialog for previews follow.
        showProgressBar(false)
        relatedManager.bottomSheetRelated.makeDisable()
        if (digitoonPlayerConfig.addRelated) {
            if (!relatedManager.isRelatedItemsValid()) {
                fileClickedId ?: return
                currentVideo?.id ?: return
                viewModel.getKidsModeRelatedFiles(
                    fileId = fileClickedId!!,
                    currentFileId = currentVideo?.id?.toInt()!!,
                    currentFileFeatureAvatar = currentVideo?.featureAvatar,
                    currentFileFeatureName = currentVideo?.title
                )
            } else {
                binding?.relatedFilesContainer?.root?.makeVisible()
                handleQuizUI(currentVideo?.quizId, currentVideo?.quizType)
                relatedManager.endVideoRelated.showEndVideoRelatedFiles()
                yaraPlayerView?.exoPlayerView?.useController = false
            }
        }

        if (digitoonPlayerConfig.addNarration && !narrationPlayedOnce) {
            playNarration(true)
            narrationPlayedOnce = true
        }

        if (currentVideo?.isPreview == true) {
            showPurchaseDialogFragment()
        }
    }

    private fun handleQuizUI(quizId: Int?, quizType: Int?) {
        // Shown only to logged-in users whose video has both a quiz id and a quiz type. Unknown
        // types get the default texts.
        if (!viewModel.isLogin()) return
        if (quizId != null && quizType != null) {
            binding?.relatedFilesContainer?.apply {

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
    }

    private fun checkDigitoonPlayerConfig(isLesThanTenPercent: Boolean) {
        // Runs only with a player. Related files are requested near the end. The next-episode card
        // is handled outside interactive mode. showIspBanner runs on each call, guarded by its own
        // checks.
        Log.d("checkNext", "checkDigitoonPlayerConfig: ")
        val mDigitoonPlayerConfig = digitoonPlayerConfig
        simpleExoPlayer?.let {
            if (mDigitoonPlayerConfig.addRelated) {
                if (isLesThanTenPercent) {
                    getRelatedFiles()
                }
            }
            if (!videoSource.isInteractive) {
                if (mDigitoonPlayerConfig.addNextEpisodeAnimation) {
                    manageNextEpisodeAnimation(isLesThanTenPercent)
                }
            }
            showIspBanner(mDigitoonPlayerConfig.ispInfo)
        }
    }

    /**
     * Purchase dialog fragment
     */
    private fun showPurchaseDialogFragment() {
        // Using the free subscription reloads the full file, subscribing opens payment, and
        // dismissing the dialog closes the player.
        purchaseDialog = PurchaseDialogFragment.newInstance(
            showTrailer = false,
            showFreeSub = true
        )

        purchaseDialog?.callback = object : PurchaseDialogFragment.PurchaseConfirmCallback {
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

        purchaseDialog?.show(supportFragmentManager, "playerQualityDialog")
    }

    private fun startPaymentActivity() {
        PaymentActivity.startPayment(
            callingActivity = this,
            productId = null,
            rootCategoryIds = null,
            source = FirebaseEvent.SOURCE.PLAYER_ACTIVITY
        )
    }

    /**
     * Null when there is no player. Callers compare with true, so null counts as no ad.
     */
    private val isPlayingAd: Boolean?
        get() = simpleExoPlayer?.isPlayingAd

    private fun adIsStart() {
        FirebaseEvent.with(this).viewDeema()
    }

    private val currentVideoIndex: Int?
        get() = playerManager?.currentMediaItemIndex

    private val currentVideo: VideoSource.SingleVideo?
        get() = playerManager?.currentVideo

    private val previousPlayedVideo: VideoSource.SingleVideo?
        get() = playerManager?.getPreviousPlayedVideo()

    private fun pausePlayer() {
        // Pausing always re-encrypts the current file, and resumePlayer decrypts it again.
        simpleExoPlayer?.playWhenReady = false
        encryptOrDecryptVideo(currentVideo, true)
    }

    private fun resumePlayer() {
        simpleExoPlayer?.playWhenReady = true
        encryptOrDecryptVideo(currentVideo, false)
    }

    private fun encryptOrDecryptVideo(singleVideo: VideoSource.SingleVideo?, isForEncrypting: Boolean) {
        // Runs only when both the URL and the hash key are present. After decrypting, the stored
        // download record's key is cleared by file id.
        val fileEncryptUtil = FileEncryptUtil()
        singleVideo?.let {
            if (singleVideo.videoUrl == null) return
            if (singleVideo.hashKey == null) return
            fileEncryptUtil.start(
                EncryptModel(isForEncrypting, singleVideo.videoUrl!!, singleVideo.hashKey!!, false)
            )
            if (!isForEncrypting) {
                singleVideo.id?.let {
                    removeKeyFromDataBase(it)
                }
            }
        }
    }

    private fun removeKeyFromDataBase(fileId: String?) {
        // The string id must parse as an integer. The record is looked up for the current user and
        // saved with hashKey set to an empty string.
        if (fileId != null) {
            val model = downloadManager?.getDownloadModelByFileId(
                fileId.toInt(),
                viewModel.userRepository?.userMobileOrEmailOrId.orEmpty()
            )
            if (model != null) {
                model.hashKey = ""
                downloadManager?.updateDownloadModel(model)
            }
        }
    }

    private fun showProgressBar(show: Boolean) {
        binding?.progressBar?.visibility = if (show) View.VISIBLE else View.GONE
    }

    private fun showRetryBtn(show: Boolean) {
        // errorOccurred always mirrors the retry button's visibility.
        errorOccurred = show
        binding?.retryBtn?.visibility = if (show) View.VISIBLE else View.GONE
    }

    override fun onResume() {
        super.onResume()

        // While returning with a handled activity result, resume bookkeeping is skipped.
        if (isOnActivityResultCalled) {
            return
        }

        isWatchedLengthSentOnce = false
        resumePlayer()
        initUserStateUpdater()
        if (digitoonPlayerConfig.addRelated) {
            getRelatedFiles()
        }
        // Restarts the one-second loop only when onPause stopped it, so no second loop runs after
        // onCreate.
        if (everySecondRunningHandler == null) {
            startEverySecondRunningHandler()
        }
    }

    override fun onPause() {
        // Pausing stores the position, stops the timers and the loop, and sets isPaused for the
        // next transition.
        super.onPause()
        pausePlayer()
        stopUserStateUpdater()
        setWatchedLength()
        avLogManager.pauseAllTimer()
        if (everySecondRunningHandler != null) {
            everySecondRunningHandler = null
        }
        intent.putExtra("isPaused", true)
    }

    private fun setWatchedLength() {
        // Stores seconds on the video but milliseconds as the selected position. Example: 83750 ms
        // gives 83 s.
        val watchedLength = simpleExoPlayer?.currentPosition ?: 0L
        currentVideo?.watchedLength = watchedLength / 1000
        setSelectedPosition(watchedLength)
    }

    override fun onBackPressed() {
        avLogManager.updateVideoWatchedLength(currentVideo)
        playerManager?.currentVideo?.watchedLength = simpleExoPlayer?.currentPosition?.div(1000)
        // Completion means any video reached 95% of its total. Example: a total of 200 needs at
        // least 190.
        isWatchCompletedAtLeastOnce = currentVideoSource.video?.any {
            (it.watchedLength ?: 0L) >= (it.totalLength ?: 0L) * 0.95
        } ?: false

        setResultForCurrentVideo(
            isPurchase = false,
            isFreePackageFinished = false,
            isQuizClicked = false
        )
        super.onBackPressed()
    }

    override fun onDestroy() {
        // Saves the final analytics once, unless an ad is playing, then frees focus, handlers,
        // timers and the player.
        if (!isWatchedLengthSentOnce) {
            isWatchedLengthSentOnce = true
            if (isPlayingAd != true) avLogManager.saveVideoAnalyticParameters(currentVideo)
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

    private fun initUserStateUpdater() {
        // Requires a current video with an id and a user repository.
        if (currentVideo == null || currentVideo!!.id == null) return
        if (viewModel.userRepository == null) return

        viewModel.initUserStateUpdater(currentVideo!!)
    }

    override fun onFreePackageFinish(notificationData: NotificationData?) {
        // Only sets the result and leaves the activity open.
        setResultForCurrentVideo(
            isPurchase = false,
            isFreePackageFinished = true,
            isQuizClicked = false
        )
    }

    private fun setResultForCurrentVideo(
        isPurchase: Boolean,
        isFreePackageFinished: Boolean,
        isQuizClicked: Boolean
    ) {
        // The "watchedLength" extra carries the whole current VideoSource, not a number.
        intent.putExtra("watchedLength", currentVideoSource)
        intent.putExtra("isPurchase", isPurchase)
        intent.putExtra("IS_FREE_PACKAGE_FINISHED", isFreePackageFinished)
        intent.putExtra("LAST_WATCHED_FILE", currentVideo)
        intent.putExtra("QUIZ_CLICKED", isQuizClicked)
        intent.putExtra("IS_WATCH_COMPLETED", isWatchCompletedAtLeastOnce)
        intent.putExtra("OPEN_SUBSCRIPTION_PAGE", needToGoToSubscriptionPage)
        setResult(RESULT_OK, intent)
    }

    /**
     * Shows the custom link message attached to the current media item, if there is one.
     */
    private fun handleShowingMessageIfNeeded() {
        val singleVideo = playerManager?.currentMediaItem?.playbackProperties?.tag
        if (singleVideo is VideoSource.SingleVideo) {
            singleVideo.customLinkMessage?.let {
                prepareToShowMessage(it)
            }
        }
    }

    /**
     * Check if we have some latest watched length available for this video file ir not.
     * So we can seek to last watched position.
     */
    private fun seekToLastWatchedPosition() {
        playerManager?.apply {
            val lastWatchedLength = playerManager?.currentVideo?.watchedLength ?: 0L
            // Example: a stored 45 seconds seeks to 45000 ms.
            seekTo(lastWatchedLength * 1000)
        }
    }

    /**
     * API
     */
    private fun getFullVideo() {
        // The reloaded detail arrives through the fileDetails observer; -1 is used when no id
        // resolves.
        viewModel.loadFileDetail(
            videoSource.video?.get(videoSource.selectedSourceIndex)?.logDetails?.avFileData?.id ?: -1,
            isJustForResumeAfterSuccessPayment = true
        )
        // return -> onAPIResponse -> tryToResumeVideoAfterSuccessPayment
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
        // Only RESULT_OK is handled. Request 1047 closes the purchase dialog, reloads the full
        // file and may offer the vote dialog.
        if (resultCode != RESULT_OK) return
        when (requestCode) {
            1047 -> {
                purchaseDialog?.dismiss()
                getFullVideo()

                if (canShowVoteDialog()) showVoteDialog(supportFragmentManager)
            }
        }
    }

    override fun onAdStarted() {
        super.onAdStarted()
        // The ad timer measures the ad watch time sent in the campaign log.
        avLogManager.adPlayingDurationTimer.startTimer()
    }

    override fun onAdCompleted() {
        super.onAdCompleted()
        avLogManager.adPlayingDurationTimer.stopTimer()
        logCampaignWatchTime()
    }

    override fun onAdSkipped() {
        avLogManager.adPlayingDurationTimer.stopTimer()
        logCampaignWatchTime()
    }

    private fun logCampaignWatchTime() {
        // Nothing is logged without an ads manager or a last ad id. The player and ad timers are
        // sent in seconds, with an empty stream id.
        val adsManager = adsManager ?: return
        if (adsManager.lastAdId == null) return
        viewModel.logCampaignWatchTime(
            playerTime = avLogManager.playerDurationTimer.passedTimeInSec.toInt(),
            watchedLength = avLogManager.adPlayingDurationTimer.passedTimeInSec.toInt(),
            ispName =
            digitoonPlayerConfig.ispInfo?.name
            ?: "",
            streamId = "",
            campaignId = adsManager.lastAdId ?: "",
            campaignTitle = adsManager.lastAdTitle ?: ""
        )
    }

    private fun startEverySecondRunningHandler() {
        // Outside the foreground, every timer pauses. During ads, only the ad timer runs.
        // Otherwise the ad timer stops and the other timers follow playback.
        everySecondRunningHandler = Handler(Looper.getMainLooper())
        val runnable = object : Runnable {
            override fun run() {
                if (currentVideo != null) {
                    if (!isAppOnForeground(this@NewPlayerActivity)) {
                        avLogManager.playerDurationTimer.pauseTimer()
                        avLogManager.watchDurationTimer.pauseTimer()
                        avLogManager.adPlayingDurationTimer.pauseTimer()
                    } else if (isPlayingAd == true) {
                        avLogManager.watchDurationTimer.pauseTimer()
                        avLogManager.adPlayingDurationTimer.startTimer()
                    } else {
                        avLogManager.adPlayingDurationTimer.stopTimer()
                        if (simpleExoPlayer?.isPlaying == true) {
                            avLogManager.playerDurationTimer.resumeTimer()
                            avLogManager.watchDurationTimer.resumeTimer()
                        }

                        // The log is cached when the elapsed seconds are a multiple of five.
                        // Example: 10 % 5 == 0 caches.
                        if (avLogManager.playerDurationTimer.passedTimeInSec % 5L == 0L) {

                            // VideoLog API
                            // every 5 seconds cache video log
                            val duration =
                                if ((
                                        avLogManager.watchDurationTimer.passedTimeInSec >
                                            (currentVideo?.totalLength ?: 0L) * 3
                                        )
                                ) {
                                    currentVideo!!.totalLength ?: 0L
                                } else {
                                    avLogManager.watchDurationTimer.passedTimeInSec
                                }

                            viewModel.cacheAvLog(
                                video = currentVideo!!,
                                duration = duration,
                                isp = digitoonPlayerConfig.ispInfo,
                                netRateId = digitoonPlayerConfig.ispInfo?.netRateId,
                                startTime = startPosition,
                                usedTraffic = avLogManager.totalBytes,
                                playerTime = avLogManager.playerDurationTimer.passedTimeInSec.toInt(),
                                videoWatchedLenght = simpleExoPlayer?.currentPosition?.div(1000) ?: 0L
                            )
                        }

                        // restart the player after 15 seconds if it is still not ready and the video has ads
                        if (avLogManager.playerDurationTimer.passedTimeInSec.toInt() == 15) {
                            if (!isOnReadyState &&
                                currentVideo?.adsUrl?.isNotEmpty() == true
                            ) {
                                playerManager?.selectedPosition = 0L
                                playerManager?.start(currentVideoSource, true)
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

        everySecondRunningHandler?.postDelayed(runnable, 1000)
    }


    /**
     * Only the subscription choice is recorded. Dismissing closes the dialog and runs
     * onBackPressed, which returns the flag.
     */
    private fun showPurchaseConfirmDialog() {
        val dialog = PurchaseDialogFragment.newInstance(
            showTrailer = false,
            showFreeSub = false
        )

        with(dialog) {
            callback =
                object : PurchaseDialogFragment.PurchaseConfirmCallback {
                    override fun onFreeSubscriptionConsumed() {}
                    override fun onPreview() {}
                    override fun onGetSubscription() {
                        needToGoToSubscriptionPage = true
                    }

                    override fun onDismissed() {
                        dismiss()
                        onBackPressed()
                    }
                }
        }

        dialog.show(supportFragmentManager, "PurchaseDialogFragment")
    }

    private fun playNarration(isPlay: Boolean) {}

}
