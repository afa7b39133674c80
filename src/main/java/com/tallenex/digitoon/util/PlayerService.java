/*
 * Wraps an ExoPlayer in a service driven entirely by onStartCommand actions. startforeground loads
 * a stream and begins playback, toggle flips play/pause, seek jumps to a millisecond position, and
 * stopforeground tears everything down. The player is built once in onCreate and released in
 * onDestroy, while each start prepares a new media source on that same player. While playing, a
 * Timer calls checkLength, which updates the notification's progress bar and broadcasts the state.
 * The notification's second action is swapped between pause and play as the state changes.
 */
package com.tallenex.digitoon.util;

import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.NotificationManagerCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;

import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.LoadControl;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelection;
import com.google.android.exoplayer2.trackselection.TrackSelector;
import com.google.android.exoplayer2.upstream.BandwidthMeter;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;
import com.tallenex.digitoon.R;
import com.tallenex.digitoon.model.ProductFile;

import java.io.IOException;
import java.util.Timer;
import java.util.TimerTask;

import org.parceler.Parcels;

/**
 * Plays one stream in a foreground service, controlled by action intents, and broadcasts position,
 * duration and play state on "com.tallenex.digitoon.action.update" once a second while playing.
 */
public class PlayerService extends Service {
    private static final String TAG = PlayerService.class.getSimpleName();
    private SimpleExoPlayer mExoPlayer;
    private MediaSource mediaSource;
    private NotificationCompat.Builder mBuilder;
    /**
     * The two private keys are written only by getNewIntent and read only by readyMediaSource.
     */
    private static final String KEY_EXTRA_VIDEO_URL = "key_url_extra";
    private static final String KEY_TYPE_EXTRA = "key_source_type_extra";
    public static final String KEY_AVATAR_EXTRA = "key_avatar_extra";
    public static final String KEY_DURATION_EXTRA = "key_duration_extra";
    public static final String KEY_CURRENT_POSITION_EXTRA = "key_current_position_extra";
    public static final String KEY_NOW_PLAYING_EXTRA = "key_now_playing_extra";
    public static final String KEY_SERVICE_STOP_EXTRA = "key_service_stop_extra";
    public static final String KEY_SEEK_PROGRESS_EXTRA = "key_seek_progress_extra";
    private String uri;
    private int type;
    private ProductFile productFile;
    private Timer mTimer;
    private String avatar;
    NotificationManagerCompat mNotificationManager;
    /**
     * Shared by startForeground, notify and cancel, so all three target the same notification.
     */
    public static final int NOTIFICATION_ID = 1204;

    public PlayerService() {
    }

    /**
     * Returns a bare intent with no extras, to which callers add an action. When the service is
     * already running, the intent reaches onStartCommand of that same instance.
     */
    public static Intent getCurrentIntent(Context context){
        Log.d(TAG, "getCurrentIntent: ");
        Intent intent = new Intent(context , PlayerService.class);
        return intent;
    }

