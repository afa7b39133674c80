/*
 * Wraps an ExoPlayer as the Playback used by the player service, and ties it to audio focus, a
 * Wi-Fi lock and the headphones-unplugged broadcast. play() records the song, requests focus and
 * registers the noisy receiver. It rebuilds the media only when the song id changes, then lets
 * configurePlayerState() set the volume and decide whether to start, using the focus state that
 * the focus listener keeps updating. Player events drive a handler that copies position and
 * duration into the current song once a second, and they report state changes, completion and
 * errors through the Callback set by the service. An analytics listener adds up playing time and
 * loaded bytes, which the getAnalytic methods read and then reset.
 */
package com.tallenex.digitoon.presentation.musicplayer;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioAttributes;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import androidx.media3.common.MediaItem;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.Player;
import androidx.media3.common.util.Util;
import androidx.media3.datasource.DefaultDataSource;
import androidx.media3.datasource.DefaultDataSourceFactory;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.dash.DashMediaSource;
import androidx.media3.exoplayer.hls.HlsMediaSource;
import androidx.media3.exoplayer.source.LoadEventInfo;
import androidx.media3.exoplayer.source.MediaLoadData;
import androidx.media3.exoplayer.source.MediaSource;
import androidx.media3.exoplayer.source.ProgressiveMediaSource;
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector;

import com.tallenex.digitoon.util.avaudit.TimerUtil;
import com.tallenex.digitoon.util.avaudit.UsedTrafficUtil;
import com.tallenex.digitoon.util.helper.FirebaseEvent;

public class LocalPlayback implements Playback {
    private static final String TAG = "LocalPlayback";
    /**
     * Internal focus states: mCurrentAudioFocusState holds one of these three, and
     * configurePlayerState() branches on them.
     */
    private static final int AUDIO_NO_FOCUS_NO_DUCK = 0;
    private static final int AUDIO_NO_FOCUS_CAN_DUCK = 1;
    private static final int AUDIO_FOCUSED = 2;
    /**
     * Start offset in milliseconds that play() last passed to setMediaItem.
     */
    Long selectedPosition = 0l;

