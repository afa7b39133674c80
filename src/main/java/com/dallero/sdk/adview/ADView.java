/*
 * Full-screen activity that shows one advertisement: a VideoView when the ad type is 1, otherwise
 * a WebController image panel. onCreate reads the AdObject from the intent's "bundle" extra,
 * builds the panel through setData and deletes the ad from the local database. A recreated
 * activity skips that step in onCreate and rebuilds the panel in onRestoreInstanceState from the
 * saved keys. Lifecycle callbacks pause and resume the video and write viewing stats through the
 * shared MainProcessor. The back key closes the activity only when the exit dialog status allows
 * it outside video state.
 */
package com.dallero.sdk.adview;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.PersistableBundle;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.dallero.sdk.adview.adutils.ADResultListener;
import com.dallero.sdk.data.model.AdObject;
import com.dallero.sdk.display.image.WebController;
import com.dallero.sdk.display.spec.StatsStore;
import com.dallero.sdk.display.video.VideoView;
import com.dallero.sdk.logic.MainHandler;
import com.dallero.sdk.logic.MainProcessor;
import com.dallero.sdk.logic.SendMessage;
import com.dallero.sdk.utils.MrLog;
import com.dallero.sdk.utils.Utils;

public class ADView extends Activity {
    public static final int REQUEST_LOCATION = 100;
    public static final int REQUEST_SMS = 300;
    /**
     * Set by onConfigurationChanged and cleared at the end of onPause. A pause caused by a
     * configuration change therefore neither pauses the video nor records the viewed position.
     */
    private boolean onConfigChange = false;
    private Activity mActivity;
    private WebController webLayout;
    private VideoView adVideo;
    private AdObject mAdObject;
    private MainProcessor mainProcessor;
    /**
     * Values for currentState, which starts at 0, none of them. onBackPressed relies on it to tell
     * the image-only panel from an image shown after the video.
     */
    private static final int STATE_VIDEO = 1;
    private static final int STATE_IMAGE_ALONE = 2;
    private static final int STATE_IMAGE_RELATIVE = 3;
    private static final String KEY_AD_OBJECT = "KEY_AD_OBJECT";
    private static final String KEY_RESULT_LISTENER = "resultListener";
    private static final String KEY_ORIENTATION = "ORIENTATION";
    private static final String KEY_AD_TYPE = "AD_TYPE";
    private static final String KEY_CLOSE_ENABLE = "closeEnable";
    private static final String TAG = "ADView";


    private int currentState = 0;
    private int lastPosition = 0;
    /**
     * isStopped and isPaused record which lifecycle step paused the video, so onResume knows
     * whether to also write the closed stat.
     */
    private boolean isStopped = false;
    private boolean isPaused = false;
    private boolean isCloseEnable;
    private RelativeLayout mRootView;
    private int mOrientation;
    private boolean mIsFirstTime = false;
    private int mAdType;
    /**
     * Fade-in length in milliseconds when the image panel replaces the video.
     */
    private int animationTime = 700;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.mActivity = this;
        makeFullScreen();
        mainProcessor = MainProcessor.getInstance(getApplicationContext());

        try {
            // Runtime permissions exist from API 23. A support library without checkSelfPermission
            // raises NoSuchMethodError, which is logged and reported so the activity does not
            // crash.
            if (Build.VERSION.SDK_INT >= 23) {
                String[] permissions = {
                        "android.permission.ACCESS_COARSE_LOCATION"
                };

                boolean hasPermission = (ContextCompat.checkSelfPermission(this,
                        Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED);

                if (!hasPermission) {
                    ActivityCompat.requestPermissions(this, permissions, REQUEST_LOCATION);
                }
            }
        } catch (NoSuchMethodError ex) {
            MrLog.dalleroLog("<<<------ Exception on Ad : Error 20100 ------>>>", 5);
            MrLog.dalleroLog("Your support-v4 library does not have \"checkSelfPermission method\".  you should use at least version \"23.0.0\" of the support library.", 5);
            Utils.registerErrors(this, ex);
        } catch (Exception e) {
            MrLog.dalleroLog("<<<------ Exception on Ad : Error 15100 ------>>>", 5);
            Utils.registerErrors(this, e, "AdView", "onCreate");
        }

        mRootView = new RelativeLayout(mActivity);
        mRootView.setBackgroundColor(Color.parseColor("#000000"));
        setContentView(mRootView);


        // Must run before setOrientation, because it loads mAdType and mOrientation, which decide
        // the panel.
        getAdObject();

        // On recreation the panel is rebuilt in onRestoreInstanceState, so it is not built twice.
        if (savedInstanceState == null)
            setOrientation(mOrientation);
        // The stored ad is removed by its unit code once this activity holds it.
        if (mAdObject != null)
            mainProcessor.getDb().getAdsModel().deleteAdvertisement(mAdObject.getUnitCode());
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // A location result, granted or not, reads the ad object from the intent again. Any other
        // request code sends a SendMessage with false.
        switch (requestCode) {
            case REQUEST_LOCATION:
                getAdObject();
                break;
            default:
                new SendMessage(ADView.this, mAdObject, false).send();
                break;
        }
    }

