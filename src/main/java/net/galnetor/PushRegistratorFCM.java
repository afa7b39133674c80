package net.galnetor;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;

import com.google.firebase.iid.FirebaseInstanceIdService;

class PushRegistratorFCM extends PushRegistratorAbstractGoogle {

    static void disableFirebaseInstanceIdService(Context context) {
        String senderId = GalnetorUtils.getResourceString(context, "gcm_defaultSenderId", null);

        // A null sender id means the resource is absent, so the instance-id service is turned off
        // instead of left enabled.
        int newState = (senderId == null) ? PackageManager.COMPONENT_ENABLED_STATE_DISABLED : PackageManager.COMPONENT_ENABLED_STATE_ENABLED;

        PackageManager pm = context.getPackageManager();
        try {
            ComponentName componentName = new ComponentName(context, FirebaseInstanceIdService.class);

            // DONT_KILL_APP keeps the running process alive while the component state changes.
            pm.setComponentEnabledSetting(componentName, newState, PackageManager.DONT_KILL_APP);
        }
        catch (NoClassDefFoundError | IllegalArgumentException e) {
            // NoClassDefFoundError is thrown if the FCM dependency is missing; both errors are ignored
        }
    }

    @Override
    String getToken(String senderId) throws Throwable {
        // The second argument is the token scope; it matches the provider name returned below.
        return FirebaseAppUtils.getFirebaseInstanceId().getToken(senderId, "FCM");
    }

    @Override
    String getProviderName() {
        return "FCM";
    }
}
