/*
 * Drives the overlay controls of a video ad: it adds a ControllerView to a root layout, wires its
 * progress bar, mute, close and force-link controls, and polls the player every 150 ms through a
 * Handler message loop. Each tick updates the bar and records view milestones above 25, 50 and 75
 * percent in StatsStore and, until one update succeeds, in the stat database. Calls must go
 * attachToRoot, then setAdObject and setMainProcessor, then startVideo, since setMainProcessor
 * uses the force-link view and the ad, and startVideo uses the processor. Close, skip and
 * force-link clicks record stats through the processor's StatModel and then end or switch the
 * activity.
 */
package com.dallero.sdk.display.video;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.dallero.sdk.adview.ADView;
import com.dallero.sdk.adview.adutils.ADResultListener;
import com.dallero.sdk.data.local.FileHandler;
import com.dallero.sdk.data.local.db.stat.StatModel;
import com.dallero.sdk.data.model.AdObject;
import com.dallero.sdk.display.ExitAlert;
import com.dallero.sdk.display.defined.AnimatedProgressBar;
import com.dallero.sdk.display.image.ActionInterceptor;
import com.dallero.sdk.display.image.CloseView;
import com.dallero.sdk.display.image.URLConverter;
import com.dallero.sdk.display.spec.StatsStore;
import com.dallero.sdk.display.spec.UIHandler;
import com.dallero.sdk.logic.ClickSensitive;
import com.dallero.sdk.logic.MainHandler;
import com.dallero.sdk.logic.MainProcessor;

import java.util.Formatter;
import java.util.Locale;

public class ControllerHandler extends ClickSensitive {
    /**
     * progress value update message
     */
    private static final int PROGRESS_UPDATE = 100;
    /**
     * progress value update time interval
     */
    private static final int INTERVAL = 150;
    /**
     * Created in attachToRoot and reused by stringForTime, which therefore must not run before
     * attachToRoot.
     */
    private StringBuilder mFormatBuilder;
    private Formatter mFormatter;
    /**
     * Internal View view hold all inner views for video
     */
    private ControllerView controllerView;
    /**
     * application context
     */
    private Activity mContext;
    /**
     * used for progress update messages
     */
    private Handler handler;
    /**
     * Handel media sound focus logic
     */
    AudioManager.OnAudioFocusChangeListener afChangeListener = new AudioManager.OnAudioFocusChangeListener() {
        @Override
        public void onAudioFocusChange(int focusChange) {
            switch (focusChange) {
                case AudioManager.AUDIOFOCUS_GAIN:
                    break;
                // Only a permanent focus loss is acted on, by abandoning focus; the other changes
                // are ignored and playback is not paused here.
                case AudioManager.AUDIOFOCUS_LOSS:
                    am.abandonAudioFocus(afChangeListener);
                    break;
                case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
                    break;
                case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                    break;
            }
        }
    };
    /**
     * This will handel audio focus requests
     */
    private AudioManager am;
    /**
     * Each milestone flag turns true only when the database update returns true, so a failed
     * update is attempted again on later ticks.
     */
    private boolean is25PercentProceed = false;
    private boolean is50PercentProceed = false;
    private boolean is75PercentProceed = false;
    private boolean isForceViewShown = false;
    /**
     * Gates the polling: startVideo sets it once, stopVideo and destroy clear it, and
     * onProgressUpdate does nothing while it is false.
     */
    private boolean isShowing = false;
    private boolean isSoundEnable = true;
    private boolean isCloseEnable = true;
    private boolean isForceLinkEnable = false;
    private long mStatId;
    private AnimatedProgressBar mProgress;
    private ProgressBar mLoading;
    private ImageView mSound;
    private CloseView mClear;
    private ForceLinkLayout mForceLink;
    private VideoView videoView;
    private AdObject mAdObject;
    private MainProcessor processor;
    private LoadingView loadingView;
    private StatModel statModel;


    ControllerHandler(Activity context, VideoView defaultVideoView, boolean showClose) {
        mContext = context;
        videoView = defaultVideoView;
        // A Handler made with the no-argument constructor binds to the Looper of the constructing
        // thread, so progress ticks run on that thread.
        handler = new Messeges();
        isCloseEnable = showClose;
        am = (AudioManager) mContext.getSystemService(Context.AUDIO_SERVICE);
    }


    void attachToRoot(ViewGroup rootView) {
        // Builds the controller view only on the first call; later calls reuse it.
        if (controllerView == null) {
            controllerView = new ControllerView(mContext);
        }
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        rootView.addView(controllerView, layoutParams);

        setTheViews();

        mFormatBuilder = new StringBuilder();
        mFormatter = new Formatter(mFormatBuilder, Locale.getDefault());

    }

