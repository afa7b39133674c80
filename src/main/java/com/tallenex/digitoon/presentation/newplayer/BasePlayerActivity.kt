/*
 * Base activity that builds a cached ExoPlayer, hands it to a PlayerManager and routes controller,
 * ad and analytics callbacks to playback and button state. onStart creates the track selector
 * settings, the player and the manager through initData, and then starts playback, or leaves
 * starting to onResume below API 24. Mute and lock live in fields, so each new player and view
 * gets them again on every start. The shared DefaultTrackSelector drives both the quality and
 * subtitle dialogs and is reset when moving between items. Each item's VideoSource.SingleVideo tag
 * chooses the title and which controller container is shown.
 */
package com.tallenex.digitoon.presentation.newplayer

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View

import androidx.databinding.ViewDataBinding
import androidx.media3.common.C
import androidx.media3.common.C.TRACK_TYPE_TEXT
import androidx.media3.common.C.TRACK_TYPE_VIDEO
import androidx.media3.common.MediaItem
import androidx.media3.common.util.Util.SDK_INT
import androidx.media3.datasource.DataSource
import androidx.media3.datasource.DefaultDataSource
import androidx.media3.datasource.DefaultHttpDataSource
import androidx.media3.datasource.FileDataSource
import androidx.media3.datasource.cache.Cache
import androidx.media3.datasource.cache.CacheDataSink
import androidx.media3.datasource.cache.CacheDataSource
import androidx.media3.exoplayer.DefaultLoadControl
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector
import androidx.media3.ui.TrackNameProvider

import com.google.ads.interactivemedia.v3.api.AdErrorEvent
import com.tallenex.digitoon.R
import com.tallenex.digitoon.app.Injection
import com.tallenex.digitoon.data.model.newplayer.VideoSource
import com.tallenex.digitoon.presentation.base.BaseActivity
import com.tallenex.digitoon.presentation.base.BaseViewModel
import com.tallenex.digitoon.presentation.newplayer.core.ads.AdsListener
import com.tallenex.digitoon.presentation.newplayer.core.ads.AdsManager
import com.tallenex.digitoon.presentation.newplayer.core.analytics.AnalyticListener
import com.tallenex.digitoon.presentation.newplayer.core.analytics.AnalyticsCollector
import com.tallenex.digitoon.presentation.newplayer.core.controller.ControllerConfig
import com.tallenex.digitoon.presentation.newplayer.core.controller.ControllerListener
import com.tallenex.digitoon.presentation.newplayer.core.controller.ControllerType
import com.tallenex.digitoon.presentation.newplayer.core.player.IBaseYaraPlayerView
import com.tallenex.digitoon.presentation.newplayer.core.player.PlayerManager
import com.tallenex.digitoon.presentation.newplayer.core.track.YaraTrackSelectionDialog
import com.tallenex.digitoon.presentation.newplayer.core.track.provider.QualityTrackNameProvider
import com.tallenex.digitoon.presentation.newplayer.utils.MessageDuration
import com.tallenex.digitoon.presentation.newplayer.utils.MessagePosition
import com.tallenex.digitoon.presentation.newplayer.utils.MessageTheme
import com.tallenex.digitoon.presentation.newplayer.utils.MessageView
import com.tallenex.digitoon.presentation.newplayer.utils.PlayerFactory
import com.tallenex.digitoon.presentation.newplayer.utils.PlayerLogger
import com.tallenex.digitoon.presentation.newplayer.utils.SimpleCacheProvider
import com.tallenex.digitoon.util.extensions.getAppPref

