/*
 * Plays an ad video from a url in a PlayerView that wraps an ExoPlayer. The constructor builds the
 * player with a bandwidth meter and an adaptive track selector and binds it to the view. The owner
 * then calls setParentView and setAdItems, and last createSource. createSource picks HLS or
 * progressive loading through a cached data source and starts playback. For HLS sources, load
 * events write the loaded video height to the stat row given by setAdItems, and load errors go to
 * the parent VideoView. clearMedia and destroy release the player, and makePlayerReady builds a
 * new one if it was released.
 */
package com.dallero.sdk.display.video;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import androidx.annotation.Nullable;
import android.util.AttributeSet;
import android.util.Log;

import com.dallero.sdk.data.local.db.SqliteDB;
import com.dallero.sdk.display.exoplayer2.DataSourceWithCache;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.source.LoadEventInfo;
import com.google.android.exoplayer2.source.MediaLoadData;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.MediaSourceEventListener;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelector;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.BandwidthMeter;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;
import com.dallero.sdk.logic.MainProcessor;
import com.dallero.sdk.utils.MrLog;

import java.io.IOException;

public class TapPlayer extends PlayerView {
    private static final String TAG = "TapPlayer";
    /**
     * Null after clearMedia or destroy, so getPlayer then returns null; makePlayerReady rebuilds
     * it on the next createSource.
     */
    SimpleExoPlayer player;
    private DefaultBandwidthMeter bandwidthMeter;
    /**
     * Holds the source most recently built by makePlayerReady; addEventListener attaches to this
     * field, so the source must be assigned before that call.
     */
    private MediaSource mediaSource;
    private TrackSelector trackSelector;
    private DataSource.Factory dataSourceFactory;
    /**
     * Both handlers are created with the looper of the thread that constructs the view, so source
     * load events and bandwidth samples are delivered on that thread.
     */
    private Handler mediaSourceHandler;
    private Handler bandwidthHandler;

    private MainProcessor processor;
    /**
     * Must be set through setAdItems before an HLS source starts loading, because the load
     * callbacks write the video height to this stat row.
     */
    private SqliteDB db;
    private long statId;
    /**
     * Receives load errors from HLS sources; it is set through setParentView.
     */
    VideoView mParentView;

    Context mContext;

    public TapPlayer(Context context) {
        this(context, null);
    }

    public TapPlayer(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The player is built in initialize before setPlayer so the view binds to a real instance;
     * keeping the screen on stops the display from sleeping while the ad plays.
     */
    public TapPlayer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        mediaSourceHandler = new Handler();
        bandwidthHandler = new Handler();
        initialize();
        setPlayer(player);
        requestFocus();
        setKeepScreenOn(true);
        requestFocus();
    }



    /*
     * Initializing and creating Exo player
     *
     */
    private void initialize() {
        // This meter drives adaptive track selection and also feeds the cache data source in
        // makePlayerReady. createSource registers its bandwidth listener on this meter.
        bandwidthMeter = new DefaultBandwidthMeter.Builder(mContext).build();
        // Adaptive selection lets the player switch between HLS variants as the measured bandwidth
        // changes.
        AdaptiveTrackSelection.Factory videoTrackSelectionFactory = new AdaptiveTrackSelection.Factory();
        trackSelector = new DefaultTrackSelector(mContext, videoTrackSelectionFactory);
        player = new SimpleExoPlayer.Builder(mContext).setTrackSelector(trackSelector).setBandwidthMeter(bandwidthMeter).build();
    }

    public void setAdItems(SqliteDB db, long statId, MainProcessor processor) {
        this.db = db;
        this.statId = statId;
        this.processor = processor;
    }
    public void setParentView(VideoView view){
        mParentView = view;
    }
    public void setPlayerListener(Player.EventListener listener) {
        player.addListener(listener);
    }


    @Override
    public SimpleExoPlayer getPlayer() {
        return player;
    }

    /**
     * Stops playback before releasing; the null check means a second call does nothing, and
     * clearing the field tells later callers there is no player.
     */
    public void clearMedia() {
        if (player != null) {
            player.setPlayWhenReady(false);
            player.release();
            player = null;
        }
    }



    /***
     * createSource() builds a data source factory whose bandwidth meter reports to the given
     * listener, then makes the player ready, treating urls ending in m3u8 as HLS
     *
     * @param url               - url of video file
     * @param listener          - listener for bandwidth samples
     */
    public void createSource(String url, BandwidthMeter.EventListener listener) {
        String userAgent = Util.getUserAgent(mContext, "ExoPlayer");
        DefaultBandwidthMeter meter = bandwidthMeter;
        // Registering on the player's meter means samples from the player's loads reach the
        // listener on bandwidthHandler's thread.
        meter.addEventListener(bandwidthHandler, listener);
        dataSourceFactory = new DefaultDataSourceFactory(mContext, userAgent, meter);

        // This is a case-sensitive suffix test: .../index.m3u8 selects type 2 (HLS), while
        // clip.mp4 or index.m3u8?x=1 fall to type 3 (progressive).
        if (url.endsWith("m3u8")) {
            makePlayerReady(url, 2, true);
        } else
            makePlayerReady(url, 3, true);
    }


