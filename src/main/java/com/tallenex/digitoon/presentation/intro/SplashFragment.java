/*
 * Runs the intro splash screen: it plays a splash video, fetches the remote app config, and then
 * routes the user to update, login, rescue payment, kids mode or the main screen. The chain starts
 * with an IP-origin check whose result starts the video. When the video is ready, the config or
 * device-id request is sent. Two flags, splashEnded (video finished or skipped) and
 * responseSucceed (config arrived), are set by separate LiveData observers, and each observer
 * calls startLogic. Routing only proceeds once the video has ended, so whichever of the two events
 * arrives last drives navigation. Config fields are copied into app preferences before routing.
 */
package com.tallenex.digitoon.presentation.intro;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;
import androidx.media3.common.MediaItem;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.Player;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.SimpleExoPlayer;
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.installations.FirebaseInstallations;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.Gson;
import com.tallenex.digitoon.R;
import com.tallenex.digitoon.app.Injection;
import com.tallenex.digitoon.data.local.database.user.UserEntity;
import com.tallenex.digitoon.data.local.pref.OfferManagerConfigPreference;
import com.tallenex.digitoon.data.local.pref.PlayerPreference;
import com.tallenex.digitoon.data.local.pref.SettingsPreference;
import com.tallenex.digitoon.data.model.Config;
import com.tallenex.digitoon.data.model.CustomLink;
import com.tallenex.digitoon.data.model.DGIdRequestModelGenerator;
import com.tallenex.digitoon.data.model.JsonContent;
import com.tallenex.digitoon.data.model.OfferManagerMessageConfig;
import com.tallenex.digitoon.data.model.PlayerConfig;
import com.tallenex.digitoon.databinding.FragmentSplashBinding;
import com.tallenex.digitoon.presentation.base.BaseFragment;
import com.tallenex.digitoon.presentation.base.ConnectionErrorHandler;
import com.tallenex.digitoon.presentation.base.ConnectionErrorListener;
import com.tallenex.digitoon.presentation.login.LoginCallback;
import com.tallenex.digitoon.presentation.referer.InstallReferer;
import com.tallenex.digitoon.presentation.referer.UTM;
import com.tallenex.digitoon.util.extensions.ExtenstionsKt;
import com.tallenex.digitoon.util.helper.AdTraceEventHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import kotlin.Unit;

import org.parceler.Parcels;

/**
 * Hosts the splash flow inside IntroActivity, using IntroViewModel for the config, user and IP
 * calls and FragmentSplashBinding for the player, skip button and connection-error layout.
 */
public class SplashFragment extends BaseFragment<IntroViewModel, FragmentSplashBinding> {

    private static final String NAVIGATOR_KEY = "navigator";

    private static final String TAG = "SplashFragment";
    /**
     * Argument key for the rescue id; a non-empty value sends intro() into the payment-rescue flow
     * instead of normal routing.
     */
    private static final String RESCUE_ID = "rescueId";
    private final String DEFAULT_STRING_VALUE = "";
    /**
     * Navigation target held through Parceler in the arguments; every route out of the splash
     * (update, main, kids mode, payment, support) goes through it.
     */
    private IntroNavigatorController navigator;

    /**
     * Bound to the layout as dataLoading. It emits false when the video becomes ready and true
     * when it ends or is skipped; only true has an effect in the observer.
     */
    private MutableLiveData<Boolean> splashEndedLiveData;
    /**
     * Set once the video ended or was skipped; startLogic does nothing until this is true, and
     * initPlayer refuses to build a new player after it.
     */
    private boolean splashEnded;
    /**
     * Set when a non-null config arrived; it stops the retry observer from flagging a failure
     * after success.
     */
    private boolean responseSucceed;
    /**
     * Set by the retry observer; onViewCreated reads it so the connection error is shown again
     * when the view is recreated on the same fragment instance.
     */
    private boolean responseFailed;

    /**
     * Last config received, read by startLogic for the version check and update dialog, and by
     * saveConfigData for most of its fields.
     */
    private Config config;
    private String rescueId;

    private ExoPlayer player;
    private IntroViewModel viewModel;


    /**
     * Counts player errors: the first error rebuilds the player, and the second skips the splash.
     */
    private int tryCount = 0;
    private boolean isRetryDialogShownOnce = false;
    private boolean resetOfferManager = false;

    public SplashFragment() {
    }

