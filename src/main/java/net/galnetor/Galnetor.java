package net.galnetor;

import android.app.Activity;
import android.app.Application;
import android.app.Fragment;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Collection;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Entry point of the Galnetor SDK.
 * It offers an API that can be used for different purposes such as:
 * 1-installation and daily running
 * 2-identifier already available
 * 3-send event
 * 4-send identification
 * 5-notification received and opened callbacks
 *
 * */
public class Galnetor {

    /**
     * the main instance of the class that you can use within the project <br />
     * if you have not initialize this, getInstance throws InitialException
     *
     */
    private static Galnetor instance;

    /**
     * holds the builder params used to make the instance of Galnetor
     *
     */
    private Builder mBuilder;
    /**
     * Created once in the constructor; every instance method that uses it assumes construction got
     * past validation, so there is no null check.
     */
    private PrefManager mPrefManager;
    private GalnetorEvent galnetorEvent;
    private RegisterUser registerUser;
    private boolean foreground;
    /**
     * Opened-notification payloads that arrive while no opened handler is set are queued here;
     * nothing in this class drains the queue, so entries stay until the instance is dropped.
     */
    private Collection<JSONArray> unprocessedOpenedNotifis = new ArrayList<>();

    /**
     * validates the builder params and sets up the SDK components
     *
     * @param builder builder param instance
     * @throws IllegalArgumentException if pass null or empty parameters
     * @throws RuntimeException if you don't provide some libraries
     */
    private Galnetor(Builder builder) {
        // Assigned before validation, but a failed check throws out of the constructor, so no
        // half-built instance is ever published to the static field.
        mBuilder = builder;
        if (mBuilder.getApplication() == null)
            throw new IllegalArgumentException("Galnetor : please set application in startInit method");
        if (TextUtils.isEmpty(mBuilder.getAppId()))
            throw new IllegalArgumentException("Galnetor : please set appId in startInit method");
        if (TextUtils.isEmpty(mBuilder.getGoogleProjectNumber()))
            throw new IllegalArgumentException("Galnetor : please set googleProjectNumber in startInit method");

        // Each required messaging and Play services class is probed by name, so a missing
        // dependency fails fast at init with a clear message instead of a NoClassDefFoundError
        // later.
        try {
            Class.forName("com.google.android.gms.gcm.GoogleCloudMessaging");
        } catch (ClassNotFoundException e) {
            GalnetorLog.Log(GalnetorLog.LOG_LEVEL.FATAL, "The GCM Google Play services client library was not found. Please make sure to include it in your project.", e);
            throw new RuntimeException("The GCM Google Play services client library was not found. Please make sure to include it in your project.");
        }
        try {
            Class.forName("com.google.firebase.messaging.FirebaseMessaging");
        } catch (ClassNotFoundException e) {
            GalnetorLog.Log(GalnetorLog.LOG_LEVEL.FATAL, "The FCM Google Play services client library was not found. Please make sure to include it in your project.", e);
            throw new RuntimeException("The FCM Google Play services client library was not found. Please make sure to include it in your project.");
        }
        try {
            Class.forName("com.google.android.gms.common.GooglePlayServicesUtil");
        } catch (ClassNotFoundException e) {
            GalnetorLog.Log(GalnetorLog.LOG_LEVEL.FATAL, "The GooglePlayServicesUtil class part of Google Play services client library was not found. Include this in your project.", e);
            throw new RuntimeException("The GooglePlayServicesUtil class part of Google Play services client library was not found. Include this in your project.");
        }

        // Firebase is set up before the FCM instance-id service is disabled and before any
        // component that may register for push.
        FirebaseAppUtils.initialize(mBuilder.mApplication, mBuilder.mGoogleProjectNumber);

        PushRegistratorFCM.disableFirebaseInstanceIdService(builder.mApplication.getApplicationContext());

        int appVersion = GalnetorUtils.getAppVersionCode(builder.getApplication().getApplicationContext());
        String appVerNAme = GalnetorUtils.getAppVersionName(builder.getApplication().getApplicationContext());
        // The app id, tracker token and sender id are written to preferences before RegisterUser
        // and GalnetorEvent are built from the same PrefManager.
        mPrefManager = new PrefManager(builder.getApplication().getApplicationContext());
        mPrefManager.setAppId(builder.getAppId());
        mPrefManager.setTrackerToken(builder.trackerToken);
        mPrefManager.setSenderId(builder.getGoogleProjectNumber());
        registerUser = new RegisterUser(mBuilder.mApplication, mPrefManager, appVersion, appVerNAme);
        registerUser.updateUserBasedWorks();
        galnetorEvent = new GalnetorEvent(mBuilder.mApplication.getApplicationContext(), mPrefManager, appVersion, appVerNAme);
        // Installed after galnetorEvent exists, because the handler reports crashes through
        // sendException, which needs galnetorEvent.
        Thread.setDefaultUncaughtExceptionHandler(new GalnetorUncaughtExHandler());

        // Runs with fromInit true; the handler may be null when the builder never set one.
        idsAvailable(builder.getIdsAvailableHandler(), true);
        // Registered last, so lifecycle callbacks only start once every component they receive is
        // ready.
        builder.getApplication().registerActivityLifecycleCallbacks(new MyActivityLifecycleCallbacks(mPrefManager, registerUser, builder.getApplication().getPackageName()));
    }


