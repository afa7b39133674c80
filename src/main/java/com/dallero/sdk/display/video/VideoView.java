/*
 * Shows a video ad full screen by building a TapPlayer, a loading overlay and a controller, and
 * then moves the ad along as player events arrive. initAd must run first: it reads the link and
 * stat id, starts loading and fades in the loading view. The first READY event hides the loading
 * view, starts the controller and asks the host ADView activity for its web layout. The ENDED
 * event records view statistics once and switches to the full image panel. A player or load error
 * releases the player, marks the ad closed, reports an internal error and finishes the activity.
 */
package com.dallero.sdk.display.video;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.graphics.Color;
import androidx.annotation.Nullable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.widget.RelativeLayout;

import com.dallero.sdk.adview.ADView;
import com.dallero.sdk.adview.adutils.ADResultListener;
import com.dallero.sdk.data.model.AdObject;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.upstream.BandwidthMeter;
import com.dallero.sdk.display.spec.StatsStore;
import com.dallero.sdk.logic.MainHandler;
import com.dallero.sdk.logic.MainProcessor;
import com.dallero.sdk.utils.MrLog;

public class VideoView extends RelativeLayout implements Player.EventListener, BandwidthMeter.EventListener {
    private static final String TAG = "Video-View";
    private static final int ANIMATION_DURATION = 300;


    /**
     * Holds one of the VideoStates codes; onPlayerStateChanged, pause and resume update it, and
     * getVideoState returns it.
     */
    private int VIDEO_STATE = 0;
    TapPlayer player;
    ControllerHandler controller;

    private String url = "";
    /**
     * Position saved by pause and used by resume's seek.
     */
    private long currentPosition = -1;
    /**
     * These flags guard one-time work: isVideoStarted lets READY start the ad only once, isEnded
     * stops ENDED from recording stats twice, and isErrorOccured stops ENDED from running after a
     * failure.
     */
    private boolean isEnded = false;
    private boolean isErrorOccured = false;
    private boolean isVideoStarted = false;
    private boolean mIsCloseEnable;

    private AdObject mAdObject;
    private MainProcessor processor;
    private long statId;
    private Activity mParentActivity;
    private LoadingView mLoadingView;
    private RelativeLayout.LayoutParams mLoadingParams;


    public VideoView(Activity context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mParentActivity = context;
    }

    public VideoView(Activity context) {
        this(context, null);
    }