abstract class BasePlayerActivity<V : BaseViewModel, B : ViewDataBinding, T : ViewDataBinding> :
    BaseActivity<V, B>(), ControllerListener, AdsListener, AnalyticListener {

    /**
     * Created again on every onStart that is not skipped; null until the first start.
     */
    var playerManager: PlayerManager? = null
    /**
     * Replaced by configExoPlayer on each start; releasePlayer sets it back to null.
     */
    var simpleExoPlayer: ExoPlayer? = null
    /**
     * Resume point in milliseconds, read only when the PlayerManager is built, so
     * setSelectedPosition must run before onStart to take effect.
     */
    private var startPosition: Long = 0

    private var isPlayerMuted: Boolean = false
    /**
     * While true, back presses are ignored and the player view's controller stays off.
     */
    var isPlayerLocked: Boolean = false

    /**
     * Built on first access and kept for the activity's life, so parameters set here carry over to
     * every player that initData builds.
     */
    val defaultTrackSelector by lazy { DefaultTrackSelector(this@BasePlayerActivity) }
    private var downloadCache: Cache? = null

    var adsManager: AdsManager? = null

    abstract val videoSource: VideoSource
    abstract val controlViewConfig: ControllerConfig?
    abstract val yaraPlayerView: IBaseYaraPlayerView?
    protected var isOnActivityResultCalled = true

    /**
     * Overriding subclasses should still store the position here, since initPlayerManager reads
     * only startPosition.
     */
    open fun setSelectedPosition(selectedPosition: Long) {
        startPosition = selectedPosition
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        init()
    }

    private fun init() {
        // The activity is both context and listener, so ad start, click, completion and error
        // events come back to the ad listener methods below.
        adsManager = AdsManager(this, this)

        isOnActivityResultCalled = false

        // Must be set during onCreate, before the view model is first requested, so it gets the
        // player and user repositories.
        setViewModelFactory(
            PlayerFactory(
                playerRepository = Injection.providePlayerRepository(this.getAppPref().playerPreference),
                userRepository = Injection.provideUserRepository()
            )
        )

    }


    override fun onStart() {
        super.onStart()
        // When a result came back with RESULT_OK, start skips building the player, so the existing
        // player and position are kept as they are; init and onPause clear the flag.
        if (isOnActivityResultCalled) return
        // The order matters: initData builds the player and manager, the stored mute and lock
        // states are applied to them, and only then can playback start.
        initData()
        setMute(isPlayerMuted)
        setLock(isPlayerLocked)
        // On API 24 and above playback starts here; on older versions onResume starts it.
        if (SDK_INT >= 24) initBasePlayer()
        // Nothing happens here when no item is current yet, for example on a first start.
        playerManager?.currentMediaItem?.let {
            updateUi(it)
            adjustPlayerController(it)
        }

    }


    override fun onResume() {
        super.onResume()
        if (isOnActivityResultCalled) return
        hideSystemUi()
        // Below API 24 the manager built in onStart is started here.
        if (SDK_INT < 24) initBasePlayer()

    }

    override fun onPause() {
        super.onPause()
        // The result's skip covers only the start and resume that follow it; the next ones run as
        // usual.
        isOnActivityResultCalled = false
    }


    private fun initData() {
        // Turns off the renderer at index 2 before any item loads; onNextClick and onPreviousClick
        // set this again when switching items.
        defaultTrackSelector.setParameters(
            defaultTrackSelector.buildUponParameters()
                .setRendererDisabled(2, true)
        )
        configExoPlayer()
        // Does nothing if the subclass has no player view, so the new player is then not attached
        // to any view.
        yaraPlayerView?.exoPlayerView?.apply {
            player = simpleExoPlayer
            keepScreenOn = true
        }
        playerManager = initPlayerManager()

    }

    private fun configExoPlayer() {
        // By the builder's argument order: keep between 50 s and 50 s buffered, start after 2.5 s,
        // restart after a rebuffer once 5 s is ready, and retain 50 s behind the playhead from
        // keyframes.
        val loadControl = DefaultLoadControl.Builder()
            .setBufferDurationsMs(50000, 50000, 2500, 5000)
            .setBackBuffer(50000, true).build()
        // The lambdas are read when an ad tag needs them, so they use whichever ads loader and
        // view exist at that time.
        val mediaSourceFactory = DefaultMediaSourceFactory(buildCacheDataSourceFactory())
            .setLocalAdInsertionComponents(
                { adsManager?.adsLoader },
                { yaraPlayerView?.exoPlayerView }
            )
        val player = ExoPlayer.Builder(this)
            .setLoadControl(loadControl)
            .setTrackSelector(defaultTrackSelector)
            .setMediaSourceFactory(mediaSourceFactory)
            .setAnalyticsCollector(AnalyticsCollector(this))
            .build()
        simpleExoPlayer = player
        // The ads manager needs the player before any ad media item is prepared.
        adsManager?.setPlayer(player)
    }

    /**
     * Data is read from the shared cache through a file source and fetched over HTTP or local
     * sources on a miss; fetched data is written back through the cache sink.
     */
    private fun buildCacheDataSourceFactory(): DataSource.Factory {

        // Taken from a provider so that every player built here uses the same Cache object.
        val cache = SimpleCacheProvider.getInstance(this)
        val cacheDataSinkFactory = CacheDataSink.Factory().setCache(cache)
        val dataSourceFactory = DefaultDataSource.Factory(
            this,
            DefaultHttpDataSource.Factory()
        )

        return CacheDataSource.Factory()
            .setCache(cache)
            .setCacheWriteDataSinkFactory(cacheDataSinkFactory)
            .setCacheReadDataSourceFactory(FileDataSource.Factory())
            .setUpstreamDataSourceFactory(dataSourceFactory)
            .setFlags(CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR)

    }


    private fun initBasePlayer() {
        // Requires at least one entry in videoSource.video; a null or empty list throws here
        // before playback starts.
        PlayerLogger.d("initBasePlayer: ${videoSource.video!![0].id}   ${videoSource.video!![0].watchedLength}")
        playerManager?.start(videoSource)
    }

    private fun initPlayerManager(): PlayerManager? {
        // Throws if yaraPlayerView is null; the selected index comes from videoSource, which
        // onMediaItemTransition keeps updated.
        return PlayerManager(
            yaraPlayerView = yaraPlayerView!!,
            controllerConfig = controlViewConfig,
            controllerListener = this,
            selectedIndex = videoSource.selectedSourceIndex,
            selectedPosition = startPosition
        )
    }


    private fun openSubtitleDialog() {
        openSettingDialog(arrayListOf(C.TRACK_TYPE_TEXT))
    }

    /**
     * Called with false when a track dialog is dismissed; it shows the back button and controller
     * again and resumes playback.
     */
    private fun dialogIsOpen(isOpen: Boolean) {

        yaraPlayerView?.backBtn?.visibility = if (isOpen) View.GONE else View.VISIBLE
        setControllerVisibility(!isOpen)
        simpleExoPlayer?.playWhenReady = !isOpen
    }

    private fun setControllerVisibility(isVisible: Boolean) {
        yaraPlayerView?.exoPlayerView?.useController = isVisible
    }

    private fun openSettingDialog(
        supportedTrackType: ArrayList<Int>? = null,
        customTrackNameProvider: TrackNameProvider? = null
    ) {

        // A dialog is opened only if the selector has tracks of the given types; otherwise the
        // click does nothing.
        if (YaraTrackSelectionDialog.willHaveContent(defaultTrackSelector, supportedTrackType)) {
            val yaraTrackSelectionDialog = YaraTrackSelectionDialog.createForTrackSelector(
                defaultTrackSelector,
                customTrackNameProvider,
                this, onDismissListener = {
                    dialogIsOpen(false)
                }
            )
            yaraTrackSelectionDialog.show(this.supportFragmentManager, /* tag= */ null)
            // Paused while the dialog is shown; the dismiss listener sets playWhenReady back to
            // true.
            simpleExoPlayer?.playWhenReady = false
        }
    }

    /**
     * A null or multi-type list gives the general title; a single video or text type gives its own
     * title, and any other single type falls back to the general one.
     */
    private fun setDialogHeader(supportedTrackType: ArrayList<Int>?): Int {
        return if (supportedTrackType == null) {
            R.string.track_selection_title
        } else {
            if (supportedTrackType.size > 1) {
                R.string.track_selection_title
            } else
                when (supportedTrackType[0]) {
                    TRACK_TYPE_VIDEO -> R.string.quality_selection_title
                    TRACK_TYPE_TEXT -> R.string.subtitle_selection_title
                    else -> R.string.track_selection_title
                }
        }

    }

    fun releasePlayer() {
        // Only returns early when the player is already null, so calling it twice releases once.
        if (simpleExoPlayer == null) return
        simpleExoPlayer?.release()
        adsManager?.releaseAdsLoader()
        simpleExoPlayer = null
    }

    private fun hideSystemUi() {
        // Lowers and hides the status and navigation bars; sticky immersive mode brings them back
        // briefly on a swipe, then hides them again.
        yaraPlayerView?.exoPlayerView?.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LOW_PROFILE or
                    View.SYSTEM_UI_FLAG_FULLSCREEN or
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                    View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                    View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                    View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
    }


    override fun onPlaybackStateChanged(playbackState: Int) {
        super<AnalyticListener>.onPlaybackStateChanged(playbackState)
    }

    override fun onPlayerError() {
        super<AnalyticListener>.onPlayerError()
    }


    override fun onMuteClick() {
        setMute(true)
    }

    override fun onUnMuteClick() {
        setMute(false)
    }

    override fun onPrewClick() {
        // Jumps back 15 s, for example from 40000 ms to 25000 ms.
        simpleExoPlayer?.apply { seekTo(currentPosition - 15000) }
    }

    override fun onSettingClick() {
        // Only video tracks, named by the quality name provider.
        openSettingDialog(arrayListOf(C.TRACK_TYPE_VIDEO), QualityTrackNameProvider())

    }

    override fun onSubtitleClick(subtitles: ArrayList<MediaItem.SubtitleConfiguration>) {
        // Opens the text track dialog only when the manager reports subtitles; otherwise a message
        // is shown.
        if (playerManager?.hasSubtitle() == true)
            openSubtitleDialog()
        else {
            val message = getString(R.string.subtitleIsNotAvailable)
            showToast(message)
        }
    }

    override fun onLockClick() {
        setLock(true)
    }


    override fun onUnLockClick() {
        setLock(false)
    }


    override fun onBackPressed() {
        // Ignored while locked, so the locked screen can only be left by unlocking.
        if (isPlayerLocked) return
        // Stores whole seconds: a position of 95400 ms becomes 95. If no player exists, null is
        // stored.
        playerManager?.currentVideo?.watchedLength = simpleExoPlayer?.currentPosition?.div(1000)
        super.onBackPressed()
    }


    override fun onBackClick() {
        onBackPressed()
    }

    override fun onNextClick() {
        // Manual track choices are removed before the switch so the next item starts with the
        // default selection.
        defaultTrackSelector.setParameters(
            defaultTrackSelector.buildUponParameters()
                .setRendererDisabled(2, true)
                .clearSelectionOverrides()
        )
        // The watched length is saved for the item being left, before the manager moves on.
        playerManager?.currentVideo?.watchedLength = simpleExoPlayer?.currentPosition?.div(1000)
        playerManager?.next()
    }


    override fun onPreviousClick() {
        defaultTrackSelector.setParameters(
            defaultTrackSelector.buildUponParameters()
                .setRendererDisabled(2, true)
                .clearSelectionOverrides()
        )

        playerManager?.currentVideo?.watchedLength = simpleExoPlayer?.currentPosition?.div(1000)
        playerManager?.previous()
    }


    /**
     * A config with addLock false hides both lock buttons and returns before the controller is
     * touched; a null config is not false and takes the full path.
     */
    open fun setLock(isLock: Boolean) {
        isPlayerLocked = isLock
        val isUnLock = !isLock
        yaraPlayerView?.let { view ->
            if (controlViewConfig?.addLock == false) {
                view.lockBtn?.visibility = View.GONE
                view.unLockBtn?.visibility = View.GONE
                return
            }
            view.backBtn?.visibility = if (isUnLock) View.VISIBLE else View.GONE
            view.lockBtn?.visibility = if (isLock) View.GONE else View.VISIBLE
            view.unLockBtn?.visibility = if (isLock) View.VISIBLE else View.GONE

            // Throws if the player view has no exoPlayerView; while locked the controller cannot
            // be shown.
            view.exoPlayerView!!.useController = !isLock
            if (!isLock) view.exoPlayerView!!.showController()


        }
    }

    override fun onIsPlayingChanged(isPlaying: Boolean) {
        playerManager?.updatePlayPauseButton()
    }

    override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {
        // Runs for every transition, including automatic ones, so title, controller and subtitle
        // icon follow the new item.
        updateUi(mediaItem)
        adjustPlayerController(mediaItem)
        resetAllAdClickedParams()
        //update selectedSourceIndex
        val newIndex = playerManager?.currentMediaItemIndex ?: 0
        videoSource.selectedSourceIndex = newIndex

    }

    private fun resetAllAdClickedParams() {
        // Clears the flag on every video in the source, not only the previous one.
        videoSource.video?.forEach {
            it.episodeAdCallToActionClicked = false
        }
    }


    private fun updateUi(currentMediaItem: MediaItem?) {

        Log.d("clickCheck", "updateUi: ${currentMediaItem?.mediaId}")
        if (currentMediaItem == null) return
        val tag = currentMediaItem.playbackProperties?.tag
        // Only a SingleVideo tag sets the title; any other tag leaves the old title showing.
        if (tag is VideoSource.SingleVideo) {
            yaraPlayerView?.videoTitle?.text = tag.title
        }
        playerManager?.let { setSubtitleImage(it.hasSubtitle()) }
    }

    /**
     * The state is stored so onStart can apply it again to the next player built.
     */
    private fun setMute(mute: Boolean) {
        isPlayerMuted = mute
        // Full volume is 1f; muting sets 0f and does not pause playback.
        simpleExoPlayer?.volume = if (mute) 0f else 1f
        setMuteVisibility(mute)
    }

    private fun setMuteVisibility(isMute: Boolean) {
        yaraPlayerView?.let { view ->
            if (controlViewConfig?.addMute == false) {
                view.muteBtn?.visibility = View.GONE
                view.unMuteBtn?.visibility = View.GONE
                return
            }
            view.muteBtn?.visibility = if (isMute) View.GONE else View.VISIBLE
            view.unMuteBtn?.visibility = if (isMute) View.VISIBLE else View.GONE

        }
    }

    private fun setSubtitleImage(hasSubtitle: Boolean = false) {
        yaraPlayerView?.let { view ->
            if (hasSubtitle) view.subtitleBtn?.setImageResource(R.drawable.exo_subtitle_btn)
            else view.subtitleBtn?.setImageResource(R.drawable.exo_no_subtitle_btn)

        }
    }


    protected fun prepareToShowMessage(message: String) {
        // An empty message is ignored, and nothing is shown when the player view is missing.
        if (message.isEmpty()) return
        yaraPlayerView?.exoPlayerView?.apply {
            MessageView()
                .makeMessage(this, message, MessageDuration.LONG)
                .setMessagePosition(MessagePosition.TOP)
                .setMessageTheme(MessageTheme.LIGHT)
                .show()

        }
    }

    private fun adjustPlayerController(currentMediaItem: MediaItem?) {
        // Interactive sources hide both controller containers, whatever the item's tag; this path
        // throws if yaraPlayerView is null.
        if (videoSource.isInteractive) {
            yaraPlayerView!!.exoControllerContainerLive?.visibility = View.GONE
            yaraPlayerView!!.exoControllerContainerVOD?.visibility = View.GONE
            return
        }

        val tag = currentMediaItem?.playbackProperties?.tag
        // Items without a SingleVideo tag leave both containers as they were.
        if (tag is VideoSource.SingleVideo) {
            if (tag.controllerType == ControllerType.LIVE) {
                yaraPlayerView?.exoControllerContainerVOD?.visibility = View.GONE
                yaraPlayerView?.exoControllerContainerLive?.visibility = View.VISIBLE
            } else {
                yaraPlayerView?.exoControllerContainerVOD?.visibility = View.VISIBLE
                yaraPlayerView?.exoControllerContainerLive?.visibility = View.GONE
            }

        }
    }

    //region Ads Listener
    override fun onAdClicked() {
        // Set when the ad is clicked; cleared when an ad starts, completes or fails, and for all
        // videos on each item change.
        playerManager?.currentVideo?.episodeAdCallToActionClicked = true
    }

    override fun onAdStarted() {
        playerManager?.currentVideo?.episodeAdCallToActionClicked = false
    }

    override fun onAdCompleted() {
        playerManager?.currentVideo?.episodeAdCallToActionClicked = false
    }

    override fun onAdsErrorEvent(adErrorEvent: AdErrorEvent?) {
        playerManager?.currentVideo?.episodeAdCallToActionClicked = false
    }
    //endregion

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only RESULT_OK makes the next start and resume skip rebuilding the player; other results
        // rebuild as usual.
        if (resultCode == RESULT_OK)
            isOnActivityResultCalled = true
    }

}
