/*
 * Keeps the login flow's progress and its temporary number and nickname in default shared
 * preferences. It pushes the saved step back to the view as a screen choice. When a login
 * succeeds, it copies the server's response, plus the entered mobile and email, onto the
 * repository's user record and logs that user in.
 */
package com.tallenex.digitoon.auth;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Log;

import com.tallenex.digitoon.model.DbUser;
import com.tallenex.digitoon.model.LoginResponse;
import com.tallenex.digitoon.repository.UserRepository;

public class AuthPresenter implements AuthContract.ActionListener {
    private static final String TAG = AuthPresenter.class.getSimpleName();
    private AuthContract.ViewListener mViewListener;

    public AuthPresenter(AuthContract.ViewListener mViewListener) {
        this.mViewListener = mViewListener;
    }

    @Override
    public void checkLoginStep(Context context) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        // A missing key defaults to STEP_LOGIN. A stored value that matches neither constant shows
        // no screen at all.
        int loginStep = preferences.getInt(AuthContract.KEY_PREFERENCES_STEP, AuthContract.STEP_LOGIN);
        if (loginStep == AuthContract.STEP_LOGIN) {
            mViewListener.showLoginWay();
        } else if (loginStep == AuthContract.STEP_VERIFY) {
            mViewListener.showVerify();
        }
    }

    @Override
    public void setLoginStep(Context context, int step) {
        // A null context means the calling fragment is detached. The write is then skipped without
        // error, and the stored step stays as it was.
        if (context == null) return;
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt(AuthContract.KEY_PREFERENCES_STEP, step);
        // apply writes asynchronously. Readers in this process see the new step at once, but it
        // may not be on disk yet.
        editor.apply();
    }

    @Override
    public void saveLoginData(Context context, String phone, String nickname) {
        Log.d(TAG, "saveLoginData() called with: number = [" + phone + "], nickname = [" + nickname + "]");
        if (context == null) return;
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(AuthContract.KEY_PREFERENCES_NUMBER, phone);
        editor.putString(AuthContract.KEY_PREFERENCES_NICKNAME, nickname);
        editor.apply();
    }

    @Override
    public String getSavedNumber(Context context) {
        Log.d(TAG, "getSavedNumber() called with: context = [" + context + "]");
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        // Returns an empty string when nothing was saved, or after a successful login has cleared
        // the value.
        return preferences.getString(AuthContract.KEY_PREFERENCES_NUMBER, "");
    }

    @Override
    public String getSavedNickname(Context context) {
        Log.d(TAG, "getSavedNickname() called with: context = [" + context + "]");
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        return preferences.getString(AuthContract.KEY_PREFERENCES_NICKNAME, "");
    }

    @Override
    public void saveCredential(LoginResponse loginResponse, String mobile, String email) {
        Log.d(TAG, "updateDbUser() called with: loginResponse = [" + loginResponse + "]");
        // The user from getDbUser(true) gets mobile and email from the arguments and its other
        // four fields from the response, and only then does loginUser store it.
        DbUser dbUser = UserRepository.getDbUser(true);
        dbUser.setMobile(mobile);
        dbUser.setEmail(email);
        dbUser.setNickname(loginResponse.getNickname());
        dbUser.setToken(loginResponse.getToken());
        dbUser.setFinoToken(loginResponse.getFinoToken());
        dbUser.setUserId(loginResponse.getUserId());
        UserRepository.loginUser(dbUser);
    }
}
