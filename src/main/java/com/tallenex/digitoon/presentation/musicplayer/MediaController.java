/*
 * Connects one Playback engine to the UI listeners and the playback service. It tracks the current
 * song and the last playback state, and forwards each engine event to both. It encrypts a local
 * song file when that song leaves playback and decrypts it before it plays. It counts playing
 * seconds with a timer that starts on state 3. When playback stops or the queue ends, it sends a
 * watch log to the server: with the user's token when logged in, and otherwise with an encrypted
 * payload built from the server time.
 */
package com.tallenex.digitoon.presentation.musicplayer;

import android.os.Build;
import android.os.Handler;
import android.util.Log;

import com.tallenex.digitoon.app.Injection;
import com.tallenex.digitoon.data.impl.player.PlayerRepositoryImpl;
import com.tallenex.digitoon.data.impl.user.UserRepositoryImpl;
import com.tallenex.digitoon.data.model.AdditionalData;
import com.tallenex.digitoon.data.model.AvFileData;
import com.tallenex.digitoon.data.model.AvFileRequestModel;
import com.tallenex.digitoon.data.model.Isp;
import com.tallenex.digitoon.data.model.LogDetails;
import com.tallenex.digitoon.data.model.ProducerData;
import com.tallenex.digitoon.data.model.ProductData;
import com.tallenex.digitoon.data.model.ServerTime;
import com.tallenex.digitoon.data.remote.ApiError;
import com.tallenex.digitoon.data.remote.ApiResult;
import com.tallenex.digitoon.presentation.base.ParentRuleCallback;
import com.tallenex.digitoon.presentation.base.UserStateUpdaterKt;
import com.tallenex.digitoon.util.CountUpTimer;
import com.tallenex.digitoon.util.encryption.EncryptModel;
import com.tallenex.digitoon.util.encryption.FileEncryptUtil;
import com.tallenex.digitoon.util.extensions.ExtenstionsKt;
import com.tallenex.digitoon.util.extensions.StringExtKt;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.HashSet;

import okhttp3.ResponseBody;

import org.json.JSONObject;

public class MediaController implements Playback.Callback {

    private static final String TAG = MediaController.class.getSimpleName();
    /**
     * Song being played. play() sets it; stop() and both clearing branches of onCompletion() set
     * it back to null.
     */
    private ASong song;
    private Playback playback;
    /**
     * Last state reported by the engine. stop() and onCompletion() reset it to PlaybackState(0),
     * even after other states were sent to listeners.
     */
    private PlaybackState state;
    private QueueManager queueManager;
    /**
     * A set, so registering the same callback twice still notifies it only once per event.
     */
    private final HashSet<MediaControllerCallback> mRegisteredCallbacks =
            new HashSet<>();
    private PlaybackServiceCallback serviceCallback;
    private FileEncryptUtil fileEncryptUtil;
    private CountUpTimer playerTimeTimer;
    /**
     * Null until the first timer tick. releaseCountUpTimer() sets it back to null, so each timer
     * run counts from zero.
     */
    private Integer playerTimeSecondsCounter;
    private Isp isp;
    /**
     * The song's watched length taken when play() starts. It is sent as the start point of the
     * next watch log.
     */
    private long startTime;
    private PlayerRepositoryImpl playerRepository;
    private UserRepositoryImpl userRepository;
    private ProductData productData;
    private ProducerData producerData;
    /**
     * Nullable; the getter reports null as false.
     */
    private Boolean isFromInternationalHome;
    private Disposable videoLogDisposable;
    private Disposable serverTimeDisposable;
    private ParentRuleCallback parentRuleCallback;

    public Boolean isFromInternationalHome() {
        return isFromInternationalHome == null ? false : isFromInternationalHome;
    }

    //Callbacks to the playback service

    public interface PlaybackServiceCallback {
        void onPlaybackStart();

        void onPlaybackStop();

        void onNotificationRequired();

        void onPlaybackStateUpdated(PlaybackState newState);
    }

    /**
     * Registers itself as the engine's callback, so engine events reach onCompletion() and
     * onPlaybackStatusChanged(). Playback must be assigned before initRepository(), which reads
     * its context.
     */
    public MediaController(Playback playback, QueueManager queueManager, PlaybackServiceCallback serviceCallback) {
        this.playback = playback;
        this.queueManager = queueManager;
        this.serviceCallback = serviceCallback;
        this.state = new PlaybackState(0);
        this.playback.setCallback(this);
        fileEncryptUtil = new FileEncryptUtil();
        initRepository();
    }

