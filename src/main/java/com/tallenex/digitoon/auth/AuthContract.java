/*
 * Declares the contract between the auth dialog's view and its presenter. The view side shows the
 * login, verify and register screens and forwards save requests, while the action side stores
 * login progress and credentials. The two step constants and three preference keys name values
 * kept in default shared preferences, so an unfinished login can resume at the verify step.
 */
package com.tallenex.digitoon.auth;

import android.content.Context;

import com.tallenex.digitoon.model.LoginResponse;

public interface AuthContract {
    /**
     * STEP_LOGIN is also the default read when no step has been saved, so a fresh start opens the
     * login way choice.
     */
    int STEP_LOGIN = 0;
    int STEP_VERIFY = 1;

    String KEY_PREFERENCES_STEP = "key_prefs_login_step";
    String KEY_PREFERENCES_NUMBER = "key_prefs_login_number";
    String KEY_PREFERENCES_NICKNAME = "key_prefs_login_nickname";

    interface ViewListener {
        void showLogin(ACTION action);

        void showVerify();

        void showRegisterEmail();

        void showLoginWay();

        void setIndicatorProgress(boolean show);

        void attemptSaveLoginData(String phone, String nickname);

        String getSavedNumber();

        void setLoginStep(int step);

        String getSavedNickname();

        void attemptSaveCredential(LoginResponse loginResponse, String mobile, String email);

        void dismissAuthDialog();

        void setAction(ACTION action);
    }

    interface ActionListener {
        String getSavedNickname(Context applicationContext);

        String getSavedNumber(Context applicationContext);

        void saveLoginData(Context applicationContext, String phone, String nickname);

        void checkLoginStep(Context applicationContext);

        void setLoginStep(Context applicationContext, int step);

        void saveCredential(LoginResponse loginResponse, String mobile, String email);
    }

    interface AuthDismissListener {
        void onAuthDismiss();
    }

    enum ACTION {
        MOBILE,
        PHONE,
        GMAIL,
        EMAIL,
        EMAIL_REGISTER
    }
}