    public void setAdObject(AdObject adObject) {
        mAdObject = adObject;
    }

    public void setLoadingPage(LoadingView loadingView) {
        this.loadingView = loadingView;
    }

    /**
     * Set the processor and bind the stats, force link and close button to it
     */
    public void setMainProcessor(MainProcessor processor) {
        this.processor = processor;
        statModel = this.processor.getDb().getStatModel();
        mStatId = this.processor.getStatId();
        // Depends on mAdObject from setAdObject and on mForceLink from attachToRoot, so both must
        // have been called first.
        mForceLink.setAdItems(processor.getErrorHandler(), mAdObject, processor.getmAdunit().isHasForceLink());

        // The close control gets a listener if close was requested in the constructor or the ad
        // unit enables skip or a close timer; with all three off it is hidden and takes no space.
        if ((isCloseEnable) || (processor.getmAdunit().isSkipEnable()) || processor.getmAdunit().isCloseTimerEnable()) {
            mClear.setOnClickListener(new ClearListener());
        } else {
            mClear.setVisibility(View.GONE);
        }
    }

    /**
     * Assign the listeners and external properties
     */
    private void setTheViews() {
        mProgress = controllerView.getmProgress();
        mLoading = controllerView.getLoading();
        mSound = controllerView.getmMute();
        mForceLink = controllerView.getmForceLinkView();
        mForceLink.registerAction(new ForceLinkListener());
        mSound.setOnClickListener(new SoundChange());
        mLoading.setVisibility(View.INVISIBLE);
        mClear = controllerView.getmClose();

    }

    void startVideo() {
        mForceLink.showStatus();

        // Runs on every call, outside the isShowing guard below, so it is invoked again on each
        // repeated startVideo.
        mClear.shouldStartTimer(processor.getmAdunit().isCloseTimerEnable(), 1);
        //start to show close button

        if ((controllerView != null && (!isShowing))) {
            requestAudioFocus();
            // Sends the first tick at once; Messeges then reschedules each following tick.
            handler.sendEmptyMessage(PROGRESS_UPDATE);
            isShowing = !isShowing;
        }
    }

    void stopVideo() {
        if (isShowing) {
            handler.removeMessages(PROGRESS_UPDATE);
            isShowing = !isShowing;
            videoView.player.clearMedia();
        }
    }

    void updateBuffering(boolean isBuffering) {
        mLoading.setVisibility(View.INVISIBLE);
        if (isBuffering) {
            mLoading.setVisibility(View.VISIBLE);
        } else {
            mLoading.setVisibility(View.GONE);
        }
    }

