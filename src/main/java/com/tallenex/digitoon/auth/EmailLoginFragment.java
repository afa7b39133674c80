/*
 * Presents the email and password form inside the auth dialog and talks to the parent dialog
 * through its ViewListener. Submitting validates both fields, shows the dialog's progress bar and
 * posts a login request. A successful reply clears the remembered email and hands the credentials
 * to the dialog; an error reply shows the server's message or a generic one. The recovery button
 * validates only the email, posts a password reset request and shows the reply's message. Cancel
 * returns to the login way choice, and the register button switches the dialog to the register
 * form.
 */
package com.tallenex.digitoon.auth;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.Log;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.tallenex.digitoon.R;
import com.tallenex.digitoon.api.ApiService;
import com.tallenex.digitoon.api.ServiceGenerator;
import com.tallenex.digitoon.model.LoginResponse;
import com.tallenex.digitoon.repository.UserRepository;
import com.tallenex.digitoon.util.AppConstants;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EmailLoginFragment extends Fragment {
    public static final String CLASS_NAME = EmailLoginFragment.class.getName();
    private static final String TAG = EmailLoginFragment.class.getSimpleName();
    /**
     * This is the parent fragment, cast in onCreate. The fragment must be added through a parent
     * that implements ViewListener, or the cast throws.
     */
    private AuthContract.ViewListener mAuthViewListener;
    private Button btnSubmit, btnCancel, btnRecovery, btnRegister;
    private EditText editEmail, editPassword;
    /**
     * Captured on each submit or recovery attempt and read later by the body builders and by
     * saveCredentials. They hold the last attempt's values, not the live field text.
     */
    private String email, password;
    private ApiService apiService;
    private SharedPreferences preferences;

    public static EmailLoginFragment newInstance() {
        Bundle args = new Bundle();
        EmailLoginFragment fragment = new EmailLoginFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        apiService = ServiceGenerator.createService(ApiService.class, null);
        mAuthViewListener = (AuthContract.ViewListener) getParentFragment();
        preferences = PreferenceManager.getDefaultSharedPreferences(getContext());
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_login_email, container, false);
        editEmail = (EditText) view.findViewById(R.id.login_email_input);
        editPassword = (EditText) view.findViewById(R.id.login_password_input);

        btnSubmit = (Button) view.findViewById(R.id.login_email_submit);
        btnSubmit.setOnClickListener(new OnSubmitClickListener());

        btnCancel = (Button) view.findViewById(R.id.login_email_cancel);
        btnCancel.setOnClickListener(new OnCancelClickListener());

        btnRecovery = (Button) view.findViewById(R.id.login_email_recover_pass);
        btnRecovery.setOnClickListener(new OnRecoveryClickListener());

        btnRegister = (Button) view.findViewById(R.id.login_email_register_btn);
        btnRegister.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mAuthViewListener.setAction(AuthContract.ACTION.EMAIL_REGISTER);
            }
        });
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Prefills an email stored under key_pref_registered_email. saveCredentials blanks that
        // value after a successful login.
        String mail = preferences.getString("key_pref_registered_email", "");
        if (!TextUtils.isEmpty(mail)) {
            editEmail.setText(mail);
        }
    }

    private void attemptLogin() {
        email = editEmail.getText().toString();
        password = editPassword.getText().toString();

        // The checks run in order and stop at the first failure: empty email, malformed email,
        // then empty password. For example, "a@b" with a blank password fails only the format
        // check, because the pattern needs a dotted domain.
        if (TextUtils.isEmpty(email)) {
            editEmail.setError(getString(R.string.error_enter_email));
            editEmail.requestFocus();
            return;
        }

        if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            editEmail.setError(getString(R.string.error_wrong_email));
            editEmail.requestFocus();
            return;
        } else {
            editEmail.setError(null);
        }

        if (TextUtils.isEmpty(password)) {
            editPassword.setError(getString(R.string.error_enter_password));
            editPassword.requestFocus();
            return;
        } else {
            editPassword.setError(null);
        }

        AppConstants.closeKeyboard(getActivity());
        // The progress bar is shown before the call and hidden in both callback paths, provided
        // the fragment is still attached.
        mAuthViewListener.setIndicatorProgress(true);
        apiService.loginWithEmail(8, UserRepository.getDeviceId(), getRequestBody())
                .enqueue(new LoginResponseCallback());
    }

    /**
     * Builds the login JSON from the fields captured by attemptLogin, so it must run after them.
     * The gcm id and device details come from the shared helpers.
     */
    public JsonObject getRequestBody() {
        JsonObject requestBody = new JsonObject();
        requestBody.addProperty("email", email);
        requestBody.addProperty("password", password);
        requestBody.addProperty("gcm", UserRepository.getGcmId());
        requestBody.addProperty("device_model", AppConstants.getDeviceModel());
        requestBody.addProperty("device_os", AppConstants.getDeviceOs());
        // The password is kept out of the log
        Log.d(TAG, "getRequestBody: email = [" + email + "]");
        return requestBody;
    }

    private void saveCredentials(LoginResponse loginResponse) {
        // Blanks the remembered email so the next form opens empty. It then passes the mobile from
        // the response and the typed email to the dialog, which stores them and closes.
        preferences.edit().putString("key_pref_registered_email", "").apply();
        mAuthViewListener.attemptSaveCredential(loginResponse, loginResponse.getMobile(), email);
    }

    /**
     * Applies the same email checks as attemptLogin but ignores the password field.
     */
    private void attemptRecovery() {
        email = editEmail.getText().toString();
        if (TextUtils.isEmpty(email)) {
            editEmail.setError(getString(R.string.error_enter_email));
            editEmail.requestFocus();
            return;
        }

        if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            editEmail.setError(getString(R.string.error_wrong_email));
            editEmail.requestFocus();
            return;
        } else {
            editEmail.setError(null);
        }

        AppConstants.closeKeyboard(getActivity());
        mAuthViewListener.setIndicatorProgress(true);
        apiService.recoverPassword(8, getRecoveryRequestBody())
                .enqueue(new RecoveryResponseCallback());
    }

    private JsonObject getRecoveryRequestBody() {
        JsonObject body = new JsonObject();
        body.addProperty("email", email);
        return body;
    }

    private class OnSubmitClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            attemptLogin();
        }
    }

    private class OnCancelClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            mAuthViewListener.showLoginWay();
        }
    }

    private class LoginResponseCallback implements Callback<LoginResponse> {
        @Override
        public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {
            // Replies can arrive after the dialog has closed or the screen has changed. Without
            // this check, getContext would be null and the toast and listener calls would fail.
            if (!isAdded()) {
                return;
            }

            mAuthViewListener.setIndicatorProgress(false);
            Log.d(TAG, "onResponse: " + response.body());
            if (response.isSuccessful()) {
                saveCredentials(response.body());
            } else {
                LoginResponse loginResponse = null;
                try {
                    // Error bodies are parsed as LoginResponse to reach the server's message. An
                    // empty body, or any failure while reading or parsing, leaves loginResponse
                    // null, and the generic login error is shown instead.
                    String responseString = response.errorBody().string();
                    loginResponse = new Gson().fromJson(responseString, LoginResponse.class);
                } catch (Throwable throwable) {
                    throwable.printStackTrace();
                }

                if (loginResponse != null) {
                    Toast.makeText(getContext(), loginResponse.getMessage(),
                            Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(getContext(), R.string.error_login_failed,
                            Toast.LENGTH_LONG).show();
                }
            }
        }

        @Override
        public void onFailure(Call<LoginResponse> call, Throwable t) {
            if (!isAdded()) {
                return;
            }

            mAuthViewListener.setIndicatorProgress(false);
            t.printStackTrace();
            Toast.makeText(getContext(), R.string.error_connection,
                    Toast.LENGTH_LONG).show();
        }
    }

    private class OnRecoveryClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            attemptRecovery();
        }
    }

    private class RecoveryResponseCallback implements Callback<ResponseBody> {
        @Override
        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
            if (!isAdded()) {
                return;
            }

            mAuthViewListener.setIndicatorProgress(false);
            String message;
            // Both success and error bodies are read as JSON with a "message" field. A failure
            // while reading or parsing falls back to the generic response error.
            try {
                String body;
                if (!response.isSuccessful()) {
                    body = response.errorBody().string();
                } else {
                    body = response.body().string();
                }
                Log.d(TAG, "onResponse: " + body);
                JsonObject object = new Gson().fromJson(body, JsonObject.class);
                // An empty body, or one without "message", leaves a null here. The resulting
                // NullPointerException is caught as a RuntimeException below.
                message = object.get("message").getAsString();
            } catch (IOException | RuntimeException e) {
                e.printStackTrace();
                message = getString(R.string.error_response);
            }
            Toast.makeText(getContext(), message, Toast.LENGTH_LONG).show();
        }

        @Override
        public void onFailure(Call<ResponseBody> call, Throwable t) {
            if (!isAdded()) {
                return;
            }

            mAuthViewListener.setIndicatorProgress(false);
            Toast.makeText(getContext(), R.string.error_connection,
                    Toast.LENGTH_LONG).show();
        }
    }
}
