/*
 * Plays a story-style, full-screen feed of user items in an ExoPlayer that reads media through a
 * disk cache. Short taps on side zones step to the previous or next item, holding pauses, a
 * downward swipe closes, and there are like and share buttons. The view model holds the list, the
 * current item and the paging URL, and setting its ugc value is what moves the feed, because the
 * observers registered in initData react to it. Taps, lifecycle callbacks and the login prompt
 * pause both simpleExoPlayer and animator, then restart them through resumePlayOrAnimation.
 * Closing runs releasePlayer before removing the fragment, so neither object is usable afterwards.
 */
package com.tallenex.digitoon.presentation.home.`fun`

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.os.Build
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.datasource.DataSource
import androidx.media3.datasource.DefaultDataSource
import androidx.media3.datasource.DefaultHttpDataSource
import androidx.media3.datasource.FileDataSource
import androidx.media3.datasource.cache.CacheDataSink
import androidx.media3.datasource.cache.CacheDataSource
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import androidx.media3.exoplayer.source.LoadEventInfo
import com.jem.easyreveal.clippathproviders.LinearClipPathProvider
import com.tallenex.digitoon.R
import com.tallenex.digitoon.app.Injection
import com.tallenex.digitoon.data.model.Ugc
import com.tallenex.digitoon.data.model.newplayer.VideoSource
import com.tallenex.digitoon.databinding.FragmentStoryUgcFunBinding
import com.tallenex.digitoon.presentation.base.BaseActivity
import com.tallenex.digitoon.presentation.base.BaseFragment
import com.tallenex.digitoon.presentation.login.LoginCallback
import com.tallenex.digitoon.presentation.main.MainNavigatorController
import com.tallenex.digitoon.presentation.newplayer.core.analytics.AnalyticListener
import com.tallenex.digitoon.presentation.newplayer.core.analytics.AnalyticsCollector
import com.tallenex.digitoon.presentation.newplayer.core.controller.ControllerListener
import com.tallenex.digitoon.presentation.newplayer.core.player.PlayerManager
import com.tallenex.digitoon.presentation.newplayer.utils.SimpleCacheProvider
import com.tallenex.digitoon.util.LoginDialog
import com.tallenex.digitoon.util.SourceShare
import com.tallenex.digitoon.util.extensions.getAppPref
import com.tallenex.digitoon.util.helper.FirebaseEvent
import com.tallenex.digitoon.util.shareUgcFun
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class StoryFunFragment :
    BaseFragment<
            StoryFunViewModel,
            FragmentStoryUgcFunBinding
            >(),
    ControllerListener,
    AnalyticListener {

    // Cast of the binding's player view to StoryFunPlayerView, resolved on first use, so it must
    // not be touched before the binding exists.
    private val playerView by lazy { binding?.yaraPlayerView as StoryFunPlayerView }

    var videoSource: VideoSource? = null

    // downTime, isDown and difTime are written by onTouch and read by the tap listeners and the
    // play-state listener; difTime is the length in ms of the last completed press.
    var downTime: Long = 0
    var isDown: Boolean = false
    var difTime: Long = 0
    // initialY is where the last press started and deltaY the vertical travel since then; only
    // ACTION_MOVE updates deltaY.
    var initialY: Float = 0f
    var deltaY: Float = 0F

    override var mainNavigator: MainNavigatorController? = null
    // Run length in ms for animator; onCreate replaces it with the app setting read with 3000 as
    // the default passed in.
    var MAX_PROGRESS = 3000

    internal var simpleExoPlayer: ExoPlayer? = null
    internal var playerManager: PlayerManager? = null

    // Stops nextClicked from requesting the next page twice; cleared when a request is made and
    // set again each time ugcList emits.
    var isNextPage = true
    // Built in onCreate to run from 0 to MAX_PROGRESS; paused and resumed alongside the player and
    // set to null by releasePlayer.
    var animator: ValueAnimator? = null
    override fun onLoadCompletedAnalytic(info: LoadEventInfo) {
        super.onLoadCompletedAnalytic(info)
    }

    override fun onPlayerError() {
        super.onPlayerError()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModelFactory = StoryFunFactory(
            homeRepository = Injection.provideHomeRepository(),
            userRepository = Injection.provideUserRepository(),
            arguments
        )
        // The stored value is cast to Int, so the setting has to hold an integer.
        MAX_PROGRESS = requireContext().getAppPref().settingsPreference.getValue(
            "KEY_FUN_COLORING_PAINTING_TIME",
            MAX_PROGRESS
        ) as Int
        animator = ValueAnimator.ofInt(0, MAX_PROGRESS)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpView()
        initData()
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun setUpView() {
        // Must run first: simpleExoPlayer has to exist before it is attached to the view and
        // before the listener below is added to it.
        configExoPlayer()
        playerView.apply {
            exoPlayerView.player = simpleExoPlayer
            exoPlayerView.apply {
                keepScreenOn = true
                // A non-positive timeout keeps the controller visible until hidden in code, and
                // touches do not hide it.
                controllerShowTimeoutMs = -1
                controllerHideOnTouch = false
            }
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            binding?.iss?.flTimebarContainer?.clipToOutline = true
        }

        binding?.iss?.vPrev?.setOnClickListener {
            // onTouch sets difTime on ACTION_UP before this click fires, so a press under 100 ms
            // steps back while a longer hold only pauses and resumes. Example: a 60 ms tap steps
            // back, a 400 ms hold does not.
            if (difTime < 100) {
                // On the first item no event is logged; prevClicked then closes the viewer.
                if (viewModel.currentIndex == 0) {
                } else {
                    // Logs the item being moved to; a null currentIndex falls back to item 0.
                    val ugc = viewModel.ugcList.value?.get(
                        if (viewModel.currentIndex != null) viewModel.currentIndex!!
                            .minus(1) else 0
                    )
                    requireContext().let { context ->
                        FirebaseEvent.with(context).funPrevClick(
                            ugc?.id ?: 0,
                            ugc?.ugcType ?: 0,
                            viewModel.rowMode.value ?: 0
                        )
                    }
                }
                prevClicked()
            }
        }
        binding?.iss?.vPrev?.setOnTouchListener { _, motionEvent ->
            onTouch(motionEvent)
            // Returning false lets the same touch go on to produce the click above.
            false
        }

        binding?.iss?.vNext?.setOnClickListener {
            if (difTime < 100) {
                // On the last item no event is logged; nextClicked then closes the viewer.
                if (viewModel.currentIndex == viewModel.ugcList.value?.size?.minus(1)) {
                } else {
                    val ugc = viewModel.ugcList.value?.get(
                        if (viewModel.currentIndex != null) viewModel.currentIndex!!
                            .plus(1) else 0
                    )
                    requireContext().let { context ->
                        FirebaseEvent.with(context).funNextClick(
                            ugc?.id ?: 0,
                            ugc?.ugcType ?: 0,
                            viewModel.rowMode.value ?: 0
                        )
                    }
                }
                nextClicked()
            }
        }
        binding?.iss?.vNext?.setOnTouchListener { _, motionEvent ->
            onTouch(motionEvent)
            false
        }

        binding?.iss?.ivPause?.setOnTouchListener { _, motionEvent ->
            onTouch(motionEvent)
            // Returning true consumes the touch, so this view never clicks and only pauses while
            // held.
            true
        }

        binding?.iss?.ivBack?.setOnClickListener {
            back()
        }


        playerManager = PlayerManager(
            playerView,
            null,
            this,
            0,
            0L
        )

        simpleExoPlayer?.addListener(object : Player.Listener {
            override fun onIsPlayingChanged(isPlaying: Boolean) {
                // Shows the spinner whenever playback stops, except while a finger is down and the
                // pause comes from the hold.
                if (!isDown) {
                    binding?.progressBar?.visibility =
                        if (isPlaying) View.GONE else View.VISIBLE
                }
            }
        })

        binding?.iss?.apply {
            likeFun.setOnClickListener {
                // Flags the tap so onResume restarts playback if the screen is left and
                // re-entered.
                viewModel.isLikeOrShareClick = true
                FirebaseEvent.with(requireContext()).funLikeClick(
                    viewModel.ugc.value?.id ?: 0,
                    viewModel.ugc.value?.ugcType ?: 0,
                    viewModel.rowMode.value ?: 0
                )
                // Only a logged-in user sends the like; otherwise playback pauses and the login
                // prompt opens with the pending like state and item.
                if (viewModel.isLogin()) {
                    viewModel.ugc.value?.let {
                        likeCall(
                            isLikeClicking = viewModel.isLikeClicking,
                            ugc = it
                        )
                    }
                } else {
                    simpleExoPlayer?.pause()
                    animator?.pause()
                    viewModel.ugc.value?.let {
                        goToLoginAttentionDialog(viewModel.isLikeClicking, it)
                    }

                }
            }
        }

        // Both sweep views start hidden; animNext and animPrev reveal them in opposite directions.
        binding?.animReveal?.hide()
        binding?.animHide?.hide()

        binding?.animReveal?.clipPathProvider = LinearClipPathProvider(
            direction = LinearClipPathProvider.Direction.LEFT_TO_RIGHT,
        )
        binding?.animHide?.clipPathProvider = LinearClipPathProvider(
            direction = LinearClipPathProvider.Direction.RIGHT_TO_LEFT,
        )

        binding?.iss?.ivShare?.setOnClickListener {
            // Pauses before sharing; the flag lets onResume restart playback when the share screen
            // returns.
            viewModel.isLikeOrShareClick = true
            FirebaseEvent.with(requireContext()).funShareClick(
                viewModel.ugc.value?.id ?: 0,
                viewModel.ugc.value?.ugcType ?: 0,
                viewModel.rowMode.value ?: 0
            )
            simpleExoPlayer?.pause()
            animator?.pause()

            val ugcType = viewModel.ugc.value?.ugcType
            val ugcId = viewModel.ugc.value?.id
            val activity = this.activity
            if (ugcType != null
                && ugcId != null
                && activity != null
            ) {
                shareUgcFun(
                    activity,
                    viewModel.ugc.value?.filePath.takeIf { ugcType == 3 || ugcType == 4 },
                    when (ugcType) {
                        1 -> SourceShare.DUBBING
                        2 -> SourceShare.STORY
                        3 -> SourceShare.PAINTING
                        4 -> SourceShare.COLORING
                        else -> SourceShare.GALLERY
                    },
                    ugcId
                )
            }
        }

    }

    override fun onResume() {
        super.onResume()
        // Resumes only if leaving came from a like or share tap or something was running at
        // onStop; the flag is cleared so a later resume does not repeat it.
        if (viewModel.isLikeOrShareClick || pausedOnStop) {
            pausedOnStop = false
            resumePlayOrAnimation()
        }
    }

    private var pausedOnStop = false

    override fun onStop() {
        // ORs with the earlier value so two stops without a resume keep it. Example: a player with
        // playWhenReady true in STATE_READY gives true; an idle player with a paused animator
        // gives false.
        pausedOnStop = pausedOnStop ||
            simpleExoPlayer?.let { it.playWhenReady && it.playbackState != Player.STATE_IDLE } == true ||
            (animator?.isRunning == true && animator?.isPaused == false)
        simpleExoPlayer?.pause()
        animator?.pause()
        super.onStop()
    }

    fun onTouch(motionEvent: MotionEvent) {
        // Shared by the prev, next and pause zones: a press pauses video and animator, and release
        // resumes both and records the press length.
        when (motionEvent.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downTime = System.currentTimeMillis()
                isDown = true
                simpleExoPlayer?.pause()
                animator?.pause()
                initialY = motionEvent.y
            }

            MotionEvent.ACTION_UP -> {
                isDown = false
                difTime = System.currentTimeMillis() - downTime
                resumePlayOrAnimation()
                // y grows downward, so more than 100 px of downward travel between press and last
                // move closes the viewer.
                if (deltaY > 100) {
                    back()
                }
            }

            MotionEvent.ACTION_MOVE -> {
                deltaY = motionEvent.y - initialY
            }
        }
    }

    // Sends the back event, then tears down; listeners are removed before cancel so cancelling
    // does not run their end and cancel callbacks.
    private fun releasePlayer() {
        requireContext().let { context ->
            FirebaseEvent.with(context).funBackClick(
                viewModel.ugc.value?.id ?: 0,
                viewModel.ugc.value?.ugcType ?: 0,
                viewModel.rowMode.value ?: 0
            )
        }
        animator?.removeAllListeners()
        animator?.removeAllUpdateListeners()
        animator?.cancel()
        animator = null

        simpleExoPlayer?.stop()
        simpleExoPlayer?.release()
        // Nulled so later ?. calls on the player do nothing.
        simpleExoPlayer = null

    }

    fun back() {
        releasePlayer()
        // Releases the player before removing this fragment from its parent's manager.
        parentFragmentManager.beginTransaction().remove(this).commit()
    }

    private fun initData() {
        // New ugc values go to StoryFunUgcClickHandler and like results to LikeResultHandler, both
        // given the view model and this fragment.
        viewModel.ugc.observe(viewLifecycleOwner, FunctionObserver(StoryFunUgcClickHandler(viewModel, this)))
        viewModel.isLiked.observe(viewLifecycleOwner, FunctionObserver(LikeResultHandler(viewModel, this)))
        viewModel.ugcList.observe(viewLifecycleOwner) {
            // Each new list reopens paging and keeps only video-type items in listVideo, whose
            // observer rebuilds videoSource; a null list yields an empty one.
            isNextPage = true
            viewModel.listVideo.value = it?.filter { x ->
                x.typeItem == ItemType.VIDEO.type
            }.orEmpty().toMutableList()
        }
        viewModel.listVideo.observe(viewLifecycleOwner) {
            videoSource = viewModel.setVideoSource()
        }
    }

    private fun animNext() {
        // Forward wipe: animReveal sweeps in left to right over 100 ms, at 90 ms it hides and
        // animHide hides right to left, then animHide hides 90 ms later.
        binding?.animReveal?.visibility = View.VISIBLE
        binding?.animHide?.visibility = View.VISIBLE

        binding?.animReveal?.revealAnimationDuration = 100
        binding?.animReveal?.hideAnimationDuration = 0
        binding?.animHide?.revealAnimationDuration = 0
        binding?.animHide?.hideAnimationDuration = 100

        binding?.animReveal?.reveal()

        lifecycleScope.launch {
            delay(90)
            binding?.animReveal?.hide()
            binding?.animHide?.reveal()
            delay(90)
            binding?.animHide?.hide()
        }
    }

    private fun animPrev() {
        // Backward wipe: the same two steps as animNext with the views' roles and durations
        // swapped.
        binding?.animReveal?.visibility = View.VISIBLE
        binding?.animHide?.visibility = View.VISIBLE

        binding?.animReveal?.revealAnimationDuration = 0
        binding?.animReveal?.hideAnimationDuration = 100
        binding?.animHide?.revealAnimationDuration = 100
        binding?.animHide?.hideAnimationDuration = 0

        binding?.animHide?.reveal()
        lifecycleScope.launch {
            delay(90)
            binding?.animHide?.hide()
            binding?.animReveal?.reveal()
            delay(90)
            binding?.animReveal?.hide()
        }
    }

    internal fun nextClicked() {
        // Clears the like/share flag so a later onResume does not restart playback on its behalf.
        viewModel.isLikeOrShareClick = false
        animNext()
        binding?.progressBar?.visibility = View.VISIBLE

        // Prefetch: with 10 items, reaching index 7 (size minus 3) requests nextUrlUgcFun once
        // until ugcList emits again. A null URL requests nothing yet still leaves isNextPage
        // false.
        if (viewModel.currentIndex == viewModel.ugcList.value?.size?.minus(3) && isNextPage) {
            isNextPage = false
            viewModel.nextUrlUgcFun.value?.let {
                viewModel.getUgcFunList(it)
            }
        }
        // On the last item the viewer closes instead of reading past the end; a null currentIndex
        // shows item 0.
        if (viewModel.currentIndex == viewModel.ugcList.value?.size?.minus(1))
            back()
        else {
            viewModel.ugc.value = viewModel.ugcList.value?.get(
                if (viewModel.currentIndex != null) viewModel.currentIndex!!.plus(1) else 0
            )
        }
    }

    private fun prevClicked() {
        viewModel.isLikeOrShareClick = false
        animPrev()
        binding?.progressBar?.visibility = View.VISIBLE

        // On the first item the viewer closes; otherwise the previous item becomes current, or
        // item 0 when currentIndex is null.
        if (viewModel.currentIndex == 0)
            back()
        else {
            viewModel.ugc.value = viewModel.ugcList.value?.get(
                if (viewModel.currentIndex != null) viewModel.currentIndex!!.minus(1) else 0
            )
        }
    }

    fun likeCall(isLikeClicking: Boolean, ugc: Ugc) {
        // Sends nothing while isLikeClicking is set; otherwise toggles, deleting a like when liked
        // is true and adding one when it is false or null. A null id sends nothing.
        if (!isLikeClicking) {
            if (ugc.liked == true)
                ugc.id?.let { viewModel.deleteLike(it) }
            else
                ugc.id?.let { viewModel.setLike(it) }
        }
    }

    fun goToLoginAttentionDialog(isLikeClicking: Boolean, ugc: Ugc) {
        mainNavigator?.goToLoginAttentionDialog(object : LoginDialog.OnLoginClick {
            // Accepting starts login only from a BaseActivity, returning to R.id.funFragment, with
            // StoryFunLoginCallback holding the pending like; declining resumes playback.
            override fun acceptToLogin(accept: Boolean) {
                if (accept) {
                    activity?.let { activity ->
                        if (activity is BaseActivity<*, *>) {
                            activity.startLogin(
                                activity,
                                R.id.funFragment,
                                StoryFunLoginCallback(this@StoryFunFragment, isLikeClicking, ugc, activity)
                            )
                        }
                    }
                } else {
                    resumePlayOrAnimation()
                }
            }

        })
    }

    fun resumePlayOrAnimation() {
        // prepare comes first so a player left idle can play again.
        simpleExoPlayer?.prepare()
        simpleExoPlayer?.play()
        // Pushes the position to the time bar every 10 ms; the loop ends once isPlaying is false,
        // and onPlaybackStateChanged starts a new one on STATE_READY.
        lifecycleScope.launch {
            while (simpleExoPlayer?.isPlaying == true) {
                delay(10)
                binding?.iss?.exoProgress?.setPosition(simpleExoPlayer?.currentPosition ?: 0)
            }
        }
        animator?.resume()
    }

    //region Exo Player
    private fun configExoPlayer() {
        // Every media item is loaded through the caching data source built below.
        val mediaSourceFactory = DefaultMediaSourceFactory(buildCacheDataSourceFactory())
        simpleExoPlayer = ExoPlayer.Builder(requireContext())
            .setMediaSourceFactory(mediaSourceFactory)
            .setAnalyticsCollector(AnalyticsCollector(this))
            .build()
    }

    private fun buildCacheDataSourceFactory(): DataSource.Factory {
        val simpleCache = SimpleCacheProvider.getInstance(requireContext())
        val cacheSink = CacheDataSink.Factory().setCache(simpleCache)
        val upstreamDataSourceFactory = DefaultDataSource.Factory(
            /* context= */ requireContext(),
            DefaultHttpDataSource.Factory()
        )
        // Reads cached bytes from files, fetches misses over HTTP through the default upstream
        // source, and writes them into the shared cache; after a cache error the request bypasses
        // the cache.
        return CacheDataSource.Factory()
            .setCache(simpleCache)
            .setCacheWriteDataSinkFactory(cacheSink)
            .setCacheReadDataSourceFactory(FileDataSource.Factory())
            .setUpstreamDataSourceFactory(upstreamDataSourceFactory)
            .setFlags(CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR)
    }

    override fun onPlaybackStateChanged(state: Int) {
        super.onPlaybackStateChanged(state)
        // On ready, sets the bar's duration and polls position while playing; any exception from
        // this is ignored.
        if (state == Player.STATE_READY) {
            try {
                binding?.iss?.exoProgress?.setDuration(simpleExoPlayer?.duration ?: 0)
                lifecycleScope.launch {
                    while (simpleExoPlayer?.isPlaying == true) {
                        delay(10)
                        binding?.iss?.exoProgress?.setPosition(
                            simpleExoPlayer?.currentPosition ?: 0
                        )
                    }
                }
            } catch (_: Exception) {
            }
        }
        // When the last item finishes the viewer closes; earlier items advance through
        // onMediaItemTransition.
        if (state == Player.STATE_ENDED) {
            if (viewModel.currentIndex == viewModel.ugcList.value?.size?.minus(1))
                back()
        }
    }

    override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {
        // Any transition not caused by a playlist change advances the feed as if next were tapped.
        if (reason != Player.MEDIA_ITEM_TRANSITION_REASON_PLAYLIST_CHANGED)
            nextClicked()
    }

    override fun onIsPlayingChanged(isPlaying: Boolean) {

    }


    override fun onLockClick() {

    }

    override fun onUnLockClick() {

    }

    override fun onMuteClick() {

    }

    override fun onUnMuteClick() {

    }

    override fun onNextClick() {

    }

    override fun onPreviousClick() {

    }

    override fun onSettingClick() {

    }

    override fun onSubtitleClick(subtitles: ArrayList<MediaItem.SubtitleConfiguration>) {

    }

    override fun onBackClick() {

    }

    override fun onPrewClick() {

    }

    //endregion


    internal fun getUgcType(ugcType: Int?): String? {
        // Maps type codes 1 to 5 to localized labels; other codes and null give an empty string,
        // and a missing binding gives null.
        return when (ugcType) {
            1 -> {
                binding?.root?.resources?.getString(R.string.dubbing)
            }
            2 -> {
                binding?.root?.resources?.getString(R.string.story)
            }
            3 -> {
                binding?.root?.resources?.getString(R.string.painting)
            }
            4 -> {
                binding?.root?.resources?.getString(R.string.coloring)
            }
            5 -> {
                binding?.root?.resources?.getString(R.string.gallery)
            }
            else -> ""
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases again for exits that skip back; with fields already null the teardown calls do
        // nothing, though the back event is sent on each call.
        releasePlayer()
    }
}