    private void requestAudioFocus() {
        // Request audio focus for playback
        am.requestAudioFocus(afChangeListener,
                // Use the music stream.
                AudioManager.STREAM_MUSIC,
                // Request transient focus.
                AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
    }

    private void releaseAudioFocus() {
        if (am != null) {
            am.abandonAudioFocus(afChangeListener);
        }
    }

    /**
     * Update progress.
     */
    private void onProgressUpdate() {
        //return if there is no player
        if (videoView == null || videoView.player.getPlayer() == null || (!isShowing)) {
            // Returning here does not end the loop, because handleMessage reschedules after every
            // call; only removing PROGRESS_UPDATE messages stops it.
            return;
        }

        long position = videoView.player.getPlayer().getCurrentPosition();
        long duration = videoView.player.getPlayer().getDuration();

        //calculate progress in number between 0 to 100
        float progressF = (float) position / (float) duration * 100.0f;
        int progress = (int) progressF;

        //set the progress once the duration is known
        if (mProgress != null && position > -1 && duration != -9223372036854775807L) {
            if (loadingView != null) {
                loadingView.setVisibility(View.GONE);
            }
            // Stores the seconds part of the position as two digits, e.g. 75000 ms becomes "15",
            // passed through UIHandler.convertPersianNumbers.
            StatsStore.setAdViewPercent(mContext, UIHandler.convertPersianNumbers(stringForTime((int) position)));
            mProgress.setProgress(progress);
            // Only the highest milestone passed is handled on a tick: at 80 percent only the 75
            // branch runs, so a lower milestone is recorded only if some tick lands within its
            // range.
            if (progressF > 75) {
                StatsStore.setAdView75(mContext, 1);
                if (!is75PercentProceed) {
                    // The StatsStore flag is rewritten on every tick above 75, while the database
                    // row gets level 3 only until an update succeeds; the 50 and 25 branches use
                    // levels 2 and 1.
                    is75PercentProceed = statModel.updateStat_viewPercent(mStatId, 3);
                }

            } else if (progressF > 50) {
                StatsStore.setAdView50(mContext, 1);
                if (!is50PercentProceed) {
                    is50PercentProceed = statModel.updateStat_viewPercent(mStatId, 2);
                }


            } else if (progressF > 25) {
                StatsStore.setAdView25(mContext, 1);
                if (!is25PercentProceed) {
                    is25PercentProceed = statModel.updateStat_viewPercent(mStatId, 1);
                }


            }

        }
    }

    private String stringForTime(int timeMs) {
        // Example: 125300 ms gives 125 seconds and seconds 5, formatted as "05"; minutes are
        // dropped.
        int totalSeconds = timeMs / 1000;

        int seconds = totalSeconds % 60;

        // Formatter appends to the builder, so it is emptied first to keep only this call's text.
        mFormatBuilder.setLength(0);
        return mFormatter.format("%02d", seconds).toString();
    }

    /**
     * Stop progress updates and release the audio focus
     */
    public void destroy() {


        // Stops polling and gives up audio focus but leaves the player's media in place.
        if (handler != null) {
            handler.removeMessages(PROGRESS_UPDATE);
        }
        isShowing = false;
        releaseAudioFocus();
    }

    private void closeAd() {
        // With skip enabled the ad records a skip and switches the same activity to the full image
        // panel, which needs mContext to be an ADView; otherwise it records a close with the
        // values 1 and 400, sends the stats, reports adVideoClosedOnView with the ad token and
        // finishes the activity.
        if (processor.getmAdunit().isSkipEnable()) {
            processor.getDb().getStatModel().updateStat_SkipClick(mStatId);
            handler.removeMessages(PROGRESS_UPDATE);
            videoView.player.clearMedia();
            ((ADView) mContext).initFullImagePanel(false, false);
        } else {
            StatsStore.setAdClosed(mContext, 1);
            processor.getDb().getStatModel().updateStat_AdClosed(mStatId, 1, 400);
            MainHandler.sendAdStats(processor, mStatId);
            processor.changeAdState(ADResultListener.ADResult.adVideoClosedOnView, mAdObject.getToken());
            mContext.finish();
        }


    }

    private void showExitDialog() {
        final ExitAlert alert = new ExitAlert(mContext);
        alert.show();
        // Listeners are attached after show; the dismiss listener below resumes playback whenever
        // the dialog is dismissed.
        alert.setAcceptClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alert.dismiss();
                closeAd();
            }
        });
        alert.setDeclineClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alert.exitDialog();
                videoView.resume();
            }
        });
        alert.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                videoView.resume();
            }
        });
    }

    // ==================
    //           Listeners
    // ==================

    private class ForceLinkListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // Records the forced click, stops polling and media, then hands the ad's action to
            // ActionInterceptor before finishing the activity.
            processor.getDb().getStatModel().updateStat_ForceClick(mStatId);
            handler.removeMessages(PROGRESS_UPDATE);
            videoView.player.clearMedia();
            URLConverter converter = new URLConverter(mAdObject.getmAction());
            ActionInterceptor interceptor = new ActionInterceptor();
            interceptor.setClient(converter.getClient());
            initializeTracker(processor, mAdObject);
            interceptor.doActionClicked(mContext, mAdObject, processor, true);
            mContext.finish();
        }
    }

    private class ClearListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {

            // Playback is paused while the exit dialog is open; declining resumes it.
            videoView.pause();
            showExitDialog();
        }
    }

    private class Messeges extends Handler {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case PROGRESS_UPDATE:

                    onProgressUpdate();
                    // Queues the next tick 150 ms later regardless of what onProgressUpdate did,
                    // which keeps the loop running until its messages are removed.
                    msg = obtainMessage(PROGRESS_UPDATE);
                    sendMessageDelayed(msg, INTERVAL);

                    break;
            }
        }
    }

    private class SoundChange implements View.OnClickListener {
        @Override
        public void onClick(final View v) {
            // Muting abandons audio focus, records 1 in both stores and sets volume 0; unmuting
            // requests focus, records 0 and sets volume 0.8 rather than any earlier level.
            if (isSoundEnable) {
                releaseAudioFocus();
                StatsStore.setAdMuted(mContext, 1);
                mSound.setImageURI(Uri.fromFile(FileHandler.getResource(mContext, FileHandler.ic_volumn_disable)));
                statModel.updateStat_AdMuted(mStatId, 1);
                videoView.player.getPlayer().setVolume(0);
            } else {
                requestAudioFocus();
                StatsStore.setAdMuted(mContext, 0);
                mSound.setImageURI(Uri.fromFile(FileHandler.getResource(mContext, FileHandler.ic_volum_enable)));
                statModel.updateStat_AdMuted(mStatId, 0);
                videoView.player.getPlayer().setVolume(0.8f);
            }
            // Flipped after the branch, so the next click takes the other path.
            isSoundEnable = !isSoundEnable;

        }

    }
}