    /**
     * Delegates to setData, where the panel choice depends on mAdType and not on this argument.
     */
    private void setOrientation(int or) {
        setData();
    }

    private void setData() {
        // Type 1 builds the video panel. Any other value, including 0 when no ad object was read,
        // builds the centered image panel with changeState and isCompleted both true.
        if (mAdType == 1) {
            mIsFirstTime = false;
            initFullVideoPanel();
        } else {
            mIsFirstTime = true;
            initFullImagePanel(true, true);
        }
    }

    public AdObject getMyObject() {
        Intent intent = getIntent();
        Bundle bundle = intent.getBundleExtra("bundle");
        if (bundle != null) {
            return bundle.getParcelable(KEY_AD_OBJECT);
        }

        return null;
    }

    /**
     * isCloseEnable is read straight from the "bundle" extra, so the launching intent must carry
     * it. mOrientation and mAdType change only when an ad object is present; otherwise they keep
     * their earlier values.
     */
    private void getAdObject() {
        Intent intent = getIntent();
        final Bundle bundle = intent.getBundleExtra("bundle");
        mAdObject = getMyObject();
        isCloseEnable = bundle.getBoolean(KEY_CLOSE_ENABLE);
        if (mAdObject != null) {
            mOrientation = mAdObject.getmOrientation();
            mAdType = mAdObject.getmAdType();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The flag makes the next onPause skip pausing the video.
        onConfigChange = true;
        if (webLayout != null)
            webLayout.configChange();
    }

    @Override
    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
        outState.putParcelable(KEY_AD_OBJECT, mAdObject);
        outState.putInt(KEY_ORIENTATION, mOrientation);
        outState.putInt(KEY_AD_TYPE, mAdType);
        outState.putBoolean(KEY_CLOSE_ENABLE, isCloseEnable);
        super.onSaveInstanceState(outState, outPersistentState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Writes the same four keys as the PersistableBundle overload; onRestoreInstanceState
        // reads them back.
        outState.putParcelable(KEY_AD_OBJECT, mAdObject);
        outState.putInt(KEY_ORIENTATION, mOrientation);
        outState.putInt(KEY_AD_TYPE, mAdType);
        outState.putBoolean(KEY_CLOSE_ENABLE, isCloseEnable);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            mAdObject = savedInstanceState.getParcelable(KEY_AD_OBJECT);
            mOrientation = savedInstanceState.getInt(KEY_ORIENTATION);
            mAdType = savedInstanceState.getInt(KEY_AD_TYPE);
            isCloseEnable = savedInstanceState.getBoolean(KEY_CLOSE_ENABLE);
            // Rebuilds the panel from the restored values, because onCreate skips it when a saved
            // state exists.
            setData();
        }
        super.onRestoreInstanceState(savedInstanceState);
    }

    /**
     * Adds a web layout that starts transparent, invisible and with its timer off, ready to be
     * shown later.
     */
    public void initWebLayout() {

        getAdObject();
        webLayout = new WebController(this, mOrientation, mAdObject, mainProcessor);
        webLayout.getView().animate().alpha(0);
        mRootView.addView(webLayout.getView());
        webLayout.enableTimer(false);
        webLayout.getView().setVisibility(View.INVISIBLE);
        // An orientation of 0 means the ad gave none, so the controller's orientation is used
        // instead.
        if (mOrientation == 0) {
            mOrientation = webLayout.getOrientation();
        }

    }

    public void initFullImagePanel(boolean changeState, boolean isCompleted) {

        getAdObject();
        // When true, the image is shown alone over a translucent black background (alpha 0x77),
        // reusing the processor's shared WebController if it has one. When false, the panel
        // switches from the video to the image.
        if (changeState) {
            mRootView.setBackgroundColor(Color.parseColor("#77000000"));
            currentState = STATE_IMAGE_ALONE;
            webLayout = mainProcessor.getWebLayout();
            if (webLayout == null) {
                webLayout = new WebController(this, mOrientation, mAdObject, mainProcessor);
            } else {
                webLayout.setParentActivity(this);
            }
            webLayout.getView().animate().alpha(1);
            // A view can have only one parent, so a reused layout is detached from its old
            // container before it is added here.
            if (webLayout.getView().getParent() != null) {
                ((ViewGroup) webLayout.getView().getParent()).removeView(webLayout.getView());
            }
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            params.addRule(RelativeLayout.CENTER_HORIZONTAL, 1);
            params.addRule(RelativeLayout.CENTER_VERTICAL, 1);
            webLayout.setCompleted(isCompleted);
            mRootView.addView(webLayout.getView(), params);
            webLayout.enableTimer(true);
            // Ends the "Display" timer in the processor's temp store once the image is on screen.
            mainProcessor.getTempStore().endTimer("Display");
        } else {
            // This branch needs adVideo to exist: it removes and hides the video while the web
            // layout fades in over animationTime ms with its timer off.
            currentState = STATE_IMAGE_RELATIVE;
            if (webLayout == null)
                webLayout = new WebController(this, mOrientation, mAdObject, mainProcessor);
            webLayout.setCompleted(isCompleted);
            webLayout.getView().setVisibility(View.VISIBLE);

            webLayout.getView().animate().alpha(1).setDuration(animationTime);
            mRootView.removeView(adVideo);
            webLayout.enableTimer(false);
            adVideo.setVisibility(View.GONE);
        }

        webLayout.getView().requestFocus();
        if (mOrientation == 0) {
            mOrientation = webLayout.getOrientation();
        }
    }

