/*
 * Keeps one FirebaseApp in a static field for the SDK's messaging calls. initialize must run
 * first: it reuses the default app if one exists, and otherwise creates one from the given sender
 * id with fixed application id and API key strings. Until then, getInstance and
 * getFirebaseInstanceId throw IllegalStateException.
 */
package app.ahelp;

import android.content.Context;
import android.support.annotation.NonNull;

import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseOptions;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.messaging.FirebaseMessaging;

public class FirebaseAppUtils {



    private static final String FCM_APP_NAME  = "AHELP_SDK_FCM_APP_NAME";

    private static FirebaseApp firebaseApp;

    @NonNull
    public static FirebaseApp getInstance(){
        if (firebaseApp == null) throw new IllegalStateException("initial fcm");
        return firebaseApp;
    }

    public static FirebaseApp initialize(Context context, String gcmSenderId) {
        try {
            // FirebaseApp.getInstance throws when no default app exists, so the catch block is the
            // path that creates one.
            firebaseApp = FirebaseApp.getInstance();
        } catch (Exception e) {
            firebaseApp = FirebaseApp.initializeApp(context, new FirebaseOptions.Builder()
                    .setGcmSenderId(gcmSenderId)
                    .setApplicationId("OMIT_ID")
                    .setApiKey("OMIT_KEY")
                    .build());
        }

        return firebaseApp;
    }

    @NonNull
    public static FirebaseInstanceId getFirebaseInstanceId(){
        if (firebaseApp == null) throw new IllegalStateException("initial fcm");
        return FirebaseInstanceId.getInstance(firebaseApp);
    }

    /**
     * Uses the default FirebaseMessaging instance rather than the stored app. If that lookup
     * fails, it reports the exception, logs, and returns null, so callers must check for null.
     */
    public static FirebaseMessaging getFirebaseMessaging() {
        FirebaseMessaging firebaseMessaging = null;
        try {
            firebaseMessaging = FirebaseMessaging.getInstance();
        } catch (Exception e) {
            // 例外を送信し、例外が発生したことを示すログを出力する
            AHelp.getInstance().sendException(e);
            AHelpLog.printLog(AHelpLog.LOG_LEVEL.ERROR, "Cannot Access FirebaseMessaging Class");
        }
        return firebaseMessaging;
    }
}