    /***
     * makePlayerReady() is core method of this class this method is checking player existence
     * if there is no created player so it creates player automatically at first time
     * other important here is checking the type of source to giving right media source to player
     * to play video correctly
     *
     * @param url                  - url of video file
     * @param type                 - type of source, 2 for HLS and 3 for other media
     * @param useNoneMemberPlayer  - flag passed on to the cached data source factory
     */
    private void makePlayerReady(String url, int type, boolean useNoneMemberPlayer) {
        Log.d(TAG, "makePlayerReady() called with source:  url is: " + url);
        // A released player is rebuilt here with default renderers and the same track selector,
        // then rebound so the view shows the new instance.
        boolean isPlayerNull = (player == null);
        if (isPlayerNull) {
            player = new SimpleExoPlayer.Builder(mContext, new DefaultRenderersFactory(mContext)).setTrackSelector(trackSelector).build();
            setPlayer(player);
        }
        player.setPlayWhenReady(true);
        // Both source types read through this cache-backed factory named tap_cache, which is fed
        // by the same bandwidth meter.
        DataSourceWithCache dataSourceWithCache = DataSourceWithCache.createDataSource("tap_cache", bandwidthMeter);
        DataSource.Factory mediaDataSourceFactory = dataSourceWithCache.buildDataSourceFactory(mContext, useNoneMemberPlayer);
        // A type other than 2 or 3 leaves mediaSource at its previous value, and that value is
        // prepared again below.
        switch (type) {
            case 2:
                mediaSource = new HlsMediaSource.Factory(mediaDataSourceFactory).
                        createMediaSource(MediaItem.fromUri(url));
                // Only HLS sources get the load listener, so video quality is recorded only for
                // HLS ads.
                addEventListener();
                break;

            case 3:
                mediaSource = new ProgressiveMediaSource.Factory(
                        mediaDataSourceFactory).
                        createMediaSource(MediaItem.fromUri(url));
                break;
        }
        player.setVolume(0.8f);
        // Preparing starts loading at once, and with play-when-ready set, playback begins as soon
        // as enough is buffered; repeat off lets the player reach its ended state after one pass.
        player.prepare(mediaSource);
        player.setRepeatMode(Player.REPEAT_MODE_OFF);
        player.setPlayWhenReady(true);


    }

    private void addEventListener() {
        mediaSource.addEventListener(mediaSourceHandler,
                new MediaSourceEventListener() {
                    @Override
                    public void onLoadStarted(int windowIndex, @Nullable MediaSource.MediaPeriodId mediaPeriodId, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData) {
                        // The height stays 0 when the load carries no track format; otherwise a
                        // 720p chunk stores 720.
                        int height = 0;
                        if (mediaLoadData.trackFormat != null)
                            height = mediaLoadData.trackFormat.height;
                        db.getStatModel().updateStat_Quality(statId, height);
                        MrLog.printLog("START| VIDEO QUALITY->" + height + "P", 3);
                    }

                    @Override
                    public void onLoadCompleted(int windowIndex, @Nullable MediaSource.MediaPeriodId mediaPeriodId, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData) {
                        int height = 0;
                        if (mediaLoadData.trackFormat != null)
                            height = mediaLoadData.trackFormat.height;
                        // Completion overwrites the value stored at start, so the stat row ends up
                        // holding the height of the most recently loaded chunk.
                        db.getStatModel().updateStat_Quality(statId, height);
                        MrLog.printLog("END| VIDEO QUALITY->" + height + "P", 3);
                    }

                    @Override
                    public void onLoadCanceled(int windowIndex, @Nullable MediaSource.MediaPeriodId mediaPeriodId, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData) {
                    }

                    @Override
                    public void onLoadError(int windowIndex, @Nullable MediaSource.MediaPeriodId mediaPeriodId, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData, IOException error, boolean wasCanceled) {
                        // The parent's onErrorOccurred releases this player and finishes the
                        // activity; setParentView must have been called before loading starts.
                        mParentView.onErrorOccurred(error);
                    }

                    @Override
                    public void onUpstreamDiscarded(int windowIndex, MediaSource.MediaPeriodId mediaPeriodId, MediaLoadData mediaLoadData) {
                    }

                    @Override
                    public void onDownstreamFormatChanged(int windowIndex, @Nullable MediaSource.MediaPeriodId mediaPeriodId, MediaLoadData mediaLoadData) {
                    }
                });
    }
    /**
     * Performs the same release as clearMedia, and either one may be called after the other.
     */
    public void destroy() {
        if (player != null) {
            player.setPlayWhenReady(false);
            player.release();
            player = null;
        }
    }
}