    public static final float VOLUME_DUCK = 0.2f;
    public static final float VOLUME_NORMAL = 1.0f;
    private final Context mContext;
    private final WifiManager.WifiLock mWifiLock;
    private final AudioManager mAudioManager;
    private final ExoPlayerEventListener mEventListener = new ExoPlayerEventListener();
    private final IntentFilter mAudioNoisyIntentFilter =
            new IntentFilter(AudioManager.ACTION_AUDIO_BECOMING_NOISY);
    private AudioFocusRequest audioFocusRequest;
    /**
     * Starts with no focus, so configurePlayerState() pauses unless a focus request or focus gain
     * has changed it.
     */
    private int mCurrentAudioFocusState = AUDIO_NO_FOCUS_NO_DUCK;
    /**
     * When headphones are unplugged while isPlaying() is true, this sends a pause command intent
     * to PlayerService rather than pausing the player here.
     */
    private final BroadcastReceiver mAudioNoisyReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (AudioManager.ACTION_AUDIO_BECOMING_NOISY.equals(intent.getAction())) {
                Log.d(TAG, "Headphones disconnected.");
                if (isPlaying()) {
                    Intent i = new Intent(context, PlayerService.class);
                    i.setAction("digitoon.ACTION_CMD");
                    i.putExtra("CMD_NAME", "CMD_PAUSE");
                    mContext.startService(i);
                }
            }
        }
    };
    private TimerUtil timerUtil;
    private UsedTrafficUtil usedTrafficUtil;
    /**
     * Set when playback is wanted but may have to wait for audio focus. configurePlayerState()
     * uses it up by starting the player and clearing it, and isPlaying() also counts it as
     * playing.
     */
    private boolean mPlayOnFocusGain;
    private Callback mCallback;
    private boolean mAudioNoisyReceiverRegistered;
    private ASong mCurrentSong;
    /**
     * Each message reads the player's position and duration, copies them into the current song and
     * schedules itself again one second later. The loop ends when message 0 is removed or the
     * player has become null.
     */
    private final Handler mUpdateProgressHandler = new Handler() {
        @Override
        public void handleMessage(Message message) {
            if (mExoPlayer == null) return;
            long duration = mExoPlayer.getDuration();
            long position = mExoPlayer.getCurrentPosition();
            onUpdateProgress(position, duration);
            sendEmptyMessageDelayed(0, 1000);
        }
    };


    private ExoPlayer mExoPlayer;
    /**
     * Set once the player is released, so getState() reports 1 instead of 0 for a null player.
     */
    private boolean mExoPlayerNullIsStopped = false;

    public LocalPlayback(Context context) {
        mContext = context.getApplicationContext();
        mAudioManager = (AudioManager) mContext.getSystemService(Context.AUDIO_SERVICE);
        WifiManager wifiManager = (WifiManager) mContext.getSystemService(Context.WIFI_SERVICE);
        int wifiLockMode = WifiManager.WIFI_MODE_FULL;
        // A full Wi-Fi lock: play() acquires it when it prepares new media, and releaseResources()
        // releases it on pause, stop or media change.
        mWifiLock = wifiManager.createWifiLock(wifiLockMode, "digitoon_lock");
        initPlayer();
    }

    /**
     * Creates the player only if none exists, so play() can call this after a release. A new
     * player gets the event listener and, through playerAnalyticListener(), new timer and traffic
     * counters, which drops any analytics not yet read.
     */
    private void initPlayer() {
        if (mExoPlayer != null) {
            return;
        }

        DefaultTrackSelector trackSelector = new DefaultTrackSelector(mContext);
        mExoPlayer = new ExoPlayer.Builder(mContext)
                .setTrackSelector(trackSelector)
                .build();

        mExoPlayer.addListener(mEventListener);
        playerAnalyticListener();
    }

    /**
     * Called by the progress handler on each tick, and does nothing until play() has set a song.
     */
    private void onUpdateProgress(long position, long duration) {
        Log.d("checkClick", "onUpdateProgress: ");
        if (mCurrentSong == null) {
            return;
        }
        mCurrentSong.setCurrentPosition(position, duration);


    }

    @Override
    public void start() {

    }

    /**
     * Focus is given up and the receiver removed before the player is released and set to null,
     * after which getState() returns 1.
     */
    @Override
    public void stop() {
        giveUpAudioFocus();
        unregisterAudioNoisyReceiver();
        releaseResources(true);
    }


    @Override
    public int getState() {
        // Maps the player state to the playback state codes reported to the service.
        if (mExoPlayer == null) {
            // With no player, the result is 1 after a release and 0 otherwise.
            return mExoPlayerNullIsStopped ? 1 : 0;
        }
        switch (mExoPlayer.getPlaybackState()) {
            case Player.STATE_IDLE:
                return 2;
            case Player.STATE_BUFFERING:
                return 4;
            case Player.STATE_READY:
                // Ready maps to 3 only while playWhenReady is set; a player that is ready but
                // paused reports 2, the same as idle and ended.
                return mExoPlayer.getPlayWhenReady() ? 3 : 2;
            case Player.STATE_ENDED:
                return 2;
        }
        return 0;

    }


    @Override
    public boolean isPlaying() {
        // Also true while a start is waiting for focus, so the noisy receiver still sends a pause
        // for a song that is waiting to start.
        return mPlayOnFocusGain || (mExoPlayer != null && mExoPlayer.getPlayWhenReady());
    }


    @Override
    public void play(ASong item) {
        mPlayOnFocusGain = true;
        tryToGetAudioFocus();
        registerAudioNoisyReceiver();
        // Songs are compared by id value. Playing the same id again keeps the current player and
        // position and only reapplies the focus state below.
        boolean mediaHasChanged = mCurrentSong == null
                || item.getId().intValue() != mCurrentSong.getId().intValue();
        mCurrentSong = item;
        if (mediaHasChanged || mExoPlayer == null) {
            // Releases only the Wi-Fi lock here, and the lock is acquired again after prepare; the
            // player itself is kept.
            releaseResources(false);
            // A song without a source releases the player completely and returns without
            // configuring playback.
            if (mCurrentSong.getSource() == null) {
                releaseResources(true);
                return;
            }

            // Recreates the player if an earlier stop, or a song without a source, released it.
            initPlayer();
            new DefaultDataSourceFactory(
                    mContext, Util.getUserAgent(mContext, "digitoon"), null);

            MediaItem mMedia = new MediaItem.Builder()
                    .setMediaId(String.valueOf(item.getId()))
                    .setUri(Uri.parse(item.getSource()))
                    .build();
            // watchedLength is in seconds and the player wants milliseconds: 90 s becomes 90000
            // ms. If watchedLength is not below the duration, playback starts at the beginning.
            if (item.getWatchedLength() < item.getDuration()) {
                selectedPosition = item.getWatchedLength() * 1000L;
            } else {
                selectedPosition = 0L;
            }
            Log.d("checklength", "play: " + selectedPosition);
            // The start offset passed here makes playback resume at the watched position instead
            // of zero.
            mExoPlayer.setMediaItem(mMedia, selectedPosition);

            // Prepare the player with the source.
            mExoPlayer.setPlayWhenReady(true);
            mExoPlayer.prepare();
            Log.d(TAG, "play: getWatchedLength= " + item.getWatchedLength() + " getDuration= " + item.getDuration());
            mWifiLock.acquire();
        }
        // Runs on every call, including replays of the same song, so the current focus state
        // decides whether playback starts, ducks or pauses.
        configurePlayerState();

    }

    /**
     * Picks the source factory from the song's type: 0 and 1 build DASH, 2 builds HLS and 4 builds
     * progressive. Any other type throws IllegalStateException with the URI in its message.
     */
    private MediaSource buildMediaSource(ASong aSong) {

        Uri uri = Uri.parse(aSong.getSource());
        MediaItem item = MediaItem.fromUri(uri);


        new DefaultDataSource.Factory(mContext);

        switch (aSong.getType()) {
            case 0:
            case 1:
                return new DashMediaSource.Factory(new DefaultDataSourceFactory(mContext)).createMediaSource(item);
            case 2:
                return new HlsMediaSource.Factory(new DefaultDataSourceFactory(mContext)).createMediaSource(item);
            case 4:
                return new ProgressiveMediaSource.Factory(new DefaultDataSourceFactory(mContext)).createMediaSource(item);
            default:
                throw new IllegalStateException("Unsupported type: " + uri);
        }
    }


    @Override
    public void pause() {
        // Clearing the pending start first stops configurePlayerState() from restarting playback.
        // The player is kept, but the Wi-Fi lock and the noisy receiver are released.
        mPlayOnFocusGain = false;
        if (mExoPlayer != null) {
            mExoPlayer.setPlayWhenReady(false);
        }
        releaseResources(false);
        unregisterAudioNoisyReceiver();
    }


    @Override
    public void seekTo(long position) {
        Log.d(TAG, "seekTo() called with: position = [" + position + "]");
        if (mExoPlayer != null) {
            // Registers the headphones receiver again, since pause() removes it; the flag inside
            // prevents a double registration.
            registerAudioNoisyReceiver();
            mExoPlayer.seekTo(position);
        }
    }


    /**
     * Callback calls from Service.
     */
    @Override
    public void setCallback(Callback callback) {
        mCallback = callback;
    }


    @Override
    public void updateLastKnownStreamPosition() {

    }

    @Override
    public ASong getCurrentSong() {
        return mCurrentSong;
    }


    @Override
    public Context getPlayBackContext() {
        return mContext;
    }

    @Override
    public void setState(int state) {

    }

    /**
     * Reads the playing time, in seconds, that the analytics listener has added up, then resets
     * the timer for the next read. Returns 0 until a player has been initialised.
     */
    @Override
    public long getAnalyticDuration() {
        if (timerUtil == null) {
            return 0;
        }

        long resultDuration = timerUtil.stopTimerAndReturnDurationInSecond(false);
        timerUtil.reset();

        return resultDuration;
    }

    @Override
    public long getAnalyticUsedTraffic() {
        Log.d(TAG, "getAnalyticUsedTraffic:  usedTrafficUtil= " + usedTrafficUtil);
        if (usedTrafficUtil == null) {
            return 0;
        }
        // Same read-then-reset pattern, applied to the bytes that onLoadCompleted has added up.
        long resultLoadedBytes = usedTrafficUtil.getTotalLoadedBytes();
        usedTrafficUtil.reset();
        return resultLoadedBytes;
    }

    @Override
    public long getAnalyticWatchedLength() {
        if (mExoPlayer == null) {
            return 0;
        }

        // Position in whole seconds, never below 0; for example 90500 ms gives 90.
        return mExoPlayer.getCurrentPosition() / 1000 > 0 ? mExoPlayer.getCurrentPosition() / 1000 : 0;
    }

    @Override
    public void sendAnalyticsEvents(String ispName, long usedTraffic) {
        // Passes the network name and the traffic amount to the app's event helper.
        FirebaseEvent.with(mContext).trafficUsedEvent(ispName, usedTraffic);
    }

    /**
     * Sets the focus state from the request result. On Android O and later, a second request built
     * from AudioFocusRequest is made and its result replaces the first. A delayed grant leaves the
     * state at no focus until the listener reports AUDIOFOCUS_GAIN.
     */
    private void tryToGetAudioFocus() {
        int result = mAudioManager.requestAudioFocus(mOnAudioFocusChangeListener,
                AudioManager.STREAM_MUSIC,
                AudioManager.AUDIOFOCUS_GAIN);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            AudioAttributes audioManager = new AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_MEDIA)
                    .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                    .build();
            audioFocusRequest =
                    new AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN)
                            .setAudioAttributes(audioManager)
                            .setAcceptsDelayedFocusGain(true)
                            .setOnAudioFocusChangeListener(mOnAudioFocusChangeListener)
                            .build();
            result = mAudioManager.requestAudioFocus(audioFocusRequest);

        }

        if (result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
            mCurrentAudioFocusState = AUDIO_FOCUSED;
        } else {
            mCurrentAudioFocusState = AUDIO_NO_FOCUS_NO_DUCK;
        }
    }

    /**
     * Uses the listener-based abandon call, and resets the state only when the system grants the
     * abandon.
     */
    private void giveUpAudioFocus() {
        if (mAudioManager.abandonAudioFocus(mOnAudioFocusChangeListener)
                == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
            mCurrentAudioFocusState = AUDIO_NO_FOCUS_NO_DUCK;
        }
    }


    /**
     * Without focus, the player is paused, but mPlayOnFocusGain is saved and restored around
     * pause(), so a later focus gain resumes playback. With focus, the volume is 1.0, or 0.2 while
     * ducking, and any pending start is carried out and cleared.
     */
    private void configurePlayerState() {
        Log.d(TAG, "configurePlayerState. mCurrentAudioFocusState=" + mCurrentAudioFocusState);
        if (mCurrentAudioFocusState == AUDIO_NO_FOCUS_NO_DUCK) {

            boolean playOnFocusGain = mPlayOnFocusGain;
            pause();
            mPlayOnFocusGain = playOnFocusGain;
        } else {

            registerAudioNoisyReceiver();

            if (mCurrentAudioFocusState == AUDIO_NO_FOCUS_CAN_DUCK) {

                mExoPlayer.setVolume(VOLUME_DUCK);
            } else {

                mExoPlayer.setVolume(VOLUME_NORMAL);
            }

            if (mPlayOnFocusGain) {
                mExoPlayer.setPlayWhenReady(true);
                mPlayOnFocusGain = false;
            }
        }
    }


    /**
     * Turns system focus changes into the internal state, then reconfigures the player. Only a
     * transient loss records whether the player was playing, so only that loss resumes on regain.
     * A permanent loss pauses without setting a resume.
     */
    private final AudioManager.OnAudioFocusChangeListener mOnAudioFocusChangeListener
            = new AudioManager.OnAudioFocusChangeListener() {
        @Override
        public void onAudioFocusChange(int focusChange) {
            Log.d(TAG, "onAudioFocusChange. focusChange=" + focusChange);
            switch (focusChange) {
                case AudioManager.AUDIOFOCUS_GAIN:
                    mCurrentAudioFocusState = AUDIO_FOCUSED;
                    break;
                case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:

                    mCurrentAudioFocusState = AUDIO_NO_FOCUS_CAN_DUCK;
                    break;
                case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                    mCurrentAudioFocusState = AUDIO_NO_FOCUS_NO_DUCK;
                    mPlayOnFocusGain = mExoPlayer != null && mExoPlayer.getPlayWhenReady();
                    break;
                case AudioManager.AUDIOFOCUS_LOSS:
                    mCurrentAudioFocusState = AUDIO_NO_FOCUS_NO_DUCK;
                    break;
            }

            // Once the player is released there is nothing to configure; the state is still stored
            // for the next play().
            if (mExoPlayer != null) {

                configurePlayerState();
            }
        }
    };


    /**
     * With true, releases the player, sets it to null, marks it stopped and drops any pending
     * start. In every case the Wi-Fi lock is released if it is held.
     */
    private void releaseResources(boolean releasePlayer) {
        Log.d(TAG, "releaseResources. releasePlayer=" + releasePlayer);
        if (releasePlayer && mExoPlayer != null) {
            mExoPlayer.release();
            mExoPlayer.removeListener(mEventListener);
            mExoPlayer = null;
            mExoPlayerNullIsStopped = true;
            mPlayOnFocusGain = false;
        }

        if (mWifiLock.isHeld()) {
            mWifiLock.release();
        }
    }


    private void registerAudioNoisyReceiver() {
        // The flag keeps register and unregister paired, because unregistering a receiver that is
        // not registered throws IllegalArgumentException.
        if (!mAudioNoisyReceiverRegistered) {
            mContext.registerReceiver(mAudioNoisyReceiver, mAudioNoisyIntentFilter);
            mAudioNoisyReceiverRegistered = true;
        }
    }

    private void unregisterAudioNoisyReceiver() {
        if (mAudioNoisyReceiverRegistered) {
            mContext.unregisterReceiver(mAudioNoisyReceiver);
            mAudioNoisyReceiverRegistered = false;
        }
    }


    /**
     * Creates new counters before the null check, so the analytics getters start from fresh
     * counters even when there is no player. The timer runs only while the player reports
     * isPlaying, and every completed load adds its loaded bytes.
     */
    private void playerAnalyticListener() {

        timerUtil = new TimerUtil();
        usedTrafficUtil = new UsedTrafficUtil();
        if (mExoPlayer == null) return;

        Log.d(TAG, "playerAnalyticListener: ");
        mExoPlayer.addAnalyticsListener(new AnalyticsListener() {

            @Override
            public void onIsPlayingChanged(EventTime eventTime, boolean isPlaying) {
                Log.d(TAG, "playerAnalyticListener: onIsPlayingChanged() called with: isPlaying = [" + isPlaying + "]");
                if (isPlaying) {
                    timerUtil.resumeTimer(false);
                } else {
                    timerUtil.pauseTimer(false);
                }
            }

            @Override
            public void onLoadCompleted(EventTime eventTime, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData) {
                Log.d(TAG, "playerAnalyticListener: onLoadCompleted() called with: loadEventInfo = [" + loadEventInfo.bytesLoaded + "],");
                usedTrafficUtil.addLoadedBytes(loadEventInfo.bytesLoaded);
            }
        });

    }


    /**
     * Turns player events into progress updates and Callback notifications for the service.
     */
    private final class ExoPlayerEventListener implements Player.Listener {


        @Override
        public void onPlaybackStateChanged(@Player.State int playbackState) {
            switch (playbackState) {
                case Player.STATE_BUFFERING:
                case Player.STATE_READY:
                case Player.STATE_IDLE:
                    // Buffering, ready and idle all restart the progress loop and report the
                    // mapped state.
                    stateIsready();
                    break;

                case Player.STATE_ENDED:
                    // The media player finished playing the current song.
                    mUpdateProgressHandler.removeMessages(0);
                    if (mCallback != null) {
                        mCallback.onCompletion();

                    }
                    break;
            }
        }

        @Override
        public void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {
            Log.d("checkAudio", "onPlayWhenReadyChanged: " + playWhenReady);
            stateIsready();
        }

        /**
         * Clears pending ticks so the loop restarts at once, which refreshes the song's position
         * straight away, then reports getState() to the callback.
         */
        private void stateIsready() {
            mUpdateProgressHandler.removeMessages(0);
            mUpdateProgressHandler.sendEmptyMessage(0);
            mUpdateProgressHandler.sendEmptyMessage(0);
            if (mCallback != null) {
                mCallback.onPlaybackStatusChanged(getState());
            }
        }

        /**
         * Only the error's code name is reported; the player is not released here.
         */
        @Override
        public void onPlayerError(PlaybackException error) {
            Log.e(TAG, "ExoPlayer error: what=" + error.getErrorCodeName());
            if (mCallback != null) {
                mCallback.onError("ExoPlayer error " + error.getErrorCodeName());
            }
        }

    }
}
