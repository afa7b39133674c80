/*
 * Runs the second login step, where the user enters a five-digit code sent by SMS; the fragment
 * verifies it through LoginViewModel and then decides where to send the user. onCreate reads the
 * arguments, builds the view model and, if Play Services is present, an auto-managed
 * GoogleApiClient. Once connected, onConnected registers an SMSBroadcastReceiver and starts the
 * SmsRetriever, and onSmsReceived fills the code field. The login result then runs a chain of
 * LiveData observers: getAgeLimits, then getUserActiveSub, then whereToGoAfterLogin. The login
 * preference keeps "STEP", which decides whether the resend countdown restarts, and
 * "KEYBOARD_STATE", which side the custom keyboard sits on.
 */
package com.tallenex.digitoon.presentation.login;

import android.animation.Animator;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintSet;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.example.tallenex.androidcustomkeyboard.KeyboardListener;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.tasks.Task;
import com.tallenex.digitoon.R;
import com.tallenex.digitoon.app.Injection;
import com.tallenex.digitoon.databinding.FragmentLoginStepTwoBinding;
import com.tallenex.digitoon.presentation.MainActivity;
import com.tallenex.digitoon.presentation.base.ActivityTransferHelper;
import com.tallenex.digitoon.presentation.base.BaseFragment;
import com.tallenex.digitoon.presentation.payment.PaymentActivity;
import com.tallenex.digitoon.presentation.productdetail.ProductDetailActivity;
import com.tallenex.digitoon.util.Logger;
import com.tallenex.digitoon.util.SMSBroadcastReceiver;
import com.tallenex.digitoon.util.extensions.ExtenstionsKt;
import com.tallenex.digitoon.util.helper.AHelpEvent;
import com.tallenex.digitoon.util.helper.FirebaseEvent;
import com.tallenex.digitoon.util.helper.StringHelper;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Gets SMS callbacks from SMSBroadcastReceiver and connection callbacks from the GoogleApiClient
 * it builds in initGoogleApi.
 */
