/*
 * Runs the library as a process-wide singleton: Builder collects the application, app id and
 * Google project number plus optional handlers, and build() creates the AHelp that getInstance
 * returns. The constructor validates those values, stops when the GCM, FCM or Play services
 * classes are absent, sets up Firebase, saves app id and sender id, then wires RegisterUser,
 * AHelpEvent, a crash reporter and lifecycle callbacks. Event, screen, exception and payment calls
 * are passed on to AHelpEvent. Notification received and opened payloads go to the handlers set on
 * the Builder.
 */
package app.ahelp;

import android.app.Activity;
import android.app.Application;
import android.app.Fragment;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Collection;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AHelp {

    /**
     * Set only by init, which only Builder.build calls; each build replaces it, and getInstance
     * throws until the first build succeeds.
     */
    private static AHelp instance;
    private Builder mBuilder;
    private RegisterUser registerUser;
    private PrefManager mPrefManager;
    private AHelpEvent aHelpEvent;

    /**
     * Holds opened-notification payloads that arrive while there is no Builder or open handler,
     * kept as raw JSON arrays in arrival order.
     */
    private Collection<JSONArray> unprocessedOpenedNotifis = new ArrayList<JSONArray>();

    /**
     * Flipped by onAppFocus and onAppLostFocus; false until the first focus call.
     */
    private boolean foreground;

    /**
     * Every check throws before any preference is written or Firebase is touched, so a
     * misconfigured Builder stores no app id or sender id and sets no instance.
     */
    private AHelp(Builder builder) {
        mBuilder = builder;
        //region check builder variables
        if (builder.getApplication() == null) {
            throw new IllegalArgumentException("AHelp : please set application in startInit method");
        }
        if (TextUtils.isEmpty(builder.getAppId())) {
            throw new IllegalArgumentException("AHelp : please set appId in startInit method");
        }
        if (TextUtils.isEmpty(builder.getGoogleProjectNumber())) {
            throw new IllegalArgumentException("AHelp : please set googleProjectNumber in startInit method");
        }
        //endregion

        //region check packages (gcm , fcm , google play services)
        try {
            // Class.forName probes each dependency at runtime; a missing class is logged as fatal
            // and rethrown as a RuntimeException, aborting build.
            Class.forName("com.google.android.gms.gcm.GoogleCloudMessaging");
        } catch (ClassNotFoundException e) {
            AHelpLog.Log(AHelpLog.LOG_LEVEL.FATAL, "The GCM Google Play services client library was not found. Please make sure to include it in your project.", e);
            throw new RuntimeException("The GCM Google Play services client library was not found. Please make sure to include it in your project.");
        }

        try {
            Class.forName("com.google.firebase.messaging.FirebaseMessaging");
        } catch (ClassNotFoundException e) {
            AHelpLog.Log(AHelpLog.LOG_LEVEL.FATAL, "The FCM Google Play services client library was not found. Please make sure to include it in your project.", e);
            throw new RuntimeException("The FCM Google Play services client library was not found. Please make sure to include it in your project.");
        }

        try {
            Class.forName("com.google.android.gms.common.GooglePlayServicesUtil");
        } catch (ClassNotFoundException e) {
            AHelpLog.Log(AHelpLog.LOG_LEVEL.FATAL, "The GooglePlayServicesUtil class part of Google Play services client library was not found. Include this in your project.", e);
            throw new RuntimeException("The GooglePlayServicesUtil class part of Google Play services client library was not found. Include this in your project.");
        }
        //endregion

        //initialize firebase with the sender id and disable the instance id service
        FirebaseAppUtils.initialize(mBuilder.mApplication, mBuilder.mGoogleProjectNumber);
        PushRegistratorFCM.disableFirebaseInstanceIdService(mBuilder.mApplication.getApplicationContext());

        int appVersionCode = AHelpUtils.getAppVersionCode(builder.getApplication().getApplicationContext());
        String appVersionName = AHelpUtils.getAppVersionName(builder.getApplication().getApplicationContext());

        //set necessary variable(s)
        mPrefManager = new PrefManager(builder.getApplication().getApplicationContext());
        mPrefManager.setAppId(builder.getAppId());
        // The sender id saved is the Google project number, which AHFirebaseInstanceIdService
        // reads back on token refresh to request a new token.
        mPrefManager.setSenderId(builder.getGoogleProjectNumber());

        // RegisterUser and AHelpEvent share this PrefManager and the version code and name read
        // once above.
        registerUser = new RegisterUser(mBuilder.mApplication, mPrefManager, appVersionCode, appVersionName);

        aHelpEvent = new AHelpEvent(mBuilder.mApplication.getApplicationContext(), mPrefManager, builder.getAppId(), appVersionCode, appVersionName);

        //for catch uncaught exceptions
        Thread.setDefaultUncaughtExceptionHandler(new AHelpUncaughtExHandler());

        // The handler given to the Builder goes through with isTried set to true, while the public
        // idsAvailable passes false; a null handler is forwarded as is.
        idsAvailable(builder.getIdsAvailableHandler(), true);

        // Registered last, after every field above is set, with the same PrefManager and
        // RegisterUser plus the package name.
        builder.getApplication().registerActivityLifecycleCallbacks(new MyActivityLifecycleCallbacks(mPrefManager, registerUser, builder.getApplication().getPackageName()));

    }

    /**
     * Throws InitialException instead of returning null when no build has completed.
     */
    public static AHelp getInstance() {
        if (instance == null)
            throw new InitialException("you should use startInit or init method before using this method");
        else
            return instance;
    }

    /**
     * If the constructor throws, the assignment never happens and any earlier instance stays in
     * place.
     */
    private static AHelp init(Builder builder) {
        instance = new AHelp(builder);
        return instance;
    }

    /**
     * wait for callback to call function to have registered (also in background)
     */
    public void idsAvailable(IdsAvailableHandler idsAvailableHandler) {
        idsAvailable(idsAvailableHandler, false);
    }

    /**
     * Delegates to RegisterUser; isTried tells the constructor's call (true) apart from app calls
     * (false).
     */
    private void idsAvailable(IdsAvailableHandler idsAvailableHandler, boolean isTried) {
        registerUser.idsAvailable(idsAvailableHandler, isTried);
    }


    Builder getBuilder() {
        return mBuilder;
    }

    /**
     * stores the OneSignal user id for the registered user; empty ids are ignored
     *
     * @param oneSignalUserId OneSignal user id
     */
    public void setOneSignalUserId(String oneSignalUserId) {
        // An id that is null or empty is dropped without logging.
        if (TextUtils.isEmpty(oneSignalUserId))
            return;

        registerUser.setOneSignalUser(oneSignalUserId);
    }

    /**
     * The activity's fully qualified class name becomes the screen name, e.g. an activity class
     * app.demo.MainActivity is sent as screen app.demo.MainActivity.
     */
    public void sendEvent(@NonNull Activity activity, @NonNull String category, @NonNull String action, @NonNull String label, @NonNull int value) {
        if (activity == null) {
            AHelpLog.Log(AHelpLog.LOG_LEVEL.WARN, "please set activity");
            return;
        }
        // The event goes out only when neither category nor action is reserved; either one being
        // reserved blocks it with a warning, keeping reserved values for setScreenView,
        // sendException and sendSystemEvent.
        if (!EventKeys.ReserveCatValue.isCategoryReserved(category) && !EventKeys.ReserveActionValue.isActionReserved(action)) {
            aHelpEvent.mainSendEvent(category, action, label, value, activity.getClass().getName());
        } else {
            AHelpLog.Log(AHelpLog.LOG_LEVEL.WARN, "you can not use reserved keys for category and action");
        }

    }

    /**
     * Same rules as the Activity overload, with the fragment's fully qualified class name as
     * screen name.
     */
    public void sendEvent(@NonNull Fragment fragment, @NonNull String category, @NonNull String action, @NonNull String label, @NonNull int value) {
        if (fragment == null) {
            AHelpLog.Log(AHelpLog.LOG_LEVEL.WARN, "please set fragment");
            return;
        }

        if (!EventKeys.ReserveCatValue.isCategoryReserved(category) && !EventKeys.ReserveActionValue.isActionReserved(action)) {
            aHelpEvent.mainSendEvent(category, action, label, value, fragment.getClass().getName());
        } else {
            AHelpLog.Log(AHelpLog.LOG_LEVEL.WARN, "you can not use from reserve value");
        }

    }

    /**
     * Uses the screen name as given; a reserved category or action is logged at DEBUG level, not
     * WARN as in the other overloads.
     */
    public void sendEvent(@NonNull String screenName, @NonNull String category, @NonNull String action, @NonNull String label, @NonNull int value) {
        if (!EventKeys.ReserveCatValue.isCategoryReserved(category) && !EventKeys.ReserveActionValue.isActionReserved(action)) {
            aHelpEvent.mainSendEvent(category, action, label, value, screenName);
        } else {
            AHelpLog.Log(AHelpLog.LOG_LEVEL.DEBUG, "you can not use from reserve value");
        }

    }

    /**
     * Skips the reserved-value check by passing the reserved screen category, action and label
     * directly, with value 0.
     */
    public void setScreenView(@NonNull String screenName) {
        aHelpEvent.mainSendEvent(EventKeys.ReserveCatValue.SCREEN_CAT.getValue(), EventKeys.ReserveActionValue.SCREEN_ACTION.getValue(), EventKeys.ReserveLabelValue.SCREEN_LABEL.getValue(),0, screenName);
    }

    public void sendException(@NonNull Throwable throwable) {
        StringWriter sw = new StringWriter();
        PrintWriter pw = new PrintWriter(sw);
        // printStackTrace on the PrintWriter renders the whole trace, causes included, into the
        // StringWriter.
        throwable.printStackTrace(pw);
        String exceptionAsString = sw.toString();

        try {
            JSONObject data = new JSONObject();
            data.put("exp_d", exceptionAsString);
            // Sent through internalSendEvent with the reserved exception keys and the trace under
            // exp_d; only a JSONException from put is caught here.
            aHelpEvent.internalSendEvent(EventKeys.ReserveCatValue.EXCEPTION_CAT.getValue(), EventKeys.ReserveActionValue.EXCEPTION_ACTION.getValue(), EventKeys.ReserveLabelValue.EXCEPTION_LABEL.getValue(), 0, data,"");
        } catch (JSONException e) {
            e.printStackTrace();
        }


    }

    /**
     * sendSkuEvent and sendPurchaseEvent differ only in the final tag, sku or purchase, handed to
     * sendPaymentEvent.
     */
    public void sendSkuEvent(@NonNull String sku, @NonNull long amount, @NonNull String paymentType, String subscriptionType, @NonNull String description) {
        aHelpEvent.sendPaymentEvent(sku, amount, paymentType, subscriptionType, description, "sku");
    }

    public void sendPurchaseEvent(@NonNull String sku, @NonNull long amount, @NonNull String paymentType, String subscriptionType, @NonNull String description) {
        aHelpEvent.sendPaymentEvent(sku, amount, paymentType, subscriptionType, description, "purchase");
    }

    /**
     * Library-internal path: reserved system category, empty action and label, value 0 and the
     * caller's data.
     */
    void sendSystemEvent(@NonNull JSONObject data) {
        aHelpEvent.internalSendEvent(EventKeys.ReserveCatValue.SYSTEM_CAT.getValue(), "", "", 0, data,"");
    }

    void onAppFocus() {
        foreground = true;
    }

    void onAppLostFocus(boolean firstActivity) {
        foreground = false;
    }

    /**
     * Reflects whichever of onAppFocus or onAppLostFocus ran last.
     */
    boolean isForeground() {
        return foreground;
    }

    void notificationReceived(JSONArray opened_notificationMessage, boolean isResume, boolean isFcmPush) {
        // The open result is built even when no received handler is set; only its notification
        // part reaches that handler, on the calling thread, unlike opened callbacks.
        AHNotificationOpenResult notificationOpenResult = AHelpNotificationAction.generateOsNotificationOpenResult(opened_notificationMessage, isResume, isFcmPush);

        if (mBuilder != null && mBuilder.receivedCallback != null)
            mBuilder.receivedCallback.notificationReceived(notificationOpenResult.notification);
    }

    void runNotificationOpenedCallback(JSONArray opened_notificationMessage, boolean isResume, boolean isFcmPush) {
        // With no Builder or no open handler, the raw payload is queued instead of parsed.
        if (mBuilder == null || mBuilder.mOpenCallback == null) {
            unprocessedOpenedNotifis.add(opened_notificationMessage);
            return;
        }

        fireNotificationOpenedHandler(AHelpNotificationAction.generateOsNotificationOpenResult(opened_notificationMessage, isResume, isFcmPush));
    }

    private void fireNotificationOpenedHandler(final AHNotificationOpenResult openedResult) {
        // AHelpUtils.runOnMainUIThread runs the Runnable, and mBuilder.mOpenCallback is read at
        // the moment it executes, not when it was queued.
        AHelpUtils.runOnMainUIThread(new Runnable() {
            @Override
            public void run() {
                mBuilder.mOpenCallback.notificationOpened(openedResult);
            }
        });
    }


    /**
     * Only the three constructor values are required; each public setter returns this for
     * chaining, and all checks happen in the AHelp constructor that build() calls.
     */
    public static class Builder {
        private Application mApplication;
        private String mAppId;
        private String mGoogleProjectNumber;
        boolean mDisplayOptionCarryOver;
        NotificationOpenedHandler mOpenCallback;
        NotificationReceivedHandler receivedCallback;

        boolean mDisableGmsMissingPrompt = false;

        /**
         * Stays InAppAlert until inFocusDisplaying is called.
         */
        AHInFocusDisplayOption mDisplayOption = AHInFocusDisplayOption.InAppAlert;

        private boolean isDebugEnable = false;

        private IdsAvailableHandler idsAvailableHandler;

        boolean mFilterOtherGCMReceivers;

        /**
         * Values are stored unchecked; null or empty ones raise IllegalArgumentException only when
         * build() runs.
         */
        public Builder(Application application, String appId, String googleProjectNumber) {
            this.mApplication = application;
            this.mAppId = appId;
            this.mGoogleProjectNumber = googleProjectNumber;

        }

        Application getApplication() {
            return mApplication;
        }

        boolean isDebugEnable() {
            return isDebugEnable;
        }

        /**
         * whether you want to make show log in Debug-mode in logcat
         *
         * @param isDebugEnable :enable?
         * @return Builder
         */
        public Builder setDebugEnable(boolean isDebugEnable) {
            this.isDebugEnable = isDebugEnable;
            return this;
        }

        String getAppId() {
            return mAppId;
        }

        public Builder idsAvailable(IdsAvailableHandler handler) {
            this.idsAvailableHandler = handler;
            return this;
        }

        IdsAvailableHandler getIdsAvailableHandler() {
            return idsAvailableHandler;
        }

        public Builder disableGmsMissingPrompt(boolean disable) {
            mDisableGmsMissingPrompt = disable;
            return this;
        }

        public boolean isDisableGmsMissingPrompt() {
            return mDisableGmsMissingPrompt;
        }

        public String getGoogleProjectNumber() {
            return mGoogleProjectNumber;
        }

        private void setDisplayOptionCarryOver(boolean carryOver) {
            mDisplayOptionCarryOver = carryOver;
        }

        public Builder setNotificationOpenedHandler(NotificationOpenedHandler callback) {
            mOpenCallback = callback;
            return this;
        }

        public Builder setNotificationReceivedHandler(NotificationReceivedHandler callback) {
            receivedCallback = callback;
            return this;
        }

        //sets In app Alerts for notification by default
        public Builder inFocusDisplaying(AHInFocusDisplayOption displayOption) {
            // Choosing a display option explicitly also clears mDisplayOptionCarryOver.
            mDisplayOptionCarryOver = false;
            mDisplayOption = displayOption;
            return this;
        }

        public Builder filterOtherGCMReceivers(boolean filter) {
            mFilterOtherGCMReceivers = filter;
            return this;
        }

        /**
         * Each call builds a new AHelp and replaces the singleton, re-running all setup, lifecycle
         * callback and crash handler registration included.
         */
        public AHelp build() {
            return AHelp.init(this);
        }
    }

    /**
     * Chosen through Builder.inFocusDisplaying; InAppAlert is the default.
     */
    public enum AHInFocusDisplayOption {
        None,

        InAppAlert,

        Notification
    }

    private class AHelpUncaughtExHandler implements Thread.UncaughtExceptionHandler {

        /**
         * Initialized when the constructor creates this handler, before it is installed as
         * default, so it holds the handler that was default until then.
         */
        private Thread.UncaughtExceptionHandler androidDefaultUncaughtExceptionHandler = Thread.getDefaultUncaughtExceptionHandler();

        @Override
        public void uncaughtException(Thread thread, Throwable throwable) {
            try {
                // Reporting comes first, any Throwable it raises is logged, and the finally block
                // still hands the crash to the handler captured earlier.
                sendException(throwable);
            } catch (Throwable t) {
                Log.e("UncaughtExHandler", "Unable to submitEventException", t);
            } finally {
                //call the original handler
                androidDefaultUncaughtExceptionHandler.uncaughtException(thread, throwable);
            }

        }
    }

    public interface NotificationOpenedHandler {

        /**
         * Callback to implement in your app to handle when a notification is opened.
         *
         * @param result       The notification which was opened.
         */
        public void notificationOpened(AHNotificationOpenResult result);
    }

    /**
     * Receives only the notification part of the open result built in notificationReceived.
     */
    public interface NotificationReceivedHandler {

        public void notificationReceived(AHNotification notification);
    }

    public interface IdsAvailableHandler {

        /**
         * @param oneSignalUserId this is Onesignal Player ID
         */
        public void idsAvailable(String oneSignalUserId);


        public void idsUnAvailable();
    }
}