    /**
     * Null is ignored. The listener gets the current song and state at once, then again after one
     * second, reading the fields as they are at that moment.
     */
    public void registerCallback(final MediaControllerCallback callback) {
        if (callback == null) return;
        mRegisteredCallbacks.add(callback);

        runOnSongChanged(callback, this.song);
        runOnPlaybackStateChanged(callback, this.state);

        // first load when do not have correct state maybe service not prepared!
        // so after one second we will try update player state and song info
        new Handler().postDelayed(() -> {
            runOnSongChanged(callback, this.song);
            runOnPlaybackStateChanged(callback, this.state);
        }, 1000);
    }

    public void unregisterCallback(MediaControllerCallback callback) {
        mRegisteredCallbacks.remove(callback);
    }

    /**
     * we can decrypt or encrypt
     */
    private void encryptOrDecryptLocalMusicFile(boolean isEncrypt) {
        if (song != null) {
            fileEncryptUtil.start(new EncryptModel(isEncrypt, song.getSource(), "", true));
        }
    }

    /**
     * The outgoing song is marked as not playing and its file re-encrypted before the new song's
     * file is decrypted and handed to the engine. Listeners and the service are notified only
     * after playback.play().
     */
    public void play(ASong song) {
        if (this.song != null) {
            this.song.setPlay(false);
            encryptOrDecryptLocalMusicFile(true);
        }
        this.song = song;
        if (song != null) {
            this.song.setPlay(true);
            encryptOrDecryptLocalMusicFile(false);
        }
        startTime = (song.getWatchedLength());
        playback.play(song);

        for (MediaControllerCallback callback : mRegisteredCallbacks) {
            runOnSongChanged(callback, song);
        }
        serviceCallback.onPlaybackStart();
        serviceCallback.onNotificationRequired();

        // Starts the user state updater for this product. If it reports a time limit or a lock,
        // playback is stopped first, then the registered ParentRuleCallback (if any) is told.
        UserStateUpdaterKt.updateUserState(song.getProductId(), userRepository, new ParentRuleCallback() {
            @Override
            public void isTimeLimit() {
                MediaController.this.stop();
                if (parentRuleCallback != null) {
                    parentRuleCallback.isTimeLimit();
                }
            }

            @Override
            public void isLocked() {
                MediaController.this.stop();
                if (parentRuleCallback != null) {
                    parentRuleCallback.isLocked();
                }
            }
        });
    }

    /**
     * Re-encrypts the file and stops the user state updater. No watch log is sent, and the
     * play-time timer keeps running until it is released.
     */
    public void pause() {
        ASong song = this.song;
        if (song != null) {
            song.setPlay(false);
            encryptOrDecryptLocalMusicFile(true);
        }

        playback.pause();
        UserStateUpdaterKt.stopUserStateUpdater();
    }

    public void seekTo(long position) {
        playback.seekTo(position);
    }

    /**
     * The analytics send runs before playback.stop(), while the engine can still report a current
     * song; it returns early when there is none. Listeners receive PlaybackState(1), but the
     * stored state is reset to PlaybackState(0).
     */
    public void stop() {
        ASong song = this.song;
        if (song != null) {
            song.setPlay(false);
            encryptOrDecryptLocalMusicFile(true);
        }
        sendAnalyticDataToServer();
        playback.stop();
        serviceCallback.onPlaybackStop();
        for (MediaControllerCallback callback : mRegisteredCallbacks) {
            runOnPlaybackStateChanged(callback, new PlaybackState(1));
        }
        this.song = null;
        this.state = new PlaybackState(0);
        UserStateUpdaterKt.stopUserStateUpdater();
    }

    /**
     * Only moves the queue position. Playing the new item is left to the queue manager.
     */
    public void skipToNext() {
        queueManager.skipQueuePosition(1);
    }

    public void skipToPrevious() {
        queueManager.skipQueuePosition(-1);
    }

    /**
     * Same immediate push as registerCallback(), without adding the listener or scheduling the
     * delayed repeat.
     */
    public void refreshCallback(MediaControllerCallback callback) {
        runOnSongChanged(callback, this.song);
        runOnPlaybackStateChanged(callback, this.state);
    }

    //Methods from Playback (Media player)

