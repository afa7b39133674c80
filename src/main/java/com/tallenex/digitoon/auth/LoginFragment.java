/*
 * Collects a phone number, or runs Google sign-in, depending on the action passed in its
 * arguments, and hands each login request to a LoginPresenter it creates. The presenter reports
 * back through the LoginContract.ViewListener methods here, which show toasts and forward progress
 * to the parent fragment. On success they store the login data and move on to verification. The
 * parent fragment is cast to AuthContract.ViewListener in onCreate and is used for the saved
 * number, progress, storing credentials and switching screens. View fields are set in
 * onCreateView, so onViewCreated and the click listeners depend on that order.
 */
package com.tallenex.digitoon.auth;

import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputEditText;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.tallenex.digitoon.BuildConfig;
import com.tallenex.digitoon.MainApplication;
import com.tallenex.digitoon.R;
import com.tallenex.digitoon.model.LoginResponse;
import com.tallenex.digitoon.model.ResponseStatus;
import com.tallenex.digitoon.util.AppConstants;

import java.util.Date;

public class LoginFragment extends Fragment implements LoginContract.ViewListener {

    /**
     * Passed to startActivityForResult so that onActivityResult can pick the Google sign-in result
     * out from other results.
     */
    public static final int GOOGLE_REQUEST_CODE = 2391;
    /**
     * Bundle key under which newInstance stores the AuthContract.ACTION and from which onCreate
     * reads it back.
     */
    public static final String KEY_EXTRA_LOGIN_ACTION = "key_extra_login_action";

    public static final String FRAGMENT_NAME = LoginFragment.class.getName();
    private static final String TAG = LoginFragment.class.getSimpleName();

    private RelativeLayout layoutNumber;
    private TextInputEditText editMobile;
    private Button btnLogin, btnCancel;
    private TextView tvTitle;

    private AuthContract.ViewListener mAuthViewListener;
    private LoginContract.ActionListener mActionListener;

    /**
     * Login way read from the arguments in onCreate; it decides the hint, the title and whether
     * Google sign-in starts at once.
     */
    private AuthContract.ACTION action;

    /**
     * The action goes into the arguments Bundle as a Serializable, so it is there again when the
     * framework re-creates the fragment.
     */
    public static LoginFragment newInstance(AuthContract.ACTION action) {
        Bundle args = new Bundle();
        args.putSerializable(KEY_EXTRA_LOGIN_ACTION, action);

        LoginFragment fragment = new LoginFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The presenter receives this fragment as its view, so every repository result comes back
        // through the methods below.
        mActionListener = new LoginPresenter(this);
        // Relies on this fragment being nested inside a parent that implements
        // AuthContract.ViewListener; getParentFragment returns null for a fragment that is not
        // nested.
        mAuthViewListener = (AuthContract.ViewListener) getParentFragment();

        if (getArguments() != null)
            action = (AuthContract.ACTION) getArguments().getSerializable(KEY_EXTRA_LOGIN_ACTION);

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_login, container, false);

        layoutNumber = view.findViewById(R.id.login_number_layout);
        editMobile = view.findViewById(R.id.login_edit_mobile);
        tvTitle = view.findViewById(R.id.login_title);

        btnLogin = view.findViewById(R.id.login_submit);
        btnLogin.setOnClickListener(new OnMobileSubmitClickListener());

        btnCancel = view.findViewById(R.id.login_cancel_btn);
        btnCancel.setOnClickListener(new OnCancelClickListener());

        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // MOBILE and PHONE show the number layout and set a matching hint, while GMAIL starts
        // Google sign-in straight away instead.
        switch (action) {
            case MOBILE:
                layoutNumber.setVisibility(View.VISIBLE);

                editMobile.setHint(R.string.hint_mobile);
                break;
            case PHONE:
                // Only the "tct" build flavor swaps the title to the landline wording; other
                // flavors keep the layout's title.
                if (BuildConfig.FLAVOR.equals("tct")) {
                    tvTitle.setText(R.string.title_login_with_landline);
                }
                layoutNumber.setVisibility(View.VISIBLE);

                editMobile.setHint(R.string.hint_telephone);
                break;
            case GMAIL:
                signInWithGoogle();
                break;
        }

