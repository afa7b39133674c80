/*
 * Drives the first login screen, which offers two ways in: a phone number typed on a custom
 * on-screen keyboard, or Google sign-in. The phone path formats and validates input, then calls
 * stepOneLogin; a "success" message on stepOneErrorMessage moves to the second step. The Google
 * path connects a GoogleApiClient, launches the sign-in intent and sends the returned ID token to
 * googleLogin. A welcome reply then triggers getAgeLimits, whose result stores the age limit and
 * calls getUserActiveSub. The hasActiveSub observer finally decides where to go. Login preferences
 * hold the step number, keyboard side, package flag and landing choice.
 */
package com.tallenex.digitoon.presentation.login;

import android.animation.Animator;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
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
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.api.GoogleApiClient;
import com.tallenex.digitoon.R;
import com.tallenex.digitoon.app.Injection;
import com.tallenex.digitoon.databinding.FragmentLoginStepOneBinding;
import com.tallenex.digitoon.presentation.MainActivity;
import com.tallenex.digitoon.presentation.base.ActivityTransferHelper;
import com.tallenex.digitoon.presentation.base.BaseFragment;
import com.tallenex.digitoon.presentation.payment.PaymentActivity;
import com.tallenex.digitoon.util.Logger;
import com.tallenex.digitoon.util.extensions.ExtenstionsKt;
import com.tallenex.digitoon.util.helper.AHelpEvent;
import com.tallenex.digitoon.util.helper.FirebaseEvent;
import com.tallenex.digitoon.util.helper.StringHelper;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Also serves as the auto-manage failure listener for the GoogleApiClient. All LiveData observers
 * are tied to the view lifecycle, so they need the view to exist when they are registered.
 */
public class LoginStepOneFragment extends BaseFragment<LoginViewModel, FragmentLoginStepOneBinding> implements GoogleApiClient.OnConnectionFailedListener {
    /**
     * Used for moves that leave this screen (second step after popping it, feedback, support,
     * landing). profileNavigator instead places the second step inside this fragment's own child
     * container.
     */
    LoginNavigatorController navigator;
    LoginNavigatorController profileNavigator;
    private LoginViewModel viewModel;
    private GoogleApiClient googleApiClient;
    private static final String TAG = "LoginStepOneFragment";
    /**
     * Tags the sign-in intent so that onActivityResult handles only its own result.
     */
    private static final int REQUEST_CODE = 9001;
    /**
     * Read from the arguments. It controls whether the toolbar and help buttons show and whether
     * several outcomes pop the screen with onBackPressed.
     */
    private boolean pressBack;
    private ActivityTransferHelper.LandingInterface activityTransferHelper;
    /**
     * Guards swapView so that a second direction change during the 300 ms swap animation is
     * ignored.
     */
    boolean isAnimating;
    /**
     * An empty string means a normal login. A non-empty value sends both login paths into the
     * user-rescue flow instead.
     */
    private String rescueId;
    /**
     * Holds the latest Google result for the welcome observer, which is registered only once and
     * so cannot capture each new parameter.
     */
    private GoogleSignInResult signInResult;

    /**
     * The argument keys must match those read back in initData. A null rescue id is stored as
     * null, and getString's "" default does not replace a key that is present.
     */
    public static LoginStepOneFragment newInstance(boolean pressBack, String userRescueId) {
        Bundle args = new Bundle();
        args.putBoolean("press back when login", pressBack);
        args.putString("userRescueId", userRescueId);
        LoginStepOneFragment fragment = new LoginStepOneFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Only a MainActivity host supplies the landing helper. For any other host the field stays
     * null, and whereToGoAfterLogin falls back to navigator.goToLandingPage.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof MainActivity) {
            this.activityTransferHelper = ((ActivityTransferHelper.LandingInterface) context);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments, navigators and the view model are prepared here, before any view exists. The
        // observers added later in onActivityCreated depend on them.
        initData();
    }

