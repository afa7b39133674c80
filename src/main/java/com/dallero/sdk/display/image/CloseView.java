/*
 * Shows a close button with a countdown ring that keeps the button disabled until a configured
 * time has passed. shouldStartTimer(true, adType) reads the image or video timer from ConfigStore,
 * hides the icon, disables the view and starts the Messages handler. The handler calls
 * progressUpdate every INTERVAL ms, and each call advances the ring by INTERVAL. When the ring
 * reaches its max, the view is enabled again, the icon fades in and the ring fades out.
 * shouldStartTimer(false, …) instead hides the ring and enables the view at once.
 */
package com.dallero.sdk.display.image;

import android.animation.Animator;
import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.dallero.sdk.data.local.FileHandler;
import com.dallero.sdk.data.local.pref.ConfigStore;
import com.dallero.sdk.display.anim.AnimateListener;
import com.github.lzyzsd.circleprogress.DonutProgress;
import com.dallero.sdk.display.spec.ViewSizes;
import com.dallero.sdk.utils.MrLog;
import com.dallero.sdk.utils.Utils;

public class CloseView extends RelativeLayout {

    /**
     * Used both as the delay in ms between ticks and as the progress added per tick, so ring units
     * track elapsed milliseconds; a timer of 5000 takes 100 ticks.
     */
    private static final int INTERVAL = 50;
    /**
     * Message code for a tick; Messages ignores any other code.
     */
    private static final int PROGRESS_UPDATE = 100;
    private static String className = "CloseView";

    private Context mContext;
    private ImageView closeIcon;
    private DonutProgress timerProgress;
    private LayoutParams closeParams, timerParams;
    private Handler handler;
    /**
     * period counts ticks from 1, so the first tick already shows INTERVAL of progress.
     * maxProgress mirrors the ring's max for the tick math and the fade timing.
     */
    private int maxProgress, period = 1;

    public CloseView(Context context) {
        this(context, null);
    }

    public CloseView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CloseView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        // The handler exists before any timer can start and is bound to the looper of the thread
        // constructing the view.
        handler = new Messages();
        init();
        createCloseParams();
        createTimerParams();
        addViews();
    }

    private void init() {
        closeIcon = new ImageView(mContext);
        timerProgress = new DonutProgress(mContext);
        try {
            // A failure loading the icon file is logged via Utils.registerErrors and leaves the
            // icon empty, so the view is still built.
            closeIcon.setImageURI(Uri.fromFile(FileHandler.getResource(mContext, FileHandler.ic_clear)));
        } catch (Exception e) {
            Utils.registerErrors(mContext, e, className, "init");
        }
    }

    public void shouldStartTimer(boolean start, int adType) {
        ConfigStore configStore = new ConfigStore(getContext());
        // adType 0 chooses the image timer; any other value chooses the video timer.
        int max = adType == 0 ? configStore.getImageCloseTimer() : configStore.getVideoCloseTimer();
        if (start) {
            timerProgress.setMax(max);
            maxProgress = max;
            period = 1;
            handler.sendEmptyMessage(PROGRESS_UPDATE);
            // Image alpha 0 hides the bitmap while the view stays laid out, so progressUpdate can
            // reveal it later by restoring alpha 255.
            closeIcon.setImageAlpha(0);
            // Stays disabled and unfocusable until progressUpdate reaches the max.
            setEnabled(false);
            setFocusable(false);
        } else {
            timerProgress.setVisibility(INVISIBLE);
            setEnabled(true);
            setFocusable(true);
        }
    }

    private void createCloseParams() {
        int size = ViewSizes.scaleDimension(mContext, 30);
        int margin = ViewSizes.scaleDimension(mContext, ViewSizes.margin_5);
        closeParams = new LayoutParams(size, size);
        // Both children are centred; the 35-scaled ring is added second, so it is drawn over the
        // 30-scaled icon.
        closeParams.addRule(CENTER_VERTICAL, 1);
        closeParams.addRule(CENTER_HORIZONTAL, 1);
    }

    private void createTimerParams() {
        int size = ViewSizes.scaleDimension(mContext, 35);
        int margin = ViewSizes.scaleDimension(mContext, ViewSizes.margin_5);
        timerParams = new LayoutParams(size, size);
        timerParams.addRule(CENTER_VERTICAL, 1);
        timerParams.addRule(CENTER_HORIZONTAL, 1);
    }

    private void addViews() {
        addView(closeIcon, closeParams);
        addView(timerProgress, timerParams);
    }

    private void startVisibilityProcess() {
        // Waits half of maxProgress, then fades the icon in over maxProgress ms, e.g. a 4000 timer
        // waits 2000 ms and then fades for 4000 ms.
        closeIcon.animate().alpha(1f)
                .setDuration(maxProgress)
                .setStartDelay(maxProgress / 2)
                .setInterpolator(new AccelerateDecelerateInterpolator())
                .setListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        MrLog.printLog("AAAAAAAALLLLLLPPPHAAAA");
                        closeIcon.setVisibility(VISIBLE);
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {

                    }
                }).start();
    }

    private class Messages extends Handler {

        @Override
        public void handleMessage(Message msg) {
            if (msg.what == PROGRESS_UPDATE) {
                // A new tick is posted only while progressUpdate returns true, so each tick
                // schedules at most one next tick.
                boolean shouldContinue = progressUpdate();
                if (shouldContinue)
                    sendMessageDelayed(obtainMessage(PROGRESS_UPDATE), INTERVAL);
            }
        }
    }

    private boolean progressUpdate() {
        // Capped at maxProgress so the last tick lands exactly on the max, e.g. max 120 gives 50,
        // 100, then 120 instead of 150; the long product keeps period * INTERVAL from overflowing.
        long current = Math.min((long) period * INTERVAL, maxProgress);
        period++;
        timerProgress.setProgress((int) current);

        if (timerProgress.getProgress() == timerProgress.getMax()) { // time out
            setEnabled(true);
            setFocusable(true);
            // Clears any pending tick; returning false below also stops Messages from posting
            // another.
            handler.removeMessages(PROGRESS_UPDATE);
            // The view's alpha animates to 1, and the drawable alpha set to 0 at start is restored
            // to 255 only when that animation completes.
            closeIcon.animate().alpha(1f).setListener(new AnimateListener(new AnimateListener.AnimationCompleteListener() {
                @Override
                public void onAnimationComplete() {
                    closeIcon.setImageAlpha(255);
                }
            }));
            timerProgress.animate().alpha(0f).setListener(new AnimateListener(new AnimateListener.AnimationCompleteListener() {
                @Override
                public void onAnimationComplete() {
                    timerProgress.setVisibility(INVISIBLE);
                }
            }));
            return false;
        }
        return true;
    }
}