    /**
     * return instance of Galnetor
     *
     * @throws InitialException if you didn't initialize Galnetor
     * @return Galnetor instance
     */
    public static Galnetor getInstance() {
        // Stays null until build() finishes; a constructor that throws leaves any earlier instance
        // in place.
        if (instance == null) {
            throw new InitialException("you should use startInit or init method before using this method");
        }
        return instance;
    }

    /**
     * creates the instance of Galnetor from the builder and keeps it
     *
     * @param builder the configured builder
     * @return the instance of Galnetor
     */
    private static Galnetor init(Builder builder) {
        // Every build() call replaces the previous instance, and the constructor repeats every
        // side effect each time, including another lifecycle registration and another wrap of the
        // default crash handler.
        instance = new Galnetor(builder);
        return instance;
    }


    /**
     * if you want to receive the subscriber id via Galnetor
     *
     * @param idsAvailableHandler handler notified when the id is available or unavailable
     */
    public void idsAvailable(IdsAvailableHandler idsAvailableHandler) {
        // Public calls always pass fromInit false; only the constructor passes true.
        idsAvailable(idsAvailableHandler, false);
    }

    private void idsAvailable(IdsAvailableHandler idsAvailableHandler, boolean fromInit) {
        registerUser.idsAvailable(idsAvailableHandler, fromInit);
    }

    Builder getBuilder() {
        return mBuilder;
    }


    /**
     * send identify users to Galnetor
     *
     * @param key   key for tagging user info values
     * @param value the value of the user info
     */
    public void setUserIdentifier(UserInfo key, @NonNull String value) {
        registerUser.setUserIdentifier(key, value);
    }

    /**
     * send event to Galnetor, this is the main event and the most used one.
     *
     * @param activity the activity the event has been sent from
     * @param category the category of event, must not be a reserved value
     * @param action   the action of event, must not be a reserved value
     * @param label    the label of event
     * @param value    the value of event
     * @param params   additional params of event
     */
    public void sendEvent(@NonNull Activity activity, @NonNull String category, @NonNull String action, @NonNull String label, @NonNull int value, @NonNull JSONObject params) {
        // The annotation does not stop callers from passing null, so the null is logged and the
        // event is dropped rather than throwing.
        if (activity == null) {
            GalnetorLog.Log(GalnetorLog.LOG_LEVEL.WARN, "please set activity");
            return;
        }
        // Reserved category and action values belong to the SDK's own events; a match drops the
        // event with only a warning.
        if (EventKeys.ReserveCatValue.isCategoryReserved(category) || EventKeys.ReserveActionValue.isActionReserved(action)) {
            GalnetorLog.Log(GalnetorLog.LOG_LEVEL.WARN, "you can not use reserved keys for category and action");
            return;
        }

        galnetorEvent.mainSendEvent(category, action, label, value, params, activity.getClass().getName());
    }