    /**
     * Packs the navigator (wrapped by Parceler) and the rescue id into the arguments, so initData
     * can restore both after the fragment is recreated.
     */
    public static SplashFragment newInstance(IntroNavigatorController navigator, String rescueId) {
        Bundle bundle = new Bundle();
        bundle.putParcelable(NAVIGATOR_KEY, Parcels.wrap(navigator));
        bundle.putString(RESCUE_ID, rescueId);
        SplashFragment fragment = new SplashFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The referrer callback stores the UTM data that getDGIdRequiredData later reads for the
        // campaign. If the callback has not fired by then, utm is still null and the campaign
        // falls back to the empty default.
        installReferer.setup(requireContext(), utm -> {
            this.utm = utm;
            return Unit.INSTANCE;
        });
        // Must run first, because it creates the view model and the splash LiveData that every
        // line below and onActivityCreated rely on.
        initData();
        // Ensures a local user row exists as early as possible; intro() repeats the check, and
        // addUserToDatabase inserts only while no device id is stored.
        if(viewModel.getUserRepository() != null && viewModel.getUserRepository().getUser() == null){
            makeDeviceIdForUser();
        }

        if(getBinding()!=null)
            getBinding().setIntroViewModel(viewModel);


        // Fields outlive the view, so a failure recorded before the view was recreated puts the
        // error screen back up.
        if (responseFailed) {
            viewModel.getNetworkError().set(true);
            showAndSetupConnectionError();
        }
    }

    /**
     * Wires every observer that drives the splash flow. They are registered here, after
     * onViewCreated has created the view model and splashEndedLiveData.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if(getBinding()!=null)
            getBinding().setDataLoading(splashEndedLiveData);
        // Passes the previously stored origin flag to the IP check; the fresh result is written
        // back under the same key in the observer below.
        if (getContext() != null)
            viewModel.checkUserIp((Boolean) ExtenstionsKt.getAppPref(getContext()).getIspPreference()
                    .getValue("KEY_LOGGED_IN_IRAN_BEFORE", false));
        // The IP check result is what starts the splash video, so nothing else in the flow begins
        // until checkUserIp answers.
        viewModel.getFromIR().observe(getViewLifecycleOwner(), fromIran -> {
            Log.d("ipcheck", "getFromIR(): " + fromIran);
            if (getContext() != null) {
                ExtenstionsKt.getAppPref(getContext()).getIspPreference().putValue("KEY_LOGGED_IN_IRAN_BEFORE", fromIran);
            }
            showSplash();
        });
        // A retry signal before any successful config marks the request as failed. startLogic then
        // shows the error only if the splash has already ended; otherwise the error waits for the
        // skip or end event.
        viewModel.getRetry().observe(getViewLifecycleOwner(), retry -> {
            if (retry && !responseSucceed) {
                responseFailed=true;
                startLogic();
            }
        });


        // Null configs are ignored so they cannot set responseSucceed. The field is assigned
        // before saveConfigData because that method reads this.config directly.
        viewModel.getConfig().observe(getViewLifecycleOwner(), config -> {
            if (config == null) {
                return;
            }

            this.config = config;
            if (config.getJsonContent() != null) {
                saveConfigData(config.getJsonContent());
            }
            responseSucceed = true;
            startLogic();


        });

        // False values, sent when the video becomes ready, are ignored here; only the end or skip
        // event unlocks startLogic.
        splashEndedLiveData.observe(getViewLifecycleOwner(), value -> {
            if (!value) {
                return;
            }
            splashEnded = true;
            startLogic();

        });

        // The age limit arrives after intro() asked for it for a logged-in user. It is stored for
        // parental control, then the activity finishes and the user is routed by the kids-mode pin
        // flag.
        viewModel.getAgeLimit().observe(getViewLifecycleOwner(), value -> {
            ExtenstionsKt.getAppPref(getContext()).getParentControlPreference().putValue("KEY_AGE_LIMIT", value);
            getActivity().finish();
            checkIfKidsModePin();

        });

        // A non-empty device id from the server is reported as an ad-trace event; empty results
        // are dropped.
        viewModel.getFetchedDGId().observe(getViewLifecycleOwner(), DGId -> {
            if (!DGId.isEmpty()) AdTraceEventHelper.Companion.adTraceDGIdEvent(DGId);
        });

    }


    /**
     * Reads the kids-mode pin flag, defaulting to false, and opens the kids-mode activity when it
     * is set, otherwise the main activity.
     */
    private void checkIfKidsModePin() {
        Boolean ispin = (Boolean) ExtenstionsKt.getAppPref(requireContext()).getKidsModePreference()
                .getValue(" PIN_KIDSMODE", Boolean.FALSE);
        Log.d(TAG, "onActivityCreated: ispin " + ispin);
        if(ispin){
            navigator.goToKidsModeActivity(getActivity());
        }else navigator.goToMainActivity(getActivity());
    }

    /**
     * Starts the video, and after 3000 ms on the handler's looper reveals the skip button, so the
     * user must watch at least three seconds.
     */
    private void showSplash() {
        initPlayer();
        new Handler().postDelayed(() -> ((FragmentSplashBinding)getBinding()).skipButton.setVisibility(View.VISIBLE), 3000);

    }

    /**
     * Hides the player view and triggers the skip click, which ends the splash and releases the
     * player, then starts the config request directly.
     */
    private void hideSplash() {
        if(getBinding()!=null){
        ((FragmentSplashBinding)getBinding()).splashPlayer.setVisibility(View.GONE);
        ((FragmentSplashBinding)getBinding()).skipButton.performClick();}
        getAppData();
    }

