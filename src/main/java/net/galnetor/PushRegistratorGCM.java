/*
 * Gets a push token through the GoogleCloudMessaging register call for the given sender id, using
 * the application from the Galnetor builder, and reports its provider name as GCM.
 */
package net.galnetor;

import com.google.android.gms.gcm.GoogleCloudMessaging;

class PushRegistratorGCM extends PushRegistratorAbstractGoogle {

    @Override
    String getToken(String senderId) throws Throwable {
        return GoogleCloudMessaging.getInstance(Galnetor.getInstance().getBuilder().getApplication())
                .register(senderId);
    }

    @Override
    String getProviderName() {
        return "GCM";
    }

}