    /**
     * send event to Galnetor, this is the main event and the most used one.
     *
     * @param fragment the fragment the event has been sent from
     * @param category the category of event, must not be a reserved value
     * @param action   the action of event, must not be a reserved value
     * @param label    the label of event
     * @param value    the value of event
     */
    public void sendEvent(@NonNull Fragment fragment, @NonNull String category, @NonNull String action, @NonNull String label, @NonNull int value) {
        if (fragment == null) {
            GalnetorLog.Log(GalnetorLog.LOG_LEVEL.WARN, "please set fragment");
            return;
        }
        if (EventKeys.ReserveCatValue.isCategoryReserved(category) || EventKeys.ReserveActionValue.isActionReserved(action)) {
            GalnetorLog.Log(GalnetorLog.LOG_LEVEL.WARN, "you can not use from reserve value");
            return;
        }

        galnetorEvent.mainSendEvent(category, action, label, value, fragment.getClass().getName());
    }


    /**
     * send event to Galnetor, this is the main event and the most used one.
     *
     * @param className the name of the class the event has been sent from
     * @param category  the category of event, must not be a reserved value
     * @param action    the action of event, must not be a reserved value
     * @param label     the label of event
     * @param value     the value of event
     */
    public void sendEvent(@NonNull String className, @NonNull String category, @NonNull String action, @NonNull String label, @NonNull int value) {
        // Unlike the other overloads, a reserved value here is logged at DEBUG level, and
        // className is not checked for null.
        if (EventKeys.ReserveCatValue.isCategoryReserved(category) || EventKeys.ReserveActionValue.isActionReserved(action)) {
            GalnetorLog.Log(GalnetorLog.LOG_LEVEL.DEBUG, "you can not use from reserve value");
            return;
        }

        galnetorEvent.mainSendEvent(category, action, label, value, className);
    }

    /**
     * send a screen view event to Galnetor.
     *
     * @param screenName the name of the viewed screen
     */
    public void setScreenView(@NonNull String screenName) {
        // Uses the reserved screen values on purpose, so it calls mainSendEvent directly and skips
        // the reserved-value check in sendEvent.
        galnetorEvent.mainSendEvent(EventKeys.ReserveCatValue.SCREEN_CAT.getValue(),
                EventKeys.ReserveActionValue.SCREEN_ACTION.getValue(),
                EventKeys.ReserveLabelValue.SCREEN_LABEL.getValue(), 0, screenName);
    }


