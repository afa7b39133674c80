/*
 * Hosts the sign-in flow in a dialog that can't be cancelled, whose container swaps child
 * fragments for choosing a login way, entering a number or email, verifying, or registering. On
 * view creation it asks an AuthPresenter which step was saved and shows that screen. Children call
 * back through the ViewListener methods to switch screens, toggle the progress bar and store
 * results. A canCommit flag gates every child transaction. After credentials are saved the dialog
 * closes, sends login analytics and notifies the optional dismiss listener through onDismiss.
 */
package com.tallenex.digitoon.auth;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;
import com.tallenex.digitoon.R;
import com.tallenex.digitoon.message.MessageHandler;
import com.tallenex.digitoon.model.LoginResponse;
import com.tallenex.digitoon.repository.UserRepository;
import com.tallenex.digitoon.subscription.SubscriptionActivity;
import com.tallenex.digitoon.util.FirebaseEvent;

public class AuthDialog extends DialogFragment implements AuthContract.ViewListener {
    public static final String FRAGMENT_NAME = AuthDialog.class.getName();
    private static final String TAG = AuthDialog.class.getSimpleName();
    private ProgressBar mProgressBar;
    private FrameLayout mContainer;
    private ImageView mCloseButton;
    private AuthContract.ActionListener mActionListener;
    private AuthContract.AuthDismissListener mDismissListener;
    /**
     * Fragment transactions committed after onSaveInstanceState throw IllegalStateException. This
     * flag is therefore false from state save until the next onViewCreated or onResume. Screen
     * switches requested in that window are dropped, not queued.
     */
    private boolean canCommit = false;
    /**
     * The login method last chosen. It is reported by name to analytics on success, or as "Not
     * Defined" when null.
     */
    private AuthContract.ACTION action;

    public AuthDialog() {
    }

    /**
     * Builds and shows the dialog at once under FRAGMENT_NAME. Nothing is returned, so callers can
     * reach the instance only through the fragment manager. Cancel is disabled, so back presses
     * and outside taps can't close it; only the close button or a finished login dismisses it.
     */
    public static void newInstance(FragmentManager fragmentManager,
                                   AuthContract.AuthDismissListener dismissListener) {
        Bundle args = new Bundle();
        AuthDialog fragment = new AuthDialog();
        fragment.setDismissListener(dismissListener);
        fragment.setArguments(args);
        fragment.setCancelable(false);
        fragment.show(fragmentManager, FRAGMENT_NAME);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter is created here, before onViewCreated uses it, and holds this dialog as
        // its view.
        mActionListener = new AuthPresenter(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.dialog_auth, container, false);
        // The title feature must be requested before the dialog's content is set, which is why
        // this runs in onCreateView.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        mProgressBar = (ProgressBar) v.findViewById(R.id.auth_progress);
        mContainer = (FrameLayout) v.findViewById(R.id.auth_container);
        mCloseButton = (ImageView) v.findViewById(R.id.auth_close);
        mCloseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        return v;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Log.d(TAG, "onViewCreated: ");
        canCommit = true;
        if (Build.VERSION.SDK_INT >= 21) {
            mProgressBar.setIndeterminateTintList(
                    ColorStateList
                            .valueOf(getResources().getColor(R.color.colorAccent)));
        }
        UserRepository.checkUserInstance(getContext().getApplicationContext());
        // The presenter reads the persisted step and calls back showLoginWay or showVerify at
        // once. canCommit must already be true above, or that first screen would not be committed.
        mActionListener.checkLoginStep(getContext());
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            DisplayMetrics metrics = getResources().getDisplayMetrics();
            // The width is two thirds of the screen, so a 1080 px wide display gives 720 px. The
            // height wraps the content.
            dialog.getWindow().setLayout(2 * metrics.widthPixels / 3, ViewGroup.LayoutParams.WRAP_CONTENT);
            // A transparent window background leaves only the inflated layout's own background
            // visible.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        canCommit = true;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        canCommit = false;
    }

    public void setDismissListener(AuthContract.AuthDismissListener mDismissListener) {
        this.mDismissListener = mDismissListener;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (mDismissListener != null) {
            // This runs on every dismissal, whether from the close button, dismissAuthDialog or a
            // finished login.
            mDismissListener.onAuthDismiss();
        }
    }

    @Override
    public void setIndicatorProgress(boolean show) {
        // The container becomes INVISIBLE rather than GONE, so it keeps its size and the dialog
        // doesn't shrink while the progress bar shows.
        mProgressBar.setVisibility(show ? View.VISIBLE : View.GONE);
        mContainer.setVisibility(show ? View.INVISIBLE : View.VISIBLE);
    }