    private void initData() {
        pressBack = getArguments().getBoolean("press back when login");
        rescueId = getArguments().getString("userRescueId", "");
        // Records that the login flow is currently at step 1.
        ExtenstionsKt.getAppPref(getContext()).getLoginPreference().putValue("STEP", 1);
        profileNavigator = new LoginNavigatorController(getChildFragmentManager(), R.id.login_step_one_container);
        // The factory is assigned before getViewModel is called on the next line, and this code
        // keeps that order.
        viewModelFactory = new LoginFactory(Injection.INSTANCE.provideLoginRepository(),
                Injection.INSTANCE.provideUserRepository(Injection.INSTANCE.provideDatabase()));
        viewModel = getViewModel();

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        binding.setViewModel(viewModel);
        setLayoutBinding();
        // This is the second stage of the Google flow. The welcome observer calls getAgeLimits,
        // the stored limit here leads to checkActiveSub, and the hasActiveSub value that results
        // picks the destination.
        viewModel.getAgeLimit().observe(getViewLifecycleOwner(), limit -> {
            ExtenstionsKt.getAppPref(getContext()).getTimeLimitPreference().putValue("KEY_AGE_LIMIT", limit);
            checkActiveSub();
        });
        viewModel.getHasActiveSub().observe(getViewLifecycleOwner(), this::whereToGoAfterLogin);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Releases the auto-managed client when the screen pauses. Because the client is then no
        // longer connected, the next Google click builds a new one.
        if (googleApiClient != null && getActivity() != null) {
            googleApiClient.stopAutoManage(getActivity());
            googleApiClient.disconnect();
        }
    }