        // Outside Google sign-in, a saved number starts a mobile login without a tap.
        String savedNumber = mAuthViewListener.getSavedNumber();
        if (action != AuthContract.ACTION.GMAIL && !TextUtils.isEmpty(savedNumber)) {
            attemptMobileLogin(savedNumber);
        }
    }

    @Override
    public void setProgressIndicator(boolean active) {
        Log.d(TAG, "setProgressIndicator() called with: active = [" + active + "]");

        if (mAuthViewListener != null)
            mAuthViewListener.setIndicatorProgress(active);
    }

    @Override
    public void showVerify() {
        Log.d(TAG, "showVerify() called");

        // Deadline for the verify countdown is now plus 2 * 60 * 1000 ms; for example, a current
        // time of 1,000,000 ms stores 1,120,000, two minutes later.
        long loginTime = new Date().getTime() + 2 * 60 * 1000;
        // The deadline is written to default shared preferences under pref_verify_timer before the
        // parent switches to the verify screen.
        PreferenceManager.getDefaultSharedPreferences(getContext())
                .edit()
                .putLong("pref_verify_timer", loginTime)
                .apply();

        mAuthViewListener.showVerify();
    }

    @Override
    public void showMessage(String message) {
        Log.d(TAG, "showResponse() called with: message = [" + message + "]");

        // Presenter callbacks can arrive after the fragment is detached, when getContext would be
        // null, so nothing is shown then.
        if (!isAdded()) return;

        Toast.makeText(getContext(), message, Toast.LENGTH_LONG).show();
    }

    @Override
    public void showMessage(ResponseStatus status) {
        Log.d(TAG, "showResponse() called with: status = [" + status + "]");

        if (!isAdded()) return;

        // The status resolves its own text using the context; a Google login has no input to
        // retry, so the user is also sent back to choosing a login way.
        showMessage(status.getErrorMessage(getContext()));

        if (action == AuthContract.ACTION.GMAIL)
            mAuthViewListener.showLoginWay();
    }

    @Override
    public void checkLoginResponse(LoginResponse loginResponse, String mobile) {
        Log.d(TAG, "checkLoginResponse() called with: loginResponse = [" + loginResponse + "]");

        if (!isAdded()) return;

        // A RECEIVED status with no body is reported as BAD_RESPONSE.
        if (loginResponse == null) {
            showMessage(ResponseStatus.BAD_RESPONSE);
            return;
        }

        // The server's message is shown for every response, whether or not it succeeded.
        showMessage(loginResponse.getMessage());

        // Only error code 0 counts as success: the number and nickname are saved, then the verify
        // step opens. Any other code only shows the message.
        switch (loginResponse.getErrorCode()) {
            case 0:
                mAuthViewListener.attemptSaveLoginData(mobile, loginResponse.getNickname());
                showVerify();
                break;
        }
    }

    @Override
    public void checkGoogleLoginResponse(LoginResponse loginResponse, String email) {
        Log.d(TAG, "checkGoogleLoginResponse() called with: response = [" + loginResponse + "], email = [" + email + "]");

        // Null handling is the same as in checkLoginResponse; on code 0 the whole response, its
        // mobile number and the Google email go to the parent to be stored.
        if (loginResponse == null) {
            showMessage(ResponseStatus.BAD_RESPONSE);
            return;
        }

        showMessage(loginResponse.getMessage());

        switch (loginResponse.getErrorCode()) {
            case 0:
                mAuthViewListener.attemptSaveCredential(loginResponse, loginResponse.getMobile(), email);
                break;
        }
    }

    /**
     * Empty input, or a number that does not start with "0", sets an error on the field and
     * focuses it. For example, "0912…" passes and "912…" is rejected. This path also runs for the
     * saved number from onViewCreated.
     */
    private void attemptMobileLogin(String number) {
        if (TextUtils.isEmpty(number)) {
            editMobile.setError(getString(R.string.error_enter_mobile));
            editMobile.requestFocus();
            return;
        }

        if (!number.startsWith("0")) {
            editMobile.setError(getString(R.string.error_mobile_wrong));
            editMobile.requestFocus();
            return;
        }

        AppConstants.closeKeyboard(editMobile);

        mActionListener.loginWithMobile(number);
    }

    private GoogleApiClient getApiClient() {
        // Takes the shared client from the application object, which must be a MainApplication.
        return ((MainApplication) getActivity().getApplication()).getGoogleApiClient();
    }

    private void signInWithGoogle() {
        // Progress is shown before launching; it is cleared in handleSignInResult on failure, or
        // by the presenter once the backend answers.
        setProgressIndicator(true);

        Log.d(TAG, "signInWithGoogle() called");
        startActivityForResult(Auth.GoogleSignInApi.getSignInIntent(getApiClient()), GOOGLE_REQUEST_CODE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Any other request code is ignored here after the superclass has seen it.
        if (requestCode == GOOGLE_REQUEST_CODE) {
            GoogleSignInResult result = Auth.GoogleSignInApi.getSignInResultFromIntent(data);
            handleSignInResult(result);
        }
    }

    private void handleSignInResult(GoogleSignInResult result) {
        Log.d(TAG, "handleSignInResult() called with: result = [" + result + "]");

        if (!isAdded()) return;

        // Success needs a non-null result, a success flag and a non-null account. Both failure
        // paths show the same toast, stop the progress and return to choosing a login way.
        if (result != null && result.isSuccess()) {
            GoogleSignInAccount acct = result.getSignInAccount();
            if (acct == null) {
                Log.d(TAG, "handleSignInResult: google account is null");

                Toast.makeText(getContext(), R.string.error_google_signin, Toast.LENGTH_LONG).show();
                setProgressIndicator(false);
                mAuthViewListener.showLoginWay();
                return;
            }

            Log.d(TAG, "handleSignInResult() called with: email = [" + acct.getEmail() + "]");
            // The ID token goes to the backend through the presenter; the email travels with it so
            // checkGoogleLoginResponse can store it.
            mActionListener.loginWithGoogle(acct.getIdToken(), acct.getEmail());
        } else {
            Log.d(TAG, "handleSignInResult: result is null or failed");

            Toast.makeText(getContext(), R.string.error_google_signin, Toast.LENGTH_LONG).show();
            setProgressIndicator(false);
            mAuthViewListener.showLoginWay();
        }
    }

    private class OnMobileSubmitClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            // Reads the field's text at the moment of the click.
            attemptMobileLogin(editMobile.getText().toString());
        }
    }


    private class OnCancelClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            // In the "tct" flavor, cancel closes the whole auth dialog; other flavors go back to
            // choosing a login way.
            if (BuildConfig.FLAVOR.equals("tct")) {
                mAuthViewListener.dismissAuthDialog();
            } else {
                mAuthViewListener.showLoginWay();
            }
        }
    }
}