    @Override
    public void showLoginWay() {
        Log.d(TAG, "showLoginWay() called");
        if (!isAdded()) {
            return;
        }

        // The step is stored before the canCommit check. Even if the transaction is skipped, the
        // next opening resumes at this step.
        mActionListener.setLoginStep(getContext(), AuthContract.STEP_LOGIN);
        if (!canCommit) return;
        getChildFragmentManager().beginTransaction()
                .replace(R.id.auth_container, LoginWayFragment.newInstance(), LoginWayFragment.FRAGMENT_NAME)
                .commit();
    }

    @Override
    public void showVerify() {
        if (!isAdded()) {
            return;
        }

        Log.d(TAG, "showVerify() called");
        mActionListener.setLoginStep(getContext(), AuthContract.STEP_VERIFY);
        if (!canCommit) return;
        // Entering verify means the mobile path was taken, so the analytics action becomes MOBILE.
        // This is set only when the screen is actually committed.
        action = AuthContract.ACTION.MOBILE;
        getChildFragmentManager().beginTransaction()
                .replace(R.id.auth_container, VerifyFragment.newInstance(), VerifyFragment.FRAGMENT_NAME)
                .commit();
    }

    /**
     * Shows the login fragment for the given action.
     *
     * @param action Login action; EMAIL shows the email login.
     */
    @Override
    public void showLogin(AuthContract.ACTION action) {
        if (!canCommit) return;

        if (action == AuthContract.ACTION.EMAIL) {
            getChildFragmentManager().beginTransaction()
                    .replace(R.id.auth_container,
                            EmailLoginFragment.newInstance(), EmailLoginFragment.CLASS_NAME)
                    .commit();
        } else {
            getChildFragmentManager().beginTransaction()
                    .replace(R.id.auth_container,
                            LoginFragment.newInstance(action), LoginFragment.FRAGMENT_NAME)
                    .commit();
        }
    }

    @Override
    public void attemptSaveLoginData(String phone, String nickname) {
        Log.d(TAG, "attemptSaveLoginData() called with: number = [" + phone + "], nickname = [" + nickname + "]");
        mActionListener.saveLoginData(getContext(), phone, nickname);
    }

    @Override
    public void setLoginStep(int stepVerify) {
        Log.d(TAG, "setLoginStep() called with: step = [" + stepVerify + "]");
        mActionListener.setLoginStep(getContext(), AuthContract.STEP_VERIFY);
    }

    @Override
    public String getSavedNumber() {
        // Returns an empty string when detached, because getContext would be null and the
        // presenter reads preferences through it.
        if (!isAdded()) {
            return "";
        }
        return mActionListener.getSavedNumber(getContext());
    }

    @Override
    public String getSavedNickname() {
        return mActionListener.getSavedNickname(getContext());
    }

    @Override
    public void attemptSaveCredential(LoginResponse loginResponse, String mobile, String email) {
        Log.d(TAG, "attemptSaveCredential() called with: loginResponse = [" + loginResponse + "], mobile = [" + mobile + "], email = [" + email + "]");
        mActionListener.saveCredential(loginResponse, mobile, email);
        // Clears the stored number and nickname and resets the step, so a later opening starts
        // from the login way instead of the verify screen.
        mActionListener.saveLoginData(getContext(), "", "");
        mActionListener.setLoginStep(getContext(), AuthContract.STEP_LOGIN);

        // The storage work above runs even when detached. Only the UI and analytics steps below
        // need the fragment attached, because they use getContext, getActivity and getString.
        if (!isAdded()) {
            return;
        }

        // State loss is allowed because this can arrive from a network callback after the host
        // saved its state, where a plain dismiss would throw.
        dismissAllowingStateLoss();

        if ("mix".equals("tct") &&
                !TextUtils.isEmpty(mobile) && !mobile.startsWith("09")) {
            startActivity(SubscriptionActivity.getIntent(getContext()));
        } else {
            MessageHandler.getInstance().request(getActivity());
        }

        FirebaseEvent.with(getContext()).login(action != null ? action.name() : "Not Defined");
        String eventToken = getString(R.string.adjust_event_login);
        AdjustEvent adjustEvent = new AdjustEvent(eventToken);
        Adjust.trackEvent(adjustEvent);
    }

    @Override
    public void setAction(AuthContract.ACTION action) {
        this.action = action;
        // EMAIL_REGISTER opens the register form. Every other action goes through showLogin, which
        // picks email login or number login.
        if (action == AuthContract.ACTION.EMAIL_REGISTER) {
            showRegisterEmail();
        } else {
            showLogin(action);
        }
    }

    @Override
    public void showRegisterEmail() {
        if (!canCommit) return;
        getChildFragmentManager().beginTransaction()
                .replace(R.id.auth_container,
                        RegisterFragment.newInstance(), RegisterFragment.CLASS_NAME)
                .commit();
    }

    @Override
    public void dismissAuthDialog() {
        dismiss();
    }
}