    private void setLayoutBinding() {

        // The message is either the literal "success" or error text. Empty or null values fall
        // through to the failure toast.
        viewModel.getStepOneErrorMessage().observe(getViewLifecycleOwner(), message -> {
            if ("success".equals(message)) {
                // Branch order matters. A rescue id wins first. Next comes any host other than
                // MainActivity. Inside MainActivity, the screen pops only if a profile was already
                // added and pressBack is true; for example, profileAdded true and pressBack false
                // keeps the second step inside this fragment's child container.
                if (!rescueId.isEmpty()) {
                    Log.d(TAG, "login step1 success: rescue");
                    // Each popping branch calls onBackPressed first and only then asks the
                    // navigator for the second step.
                    getActivity().onBackPressed();
                    navigator.goToLoginSecondStepForUserRescue(rescueId);
                } else if (!(getActivity() instanceof MainActivity)) {
                    Log.d(TAG, "login step1 success: detail activity");
                    getActivity().onBackPressed();
                    navigator.goToLoginSecondStep(false, pressBack);
                } else {
                    Log.d(TAG, "login step1 success: main Activity");
                    if (((MainActivity) getActivity()).profileAdded() && pressBack) {
                        getActivity().onBackPressed();
                        navigator.goToLoginSecondStep(false, pressBack);
                    } else {
                        profileNavigator.goToLoginSecondStep(true, pressBack);
                    }
                }
            } else {
                Log.d(TAG, "login step1 failed: " + message);
                // A host-resolution failure arrives as that resource string, and the user sees the
                // generic data error instead of the raw text.
                if (getString(R.string.no_address_associated_with_hostname).equals(message)) {
                    Toast.makeText(getContext(), getString(R.string.error_faild_get_data), Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
                }
            }
        });
        // The toolbar and the feedback and support buttons only get handlers when the screen can
        // be dismissed.
        if (pressBack) {
            binding.toolbarLoginStepOne.setVisibility(View.VISIBLE);
            binding.toolbarLoginStepOne.setNavigationIcon(R.drawable.ic_right_arrow);
            binding.toolbarLoginStepOne.setNavigationOnClickListener(view -> getActivity().onBackPressed());
            binding.feedbackBtn.setOnClickListener(view -> navigator.goToFeedback());
            binding.supportBtn.setOnClickListener(v -> navigator.goToSupport());
        }
        binding.sendNumberLoginStepOne.setOnClickListener(view -> {
            // The number saved locally only has its spaces stripped. The number sent to the server
            // also has Persian digits converted, because the formatter leaves digits as typed.
            viewModel.addMobileToDatabase(binding.numberEtLoginStepOne.getText().toString().replace(" ", ""));
            viewModel.stepOneLogin(StringHelper.Companion.convertPersianNumbers(binding.numberEtLoginStepOne.getText().toString()).replace(" ", ""), viewModel.getDeviceId(), false);

        });
        binding.googleLoginButton.setOnClickListener(view -> onGoogleLoginClick());
        // The system keypad is hidden because input comes from the custom keyboard below.
        hideKeypad(binding.numberEtLoginStepOne);
        // The send button starts disabled, and changeToPhoneNumberFormat enables it only for a
        // valid 11-character entry.
        disableSendPhoneNumberButton();
        binding.numberEtLoginStepOne.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                if (after == 0) {
                    if (s.toString().equals("1 ")) {

                    }
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every edit is reformatted here. This includes text pushed in by the custom
                // keyboard's setText.
                changeToPhoneNumberFormat(s, this);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Restores the keyboard side the user chose last time. A true value means the two
        // containers were swapped.
        if ((Boolean) ExtenstionsKt.getAppPref(getContext()).getLoginPreference().getValue("KEYBOARD_STATE", false))
            replaceView();
        binding.loginStepOneKeyboard.initCustomKeyboard(new KeyboardListener() {
            @Override
            public void textChanged(@NotNull String text) {
                Log.e("AndroidCustomKeyboard", "textChanged1: " + text);
                // Setting the field fires the TextWatcher, so keyboard input goes through the same
                // formatting and validation as any other edit.
                binding.numberEtLoginStepOne.setText(text);
            }

            @Override
            public void directionChanged() {
                // Animates the swap, then flips the saved KEYBOARD_STATE so that replaceView
                // restores this side on the next visit.
                swapView();
                if ((Boolean) ExtenstionsKt.getAppPref(getContext()).getLoginPreference().getValue("KEYBOARD_STATE", false))
                    ExtenstionsKt.getAppPref(getContext()).getLoginPreference().putValue("KEYBOARD_STATE", false);
                else
                    ExtenstionsKt.getAppPref(getContext()).getLoginPreference().putValue("KEYBOARD_STATE", true);
            }
        });
    }

    private void onGoogleLoginClick() {
        // Loading is switched on at once. The failure, suspension, exception and unavailable paths
        // switch it off, and onActivityResult clears it on return.
        viewModel.getStepOneLoading().setValue(true);
        if (isPlayServicesAvailable()) {
            GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                    .requestIdToken(getString(R.string.default_web_client_id))
                    .requestEmail()
                    .build();
            // A client is built only when none exists or the existing one is disconnected. Its
            // onConnected callback is what actually starts the sign-in.
            if (googleApiClient == null || !googleApiClient.isConnected()) {
                try {
                    // enableAutoManage binds the client to the host activity, which is why onPause
                    // calls stopAutoManage before disconnecting.
                    googleApiClient = new GoogleApiClient.Builder(getActivity())
                            .enableAutoManage(getActivity(), this)
                            .addApi(Auth.GOOGLE_SIGN_IN_API, gso)
                            .build();
                    googleApiClient.registerConnectionCallbacks(new GoogleApiClient.ConnectionCallbacks() {
                        @Override
                        public void onConnected(@Nullable Bundle bundle) {
                            Log.d(TAG, "onConnected() called with: " + "bundle = [" + bundle + "]");
                            Toast.makeText(getContext(), getString(R.string.please_wait), Toast.LENGTH_SHORT).show();
                            googleSignIn();
                        }

                        @Override
                        public void onConnectionSuspended(int i) {
                            viewModel.getStepOneLoading().setValue(false);
                            Log.d(TAG, "onConnectionSuspended() called with: " + "i = [" + i + "]");
                        }
                    });

                    googleApiClient.registerConnectionFailedListener((connectionResult) -> {
                        viewModel.getStepOneLoading().setValue(false);
                        Log.d(TAG, "onConnectionFailed() called with: " + "connectionResult = [" + connectionResult + "]");
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                    viewModel.getStepOneLoading().setValue(false);
                }
            }
        } else {
            // Shown when Play services are missing or out of date. Any status other than SUCCESS
            // lands here.
            showToast("سرویس google play خود را به روز رسانی کنید");
            viewModel.getStepOneLoading().setValue(false);
        }
    }

    /**
     * Only ConnectionResult.SUCCESS counts as available. Statuses such as "update required" are
     * treated the same as missing.
     */
    private boolean isPlayServicesAvailable() {
        int status = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(requireContext());
        return status == ConnectionResult.SUCCESS;
    }

    private void googleSignIn() {
        // The null check matters because this also runs from the connection callback.
        if (googleApiClient != null) {
            Intent signInIntent = Auth.GoogleSignInApi.getSignInIntent(googleApiClient);
            startActivityForResult(signInIntent, REQUEST_CODE);
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.d(TAG, "onActivityResult() called with: " + "requestCode = [" + requestCode + "], resultCode = [" + resultCode + "], data = [" + data + "]");
        // Loading is cleared for every result, including request codes that belong to other
        // screens.
        viewModel.getStepOneLoading().setValue(false);
        if (requestCode == REQUEST_CODE) {
            // When the sign-in intent returns with data == null, getSignInResultFromIntent may
            // return null, in which case a retry toast is shown.
            GoogleSignInResult result = Auth.GoogleSignInApi.getSignInResultFromIntent(data);
            if (result == null) {
                Toast.makeText(getContext(), getString(R.string.please_retry), Toast.LENGTH_SHORT).show();
                return;
            }

            Logger.appLog("result status code onActivityResult: " + result.getStatus().getStatusCode());
            Logger.appLog("result onActivityResult: " + result);

            // Only a non-null result gets this far. handleResult still separates success from
            // failure through isSuccess.
            handleResult(result);
        }

    }

    /**
     * The observers are registered only when none is active for the view, so repeated attempts
     * reuse them and read the latest sign-in result from a field.
     */
    private void handleResult(GoogleSignInResult result) {
        signInResult = result;
        // hasObservers keeps repeated sign-ins from stacking duplicate observers on the same
        // LiveData.
        if (!viewModel.getUserId().hasObservers()) {
        viewModel.getUserId().observe(getViewLifecycleOwner(), user_id -> {
            if (user_id != null) {
                // The server-side user id is forwarded to both analytics helpers once it is known.
                // Null ids are ignored.
                FirebaseEvent.with(getContext()).setUserId(user_id.toString());
                AHelpEvent.Companion.setUserId(user_id.toString());
            }
        });
        }

        if (!viewModel.getGoogleWelcomeMessage().hasObservers()) {
        viewModel.getGoogleWelcomeMessage().observe(getViewLifecycleOwner(), welcomeMessage -> {
            // An empty message means retry, and the hostname resource string means a network
            // failure. The literal welcome text continues the flow, and any other text is shown as
            // is.
            if ("".equals(welcomeMessage)) {

                Toast.makeText(getContext(), getString(R.string.please_retry), Toast.LENGTH_SHORT).show();
            } else if (getString(R.string.no_address_associated_with_hostname).equals(welcomeMessage)) {

                Toast.makeText(getContext(), getString(R.string.error_faild_get_data), Toast.LENGTH_SHORT).show();

            } else if ("خوش آمدید".equals(welcomeMessage)) {


                // This reads the stored field, which here still holds the successful result that
                // led to googleLogin.
                AHelpEvent.Companion.setUserEmail(signInResult.getSignInAccount().getEmail());
                viewModel.getAgeLimits();
                // The return skips the pressBack pop below, because navigation for a welcomed user
                // is left to the hasActiveSub observer.
                return;
            } else {

                Toast.makeText(getContext(), welcomeMessage, Toast.LENGTH_SHORT).show();
            }
            // This runs for every non-welcome outcome. A dismissible screen closes after showing
            // the message.
            if (pressBack) {
                getActivity().onBackPressed();
            }

        });
        }
        Logger.appLog("result is success?, handleResult: " + result.isSuccess());
        // On success, the login event is logged and the ID token, device id and email go to
        // googleLogin, whose reply arrives through the welcome observer registered above.
        if (result.isSuccess()) {
            FirebaseEvent.with(getContext()).login("GMAIL");
            AHelpEvent.Companion.sendAHelpEvent(this.getClass().getName(), "login", "gmail login", "gmail login", 0);
            GoogleSignInAccount account = result.getSignInAccount();
            String name = account.getDisplayName();
            String email = account.getEmail();
            // String.valueOf turns a missing photo URL into the text "null", so the log line never
            // throws.
            String imageUrl = String.valueOf(account.getPhotoUrl());
            Logger.appLog("profile info, handleResult: " + name + " " + email + " " + imageUrl);
            viewModel.googleLogin(account.getIdToken(), viewModel.getDeviceId(), email);
        } else {
            Toast.makeText(getContext(), getString(R.string.please_retry), Toast.LENGTH_SHORT).show();
        }
    }

    private void checkActiveSub() {
        Log.d("google", "checkActiveSub called ");
        viewModel.getUserActiveSub();
    }

    /**
     * The welcome toast is shown for both login paths before any navigation.
     */
    private void whereToGoAfterLogin(boolean hasActiveSub) {
        Toast.makeText(getContext(), getString(R.string.wellcome_to_digitoon), Toast.LENGTH_SHORT).show();

        // A rescue login skips the package checks entirely. It opens the rescue payment and
        // finishes the host activity.
        if (!rescueId.isEmpty()) {
            Log.d(TAG, "start user rescue payment with rescueId: " + rescueId);
            PaymentActivity.startUserRescue(getActivity(), rescueId, FirebaseEvent.SOURCE.USER_RESCUE);
            getActivity().finish();
        } else {
            Log.d("google", "hasActiveSub: " + hasActiveSub);
            // The package flag is saved on every non-rescue login, whether it is true or false.
            ExtenstionsKt.getAppPref(requireContext()).getLoginPreference().putValue("HAS_PACKAGE", hasActiveSub);
            if (hasActiveSub) {
                if (pressBack) {
                    // The pop is wrapped because onBackPressed can throw IllegalStateException
                    // when the fragment state was already saved. The error is logged at level 5
                    // rather than crashing.
                    try {
                        getActivity().onBackPressed();
                    } catch (IllegalStateException e) {
                        Logger.appLog(e.getMessage(), 5);
                    }
                }
            } else {
                // Without a package, navigation happens only when KEY_LANDING_ON_LOGIN is set.
                // Otherwise the screen stays where it is.
                if ((Boolean) ExtenstionsKt.getAppPref(getContext()).getLoginPreference().getValue("KEY_LANDING_ON_LOGIN", false)) {
                    getActivity().onBackPressed();
                    if (activityTransferHelper != null)
                        activityTransferHelper.goToLandingPage();
                    else
                        navigator.goToLandingPage();


                }
            }
        }
    }

    /**
     * Rebuilds the text as groups of 4, 3 and the rest, removing "-" but not spaces. For example,
     * "09123456789" gives first group "0912", three "345", four "6789", and the output "0912 345
     * 6789".
     */
    private void changeToPhoneNumberFormat(CharSequence s, TextWatcher text) {
        String num = s.toString();
        int len = num.length();
        String three = "";
        String four = "";
        disableSendPhoneNumberButton();
        // Validation looks at the raw text before reformatting. The first character must be the
        // digit zero, and enabling requires exactly 11 characters. A single character shows no
        // error and leaves the button disabled.
        if (s.length() > 1) {

            // the number must start with the Persian digit zero
            if (s.length() > 1 && !(s.subSequence(0, 1).toString().equals("\u06f0"))) {
                binding.numberInputLayoutLoginStepOne.setError(getString(R.string.phone_number_starts_with_zero));
            } else {
                binding.numberInputLayoutLoginStepOne.setError(null);
                if (s.length() == 11) {
                    enableSendPhoneNumberButton();
                }

            }
        } else if (s.length() == 0) {
            binding.numberInputLayoutLoginStepOne.setError(null);
        }

        if (len > 0) {
            String lastTwo = num;
            lastTwo = lastTwo.replace("-", "");
            String finalNumber = "";


            if (lastTwo.length() >= 4) {
                finalNumber = lastTwo.substring(0, 4);
            } else if (lastTwo.length() < 4) {
                finalNumber = lastTwo;
            }


            if (lastTwo.length() >= 7) {
                three = lastTwo.substring(4, 7);
                four = lastTwo.substring(7);
            } else if (lastTwo.length() > 4 && lastTwo.length() < 7) {
                three = lastTwo.substring(4);
            }

            StringBuffer stringBuffer = new StringBuffer();
            if (finalNumber.length() > 0) {
                stringBuffer.append(finalNumber);
                // A space follows a group only when that group is full, so a partial entry such as
                // "091" stays without a trailing space.
                if (finalNumber.length() == 4) {
                    stringBuffer.append(" ");
                }
            }
            if (three.length() > 0) {
                stringBuffer.append(three);
                if (three.length() == 3) {
                    stringBuffer.append(" ");
                }
            }

            if (four.length() > 0) {
                stringBuffer.append(four);
            }
            // The watcher is detached during setText, which would otherwise fire onTextChanged
            // again and recurse without end. The cursor is then moved to the end.
            binding.numberEtLoginStepOne.removeTextChangedListener(text);
            binding.numberEtLoginStepOne.setText(stringBuffer.toString());
            Log.e("AndroidCustomKeyboard", "textChanged2: " + stringBuffer.toString());
            binding.numberEtLoginStepOne.setSelection(binding.numberEtLoginStepOne.getText().toString().length());
            binding.numberEtLoginStepOne.addTextChangedListener(text);

        } else {
            // An emptied field is reset the same way, with the listener detached.
            binding.numberEtLoginStepOne.removeTextChangedListener(text);
            binding.numberEtLoginStepOne.setText("");
            binding.numberEtLoginStepOne.addTextChangedListener(text);
        }

    }

    /**
     * Clickable and enabled are set together, and the button's look changes with them.
     * disableSendPhoneNumberButton is its exact mirror.
     */
    private void enableSendPhoneNumberButton() {
        binding.sendNumberLoginStepOne.setClickable(true);
        binding.sendNumberLoginStepOne.setEnabled(true);
        binding.sendNumberLoginStepOne.setBackground(getResources().getDrawable(R.drawable.blue_solid_button));
        binding.sendNumberLoginStepOne.setTextColor(getResources().getColor(R.color.white));
    }

    private void disableSendPhoneNumberButton() {
        binding.sendNumberLoginStepOne.setClickable(false);
        binding.sendNumberLoginStepOne.setEnabled(false);
        binding.sendNumberLoginStepOne.setBackground(getResources().getDrawable(R.drawable.deactive_solid_button));
        binding.sendNumberLoginStepOne.setTextColor(getResources().getColor(R.color.deactive_text_color));
    }

    /**
     * Measures both containers' offsets from the root view and moves each by the other's distance,
     * so after 300 ms they have traded places.
     */
    private void swapView() {
        if (isAnimating)
            return;
        isAnimating = true;
        if (getView() != null) {
            View info = getView().findViewById(R.id.info_container_login_step_one);
            View button = getView().findViewById(R.id.keyboard_container_login_step_one);
            float x1 = getRelativeX(info);
            float y1 = getRelativeY(info);
            float x2 = getRelativeX(button);
            float y2 = getRelativeY(button);
            float differenceX = x2 - x1;
            float differenceY = y2 - y1;
            info.animate().xBy(differenceX).yBy(differenceY).setDuration(300);
            // Only this animation carries the end listener. Both animations share the same
            // duration, so its end marks the whole swap as finished.
            button.animate().xBy(-differenceX).yBy(-differenceY).setDuration(300).setListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    isAnimating = false;
                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });
        }
    }

    /**
     * Rewires the constraints so the info container sits at the start and the keyboard container
     * at the end. This is the instant, unanimated form of the swapped layout.
     */
    private void replaceView() {
        ConstraintSet constraintSet = new ConstraintSet();
        constraintSet.clone(binding.layoutContainerLoginStepOne);
        constraintSet.connect(R.id.info_container_login_step_one, ConstraintSet.END, R.id.keyboard_container_login_step_one, ConstraintSet.START, 0);
        constraintSet.connect(R.id.info_container_login_step_one, ConstraintSet.START, R.id.layout_container_login_step_one, ConstraintSet.START, 0);
        constraintSet.connect(R.id.keyboard_container_login_step_one, ConstraintSet.END, R.id.layout_container_login_step_one, ConstraintSet.END, 0);
        constraintSet.connect(R.id.keyboard_container_login_step_one, ConstraintSet.START, R.id.info_container_login_step_one, ConstraintSet.END, 0);
        constraintSet.applyTo(binding.layoutContainerLoginStepOne);

    }


    /**
     * Adds up getX along the parent chain until reaching a view whose parent is the root view.
     * This gives a position that is comparable across different containers.
     */
    private float getRelativeX(View myView) {
        if (myView.getParent() == myView.getRootView())
            return myView.getX();
        else
            return myView.getX() + getRelativeX((View) myView.getParent());
    }

    private float getRelativeY(View myView) {
        if (myView.getParent() == myView.getRootView())
            return myView.getY();
        else
            return myView.getY() + getRelativeY((View) myView.getParent());
    }

    /**
     * Only logs the error. The loading flag is cleared by the separately registered failure
     * listener.
     */
    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {
        Logger.appLog("google onConnectionFailed with error: " + connectionResult.getErrorMessage());
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_login_step_one;
    }

    /**
     * The base class gets no toolbar or progress bar from this screen, a fixed title, and menu id
     * 0. Both setters are no-ops.
     */
    @Nullable
    @Override
    public Toolbar getToolbar() {
        return null;
    }

    @Override
    public void setTitle(@NotNull String title) {

    }

    @NotNull
    @Override
    public String getTitle() {
        return "loginStepOne";
    }


    @Override
    public int getMenuId() {
        return 0;
    }

    @Override
    public void setMenuId(int i) {

    }

    @Nullable
    @Override
    public ProgressBar getProgressBar() {
        return null;
    }
}