    @Override
    public void onCompletion() {
        //one full song playback end
        if (queueManager.isRepeat()) {
            // loop same item
            playback.stop();
            // Repeat branch: clears song and state without re-encrypting the file or sending a
            // log, then asks the queue to replay.
            this.song = null;
            this.state = new PlaybackState(0);
            queueManager.repeat();
        } else {
            // If another item is queued, moving forward is all that happens here.
            if (queueManager.hasQueueNext()) {
                //move forward 1
                queueManager.skipQueuePosition(1);
            } else {
                // End of queue: listeners get PlaybackState(2), the file is re-encrypted and the
                // log is sent before the engine stops and the fields are cleared.
                for (MediaControllerCallback callback : mRegisteredCallbacks) {
                    runOnPlaybackStateChanged(callback,
                            new PlaybackState(2));
                }
                encryptOrDecryptLocalMusicFile(true);
                sendAnalyticDataToServer();
                playback.stop();
                this.song = null;
                this.state = new PlaybackState(0);
            }
        }
    }

    /**
     * The listeners are notified before the service. Listener delivery may also start the
     * play-time timer.
     */
    @Override
    public void onPlaybackStatusChanged(int newState) {
        this.state = new PlaybackState(newState);

        //Update Listeners (activity)
        for (MediaControllerCallback callback : mRegisteredCallbacks) {
            runOnPlaybackStateChanged(callback, this.state);
        }

        //Update Listeners (service) -> notification
        serviceCallback.onPlaybackStateUpdated(this.state);
    }

    @Override
    public void onError(String error) {
    }
    //Internal private calls

