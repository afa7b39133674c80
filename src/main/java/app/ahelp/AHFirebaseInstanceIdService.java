/*
 * Gets a new FCM token for the saved sender id and hands any non-empty token to a freshly built
 * RegisterUser via setFcmToken; nothing happens when no sender id has been saved.
 */
package app.ahelp;

import android.text.TextUtils;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;

import java.io.IOException;

public class AHFirebaseInstanceIdService extends FirebaseInstanceIdService {
    @Override
    public void onTokenRefresh() {
        super.onTokenRefresh();
        String senderId = new PrefManager(getApplicationContext()).getSenderId();

        // The sender id is saved through PrefManager by AHelp's constructor, so a refresh before
        // initialization returns here.
        if (TextUtils.isEmpty(senderId))
            return;

        FirebaseInstanceId instanceID = FirebaseAppUtils.getFirebaseInstanceId();

        try {
            String token = instanceID.getToken(senderId, "FCM");

            if (!TextUtils.isEmpty(token)) {
                RegisterUser registerUser = new RegisterUser(getApplicationContext(), new PrefManager(getApplicationContext()), AHelpUtils.getAppVersionCode(getApplicationContext()), AHelpUtils.getAppVersionName(getApplicationContext()));
                registerUser.setFcmToken(token);
            }


        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
