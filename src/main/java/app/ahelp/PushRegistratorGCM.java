/*
 * Gets a push token from Google Cloud Messaging for the given sender id, and gives GCM as the
 * provider name to the shared Google registrator logic.
 */
package app.ahelp;

import com.google.android.gms.gcm.GoogleCloudMessaging;

class PushRegistratorGCM extends PushRegistratorAbstractGoogle {

    @Override
    String getToken(String senderId)
    throws Throwable {
        GoogleCloudMessaging gcm = GoogleCloudMessaging.getInstance(AHelp.getInstance().getBuilder().getApplication());
        return gcm.register(senderId);
    }

    @Override
    String getProviderName() {
        return "GCM";
    }
}