    /**
     * When both the splash and the config are done, returning to the screen continues the flow. A
     * forced update re-runs startLogic, so the update dialog comes back and cannot be bypassed;
     * otherwise routing continues through intro().
     */
    @Override
    public void onResume() {
        super.onResume();
        if (splashEnded && responseSucceed) {
            if (config != null && config.isForce() != null && config.isForce()) {
                startLogic();
            } else {
                intro();

            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pausing always drops the player. Because player is set to null, the later release in
        // onDestroy, or one from a skip, does nothing.
        releaseMediaPlayer();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        releaseMediaPlayer();
        installReferer.close();
    }


    /**
     * Stops and releases the player and clears the reference, so repeated calls from pause,
     * destroy, skip and playback end are harmless.
     */
    private void releaseMediaPlayer() {
        if (player != null) {
            player.stop();
            player.release();
            player = null;
        }
    }

    private void initData() {
        // Unwraps the Parceler-wrapped navigator and reads the rescue id; intro() later calls
        // isEmpty on rescueId, so the argument must be present.
        navigator = Parcels.unwrap(getArguments().getParcelable(NAVIGATOR_KEY));
        rescueId = getArguments().getString(RESCUE_ID);
        // The factory must be assigned before getViewModel so the base class builds IntroViewModel
        // with the config and user repositories.
        viewModelFactory = new IntroFactory(Injection.INSTANCE.provideConfigRepository(), Injection.INSTANCE.provideUserRepository());
        viewModel = getViewModel();
        splashEndedLiveData = new MutableLiveData<>();

        // The skip click hides the button, marks the splash as ended through the LiveData, whose
        // observer sets splashEnded and calls startLogic, and frees the player.
        if(getBinding()!=null)
        ((FragmentSplashBinding)getBinding()).skipButton.setOnClickListener(view -> {
            ((FragmentSplashBinding)getBinding()).skipButton.setVisibility(View.GONE);
            splashEndedLiveData.setValue(true);
            releaseMediaPlayer();
        });
    }

    /**
     * Turns player state changes into the splash flow: ready starts the data request, ended
     * finishes the splash, and errors retry once before skipping.
     */
    private class SplashPlayerEventListener implements Player.Listener {

        @Override
        public void onPlaybackStateChanged(int playbackState) {
            // The config request starts only once the video is ready to play. It is sent once per
            // player, since splashEnded blocks it after a skip.
            if (playbackState == Player.STATE_READY) {
                if (splashEnded) return;
                getAppData();

                splashEndedLiveData.setValue(false);
            }

            // A video that plays to the end has the same effect as pressing skip, without hiding
            // the button.
            if (playbackState == Player.STATE_ENDED) {
                splashEndedLiveData.setValue(true);
                releaseMediaPlayer();
            }
            if (playbackState == Player.STATE_IDLE) {
                Log.e(TAG, "onPlayerStateChanged: STATE IDLE");
                if (splashEnded) return;
            }
        }

        @Override
        public void onPlayerError(PlaybackException error) {
            Log.e(TAG, "onPlayerError() called with: error = [" + error + "]");
            // Example: the first error raises tryCount from 0 to 1 and rebuilds the player; the
            // second raises it to 2 and clicks skip, so the flow continues without the video.
            tryCount += 1;
            if (tryCount >= 2) {
                if(getBinding()!=null)
                    ((FragmentSplashBinding)getBinding()).skipButton.performClick();
            } else {
                initPlayer();
            }
        }
    }

    /**
     * Builds a media3 player for the bundled splash video URI, binds it to the view without
     * controls, and re-attaches the skip handler. The video autoplays at half volume.
     */
    private void initPlayer() {
        Log.d(TAG, "initPlayer: ");
        // Once the splash has ended, a late IP result or error retry must not restart the video.
        if (splashEnded) return;
        DefaultTrackSelector trackSelector = new DefaultTrackSelector(getContext());
        player = new SimpleExoPlayer.Builder(getContext())
                .setTrackSelector(trackSelector)
                .build();
        if(getBinding()!=null){
        ((FragmentSplashBinding)getBinding()).splashPlayer.setUseController(false);
        ((FragmentSplashBinding)getBinding()).splashPlayer.setPlayer(player);

        getBinding().setIntroViewModel(viewModel);


        ((FragmentSplashBinding)getBinding()).skipButton.setOnClickListener(view -> {
            ((FragmentSplashBinding)getBinding()).skipButton.setVisibility(View.GONE);
            splashEndedLiveData.setValue(true);
            releaseMediaPlayer();
        });}
        MediaItem mediaItem = MediaItem.fromUri(Uri.parse(getString(R.string.splash_video_uri)));
        player.setMediaItem(mediaItem);
        player.prepare();
        player.play();
        // The listener is added after prepare and play, but the state changes still reach it
        // because they are delivered later through the player's looper.
        player.addListener(new SplashPlayerEventListener());
        player.setVolume(0.5f);
        player.setPlayWhenReady(true);
    }

    /**
     * Collects install-referrer UTM data; setup happens in onViewCreated and close in onDestroy.
     */
    private final InstallReferer installReferer = new InstallReferer();

    private UTM utm = null;

    /**
     * Chooses the first network call. Without a stored device id, the device-id registration path
     * runs; otherwise the app config is fetched. This is also the connection-error retry entry
     * point.
     */
    protected void getAppData() {
        if (getContext() == null) return;


        // Cleared on every fetch attempt, including retries from the connection-error screen.
        isRetryDialogShownOnce = false;


        if (viewModel.getUser() == null || viewModel.getUser().getDGId() == null || viewModel.getUser().getDGId().isEmpty()) {
            getDGIdRequiredData();
        } else {
            viewModel.getAppConfig();
        }
    }

    /**
     * Gathers the FCM token and UTM campaign to register for a device id. A failed token fetch
     * still registers, with an empty token, so the flow is never blocked on messaging.
     */
    private void getDGIdRequiredData() {
        String campaign = utm != null && utm.getCampaign() != null ? utm.getCampaign() : DEFAULT_STRING_VALUE;
        Task<String> task = FirebaseMessaging.getInstance().getToken();
        task.addOnSuccessListener(token -> {
            if (getContext() != null) {
                // The token is saved before the request, and only while the fragment is attached,
                // because the callback may arrive after detachment.
                ExtenstionsKt.getAppPref(getContext()).getIntroPreference().putValue("KEY_FCM_TOKEN", token);
                viewModel.
                        getDGId(
                                new DGIdRequestModelGenerator().generate(getContext(), utm, token),
                                campaign
                        );
            }
        });
        task.addOnFailureListener(e -> {
            if (getContext() != null) {
                viewModel.
                        getDGId(
                                new DGIdRequestModelGenerator().generate(
                                        getContext(), utm, ""),
                                campaign
                        );
            }
        });
    }

    /**
     * Final routing after the config and update check. It ensures a user row exists, then chooses
     * between the rescue flow, the logged-in age-limit step and direct routing for guests.
     */
    protected void intro() {
        if(viewModel.getUserRepository() != null && viewModel.getUserRepository().getUser() == null){
            makeDeviceIdForUser();
        }
        if (!rescueId.isEmpty()) {
            startUserRescueLogic();
            return;
        }
        // Logged-in users get FIRST_LAUNCH cleared; guests keep whatever value is stored.
        if(viewModel.getUserRepository().isLoggedIn())
            ExtenstionsKt.getAppPref(getContext()).getIntroPreference().putValue("FIRST_LAUNCH", false);

        // For logged-in users the routing continues asynchronously in the getAgeLimit observer;
        // guests are routed immediately by the kids-mode pin flag.
        if (viewModel.getUserRepository().isLoggedIn()) {
            viewModel.getUserAgeLimit();
        }else{
            Log.d(TAG, "intro: normal");
            getActivity().finish();
            checkIfKidsModePin();
        }

    }

    /**
     * Uses the Firebase installation id as the device id, falling back to a random UUID when the
     * task fails or returns an empty id. Old stored credentials are migrated only on the
     * installation-id path.
     */
    private void makeDeviceIdForUser() {
        FirebaseInstallations.getInstance().getId().addOnCompleteListener(new OnCompleteListener<String>() {
            @Override
            public void onComplete(@NonNull Task<String> task) {
                if(task.isSuccessful()){
                    if(!task.getResult().isEmpty()){
                        addUserToDatabase(task.getResult());
                        tryToUpdateUserInfo();
                        return;
                    }
                }
                addUserToDatabase(UUID.randomUUID().toString());
            }
        });
    }

    /**
     * Inserts a new user only when the repository has no device id yet, so repeated calls keep the
     * first id. The campaign comes from the home preferences, defaulting to empty.
     */
    private void addUserToDatabase(String value) {
        if(viewModel.getUserRepository() != null){
            if(viewModel.getUserRepository().getDeviceId().isEmpty()){
                UserEntity user = new UserEntity();
                user.setDeviceId(value);
                user.setCampaign((String) ExtenstionsKt.getAppPref(getContext()).getHomePreference().getValue("KEY_USER_CAMPAIGN", DEFAULT_STRING_VALUE));
                viewModel.getUserRepository().insertUser(user);
            }
        }
    }


    /**
     * A logged-in user goes straight to payment with the rescue id; otherwise the skip button is
     * hidden and login is shown inside this activity first.
     */
    private void startUserRescueLogic() {
        Log.d(TAG, "comeFromUserRescue: start payment withe rescue id: " + rescueId + " isLogin: " + viewModel.isLogin());
        if (viewModel.isLogin()) {
            // finish only schedules the activity's end, so getActivity() is still usable for the
            // navigation call that follows.
            getActivity().finish();
            navigator.startPaymentActivityWithRescue(getActivity(), rescueId);
        } else {
            if(getBinding()!=null)
                ((FragmentSplashBinding)getBinding()).skipButton.setVisibility(View.GONE);
            startLogin();
        }
    }

    /**
     * Requires the host to be IntroActivity, because the cast is unchecked. A detached fragment
     * only shows a retry toast. A successful login opens payment with the rescue id, and
     * cancelling it asks whether to leave the app.
     */
    private void startLogin() {
        if (getActivity() == null) {
            showToast(getString(R.string.please_retry));
            return;
        }
        ((IntroActivity) getActivity()).startLogin(getActivity(), R.id.intro_fragment_container, new LoginCallback() {
            @Override
            public void loginSuccess() {
                navigator.startPaymentActivityWithRescue(getActivity(), rescueId);
                getActivity().finish();
            }

            @Override
            public void cancelLogin() {
                showExitAlertDialog();
            }
        });
    }

    /**
     * The positive button finishes the activity, if it is still attached; the negative button only
     * dismisses the dialog.
     */
    private void showExitAlertDialog() {
        new AlertDialog.Builder(getContext())
                .setMessage("آیا می خواهید از برنامه خارج شوید؟")
                .setPositiveButton(R.string.yes, (dialog, which) -> {
                    if (getActivity() != null) {
                        getActivity().finish();
                    }
                })
                .setNegativeButton(R.string.no, (dialog, i) -> {
                })
                .show();
    }

    /**
     * Moves a token and mobile number from the shared-preferences file into the user repository
     * and logs into the profile, but only when both are non-empty. The file is cleared either way,
     * so this runs at most once per stored pair.
     */
    private void tryToUpdateUserInfo() {
        if (getContext() == null) return;
        SharedPreferences sharedPreferences = getContext().getSharedPreferences("digitoon", Context.MODE_PRIVATE);
        String token = sharedPreferences.getString("token", "");
        String mobile = sharedPreferences.getString("mobile", "");
        if (!"".equals(token) && !"".equals(mobile)) {
            viewModel.getUserRepository().updateUser(token, mobile);
            viewModel.getUserRepository().loginToProfile();
        }
        sharedPreferences.edit().clear().apply();
    }

    /**
     * Meeting point of the video-end and config events; it returns until the splash has ended.
     * With a config, it compares versions and shows the update dialog when the server's version is
     * newer. Example: a server version of "59100" shows the dialog, while "59099" goes straight to
     * intro(). Without a config, it notifies the view model and shows the error screen once a
     * failure was recorded.
     */
    private void startLogic() {
        if (!splashEnded) return;
        if (responseSucceed) {

            // installed version code against the latest version reported by the server
            if (59099 >= Integer.parseInt(config.getVersion())) {
                intro();
            } else {

                // Choosing not now continues routing; for a forced config, onResume re-runs this
                // method, so the dialog is shown again.
                navigator.showUpdateDialog(new UpdateListener() {
                    @Override
                    public void update() {
                        navigator.goToUpdateDigitoon(config.getDownloadUrl(), getActivity());
                    }

                    @Override
                    public void notNow() {
                        intro();

                    }
                }, config.isForce(), config.getMessage());
            }

        } else {
            viewModel.onSkipClicked();
            if(responseFailed){
                showAndSetupConnectionError();
            }
        }
    }


    /**
     * Shows the connection-error layout and wires its buttons. Retry re-enters getAppData, support
     * and product links go through the navigator, and the back button is hidden.
     */
    private void showAndSetupConnectionError() {
        ((FragmentSplashBinding)getBinding()).connectionError.getRoot().setVisibility(View.VISIBLE);
        new ConnectionErrorHandler(requireActivity(), ((FragmentSplashBinding)getBinding()).connectionError, new ConnectionErrorListener() {
            @Override
            public void onSupportBtnClick() {
                navigator.goToSupport();
            }

            @Override
            public void onRetryBtnClick() {
                getAppData();
            }

            @Override
            public void onShowAllVideosClicked(@NonNull List<CustomLink> data) {
                navigator.goToConnectionErrorProducts(new ArrayList<>(data));
            }

            @Override
            public boolean showBackButton() {
                return false;
            }
        });
    }

    /**
     * Copies config values into app preferences before routing. Some keys get a fixed default when
     * the value is absent (coloring time 3000, ad off, landing flags false, slider interval 3000).
     * Others, such as package times, SKU, payment flow, player flags, vote limit, bottom bar and
     * Google login, are written only when present and keep the previous stored value otherwise. It
     * reads this.config, which must already hold the same config.
     */
    private void saveConfigData(JsonContent jsonContent) {

        if (jsonContent.getWowPackageTime() != null) {
            ExtenstionsKt.getAppPref(getContext()).getPaymentPreference().putValue("TRIAL_TIMER", jsonContent.getWowPackageTime());
            Log.d(TAG, "saveConfigData: wow package time: " + jsonContent.getWowPackageTime());
        }

        if (jsonContent.getFreePackageTime() != null) {
            ExtenstionsKt.getAppPref(getContext()).getPaymentPreference().putValue("FREE_PACKAGE_TIME", jsonContent.getFreePackageTime());
            Log.d(TAG, "saveConfigData: free package time: " + jsonContent.getFreePackageTime());
        }
        if (jsonContent.getFreePackageSku() != null) {
            ExtenstionsKt.getAppPref(getContext()).getPaymentPreference().putValue("KEY_FREE_PACKAGE_SKU", jsonContent.getFreePackageSku());
            Log.d(TAG, "saveConfigData: free package time: " + jsonContent.getFreePackageSku());
        }
        // Absent coloring time falls back to 3000, the same default used for the slider interval.
        if (jsonContent.getFunColoringPaintingTime() != null) {
            ExtenstionsKt.getAppPref(requireContext()).getSettingsPreference().putValue("KEY_FUN_COLORING_PAINTING_TIME", jsonContent.getFunColoringPaintingTime());
        } else {
            ExtenstionsKt.getAppPref(requireContext()).getSettingsPreference().putValue("KEY_FUN_COLORING_PAINTING_TIME", 3000);
        }

        // Ads are switched off unless the config carries a player ad block, and then its active
        // value is used.
        if (jsonContent.getPlayerAdConfig() != null) {
            ExtenstionsKt.getAppPref(getContext()).getAdPreference().putValue("KEY_AD_ACTIVE", jsonContent.getPlayerAdConfig().getActive());
        } else {
            ExtenstionsKt.getAppPref(getContext()).getAdPreference().putValue("KEY_AD_ACTIVE", false);
        }
        if (config.getPaymentFlow() != null) {
            ExtenstionsKt.getAppPref(getContext()).getPaymentPreference().putValue("KEY_PAYMENT_CONFIG", config.getPaymentFlow());
        }
        // Each trailer and free subscription key is written from its own field, or false when the
        // config leaves that field out.
        if (config.getJsonContent().getOfferDialogConfig() != null) {

            // Both offer-dialog keys are set only when the offer dialog block exists; without it,
            // the earlier stored values stay.
            if (config.getJsonContent().getOfferDialogConfig().getShowTrailerButtonOnDetails() != null) {
                ExtenstionsKt.getAppPref(getContext()).getPaymentPreference().putValue("KEY_DETAIL_DIALOG_SHOW_TRAILER", config.getJsonContent().getOfferDialogConfig().getShowTrailerButtonOnDetails());
            } else {
                ExtenstionsKt.getAppPref(getContext()).getPaymentPreference().putValue("KEY_DETAIL_DIALOG_SHOW_TRAILER", false);
            }

            if (config.getJsonContent().getOfferDialogConfig().getShowFreeSubscriptionButtonOnDetails() != null) {
                ExtenstionsKt.getAppPref(getContext()).getPaymentPreference().putValue("KEY_DETAIL_DIALOG_SHOW_FREE_SUB", config.getJsonContent().getOfferDialogConfig().getShowFreeSubscriptionButtonOnDetails());
            } else {
                ExtenstionsKt.getAppPref(getContext()).getPaymentPreference().putValue("KEY_DETAIL_DIALOG_SHOW_FREE_SUB", false);
            }
        }

        // The landing keys always get a value: either the config's or a built-in default, so later
        // screens never read an unset key.
        if (config.getJsonContent().getLandingOnLogin() != null) {
            ExtenstionsKt.getAppPref(getContext()).getIntroPreference().putValue("LANDING_ON_LOGIN", config.getJsonContent().getLandingOnLogin());
        } else {
            ExtenstionsKt.getAppPref(getContext()).getIntroPreference().putValue("LANDING_ON_LOGIN", false);
        }

        if (config.getJsonContent().getLandingOnStart() != null) {
            ExtenstionsKt.getAppPref(getContext()).getIntroPreference().putValue("LANDING_ON_START", config.getJsonContent().getLandingOnStart());
        } else {
            ExtenstionsKt.getAppPref(getContext()).getIntroPreference().putValue("LANDING_ON_START", false);
        }

        if (config.getJsonContent().getLandingVideo() != null) {
            ExtenstionsKt.getAppPref(getContext()).getIntroPreference().putValue("LANDING_VIDEO", config.getJsonContent().getLandingVideo());
        } else {
            ExtenstionsKt.getAppPref(getContext()).getIntroPreference().putValue("LANDING_VIDEO", "https://promo.example/vod/promotion/playlist.m3u8");
        }

        if (config.getJsonContent().getLandingPicture() != null) {
            ExtenstionsKt.getAppPref(getContext()).getIntroPreference().putValue("LANDING_PICTURE", config.getJsonContent().getLandingPicture());
        } else {
            ExtenstionsKt.getAppPref(getContext()).getIntroPreference().putValue("LANDING_PICTURE", "https://media.example/static_files/products/landing.jpg");
        }

        // The international-home keys are written only when that block is present, each with its
        // own fallback; a missing block leaves the old values.
        if (config.getJsonContent().getInternationalHomeConfig() != null) {
            if (config.getJsonContent().getInternationalHomeConfig().getRootCategoryId() != null) {
                ExtenstionsKt.getAppPref(getContext()).getHomePreference().putValue("KEY_INTERNATIONAL_HOME_CATEGORY_ID", config.getJsonContent().getInternationalHomeConfig().getRootCategoryId());
            } else {
                ExtenstionsKt.getAppPref(getContext()).getHomePreference().putValue("KEY_INTERNATIONAL_HOME_CATEGORY_ID", 69);
            }
            if (config.getJsonContent().getInternationalHomeConfig().getMessage() != null) {
                ExtenstionsKt.getAppPref(getContext()).getHomePreference().putValue("KEY_INTERNATIONAL_HOME_MESSAGE", config.getJsonContent().getInternationalHomeConfig().getMessage());
            } else {
                ExtenstionsKt.getAppPref(getContext()).getHomePreference().putValue("KEY_INTERNATIONAL_HOME_MESSAGE", "");
            }
        }

        // Each static link falls back to an empty string when absent, but only when the static-URL
        // block exists.
        if (config.getJsonContent().getStaticUrls() != null) {
            if (config.getJsonContent().getStaticUrls().getParentLink() != null) {
                ExtenstionsKt.getAppPref(getContext()).getParentControlPreference().putValue("PARENT_APP_DOWNLOAD_URL", config.getJsonContent().getStaticUrls().getParentLink());
            } else {
                ExtenstionsKt.getAppPref(getContext()).getParentControlPreference().putValue("PARENT_APP_DOWNLOAD_URL", "");
            }

            if (config.getJsonContent().getStaticUrls().getAboutUs() != null) {
                ExtenstionsKt.getAppPref(requireContext()).getSettingsPreference().putValue("KEY_ABOUT_US_LINK", config.getJsonContent().getStaticUrls().getAboutUs());
            } else {
                ExtenstionsKt.getAppPref(requireContext()).getSettingsPreference().putValue("KEY_ABOUT_US_LINK", DEFAULT_STRING_VALUE);
            }
            if (config.getJsonContent().getStaticUrls().getReportForm() != null) {
                ExtenstionsKt.getAppPref(requireContext()).getSettingsPreference().putValue("KEY_REPORT_FORM_LINK", config.getJsonContent().getStaticUrls().getReportForm());
            } else {
                ExtenstionsKt.getAppPref(requireContext()).getSettingsPreference().putValue("KEY_REPORT_FORM_LINK", DEFAULT_STRING_VALUE);
            }
            if (config.getJsonContent().getStaticUrls().getSupport() != null) {
                ExtenstionsKt.getAppPref(requireContext()).getSettingsPreference().putValue("KEY_SUPPORT_LINK", config.getJsonContent().getStaticUrls().getSupport());
            } else {
                ExtenstionsKt.getAppPref(requireContext()).getSettingsPreference().putValue("KEY_SUPPORT_LINK", DEFAULT_STRING_VALUE);
            }

            if (config.getJsonContent().getStaticUrls().getUsedTraffic() != null) {
                ExtenstionsKt.getAppPref(requireContext()).getSettingsPreference().putValue("KEY_USED_TRAFFIC_LINK", config.getJsonContent().getStaticUrls().getUsedTraffic());
            } else {
                ExtenstionsKt.getAppPref(requireContext()).getSettingsPreference().putValue("KEY_USED_TRAFFIC_LINK", DEFAULT_STRING_VALUE);
            }
            if (config.getJsonContent().getStaticUrls().getAppTvDownloadUrl() != null) {
                ExtenstionsKt.getAppPref(requireContext()).getSettingsPreference().putValue("KEY_APP_TV_DOWNLOAD_LINK", config.getJsonContent().getStaticUrls().getAppTvDownloadUrl());
            } else {
                ExtenstionsKt.getAppPref(requireContext()).getSettingsPreference().putValue("KEY_APP_TV_DOWNLOAD_LINK", DEFAULT_STRING_VALUE);
            }
        }
        // The privacy title and link are written only when the terms block exists; a missing field
        // is stored as the empty default.
        if (config.getJsonContent().getTermOfService() != null) {
            if (config.getJsonContent().getTermOfService().getPrivacyTitle() != null) {
                ExtenstionsKt.getAppPref(requireContext()).getLoginPreference().putValue("PRIVACY_TITLE", config.getJsonContent().getTermOfService().getPrivacyTitle());
            } else {
                ExtenstionsKt.getAppPref(requireContext()).getLoginPreference().putValue("PRIVACY_TITLE", DEFAULT_STRING_VALUE);
            }
            if (config.getJsonContent().getTermOfService().getPrivacyLink() != null) {
                ExtenstionsKt.getAppPref(requireContext()).getLoginPreference().putValue("PRIVACY_LINK", config.getJsonContent().getTermOfService().getPrivacyLink());
            } else {
                ExtenstionsKt.getAppPref(requireContext()).getLoginPreference().putValue("PRIVACY_LINK", DEFAULT_STRING_VALUE);
            }
        }

        if (config.getJsonContent().getFixedSliderInterval() != null) {
            ExtenstionsKt.getAppPref(requireContext()).getHomePreference().putValue("KEY_FIXED_SLIDER_INTERVAL", config.getJsonContent().getFixedSliderInterval());
        } else {
            ExtenstionsKt.getAppPref(requireContext()).getHomePreference().putValue("KEY_FIXED_SLIDER_INTERVAL", 3000);
        }

        // Offer-manager settings are merged field by field, so a null field keeps the stored
        // value.
        if (config.getJsonContent() != null && config.getJsonContent().getOfferManagerMessageConfig() != null) {
            OfferManagerMessageConfig offerManagerMessageConfig = config.getJsonContent().getOfferManagerMessageConfig();
            OfferManagerConfigPreference offerManagerConfigPreference = ExtenstionsKt.getAppPref(requireContext()).getOfferManagerConfigPreference();

            // The reset flag must be computed before the new version is stored. Example: stored
            // version 3 and server version 4 gives true, then 4 is saved, so the next launch with
            // 4 gives false.
            offerManagerConfigPreference.setResetOfferManager(offerManagerMessageConfig.getVersion() != null
                    && offerManagerMessageConfig.getVersion().intValue() != offerManagerConfigPreference.getOfferManagerVersion());

            // overriding
            if (offerManagerMessageConfig.getVersion() != null) {
                offerManagerConfigPreference.setOfferManagerVersion(offerManagerMessageConfig.getVersion());
            }

            if (offerManagerMessageConfig.isActive() != null) {
                offerManagerConfigPreference.setOfferManagerIsActive(Boolean.TRUE.equals(offerManagerMessageConfig.isActive()));
            }

            if (offerManagerMessageConfig.getDefaultChannelID() != null) {
                offerManagerConfigPreference.setOfferManagerDefaultChannelID(offerManagerMessageConfig.getDefaultChannelID());
            }

            if (offerManagerMessageConfig.getDefaultChannelName() != null) {
                offerManagerConfigPreference.setOfferManagerDefaultChannelName(offerManagerMessageConfig.getDefaultChannelName());
            }

            if (offerManagerMessageConfig.getRepeatIntervalMinutes() != null) {
                offerManagerConfigPreference.setOfferManagerRepeatIntervalMinutes(offerManagerMessageConfig.getRepeatIntervalMinutes());
            }

            if (offerManagerMessageConfig.getDisableRangeIsActive() != null) {
                offerManagerConfigPreference.setOfferManagerDisableRangeIsActive(offerManagerMessageConfig.getDisableRangeIsActive());
            }

            if (offerManagerMessageConfig.getDisableRangeFrom() != null) {
                offerManagerConfigPreference.setOfferManagerDisableRangeFrom(offerManagerMessageConfig.getDisableRangeFrom());
            }

            if (offerManagerMessageConfig.getDisableRangeTo() != null) {
                offerManagerConfigPreference.setOfferManagerDisableRangeTo(offerManagerMessageConfig.getDisableRangeTo());
            }

        }

        // Only the volume and brightness flags present in the player config are stored; absent
        // ones keep their old values.
        if (config.getJsonContent().getPlayerConfig() != null) {
            PlayerPreference playerPreference = ExtenstionsKt.getAppPref(requireContext()).getPlayerPreference();
            PlayerConfig playerConfig = config.getJsonContent().getPlayerConfig();
            if (playerConfig.getHasVolumeControl() != null) playerPreference.putValue("KEY_VOLUME_CONTROL", playerConfig.getHasVolumeControl());
            if (playerConfig.getHasBrightnessControl() != null) playerPreference.putValue("KEY_BRIGHTNESS_CONTROL", playerConfig.getHasBrightnessControl());


        }

        if (config.getJsonContent().getVoteDialogLimitPerXDay() != null) {
            SettingsPreference settingsPreference = ExtenstionsKt.getAppPref(requireContext()).getSettingsPreference();
            settingsPreference.putValue("KEY_VOTE_DIALOG_LIMIT_PER_X_DAY", config.getJsonContent().getVoteDialogLimitPerXDay());
        }

        // Bottom-bar buttons are stored as a Gson JSON string under one settings key, replacing
        // the whole list each time the config carries one.
        if (config.getBottomBarButtons() != null) {
            Gson gson = new Gson();
            String jsonList = gson.toJson(config.getBottomBarButtons());
            SettingsPreference settingsPreference = ExtenstionsKt.getAppPref(requireContext()).getSettingsPreference();
            settingsPreference.putValue("KEY_BOTTOM_BAR_BUTTONS", jsonList);
        }

        if (config.getJsonContent().isGoogleLoginActive() != null) {
            SettingsPreference settingsPreference = ExtenstionsKt.getAppPref(requireContext()).getSettingsPreference();
            settingsPreference.putValue("KEY_IS_GOOGLE_LOGIN_ACTIVE", config.getJsonContent().isGoogleLoginActive());
        }

    }

}
