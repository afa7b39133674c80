/*
 * Sits between the login view and UserRepository. Each login call turns on the view's progress
 * indicator and starts a repository request with a callback object that remembers the number or
 * email. When the repository answers, the callback clears the progress indicator. A RECEIVED
 * status passes the response to the view for checking; any other status is shown as a message.
 */
package com.tallenex.digitoon.auth;

import android.util.Log;

import com.tallenex.digitoon.model.LoginResponse;
import com.tallenex.digitoon.model.ResponseStatus;
import com.tallenex.digitoon.repository.UserRepository;

public class LoginPresenter implements LoginContract.ActionListener {

    private static final String TAG = LoginPresenter.class.getSimpleName();

    private LoginContract.ViewListener mViewListener;

    private UserRepository mUserRepository;

    public LoginPresenter(LoginContract.ViewListener viewListener) {
        mViewListener = viewListener;

        // Each presenter creates its own repository instance.
        mUserRepository = new UserRepository();

    }

    @Override
    public void loginWithMobile(String number) {
        Log.d(TAG, "loginWithMobile() called with: number = [" + number + "]");

        mViewListener.setProgressIndicator(true);

        // The number is kept in the callback so the view can save it if the server accepts the
        // login.
        mUserRepository.loginWithMobile(number, new LoginStep1Callback(number));
    }

    @Override
    public void loginWithGoogle(String idToken, String email) {
        Log.d(TAG, "loginWithGoogle() called with: email = [" + email + "]");

        mViewListener.setProgressIndicator(true);

        mUserRepository
                .loginWithGoogle(idToken, new GoogleLoginCallback(email));
    }

    private class LoginStep1Callback implements UserRepository.LoginCallback {

        private final String number;

        LoginStep1Callback(String number) {
            this.number = number;
        }

        @Override
        public void onLoginFinished(LoginResponse loginResponse, ResponseStatus status) {
            Log.d(TAG, "onLoginFinished() called with: loginResponse = [" + loginResponse + "], status = [" + status + "]");

            mViewListener.setProgressIndicator(false);

            // RECEIVED only means the server answered; whether the login succeeded is decided by
            // the view from the response's error code.
            if (ResponseStatus.RECEIVED == status) {
                mViewListener.checkLoginResponse(loginResponse, number);
            } else {
                mViewListener.showMessage(status);
            }
        }
    }

    private class GoogleLoginCallback implements UserRepository.LoginCallback {

        private final String email;

        GoogleLoginCallback(String email) {
            this.email = email;
        }

        @Override
        public void onLoginFinished(LoginResponse loginResponse, ResponseStatus status) {
            Log.d(TAG, "onLoginFinished() called with: loginResponse = [" + loginResponse + "], status = [" + status + "]");

            // Progress is cleared before branching, so the indicator stops in both outcomes.
            mViewListener.setProgressIndicator(false);

            if (status == ResponseStatus.RECEIVED)
                mViewListener.checkGoogleLoginResponse(loginResponse, email);
            else
                mViewListener.showMessage(status);
        }
    }
}