    public VideoView(Activity context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public void initAd(AdObject adObject, boolean isCloseEnable, MainProcessor processor) {
        setBackgroundColor(Color.parseColor("#000000"));

        mAdObject = adObject;
        mIsCloseEnable = isCloseEnable;
        this.processor = processor;
        // The stat id is read before initExo because the TapPlayer is given it for its quality
        // stats.
        statId = this.processor.getStatId();
        this.url = mAdObject.getmLink();
        // The player is added as the first child, so the loading view added later is drawn above
        // it.
        initExo();
        createLoadingParams();
        mLoadingView = new LoadingView(this.processor.getContext(), this.processor.getConfigStore().getLoadingWebUrl());
        // createController hands mLoadingView to the controller, so the loading view must be built
        // before this call.
        createController();
        this.addView(mLoadingView, mLoadingParams);
        loadAnimation();
    }

    private void initExo() {
        // The parent view and stat items are set before createSource, so HLS load callbacks
        // already have them when loading begins; player events and bandwidth samples both come
        // back to this view.
        player = new TapPlayer(this.processor.getContext());
        player.setParentView(this);
        player.setAdItems(this.processor.getDb(), statId, processor);
        RelativeLayout.LayoutParams exoParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        exoParams.addRule(RelativeLayout.CENTER_HORIZONTAL, 1);
        exoParams.addRule(RelativeLayout.CENTER_VERTICAL, 1);
        this.addView(player, exoParams);
        player.setPlayerListener(this);
        player.createSource(url, this);
    }

    /**
     * this method creates controller
     * creating controller here
     */
    private void createController() {
        controller = new ControllerHandler(mParentActivity, this, mIsCloseEnable);
        controller.setAdObject(mAdObject);
        controller.attachToRoot(this);
        controller.setLoadingPage(mLoadingView);
        controller.setMainProcessor(processor);
    }

    private void createLoadingParams() {
        mLoadingParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        mLoadingParams.addRule(RelativeLayout.CENTER_HORIZONTAL, 1);
        mLoadingParams.addRule(RelativeLayout.CENTER_VERTICAL, 1);
    }

    private void loadAnimation() {
        final AnimatorSet webAnimSet = new AnimatorSet();
        // Fades the loading view from transparent to opaque over 300 ms; at start and end it is
        // made visible only if playback has not reached READY, so a quick start is not covered by
        // the overlay.
        ObjectAnimator showView = ObjectAnimator.ofFloat(mLoadingView, "alpha",
                0f, 1f);
        webAnimSet.playTogether(showView);
        webAnimSet.setInterpolator(new AccelerateInterpolator(1.5f));
        webAnimSet.setDuration(ANIMATION_DURATION);
        webAnimSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                if (!isVideoStarted)
                    mLoadingView.setVisibility(VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (!isVideoStarted)
                    mLoadingView.setVisibility(VISIBLE);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
        webAnimSet.start();
    }


    public void pause() {
        if (player == null)
            return;
        if (player.getPlayer() == null)
            return;
        // Position is saved only while a ready or buffering, unfinished video is set to play.
        // Pausing after completion keeps the old position.
        if ((player.getPlayer().getPlaybackState() == Player.STATE_READY
                || player.getPlayer().getPlaybackState() == Player.STATE_BUFFERING)
                && player.getPlayer().getPlayWhenReady()
                && VIDEO_STATE != VideoStates.VIDEO_STATE_COMPLETED) {
            currentPosition = player.getPlayer().getCurrentPosition();
            player.getPlayer().setPlayWhenReady(false);
            VIDEO_STATE = VideoStates.VIDEO_STATE_PAUSED;
        }
    }

    public void resume() {
        if (player == null)
            return;
        if (player.getPlayer() == null)
            return;

        // Acts only when the player is not set to play, so calling resume during playback causes
        // no seek; the position comes from the last pause that saved one.
        if (!player.getPlayer().getPlayWhenReady()) {
            player.getPlayer().seekTo(currentPosition);
            player.getPlayer().setPlayWhenReady(true);
            VIDEO_STATE = VideoStates.VIDEO_STATE_STARTED;
        }
    }

    public void onErrorOccurred(Exception error) {
        // The error is registered and the stat row marked closed before the stats are sent, and
        // the ad state is changed before the activity is finished.
        isErrorOccured = true;
        isVideoStarted = false;
        player.clearMedia();
        processor.getErrorHandler().registerErrors(error, "VideoView", "onErrorOccurred");
        processor.getDb().getStatModel().updateStat_AdClosed(
                statId, 1, 300);
        Log.d(TAG, "onErrorOccurred() called with: error = [" + error + "]");
        MainHandler.sendAdStats(processor, statId);
        processor.changeAdState(ADResultListener.ADResult.internalError, mAdObject.getToken());
        mParentActivity.finish();
    }

    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        // Events are ignored until createController has run in initAd.
        if (controller == null)
            return;
        switch (playbackState) {
            case Player.STATE_IDLE:
                VIDEO_STATE = VideoStates.VIDEO_STATE_IDLE;
                break;
            case Player.STATE_BUFFERING:
                MrLog.printLog("onPlayerStateChanged: STATE_BUFFERING", 6);
                controller.updateBuffering(true);
                break;
            case Player.STATE_READY:
                MrLog.printLog("onPlayerStateChanged: STATE_READY," + isVideoStarted, 6);
                mLoadingView.setVisibility(GONE);
                controller.updateBuffering(false);
                // Later READY events, for example after rebuffering, only hide the overlay and the
                // buffering indicator; this return leaves the method.
                if (isVideoStarted)
                    return;
                // The host activity must be an ADView, or the cast below throws.
                isVideoStarted = true;
                controller.startVideo();
                ((ADView) mParentActivity).initWebLayout();
                break;
            case Player.STATE_ENDED:
                // ENDED is acted on only once, only after playback has started, and never after an
                // error.
                if (isEnded || !isVideoStarted || isErrorOccured)
                    return;
                VIDEO_STATE = VideoStates.VIDEO_STATE_COMPLETED;
                MrLog.printLog("STATE_ENDED", 1);
                // The stored ad view percent must be a numeric string, since Integer.parseInt
                // throws on anything else.
                processor.getDb().getStatModel().updateStat_actionCode(statId,
                        4,
                        1,
                        Integer.parseInt(StatsStore.getAdViewPercent(processor.getContext())));
                StatsStore.setAdView(processor.getContext(), 1);
                ((ADView) mParentActivity).initFullImagePanel(false, true);
                controller.stopVideo();
                isEnded = true;
                break;
        }
    }


    public int getVideoState() {
        return VIDEO_STATE;
    }

    public boolean isErrorOccured() {
        return isErrorOccured;
    }

    @Override
    public void onPlayerError(ExoPlaybackException error) {
        // Source errors are unwrapped so the registered error is the underlying load exception
        // rather than the wrapper.
        onErrorOccurred(error.type == ExoPlaybackException.TYPE_SOURCE ? error.getSourceException() : error);
    }

    /**
     * Resets the flags, releases the player and tears down the controller; initAd must have run,
     * because player and controller are used here without null checks.
     */
    public void destroy() {
        isEnded = false;
        isErrorOccured = false;
        isVideoStarted = false;
        player.clearMedia();
        controller.destroy();
    }

    @Override
    public void onBandwidthSample(int elapsedMs, long bytes, long bitrate) {

    }


    @Override
    public void onTimelineChanged(Timeline timeline, @Nullable Object manifest, int reason) {

    }

    @Override
    public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {

    }

    @Override
    public void onLoadingChanged(boolean isLoading) {

    }


    @Override
    public void onRepeatModeChanged(int repeatMode) {

    }

    @Override
    public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {

    }



    @Override
    public void onPositionDiscontinuity(int reason) {

    }

    @Override
    public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {

    }

    @Override
    public void onSeekProcessed() {

    }

}