public class LoginStepTwoFragment extends BaseFragment<LoginViewModel, FragmentLoginStepTwoBinding>
        implements SMSBroadcastReceiver.SmsReceiveListener, GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {

    private static final String TAG = "LoginStepTwoFragment";
    /**
     * Created by startTimer and cancelled in onDestroy so that onTick and onFinish do not touch
     * the binding after the fragment is gone.
     */
    private CountDownTimer resendTimer;
    /**
     * Opens fragments in this fragment's own child container; it is used only in the MainActivity
     * branch of the change-number button.
     */
    LoginNavigatorController profileNavigator;
    /**
     * Empty string when no rescue id was passed. A non-empty value switches both the change-number
     * action and the post-login route to the user-rescue flow.
     */
    private String rescueId;
    /**
     * Non-null only from onConnected until the first SMS arrives or the fragment is destroyed.
     */
    private SMSBroadcastReceiver smsBroadcastReceiver;
    private boolean pressBack;
    LoginNavigatorController navigator;
    private GoogleApiClient mGoogleApiClient;
    /**
     * Set while swapView's animation runs, so a second direction change cannot start overlapping
     * translations.
     */
    boolean isAnimating;
    /**
     * Set only when the host is MainActivity; otherwise whereToGoAfterLogin falls back to
     * navigator.
     */
    private ActivityTransferHelper.LandingInterface activityTransferHelper;
    /**
     * True while the resend countdown runs; the resend button does nothing while it is true.
     */
    private boolean timerToggle;
    private LoginViewModel viewModel;

    /**
     * The argument keys here must match the ones read in initData. initData calls getArguments()
     * without a null check, so the fragment has to be created through this method.
     */
    public static LoginStepTwoFragment newInstance(boolean pressback,String str){
        Bundle args = new Bundle();
        args.putBoolean("press back when login",pressback);
        args.putString("userRescueId",str);
        LoginStepTwoFragment fragment = new LoginStepTwoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast assumes MainActivity implements LandingInterface.
        if (context instanceof MainActivity) {
            activityTransferHelper = (ActivityTransferHelper.LandingInterface) context;
        }
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initData has to run before initGoogleApi and before onActivityCreated, which both rely
        // on the fields and view model it sets.
        initData();
        initGoogleApi();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The view model is bound before setupLayoutBinding, which reads the mobile number from
        // it.
        binding.setViewModel(viewModel);
        setupLayoutBinding();

        // Forwards the user id to both analytics helpers once it is known; null emissions are
        // ignored.
        viewModel.getUserId().observe(getViewLifecycleOwner(), user_id -> {
            if(user_id!=null) {
                FirebaseEvent.with(getContext()).setUserId(user_id.toString());

                AHelpEvent.Companion.setUserId(user_id.toString());
            }
        });

        // The step-two result comes as a string: "success", a non-empty error message, or
        // empty/null, which is shown as a wrong-code toast. Two known error strings are mapped to
        // friendlier localized messages.
        viewModel.getStepTwoErrorMessage().observe(getViewLifecycleOwner(), s -> {
            if ("success".equals(s)) {
                // On success only the age limits are requested; the age-limit observer then asks
                // for the subscription, so navigation waits for both results.
                viewModel.getAgeLimits();

                setLoginEvent();

                // Resets STEP to 1 so that the next time step two opens after a successful login,
                // the countdown starts fresh.
                ExtenstionsKt.getAppPref(getContext())
                        .getLoginPreference().putValue("STEP", 1);
            } else if (!"".equals(s)&& s!=null) {

                if (getString(R.string.verification_failed).equals(s)) {
                    Toast.makeText(getContext(), getString(R.string.verification_failed_fa), Toast.LENGTH_SHORT).show();
                } else if (getString(R.string.no_address_associated_with_hostname).equals(s)) {
                    Toast.makeText(getContext(), getString(R.string.error_faild_get_data), Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(getContext(), s, Toast.LENGTH_LONG).show();
                }
            } else{
                Toast.makeText(getContext(), getString(R.string.wrong_code), Toast.LENGTH_SHORT).show();
            }
        });

        // Stores the age limit before asking for the active subscription, so it is saved before
        // whereToGoAfterLogin runs.
        viewModel.getAgeLimit().observe(getViewLifecycleOwner(), age_limit -> {
            ExtenstionsKt.getAppPref(getContext())
                    .getTimeLimitPreference()
                    .putValue("KEY_AGE_LIMIT",age_limit);

            checkActiveSub();
        });

        viewModel.getHasActiveSub().observe(getViewLifecycleOwner(), hasActiveSub->{
            whereToGoAfterLogin(hasActiveSub);
        });


    }

    @Override
    public void onPause() {
        super.onPause();

        // stopAutoManage needs the hosting activity, so both calls are skipped when it is gone or
        // the client never connected.
        if(mGoogleApiClient !=null && mGoogleApiClient.isConnected()&&getActivity()!=null) {
            mGoogleApiClient.stopAutoManage(getActivity());
            mGoogleApiClient.disconnect();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (resendTimer != null) {
            resendTimer.cancel();
        }

        // Unregistering the receiver here covers the case where no SMS arrived; onSmsReceived
        // nulls the field after its own unregister so this does not run twice.
        if (smsBroadcastReceiver != null && getContext() != null) {
            getContext().unregisterReceiver(smsBroadcastReceiver);
            Logger.appLog("onDestroy: unRegister", 5);
        }
    }

    private void initData() {
        pressBack = getArguments().getBoolean("press back when login");
        rescueId = getArguments().getString("userRescueId","");
        profileNavigator = new LoginNavigatorController(getChildFragmentManager(), R.id.login_step_two_container);
        // The factory gets the login and user repositories and is assigned before getViewModel()
        // is called.
        viewModelFactory = new LoginFactory(Injection.INSTANCE.provideLoginRepository(), Injection.INSTANCE.provideUserRepository(Injection.INSTANCE.provideDatabase()));
        viewModel = getViewModel();

    }

    private void initGoogleApi() {
        // Without Play Services no client is built, so the SMS is never auto-filled and the user
        // types the code.
        if (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(requireContext())!= ConnectionResult.SUCCESS){
            return;
        }
        if (mGoogleApiClient == null || !mGoogleApiClient.isConnected()) {
            try {
                mGoogleApiClient = new GoogleApiClient.Builder(getContext())
                        .addConnectionCallbacks(this)
                        .enableAutoManage(getActivity(), this)
                        .addApi(Auth.CREDENTIALS_API)
                        .build();
            } catch (Exception e)
            {
                e.printStackTrace();
            }
        }

    }

    private void startSMSListener() {

        // Starts listening for a matching incoming SMS for a limited time. The success and failure
        // listeners only log, and the message itself arrives through the registered receiver.
        Task<Void> task = SmsRetriever.getClient(getContext()).startSmsRetriever();

        task.addOnSuccessListener(aVoid -> {
            Logger.appLog("SMS Retriever starts ");
        });

        task.addOnFailureListener(e -> Logger.appLog("onFailure: on start sms receiver ["+ e.toString()+"]", 5));

    }

    @Override
    public void onSmsReceived(@NotNull String message) {

        // The receiver can fire after the fragment is detached, when the binding and context can
        // no longer be used.
        if (!isAdded()) {
            return;
        }

        // Only the first SMS is used. Clearing the field stops onDestroy from unregistering an
        // already unregistered receiver, which would throw IllegalArgumentException.
        if (smsBroadcastReceiver != null && getActivity() != null) {
            getContext().unregisterReceiver(smsBroadcastReceiver);
            smsBroadcastReceiver = null;
            Logger.appLog("onSmsReceived: unRegister", 5);
        }

        Logger.appLog("onSmsReceived: " + message);

        // Setting the text fires the TextWatcher, which converts the digits back with
        // convertPersianNumbers and submits the code when it has five numeric characters.
        binding.verificationCodeEtLoginStepTwo.setText(StringHelper.Companion.convertEnglishNumbers(message));
    }

    @Override
    public void onSmsReceiveTimeOut() {

        if (!isAdded()) {
            return;
        }

    }

    private void verifySmsCode(String code) {
        // Called only after the numeric and length checks, so parseInt gets five digits. A leading
        // zero is lost: "01234" is sent as 1234.
        viewModel.stepTwoLogin(viewModel.getMobileNumber(), viewModel.getDeviceId(), Integer.parseInt(code), "");
    }

    private void setupLayoutBinding() {

        // STEP is 2 only if step two was opened before without a successful login. In that case
        // the resend button is available at once instead of waiting for the countdown.
        if ((int) ExtenstionsKt.getAppPref(getContext())
                .getLoginPreference()
                .getValue("STEP",1) != 2)
            startTimer();
        else {
            binding.resendTimerLoginStepTwo.setTextSize(12);
            timerToggle = false;
            binding.resendTimerLoginStepTwo.setText("ارسال مجدد");
        }

            // Marks step two as reached, so reopening it before a successful login skips the
            // countdown.
            ExtenstionsKt.getAppPref(getContext())
                    .getLoginPreference().putValue("STEP",2);

        // A resend calls stepOneLogin again with the flag set to true and restarts the countdown,
        // which blocks further clicks until onFinish.
        binding.resendTimerLoginStepTwo.setOnClickListener(view -> {
            if (!timerToggle) {
                viewModel.stepOneLogin(viewModel.getMobileNumber(), viewModel.getDeviceId(),true);
                Toast.makeText(getContext(), getString(R.string.activation_code_resent), Toast.LENGTH_SHORT).show();
                startTimer();
            }
        });

        binding.numberTvLoginStepTwo.setText(stringGenerator(StringHelper.Companion.convertEnglishNumbers(viewModel.getMobileNumber())));

        // Three ways back to step one: the rescue flow, MainActivity (depending on profileAdded
        // and pressBack), or any other host. In the last case the back stack is popped and step
        // one is opened through navigator.
        binding.changeNumberLoginStepTwo.setOnClickListener(view -> {
            if (!rescueId.isEmpty()) {
                Log.d(TAG, "change number in step2: rescue ");
                getActivity().onBackPressed();
                navigator.goToLoginFirstStepForUserRescue(rescueId);
            } else if (getActivity() instanceof MainActivity) {
                if (((MainActivity) (getActivity())).profileAdded()&&pressBack) {
                    try {
                        getActivity().onBackPressed();
                        navigator.goToLoginFirstStep(false,pressBack);
                    } catch (IllegalStateException e) {
                        Logger.appLog(e.getMessage(), 5);
                    }
                } else {
                    profileNavigator.goToLoginFirstStep(true,pressBack);
                }
            } else {
                try {
                    // popBackStackImmediate throws IllegalStateException after the host has saved
                    // its state; that case is only logged.
                    getActivity().getSupportFragmentManager().popBackStackImmediate();
                    navigator.goToLoginFirstStep(false,pressBack);
                }catch (IllegalStateException e) {
                    Logger.appLog(e.getMessage(), 5);
                }
            }

        });

        // The toolbar and the feedback and support buttons get handlers only when the fragment was
        // opened with pressBack set.
        if(pressBack) {
            binding.toolbarLoginStepTwo.setVisibility(View.VISIBLE);
            binding.toolbarLoginStepTwo.setNavigationIcon(R.drawable.ic_right_arrow);

            binding.toolbarLoginStepTwo.setNavigationOnClickListener(view -> {
                getActivity().onBackPressed();

            });

            binding.feedbackBtn.setOnClickListener(view -> {
                navigator.goToFeedback();
            });
            binding.supportBtn.setOnClickListener(view -> {
                navigator.goToSupport();
            });
        }


        // The field takes focus but the system keypad is hidden, because codes are typed through
        // the custom keyboard below.
        binding.verificationCodeEtLoginStepTwo.requestFocus();
        hideKeypad(binding.verificationCodeEtLoginStepTwo);

        // A one-element array lets the anonymous TextWatcher assign a value that is captured from
        // the enclosing method.
        final String[] input = new String[1];

        binding.verificationCodeEtLoginStepTwo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) { }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                input[0] = StringHelper.Companion.convertPersianNumbers(String.valueOf(charSequence));
                // The length is checked on the raw text and the numeric test on the converted
                // text. "12345" submits, "1234" does not, and every later edit that again gives
                // five digits submits again.
                if (StringHelper.Companion.isNumeric(input[0]) && charSequence.length() == 5) {
                    verifySmsCode(input[0]);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        // Restores the keyboard side saved by directionChanged; the layout is rewired directly,
        // without animation.
        if ((boolean) ExtenstionsKt.getAppPref(getContext())
                .getLoginPreference().getValue("KEYBOARD_STATE",false)) {
            replaceView();
        }

        binding.loginStepTwoKeyboard.initCustomKeyboard(new KeyboardListener() {
            @Override
            public void directionChanged() {
                // Animates the swap, then flips the saved KEYBOARD_STATE so the next launch
                // restores the same side through replaceView.
                swapView();
                if ((boolean) ExtenstionsKt.getAppPref(getContext())
                        .getLoginPreference().getValue("KEYBOARD_STATE",false)) {
                    ExtenstionsKt.getAppPref(getContext())
                            .getLoginPreference().putValue("KEYBOARD_STATE",false);
                } else {
                    ExtenstionsKt.getAppPref(getContext())
                            .getLoginPreference().putValue("KEYBOARD_STATE",true);
                }
            }

            @Override
            public void textChanged(@NotNull String text) {
                // Each key press replaces the whole field text, so the TextWatcher sees the full
                // code each time.
                binding.verificationCodeEtLoginStepTwo.setText(text);
            }
        });
    }

    private String stringGenerator(String num) {
        return "کد به شماره " + num + " ارسال شد";
    }


    @Override
    public void onConnected(@Nullable Bundle bundle) {
        Log.d(TAG, "onConnected() called with: bundle = ["+bundle+"]");
        // The receiver is created before the retriever starts and registered only for
        // SMS_RETRIEVED_ACTION broadcasts.
        smsBroadcastReceiver = new SMSBroadcastReceiver(this);
        startSMSListener();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(SmsRetriever.SMS_RETRIEVED_ACTION);
        getContext().registerReceiver(smsBroadcastReceiver, intentFilter);

    }

    @Override
    public void onConnectionSuspended(int i) {
        Log.d(TAG, "onConnectionSuspended() called with: i = ["+i+"]");
    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {
        Log.d(TAG, "onConnectionFailed() called with: connectionResult = ["+connectionResult+"]");
    }

    private void startTimer() {
        // Shows a time in the label right away, before the first tick. onTick then updates it
        // every second across the 120-second countdown, and onFinish swaps in the resend label and
        // clears timerToggle.
        timerToggle = true;

        binding.resendTimerLoginStepTwo.setText(currentTime(90000L));
        binding.resendTimerLoginStepTwo.setTextSize(20);

        resendTimer = new CountDownTimer(120000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                binding.resendTimerLoginStepTwo.setText(currentTime(millisUntilFinished));
            }

            @Override
            public void onFinish() {
                binding.resendTimerLoginStepTwo.setTextSize(12);
                timerToggle = false;
                binding.resendTimerLoginStepTwo.setText("ارسال مجدد");
            }
        }.start();

    }

    private String currentTime(Long millisUntilFinished) {

        // Formats the remaining milliseconds with convertToTime and then converts its digits with
        // convertEnglishNumbers, the same conversion used for the phone number label.
        return StringHelper.Companion.convertEnglishNumbers(StringHelper.Companion.convertToTime(millisUntilFinished));
    }


    private void setLoginEvent() {
        // Reports a mobile login to both analytics services and gives AHelp the user's phone
        // number.
        FirebaseEvent.with(getContext()).login("MOBILE");
        AHelpEvent.Companion.setUserPhone(viewModel.getMobileNumber());
        AHelpEvent.Companion.sendAHelpEvent(LoginStepTwoFragment.this.getClass().getName(),"login", "MOBILE LOGIN", "MOBILE LOGIN",0);

    }


    private void checkActiveSub(){
        viewModel.getUserActiveSub();

    }

    /**
     * A rescue id always leads to the rescue payment and closes this activity. Otherwise
     * HAS_PACKAGE is saved. A subscriber just goes back when pressBack is set; a non-subscriber
     * goes to the landing page only if KEY_LANDING_ON_LOGIN is set, and otherwise stays on this
     * screen.
     */
    private void whereToGoAfterLogin(boolean hasActiveSub){
        Toast.makeText(getContext(),getString(R.string.wellcome_to_digitoon),Toast.LENGTH_SHORT).show();

        if (!rescueId.isEmpty()){
            Log.d(TAG, "start user rescue payment with rescueId: "+ rescueId);
            PaymentActivity.startUserRescue(getActivity(),rescueId, FirebaseEvent.SOURCE.USER_RESCUE);
            getActivity().finish();
        }else {
            Log.d(TAG, "hasActiveSub: "+ hasActiveSub);
            ExtenstionsKt.getAppPref(requireContext()).getLoginPreference().putValue("HAS_PACKAGE",hasActiveSub);
            if (hasActiveSub) {
                if (pressBack){
                    try {
                        getActivity().onBackPressed();
                    }catch (IllegalStateException e) {
                        Logger.appLog(e.getMessage(), 5);
                    }
                }
            }else {
                if ((boolean) ExtenstionsKt.getAppPref(getContext())
                        .getLoginPreference()
                        .getValue("KEY_LANDING_ON_LOGIN",false)){
                    // When the host is ProductDetailActivity, it is backed out of before the
                    // landing page is opened.
                    if (getActivity() instanceof ProductDetailActivity) {
                        getActivity().onBackPressed();
                    }
                    if (activityTransferHelper != null) {
                        activityTransferHelper.goToLandingPage();
                    } else navigator.goToLandingPage();
                }
            }
        }
    }


    private void swapView() {
        // If we are currently in the process of animating, don't start another animation since it will be wrong anyway
        if (isAnimating) {
            return;
        }

        isAnimating = true;

        // Moves each pane by the difference between their absolute positions, so they trade
        // places. For example, with info at x=0 and the keyboard at x=600, info moves by +600 and
        // the keyboard by -600. The animation changes only translation, not constraints.
        if (getView() != null) {
            Animator.AnimatorListener animatorListener = new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animator) {

                }

                @Override
                public void onAnimationEnd(Animator animator) {
                    isAnimating = false;
                }

                @Override
                public void onAnimationCancel(Animator animator) {

                }

                @Override
                public void onAnimationRepeat(Animator animator) {

                }
            };
            View infoPane = getView().findViewById(R.id.info_container_login_step_two);
            View keyboardPane = getView().findViewById(R.id.keyboard_container_login_step_two);

            float infoPaneLeft = getRelativeX(infoPane);
            float infoPaneTop = getRelativeY(infoPane);
            float keyboardPaneLeft = getRelativeX(keyboardPane);
            float keyboardPaneTop = getRelativeY(keyboardPane);

            float leftDelta = keyboardPaneLeft - infoPaneLeft;
            float topDelta = keyboardPaneTop - infoPaneTop;


            long duration = 300L;


            infoPane.animate()
                    .xBy(leftDelta)
                    .yBy(topDelta)
                    .setDuration(duration);

            // Only the keyboard pane gets the listener; both animations last the same 300 ms, so
            // its end clears isAnimating for both.
            keyboardPane.animate()
                    .xBy(-leftDelta)
                    .yBy(-topDelta)
                    .setDuration(duration)
                    .setListener(animatorListener);


        }
    }

    private void replaceView() {
        // Copies the current constraints and chains the info pane on the start side with the
        // keyboard pane on the end side, the same placement swapView produces by animation.
        ConstraintSet constraintSet = new ConstraintSet();
        constraintSet.clone(binding.layoutContainerLoginStepTwo);

        constraintSet.connect(R.id.info_container_login_step_two, ConstraintSet.END, R.id.keyboard_container_login_step_two, ConstraintSet.START, 0);
        constraintSet.connect(R.id.info_container_login_step_two, ConstraintSet.START, R.id.layout_container_login_step_two, ConstraintSet.START, 0);

        constraintSet.connect(R.id.keyboard_container_login_step_two, ConstraintSet.END, R.id.layout_container_login_step_two, ConstraintSet.END, 0);
        constraintSet.connect(R.id.keyboard_container_login_step_two, ConstraintSet.START, R.id.info_container_login_step_two, ConstraintSet.END, 0);

        constraintSet.applyTo(binding.layoutContainerLoginStepTwo);

    }

    /**
     * Adds up getX from the view through each ancestor until it reaches a direct child of the root
     * view. A view at x=10 inside a parent at x=40 that sits directly under the root gives 50.
     */
    private float getRelativeX(View v) {
        if (v.getParent() == v.getRootView())
            return v.getX();
        else
            return v.getX() + getRelativeX((View) v.getParent());
    }

    /**
     * Same walk as getRelativeX, adding up getY values instead.
     */
    private float getRelativeY(View v) {
        if (v.getParent() == v.getRootView())
            return v.getY();
        else
            return v.getY() + getRelativeY((View) v.getParent());
    }

    /**
     * Menu and title setters from BaseFragment have no effect here, and the getters report no
     * menu, progress bar or toolbar.
     */
    @Override
    public void setMenuId(int menuId) {

    }

    @Override
    public void setTitle(@NotNull String title) {

    }

    @NotNull
    @Override
    public String getTitle() {
        // A fixed title string that is not localized.
        return "loginStepTwo";
    }

    @Nullable
    @Override
    public ProgressBar getProgressBar() {
        return null;
    }

    @Override
    public int getMenuId() {
        return 0;
    }

    @Override
    public int getLayoutId() {
        // The layout whose binding provides the code field, the timer label and the keyboard
        // containers used above.
        return R.layout.fragment_login_step_two;
    }

    @Nullable
    @Override
    public Toolbar getToolbar() {
        return null;
    }
}