    private void runOnSongChanged(MediaControllerCallback callback, ASong song) {
        // An exception thrown by one listener is caught and printed, so the loops that call this
        // still reach the remaining listeners.
        try {
            callback.onSongChanged(song);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void runOnPlaybackStateChanged(MediaControllerCallback callback, PlaybackState state) {
        // start counting player time once playback is ready
        if (playerTimeTimer == null && state.getState() == 3) {
            playerTimeTimer = new PlayerCountUpTimer();
            playerTimeTimer.start();
        }

        try {
            callback.onPlaybackStateChanged(state);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Each tick adds one to the shared counter, starting it at 0 if null. The tick's own second
     * argument is not used.
     */
    private class PlayerCountUpTimer extends CountUpTimer {

        @Override
        public void onTick(int second) {
            if (playerTimeSecondsCounter == null) {
                playerTimeSecondsCounter = 0;
            }
            playerTimeSecondsCounter++;
            Log.d(PlayerCountUpTimer.class.getSimpleName(), "onTick: " + playerTimeSecondsCounter);
        }
    }

    /**
     * Returns 0 when no timer is running. Otherwise, for example after 42 ticks, it cancels the
     * timer, clears both fields and returns 42.
     */
    private int releaseCountUpTimer() {
        if (playerTimeTimer == null) return 0;
        playerTimeTimer.cancel();
        playerTimeTimer = null;
        int seconds = playerTimeSecondsCounter != null ? playerTimeSecondsCounter : 0;
        playerTimeSecondsCounter = null;
        return seconds;
    }

    private void initRepository() {
        // The player repository is built from the player preference stored in the engine's
        // context.
        playerRepository = Injection.INSTANCE.providePlayerRepository(
                ExtenstionsKt.getAppPref(playback.getPlayBackContext()).getPlayerPreference()
        );
        userRepository = Injection.INSTANCE.provideUserRepository();
    }

    /**
     * Captures the engine's counters and releases the timer, then starts the log request. That
     * request is synchronous only in setup; its results arrive through ApiResult callbacks.
     */
    public void sendAnalyticDataToServer() {
        if (playback != null && playback.getCurrentSong() != null) {
            long length = playback.getAnalyticWatchedLength();
            long duration = playback.getAnalyticDuration();
            long usedTraffic = playback.getAnalyticUsedTraffic();
            long realDuration = playback.getCurrentSong().getDuration();
            // Cancels the play-time timer and returns its seconds count; a later ready state
            // starts a new timer, and the seconds counter is reset for it.
            int playerTime = releaseCountUpTimer();
            Log.d("checklength", "sendAnalyticDataToServer: length= " + length +
                    ", duration= " + duration +
                    ", usedTraffic= " + usedTraffic);

            // Caps a reported duration above three times the song length. For example, with length
            // 100, 350 becomes 100, while 300 is kept.
            if (duration > realDuration * 3) {
                duration = realDuration;
            }

            // Producer and product data are whatever the setters last stored, possibly null.
            LogDetails logDetails = new LogDetails(
                    new AvFileData(
                            playback.getCurrentSong().getId(),
                            (int) realDuration,
                            playback.getCurrentSong().getName(),
                            playback.getCurrentSong().getFilePrice()),
                    producerData,
                    productData
            );

            // Logged-in path sends the token. The last flag is true when the engine reports zero
            // used traffic.
            if (userRepository.isLoggedIn()) {
                videoLogDisposable = playerRepository.sendVideoLog(
                        playback.getCurrentSong().getId(),
                        new AvFileRequestModel(
                                startTime,
                                length,
                                duration,
                                usedTraffic,
                                isp, isp == null ? null : isp.getNetRateId(),
                                "5.90.99-b",
                                "Android",
                                new AdditionalData(Build.VERSION.SDK_INT,
                                        59099),
                                logDetails,
                                playerTime,
                                null, playback.getAnalyticUsedTraffic() == 0
                        ),
                        userRepository.getToken(),
                        new ApiResult<ResponseBody>() {
                            @Override
                            public void onSuccess(ResponseBody data) {
                                // The subscriptions are disposed on both success and error, so
                                // each request is released either way.
                                disposeDisposable();
                            }

                            @Override
                            public void onError(ApiError apiError) {
                                disposeDisposable();
                            }
                        });
            } else {
                // Copy needed because duration may be reassigned above, and the anonymous class
                // can only capture an effectively final local.
                long finalDuration = duration;
                serverTimeDisposable = userRepository.getServerTime(new ApiResult<ServerTime>() {
                    @Override
                    public void onSuccess(ServerTime data) {
                        // The song id is read again when the server time arrives. The other values
                        // were captured before the request started.
                        String encryptedData = generateEncryptedData(playback.getCurrentSong().getId(), data.getTime());
                        videoLogDisposable = playerRepository.sendVideoLog(
                                playback.getCurrentSong().getId(),
                                new AvFileRequestModel(
                                        startTime,
                                        length,
                                        finalDuration,
                                        usedTraffic,
                                        isp, isp == null ? null : isp.getNetRateId(),
                                        "5.90.99-b",
                                        "Android",
                                        new AdditionalData(Build.VERSION.SDK_INT,
                                                59099),
                                        logDetails,
                                        playerTime,
                                        encryptedData, false
                                ),
                                null,
                                new ApiResult<ResponseBody>() {
                                    @Override
                                    public void onSuccess(ResponseBody data) {
                                        disposeDisposable();
                                    }

                                    @Override
                                    public void onError(ApiError apiError) {
                                        disposeDisposable();
                                    }
                                });
                    }

                    @Override
                    public void onError(ApiError apiError) {
                        // If the server time cannot be fetched, no watch log is sent.
                        disposeDisposable();
                    }
                });
            }

            // Runs right after the requests are started, without waiting for their results.
            playback.sendAnalyticsEvents(this.isp != null ? this.isp.getName() : null, usedTraffic);
        }
    }

    /**
     * Builds a JSON object with "t" for the server time and "f" for the file id. It encrypts the
     * object's text with encryptByAES and removes newline characters from the result.
     */
    private String generateEncryptedData(int videoId, String time) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("t", time);
        map.put("f", videoId);
        JSONObject jsonObject = new JSONObject(map);
        String json = jsonObject.toString();
        String encryptedData = StringExtKt.encryptByAES(json, "AES_KEY_PLACEHOLDER");
        return encryptedData.replace("\n", "");
    }

    /**
     * Disposes whichever of the two subscriptions is still active. The isDisposed checks make
     * repeat calls harmless.
     */
    private void disposeDisposable() {
        if (videoLogDisposable != null && !videoLogDisposable.isDisposed()) {
            videoLogDisposable.dispose();
        }
        if (serverTimeDisposable != null && !serverTimeDisposable.isDisposed()) {
            serverTimeDisposable.dispose();
        }
    }

    //Getters
    public PlaybackState getPlaybackState() {
        return state;
    }

    public ASong getSong() {
        return song;
    }

    /**
     * Sent in each watch log with its net rate id, and its name goes to the engine's analytics
     * events.
     */
    public void setISP(Isp isp) {
        this.isp = isp;
    }

    public void setIsFromInternationalHome(Boolean isFromInternationalHome) {
        this.isFromInternationalHome = isFromInternationalHome;
    }

    /**
     * Told after playback has been stopped for a time limit or lock.
     */
    public void setParentRuleCallback(ParentRuleCallback parentRuleCallback) {
        this.parentRuleCallback = parentRuleCallback;
    }

    /**
     * Placed in the LogDetails of the next watch log.
     */
    public void setProducerData(ProducerData producerData) {
        this.producerData = producerData;
    }

    /**
     * Placed in the LogDetails of the next watch log.
     */
    public void setProductData(ProductData productData) {
        this.productData = productData;
    }
}
