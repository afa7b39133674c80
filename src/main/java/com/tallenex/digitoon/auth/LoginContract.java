/*
 * Declares the contract between a login screen and its presenter. The presenter starts mobile or
 * Google sign-in, and the view reports progress, messages and the login response, or moves on to
 * verification.
 */
package com.tallenex.digitoon.auth;

import com.tallenex.digitoon.model.LoginResponse;
import com.tallenex.digitoon.model.ResponseStatus;

public interface LoginContract {

    interface ViewListener {
        void setProgressIndicator(boolean show);

        void showMessage(String message);

        void showMessage(ResponseStatus status);

        void checkLoginResponse(LoginResponse response, String string);

        void showVerify();

        void checkGoogleLoginResponse(LoginResponse response, String userUniqueId);
    }

    interface ActionListener {
        void loginWithMobile(String number);

        void loginWithGoogle(String userUniqueId, String scope);
    }
}
