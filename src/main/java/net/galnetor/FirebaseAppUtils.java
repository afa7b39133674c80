/*
 * Keeps a single FirebaseApp in a static field for the SDK's messaging features. initialize must
 * run first: it reuses the process's default app when one exists and otherwise builds one from the
 * given sender id. getInstance and getFirebaseInstanceId throw IllegalStateException until
 * initialize has stored an app. getFirebaseMessaging reads the default messaging instance
 * directly, and if that throws it reports the error, logs it and returns null.
 */
package net.galnetor;

import android.content.Context;

import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseOptions;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.messaging.FirebaseMessaging;

public class FirebaseAppUtils {
    private static FirebaseApp firebaseApp = null;
    private static final String FCM_APP_NAME ="GALNETOR_SDK_FCM_APP_NAME";


    public static FirebaseApp getInstance(){
        if(firebaseApp == null){
            throw new IllegalStateException("initial fcm");
        }else
            return firebaseApp;
    }

    public static FirebaseApp initialize(Context context, String FCMSenderId)
    {
        try {
            // FirebaseApp.getInstance() throws when no default app exists, and that exception is
            // what leads to building a new app in the catch block.
            firebaseApp = FirebaseApp.getInstance();
        }catch (Exception e){
            GalnetorLog.printLog(GalnetorLog.LOG_LEVEL.ERROR, "Exception:" + e.getMessage());
            firebaseApp = FirebaseApp.initializeApp(context, new FirebaseOptions.Builder().setGcmSenderId(FCMSenderId).setApplicationId("OMIT_ID").setApiKey("OMIT_KEY").build());
        }
        return firebaseApp;
    }

    public static FirebaseInstanceId getFirebaseInstanceId(){
        if(firebaseApp == null){
            throw new IllegalStateException("initial fcm");
        }else
            return FirebaseInstanceId.getInstance(firebaseApp);
    }

    public static FirebaseMessaging getFirebaseMessaging(){
        try {
            return FirebaseMessaging.getInstance();
        }catch (Exception e){
            Galnetor.getInstance().sendException(e);
            GalnetorLog.printLog(GalnetorLog.LOG_LEVEL.ERROR, "Cannot Access FirebaseMessaging Class");
        }

        return null;
    }
}