    private void initFullVideoPanel() {
        currentState = STATE_VIDEO;
        adVideo = new VideoView(this);
        adVideo.initAd(mAdObject, isCloseEnable, mainProcessor);
        mRootView.addView(adVideo);
    }

    @Override
    protected void onResume() {
        super.onResume();
        makeFullScreen();
        MrLog.printLog("onResume", 3);

        // After onStop the video resumes and, while its state is below 6, the closed stat is
        // written with 0 and 0. After a plain pause it only resumes.
        if (adVideo != null) {
            if (isStopped) {
                isStopped = false;
                adVideo.resume();

                if (adVideo.getVideoState() < 6)
                    mainProcessor.getDb().getStatModel().updateStat_AdClosed(mainProcessor.getStatId(), 0, 0);
            } else if (isPaused) {
                isPaused = false;
                adVideo.resume();

            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        MrLog.printLog("On Paused", 3);
        if (adVideo != null && !onConfigChange) {
            MrLog.printLog("ad video is not null");
            isPaused = true;
            adVideo.pause();
            // The viewed percentage comes as a string and is parsed to an int before it is written
            // for the current stat id.
            mainProcessor.getDb().getStatModel().updateStat_positionViewed(mainProcessor.getStatId(), Integer.parseInt(StatsStore.getAdViewPercent(this)));
        }
        onConfigChange = false;
    }

    @Override
    protected void onStop() {
        super.onStop();
        MrLog.printLog("On Stopped", 3);
        // Set even when there is no video. onResume checks it before isPaused.
        isStopped = true;

        if (adVideo != null) {
            adVideo.pause();
            // The closed stat with 1 and 200 is written only when the video state is below 6 and
            // no error was reported.
            if (adVideo.getVideoState() < 6 && !adVideo.isErrorOccured())
                mainProcessor.getDb().getStatModel().updateStat_AdClosed(mainProcessor.getStatId(), 1, 200);
        }
        MrLog.printLog("OnStop", 3);
        // onStop and onDestroy both clear the processor's process status.
        mainProcessor.changeProcessStauts(false);
    }


    @Override
    protected void onDestroy() {
        MrLog.printLog("onDestroy", 3);
        if (adVideo != null)
            adVideo.destroy();
        super.onDestroy();
        mainProcessor.changeProcessStauts(false);
    }

    @Override
    public void onBackPressed() {
        // In video state, or while the exit dialog status is false, the back press is consumed and
        // the activity stays open. Otherwise stats are sent and the closed result is reported:
        // adImageClosed for the image-only panel and adVideoClosedAfterFulView for any other
        // state. The token is null when no ad object was read.
        if (mainProcessor.getConfigStore().getExitDialogStatus() && currentState != STATE_VIDEO) {
            MainHandler.sendAdStats(mainProcessor, mainProcessor.getStatId());
            String token = mAdObject != null ? mAdObject.getToken() : null;
            if (currentState == STATE_IMAGE_ALONE) {
                mainProcessor.changeAdState(ADResultListener.ADResult.adImageClosed, token);
            } else {
                mainProcessor.changeAdState(ADResultListener.ADResult.adVideoClosedAfterFulView, token);
            }
            super.onBackPressed();
        }
    }

    public void makeFullScreen() {
        if (Build.VERSION.SDK_INT >= 19) {
            // Immersive sticky flags hide the status and navigation bars, and the listener sets
            // them again whenever the fullscreen bit is cleared.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN);
            final View decorView = getWindow().getDecorView();

            // Hide the system bars again whenever they are displayed.
            decorView.setOnSystemUiVisibilityChangeListener(
                    new View.OnSystemUiVisibilityChangeListener() {
                        @Override
                        public void onSystemUiVisibilityChange(int visibility) {
                            if ((visibility & View.SYSTEM_UI_FLAG_FULLSCREEN) == 0) {
                                decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                                        | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                                        | View.SYSTEM_UI_FLAG_FULLSCREEN);
                            }
                        }
                    });
        }

        // API 24 added the locale list; older versions read the single locale. For Persian ("fa")
        // or an RTL decor view, the layout is forced to left-to-right, which needs API 17.
        String lang = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? Resources.getSystem().getConfiguration().getLocales().get(0).getLanguage() : Resources.getSystem().getConfiguration().locale.getLanguage();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            if ("fa".equals(lang) || getWindow().getDecorView().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL)
                getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
        }
    }


    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Regaining focus sets the same immersive flags again.
        if (Build.VERSION.SDK_INT >= 19 && hasFocus) {
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_FULLSCREEN);
        }
    }

}