    /**
     * Stops any running instance first, so the next startService creates a fresh service whose
     * onCreate builds a new player. The returned intent carries the URL, source type, avatar and
     * wrapped file for readyMediaSource.
     */
    public static Intent getNewIntent(Context context , String url , int type , ProductFile productFile , String avatar){
        Log.d(TAG, "getNewIntent: " + url + " , " + productFile.getName() + " , " + type);
        Intent stopIntent = new Intent(context, PlayerService.class);
        context.stopService(stopIntent);

        Intent intent = new Intent(context , PlayerService.class);
        intent.setAction("com.tallenex.digitoon.action.startforeground");
        intent.putExtra(KEY_EXTRA_VIDEO_URL , url);
        intent.putExtra(KEY_TYPE_EXTRA , type);
        intent.putExtra(KEY_AVATAR_EXTRA , avatar);
        intent.putExtra(ProductFile.class.getName() , Parcels.wrap(ProductFile.class , productFile));
        return intent;
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        Log.d(TAG, "onBind: ");
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Log.d(TAG, "onCreate: ");
        mNotificationManager = NotificationManagerCompat.from(this);
        readyPlayer();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent == null) {
            return START_STICKY;
        }
        Log.d(TAG, "onStartCommand() called with: intent = [" + intent.getAction() + "], flags = [" + flags + "], startId = [" + startId + "]");
        String action = intent.getAction();
        // Each case matches an action string sent by the fragment or by the notification's pending
        // intents. Unknown actions are only logged.
        switch (action){
            case "com.tallenex.digitoon.action.startforeground" :
                readyMediaSource(intent);
                start();
                break;
            case "com.tallenex.digitoon.action.toggle":
                toggle();
                break;
            case "com.tallenex.digitoon.action.stopforeground":
                stop();
                break;
            case "com.tallenex.digitoon.action.seek":
                // The progress comes from the fragment's seek bar, whose max is the duration, so
                // it is already in milliseconds.
                seekTo(intent.getExtras().getInt(KEY_SEEK_PROGRESS_EXTRA));
                break;
            case "com.tallenex.digitoon.action.main":
                Log.d(TAG, "onStartCommand: action main called");
                break;
            default:
                Log.d(TAG, "onStartCommand: action not handled");
                break;
        }
        // START_STICKY can deliver a null intent on restart, which is returned early above.
        return START_STICKY;
    }

    /**
     * Builds the player with adaptive track selection and default load control. This one instance
     * serves every media source prepared later in this service's life.
     */
    private void readyPlayer(){
        Handler mHandler = new Handler();
        BandwidthMeter bandwidthMeter = new DefaultBandwidthMeter();
        TrackSelection.Factory videoTrackSelectionFactory = new AdaptiveTrackSelection.Factory(bandwidthMeter);
        TrackSelector trackSelector = new DefaultTrackSelector(videoTrackSelectionFactory);
        LoadControl loadControl = new DefaultLoadControl();
        mExoPlayer = ExoPlayerFactory.newSimpleInstance(this , trackSelector , loadControl);
    }

    private void readyMediaSource(Intent intent){
        Log.d(TAG, "readyMediaSource: ");
        // Without extras, the fields keep the values from the previous start.
        if(intent.getExtras() != null){
            uri = intent.getExtras().getString(KEY_EXTRA_VIDEO_URL);
            type = intent.getExtras().getInt(KEY_TYPE_EXTRA);
            avatar = intent.getExtras().getString(KEY_AVATAR_EXTRA);
            productFile = Parcels.unwrap(intent.getExtras().getParcelable(ProductFile.class.getName()));
        }
        Log.d(TAG, "readyMediaSource: " + uri + " , " + type + " , " + productFile.getName());
        Handler mHandler = new Handler();
        DefaultBandwidthMeter meter = new DefaultBandwidthMeter();
        DataSource.Factory dataSourceFactory = new DefaultDataSourceFactory(this , Util.getUserAgent(this, "com.tallenex.digitoon"), meter);
        // Type 2 is built as an HLS source and type 3 as a progressive extractor source.
        switch (type){
            case 2:
                mediaSource = new HlsMediaSource(Uri.parse(uri) , dataSourceFactory , null , null);
                break;
            case 3:
                mediaSource = new ExtractorMediaSource(Uri.parse(uri) , dataSourceFactory ,
                        new DefaultExtractorsFactory() , mHandler , new MusicEventListener());
                break;
        }

        // prepare loads the source but does not start playback. start decides the play state.
        mExoPlayer.prepare(mediaSource);
    }

    private void start(){
        Log.d(TAG, "start: ");
        // The three pending intents share request code 0 but differ in action, so the system keeps
        // them apart instead of reusing one for another.
        Intent toggleIntent = new Intent(this , PlayerService.class);
        toggleIntent.setAction("com.tallenex.digitoon.action.toggle");
        PendingIntent togglePendingIntent = PendingIntent.getService(this , 0 ,toggleIntent , 0);

        Intent mainIntent = new Intent(this , PlayerService.class);
        mainIntent.setAction("com.tallenex.digitoon.action.main");
        PendingIntent mainPendingIntent = PendingIntent.getService(this , 0 , mainIntent , 0);

        Intent stopIntent = new Intent(this , PlayerService.class);
        stopIntent.setAction("com.tallenex.digitoon.action.stopforeground");
        PendingIntent stopPendingIntent = PendingIntent.getService(this , 0 , stopIntent , 0);

        Bitmap icon = BitmapFactory.decodeResource(getResources(),
                R.mipmap.ic_launcher);

        // The stop action is added first and the toggle second, so index 1 holds the toggle action
        // that toggle() removes and re-adds.
        mBuilder = new NotificationCompat.Builder(this)
                .setContentTitle(productFile.getName())
                .setTicker(productFile.getName())
                .setSmallIcon(R.drawable.ic_notification)
                .setLargeIcon(Bitmap.createScaledBitmap(icon, 128, 128, false))
                .setContentIntent(mainPendingIntent)
                .setOngoing(true)
                .addAction(R.drawable.ic_stop_white, getString(R.string.action_stop), stopPendingIntent)
                .addAction(R.drawable.ic_pause_white , getString(R.string.action_pause) , togglePendingIntent);

        startForeground(NOTIFICATION_ID, mBuilder.build());
        // Forcing play-when-ready to false makes the following toggle take its play branch. That
        // branch starts playback, starts the update timer and sets the pause action.
        mExoPlayer.setPlayWhenReady(false);
        toggle();
    }

    private void stop() {
        Log.d(TAG , "stop: ");
        Log.i(TAG, "Received Stop Foreground Intent");
        mNotificationManager.cancel(NOTIFICATION_ID);
        stopForeground(true);
        // stopSelf leads to onDestroy, which releases the player. The broadcast below is still
        // sent from this call.
        stopSelf();
        if(mTimer != null){
            mTimer.cancel();
        }
        Intent intent = new Intent("com.tallenex.digitoon.action.update");
        // The stop flag tells the fragment's receiver to finish its activity.
        intent.putExtra(KEY_SERVICE_STOP_EXTRA , true);
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }

    private void toggle(){
        Log.d(TAG, "toggle: ");
        if(mExoPlayer != null){
            Intent toggleIntent = new Intent(this , PlayerService.class);
            toggleIntent.setAction("com.tallenex.digitoon.action.toggle");
            PendingIntent togglePendingIntent = PendingIntent.getService(this , 0 ,toggleIntent , 0);

            // In the play branch, a new Timer ticks immediately and then every 1000 ms. Each tick
            // runs checkLength on the timer's own thread.
            if(!mExoPlayer.getPlayWhenReady()){
                mExoPlayer.setPlayWhenReady(true);
                mTimer = new Timer();
                mTimer.scheduleAtFixedRate(new LengthTimerTask() , 0 , 1000);
                if(mBuilder != null) {
                    // Replaces the toggle action so the notification button matches the new state,
                    // then reposts the notification.
                    mBuilder.mActions.remove(1);
                    mBuilder.addAction(R.drawable.ic_pause_white, getString(R.string.action_pause), togglePendingIntent);
                    mNotificationManager.notify(NOTIFICATION_ID, mBuilder.build());
                }
            } else {
                if(mTimer != null){
                    // cancel the timer of this playback, not one started by a later resume
                    final Timer pausedTimer = mTimer;
                    final Handler handler = new Handler();
                    // During the 2000 ms delay the paused timer keeps ticking, so updates with
                    // nowPlaying false are still broadcast. The fragment swaps its icons only on
                    // such a state change.
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            pausedTimer.cancel();
                        }
                    }, 2000);
                }
                mExoPlayer.setPlayWhenReady(false);
                if(mBuilder != null){
                    mBuilder.mActions.remove(1);
                    mBuilder.addAction(R.drawable.ic_play_white, getString(R.string.action_play), togglePendingIntent);
                    mNotificationManager.notify(NOTIFICATION_ID, mBuilder.build());
                }
            }
        }
    }

    private void seekTo(int progress) {
        Log.d(TAG, "seekTo() called with: progress = [" + progress + "]");
        mExoPlayer.seekTo(progress);
    }

    private void checkLength(){
        if(mExoPlayer == null){
            Log.d(TAG, "checkLength: exo player is null");
        } else {
            // The long position and duration are narrowed to int to fit the broadcast extras and
            // the fragment's seek bar.
            int currentPosition = (int) mExoPlayer.getCurrentPosition();
            int duration = (int) mExoPlayer.getDuration();
            Log.d(TAG, "checkLength: " + duration + " , " + currentPosition);
            if(mBuilder != null){
                // Shows a determinate progress bar in the notification, with the duration as max.
                mBuilder.setProgress(duration , currentPosition , false);
                mNotificationManager.notify(NOTIFICATION_ID , mBuilder.build());
            }
            Intent intent = new Intent("com.tallenex.digitoon.action.update");
            intent.putExtra(KEY_DURATION_EXTRA , duration);
            intent.putExtra(KEY_CURRENT_POSITION_EXTRA , currentPosition);
            // The reported flag is play-when-ready, the requested state. The fragment compares
            // this flag against its previousState.
            intent.putExtra(KEY_NOW_PLAYING_EXTRA , mExoPlayer.getPlayWhenReady());
            intent.putExtra(KEY_AVATAR_EXTRA , avatar);
            intent.putExtra(ProductFile.class.getName() , Parcels.wrap(ProductFile.class , productFile));
            LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
        }
    }

    @Override
    public void onDestroy() {
        Log.d(TAG, "onDestroy: ");
        // Releasing the player and cancelling the timer ends both playback and the once-a-second
        // broadcasts.
        mExoPlayer.release();
        if(mTimer != null){
            mTimer.cancel();
        }
        super.onDestroy();
    }

    /**
     * Scheduled by toggle and cancelled by a pause, by stop or by onDestroy.
     */
    private class LengthTimerTask extends TimerTask{
        @Override
        public void run() {
            checkLength();
        }
    }

    private class MusicEventListener implements ExtractorMediaSource.EventListener {
        @Override
        public void onLoadError(IOException error) {

        }
    }
}