    /**
     * Sends the throwable as text under "exp_d" with the reserved exception values; a JSON failure
     * is printed and the event is lost.
     */
    public void sendException(@NonNull Throwable t) {
        String exceptionSring = GalnetorUtils.exceptionToString(t);
        try {
            JSONObject object = new JSONObject();
            object.put("exp_d", exceptionSring);
            galnetorEvent.internalSendEvent(EventKeys.ReserveCatValue.EXCEPTION_CAT.getValue(), EventKeys.ReserveActionValue.EXCEPTION_ACTION.getValue(), EventKeys.ReserveLabelValue.EXCEPTION_LABEL.getValue(), 0, object, "");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * @param productId
     * @param productPrice
     * @param priceCurrencyCode
     * @param transactionDate
     * @param salesRegion
     */
    public void sendInAppPurchaseEvent(@NonNull String productId, long productPrice, @NonNull String priceCurrencyCode, String transactionDate, @NonNull String salesRegion) {
        // Shares sendPaymentEvent with sendPurchaseEvent; only the last argument, "sku" here and
        // "purchase" there, tells the two apart.
        galnetorEvent.sendPaymentEvent(productId, productPrice, priceCurrencyCode, transactionDate, salesRegion, "sku");
    }


    public void sendAddToCartEvent(@NonNull String itemId, @NonNull String productName, long productPrice, String priceCurrencyCode, long quantity) {
        galnetorEvent.sendAddToCartEvent(itemId, productName, productPrice, priceCurrencyCode, quantity);
    }

    public void sendRemoveFromCartEvent(@NonNull String itemId, @NonNull String productName, long productPrice, String priceCurrencyCode, @NonNull long quantity) {
        galnetorEvent.sendRemoveFromCartEvent(itemId, productName, productPrice, priceCurrencyCode, quantity);
    }

    public void checkoutProgressEvent(String checkoutStep) {
        galnetorEvent.sendCheckoutEvent(checkoutStep);
    }

    public void sendPurchaseEvent(@NonNull String itemId, @NonNull long productPrice, @NonNull String currencyCode, String listName, @NonNull String salesRegion) {
        galnetorEvent.sendPaymentEvent(itemId, productPrice, currencyCode, listName, salesRegion, "purchase");
    }


    public void sendAddToWishlistEvent(@NonNull String productId, @NonNull String productName) {
        galnetorEvent.sendAddToWishListEvent(productId, productName);
    }

    public void sendTutorialCompleteEvent() {
        galnetorEvent.sendTutorialCompleteEvent();
    }

    // share event
    public void sendShareEvent(@NonNull String fileType, @NonNull String fileName) {
        galnetorEvent.sendShareEvent(fileType, fileName);
    }

    public void sendRegisterEvent(@NonNull String description) {
        galnetorEvent.sendAuthenticationEvent(description, EventKeys.ReserveCatValue.REGISTER);
    }


    public void sendLoginEvent(@NonNull String description) {
        galnetorEvent.sendAuthenticationEvent(description, EventKeys.ReserveCatValue.LOGIN);
    }


    public void sendAchievementUnlockedEvent(@NonNull String achievementName) {
        galnetorEvent.sendAchievementUnlockEvent(achievementName);
    }


    public void sendAchieveLevelEvent(@NonNull String levelNumber) {
        galnetorEvent.sendAchieveLevelEvent(levelNumber);
    }


    public void sendSeachEvent(@NonNull String searchId) {
        galnetorEvent.sendSearchKeyEvent(searchId);
    }


    public void sendViewItemEvent(@NonNull String productId, @NonNull String productName) {
        galnetorEvent.sendViewItemEvent(productId, productName);
    }


    public void sendViewItemListEvent(@NonNull String listName) {
        galnetorEvent.sendViewListItemsEvent(listName);
    }

    void sendSystemEvent(@NonNull JSONObject additionalData) {
        // Internal system events use the system category with empty action, label and class name,
        // and value 0.
        galnetorEvent.internalSendEvent(EventKeys.ReserveCatValue.SYSTEM_CAT.getValue(), "", "", 0, additionalData, "");
    }

    void failedTopic(Topic topic, final Exception cause) {
        galnetorEvent.sendFailedTopic(topic, cause);
    }

    void canceledTopic(Topic topic) {
        galnetorEvent.sendCanceledTopic(topic);
    }


    public static class Builder {
        /**
         * Fields without a private modifier are read directly by package code, such as the
         * notification callbacks below.
         */
        boolean mFilterOtherGCMReceivers;
        boolean mDisableGmsMissingPrompt = false;
        NotificationOpenedHandler mOpenCallback;
        NotificationReceivedHandler receivedCallback;
        boolean mDisplayOptionCarryOver;
        AHInFocusDisplayOption mDisplayOption = AHInFocusDisplayOption.InAppAlert;
        private boolean isDebugEnable = false;
        private Application mApplication;
        private String mAppId;
        private String mGoogleProjectNumber;
        private IdsAvailableHandler idsAvailableHandler;
        private String trackerToken;

        /**
         * is only constructor in Builder.
         *
         * @param application         the application instance
         * @param appId               token assigned to your application
         * @param googleProjectNumber the Google project number of your project
         */
        public Builder(Application application, String appId, String googleProjectNumber) {
            mApplication = application;
            mAppId = appId;
            mGoogleProjectNumber = googleProjectNumber;
        }

        Application getApplication() {
            return mApplication;
        }


        boolean isDebugEnable() {
            return isDebugEnable;
        }

        public Builder setDebugEnable(boolean debugEnable) {
            this.isDebugEnable = debugEnable;
            return this;
        }

        String getAppId() {
            return mAppId;
        }

        public Builder idsAvailable(IdsAvailableHandler idsAvailableHandler) {
            this.idsAvailableHandler = idsAvailableHandler;
            return this;
        }

        public Builder setTrackerToken(String trackerToken) {
            this.trackerToken = trackerToken;
            return this;
        }

        IdsAvailableHandler getIdsAvailableHandler() {
            return idsAvailableHandler;
        }

        public Builder disableGmsMissingPrompt(boolean val) {
            mDisableGmsMissingPrompt = val;
            return this;
        }

        public boolean isDisableGmsMissingPrompt() {
            return mDisableGmsMissingPrompt;
        }

        public String getGoogleProjectNumber() {
            return mGoogleProjectNumber;
        }

        private void setDisplayOptionCarryOver(boolean val) {
            mDisplayOptionCarryOver = val;
        }

        public Builder setNotificationOpenedHandler(NotificationOpenedHandler notificationOpenedCallback) {
            mOpenCallback = notificationOpenedCallback;
            return this;
        }

        public Builder setNotificationReceivedHandler(NotificationReceivedHandler callback) {
            this.receivedCallback = callback;
            return this;
        }

        public Builder inFocusDisplaying(AHInFocusDisplayOption displayOption) {
            // Choosing a display option explicitly always clears the carry-over flag.
            setDisplayOptionCarryOver(false);
            mDisplayOption = displayOption;
            return this;
        }

        public Builder filterOtherGCMReceivers(boolean val) {
            this.mFilterOtherGCMReceivers = val;
            return this;
        }

        /**
         * return final instance of the Galnetor
         *
         * @return Galnetor instance
         */
        public Galnetor build() {
            return Galnetor.init(this);
        }

    }

    public interface IdsAvailableHandler {
        void idsAvailable(String playerId);

        void idsUnAvailable();
    }

    public interface NotificationOpenedHandler {
        void notificationOpened(BLNotificationOpenResult result);
    }

    public interface NotificationReceivedHandler {
        void notificationReceived(BLNotification notification);
    }

    public enum AHInFocusDisplayOption {
        None,
        InAppAlert,
        Notification
    }

    void notificationReceived(JSONArray data, boolean displayed, boolean opened) {
        // The result is built even when no received handler is set; mBuilder is null-checked
        // before the callback is used.
        BLNotificationOpenResult openResult = GalnetorNotificationAction.generateOsNotificationOpenResult(data, displayed, opened);
        if (mBuilder != null && mBuilder.receivedCallback != null)
            mBuilder.receivedCallback.notificationReceived(openResult.notification);
    }

    void runNotificationOpenedCallback(JSONArray data, boolean displayed, boolean opened) {
        // With no opened handler the raw data is queued rather than built into a result, and
        // displayed and opened are dropped.
        if (mBuilder == null || mBuilder.mOpenCallback == null) {
            unprocessedOpenedNotifis.add(data);
        } else {
            final BLNotificationOpenResult openResult = GalnetorNotificationAction.generateOsNotificationOpenResult(data, displayed, opened);
            fireNotificationOpenedHandler(openResult);
        }
    }

    private void fireNotificationOpenedHandler(BLNotificationOpenResult openResult) {
        // The opened handler is always called on the main thread, whatever thread delivered the
        // notification.
        GalnetorUtils.runOnMainUIThread(new Runnable() {
            @Override
            public void run() {
                mBuilder.mOpenCallback.notificationOpened(openResult);
            }
        });
    }

    void onAppFocus() {
        foreground = true;
    }

    /**
     * The parameter is not used; only the foreground flag changes.
     */
    void onAppLostFocus(boolean shouldIncludeNotifiDisplay) {
        foreground = false;
    }

    boolean isForeground() {
        return foreground;
    }

    private class GalnetorUncaughtExHandler implements Thread.UncaughtExceptionHandler {
        /**
         * Captured when this handler is created, before the constructor replaces the default, so
         * it holds whichever handler was installed before.
         */
        private Thread.UncaughtExceptionHandler androidDefaultUncaughtExceptionHandler = Thread.getDefaultUncaughtExceptionHandler();


        public void uncaughtException(Thread thread, Throwable throwable) {
            try {
                // Reporting is best effort; any Throwable from it is logged and swallowed so that
                // the crash still reaches the earlier handler.
                sendException(throwable);
            } catch (Throwable e1) {
                Log.e("UncaughtExHandler", "Unable to submitEventException", e1);
            } finally {
                // Always forwards, so process termination and any earlier crash reporting still
                // happen after the SDK records the crash.
                androidDefaultUncaughtExceptionHandler.uncaughtException(thread, throwable);
            }
        }


    }


}
