/*
 * Turns user actions in the app (screen views, clicks, searches, purchases, player, quiz and ad
 * activity) into Firebase Analytics events through one shared instance. with(Context) builds that
 * instance on its first call. The constructor takes the FirebaseAnalytics handle and reads the
 * stored user's DG id once, and every later call reuses both. Each public method fills a fresh
 * Bundle from its arguments, adds a "dg_id" entry when that id is non-empty, and passes the bundle
 * to logEvent under a fixed or prefixed event name. SOURCE arguments are first reduced to small
 * integers by convertSourceToString, and every logging method returns without sending when no
 * analytics handle was obtained.
 */
package com.tallenex.digitoon.util.helper;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.tallenex.digitoon.app.Injection;
import com.tallenex.digitoon.data.local.database.user.UserEntity;
import com.tallenex.digitoon.data.model.CardToCardBody;

/**
 * Holds one analytics handle and the user's DG id. Callers reach it only through with(), because
 * the constructor is private. Event and parameter names are public constants, so callers can pass
 * the same strings that the methods use internally.
 */
public class FirebaseEvent {

    /**
     * Log tag for the Log.d traces in the item, purchase, search, login, discount, card-to-card
     * and episode methods. viewVideo, uniqueViewVideo and share use their own literal tags
     * instead, so filtering logcat on this tag alone misses those three.
     */
    private static final String TAG = FirebaseEvent.class.getSimpleName();
    //When you want to see some item like category/slider/video ..
    public static final String VIEW = "VIEW";
    /**
     * paymentOffer compares its source argument against VIEW only. VIEW yields ITEM_CATEGORY 0,
     * and any other string, CLICK included, yields 1.
     */
    public static final String CLICK = "CLICK";


    //////////////////////////////////////                 Events

    public static final String EVENT_VIEW_CATEGORY = "category";

    /**
     * When passed as viewItem's eventName, this string is prefixed there, so it is sent as
     * "View_product". EVENT_VIEW_CATEGORY is sent the same way as "View_category".
     */
    public static final String EVENT_VIEW_PRODUCT = "product";

    /**
     * When passed to selectGateway, which prefixes "Select_", the event is logged as
     * "Select_payment gateway", with the space kept.
     */
    public static final String EVENT_SELECT_GATEWAY = "payment gateway";

    /**
     * These three strings are the cases of paymentOffer's switch and map to page codes 0, 1 and 2
     * in ITEM_NAME. Any other string also ends as 0.
     */
    public static final String PAYMENT_IN_PLAYER = "PAYMENT_IN_PLAYER";
    public static final String PAYMENT_THROUGH_SLIDER = "PAYMENT_THROUGH_SLIDER";
    public static final String PAYMENT_THROUGH_LANDING = "PAYMENT_THROUGH_LANDING";

    /**
     * From here on, the matching methods pass event names to logEvent unchanged. The string
     * values, not the constant names, are what arrive in analytics. For example,
     * EVENT_CLICK_ON_MAIN_FRAGMENTS arrives as "click_on_main_main_pages". Renaming a string
     * splits the event's history under two names.
     */
    public static final String EVENT_DOWNLOAD_FILE = "download_file";
    public static final String EVENT_LOCK_PRODUCT = "lock_product";
    public static final String EVENT_USED_TRAFFIC = "used_traffic_event";
    public static final String EVENT_PLAY_GAME = "play_game_event";
    public static final String EVENT_VOICE_SEARCH = "voice_search_event";
    public static final String EVENT_CLICK_ON_QUIZ_BUTTON = "click_on_quiz_button";
    public static final String EVENT_PARTICIPATE_IN_QUIZ = "participate_in_quiz";
    public static final String EVENT_CLICK_ON_PLAY_VIDEO_IN_QUIZ_POPUP = "click_on_play_video_in_quiz_popup";
    public static final String EVENT_CLICK_ON_CUSTOM_BUTTONS = "click_on_custom_buttons";
    public static final String EVENT_PLAYER_AD_STARTED = "player_ad_started";
    public static final String EVENT_PLAYER_AD_SKIPPED = "player_ad_skipped";
    public static final String EVENT_PLAYER_AD_CLICKED = "player_ad_clicked";
    public static final String EVENT_PLAYER_AD_DISMISSED = "player_ad_dismissed";
    public static final String EVENT_CLICK_ON_MAIN_FRAGMENTS = "click_on_main_main_pages";
    public static final String EVENT_CLICK_ON_ROOT_CATEGORIES = "click_on_root_categories";
    public static final String EVENT_CLICK_ON_SEARCH_BOX = "click_on_search_box_in_search";
    public static final String EVENT_CLICK_DOWNLOADS_IN_PROFILE = "click_on_downloads_button_in_profile";
    public static final String EVENT_CLICK_DELETE_DOWNLOAD = "click_on_delete_download_file_button";
    public static final String EVENT_CLICK_ON_RECOMMENDED_FILES = "click_on_recommended_files";
    public static final String EVENT_CLICK_ON_EDIT_PROFILE = "click_on_edit_profile_button";
    public static final String EVENT_CHANGE_AVATAR = "change_user_avatar";
    public static final String EVENT_CHANGE_NAME = "change_name_in_change_profile";
    public static final String EVENT_CHANGE_GENDER = "change_gender_in_change_profile";
    public static final String EVENT_CHANGE_BIRTHDAY = "change_birthday_in_change_profile";
    public static final String EVENT_CLICK_ON_DISCOUNT_BUTTON_IN_SETTINGS = "click_on_discount_code_button_in_setting";
    public static final String EVENT_CLICK_ON_PARENTAL_CONTROL_BUTTON_IN_SETTINGS = "click_on_parent_ctrl_button_in_setting";
    public static final String EVENT_CLICK_ON_FEEDBACK_BUTTON_IN_SETTINGS = "click_on_failure_button_in_setting";
    public static final String EVENT_CLICK_ON_SUBSCRIPTION_BUTTON_IN_SETTINGS = "click_on_subscription_button_in_setting";
    public static final String EVENT_CLICK_ON_LOGOUT_BUTTON_IN_SETTINGS = "click_on_log_out_button_in_setting";
    /**
     * Firebase event names are case-sensitive, so the "Show_" names that begin with a capital
     * letter must be matched exactly when reports are queried.
     */
    public static final String EVENT_SHOW_CONTROL_PANEL = "Show_control_panel_page";
    public static final String EVENT_CLICK_ON_DOWNLOAD_PARENT = "click_on_download_parent_control_panel";
    public static final String EVENT_CHANGE_AGE_LIMIT = "change_age_limit";
    public static final String EVENT_SHOW_SUBSCRIPTION_PACKAGES = "Show_subscription_packages_page";
    public static final String EVENT_CLICK_ON_DISCOUNT_IN_PACKAGES = "click_on_discount_in_packages";
    public static final String EVENT_SHOW_SIGNUP_DIALOG = "Show_sign_up_dialog";
    public static final String EVENT_CLICK_ON_RESEND = "click_on_resend_code_in_sign_up_page";
    public static final String EVENT_SHOW_SELECT_CHILD_FRAGMENT = "Show_select_child_profile_page";
    public static final String EVENT_CLICK_ON_SUBSCRIPTIONS_DIALOG_BUTTONS = "click_on_subscription_dialog_buttons";
    public static final String EVENT_BANNER_CLICK = "banner_click";
    public static final String EVENT_ITEM_ROW_CLICK = "item_row_click";
    public static final String EVENT_ITEM_CATEGORY_CLICK = "item_category_click";
    public static final String EVENT_CLICK_ON_RELATEDS = "click_on_related_products";
    public static final String EVENT_CLICK_ON_PROMOTIONS = "click_on_promotions";
    public static final String EVENT_CLICK_ON_NEXT_IN_PLAYER = "click_on_next_episode";
    public static final String EVENT_CLICK_ON_PREVIOUS_IN_PLAYER = "click_on_previous_episode";
    public static final String EVENT_CLICK_ON_BACK_IN_PLAYER = "click_on_back_button_in_player";
    public static final String EVENT_CHANGE_QUALITY_IN_PLAYER = "click_on_select_quality_button";
    public static final String EVENT_SHOW_HOME = "show_home";
    public static final String EVENT_INSTALL_REFERER = "install_referer_connection";
    public static final String EVENT_APP_TIMER = "time_in_app_per_user";
    public static final String EVENT_DELETE_ACCOUNT = "delete_account";

    /**
     * The fun_ methods below send item_id, type_ugc and row_mode. The exception is fun_add_click,
     * which carries only row_mode.
     */
    public static final String EVENT_FUN_CLICK = "fun_click";
    public static final String EVENT_FUN_ADD_CLICK = "fun_add_click";
    public static final String EVENT_FUN_NEXT_CLICK = "fun_next_click";
    public static final String EVENT_FUN_PREV_CLICK = "fun_perv_click";
    public static final String EVENT_FUN_LIKE_CLICK = "fun_like_click";
    public static final String EVENT_FUN_SHARE_CLICK = "fun_share_click";
    public static final String EVENT_FUN_BACK_CLICK = "fun_back_click";

    public static final String EVENT_GO_TO_KIDS_MODE = "go_to_kids_mode";

    //////////////////////////////////////////                 Params

    public static final String PARAM_ISP_NAME = "isp_name";
    /**
     * Parameter keys shared by installRefererConnection, trafficUsedEvent, playGameEvent and
     * userInAppTimerEvent. PARAM_DURATION appears both in the game event and in the in-app timer
     * event, so the event name is what tells those durations apart.
     */
    public static final String PARAM_USED_TRAFFIC = "used_traffic";
    public static final String PARAM_CONNECTION_STATUS = "connection_status";
    public static final String PARAM_URL = "url";
    public static final String PARAM_DURATION = "duration";


    public static final Integer WOW_PACKAGE_CLICK = 1;//integer, 1 for wow packages events;

    /**
     * The warning concerns the static instance field. The object itself stores no Context, only
     * the analytics handle and a String, because the context given to with() is used inside the
     * constructor and then dropped.
     */
    @SuppressLint("StaticFieldLeak")
    private static FirebaseEvent instance;

    /**
     * Stays null when the first with() call received a null context. Every logging method checks
     * it and drops the event in that case, and nothing in this class assigns it again afterwards.
     */
    private FirebaseAnalytics mFirebaseAnalytics;

    /**
     * Assigned only in the constructor, from the user entity stored at that moment. It is null
     * when no entity existed. setUserId and later changes to the stored user do not refresh it, so
     * bundles keep the id seen when the instance was made.
     */
    private String userDGId;

    /**
     * Use this enum to show the Source Of fragment on an event
     */
    public enum SOURCE {
        /**
         * The codes sent to analytics come from convertSourceToString, not from ordinals.
         * SEARCH_FRAGMENT has ordinal 8 but is sent as 5. Reordering constants here leaves the
         * sent codes unchanged, but a new constant without a case there is sent as 0.
         */
        UNKNOWN_SOURCE,
        HOME_FRAGMENT,
        PRODUCT_DETAIL_FRAGMENT,
        PLAYER_ACTIVITY,
        CATEGORY_FRAGMENT,
        PROFILE_FRAGMENT,
        HISTORY_FRAGMENT,
        UGC_FRAGMENT,
        SEARCH_FRAGMENT,
        PAYMENT_ACTIVITY,
        BOOKMARK_FRAGMENT,
        TAG_FRAGMENT, STORE_DIALOG, PARENT_CONTROL,
        SLIDING_UP, PAYMENT_OPTION_DIALOG,
        MAIN_ACTIVITY, EXIT_DIALOG, ACTIVE_SUB_FRAGMENT,
        /**
         * DAILY_GIFT and every constant from ROOT_CATEGORY_FRAGMENT onward have no case in
         * convertSourceToString. Each is reported as 0, the same code as UNKNOWN_SOURCE and a null
         * source.
         */
        DAILY_GIFT, VIDEO_LANDING_FRAGMENT, USER_RESCUE,
        ROOT_CATEGORY_FRAGMENT, ROOT_CATEGORY_HOME_FRAGMENT,
        INTERNAL_DEEP_LINK, EXTERNAL_DEEP_LINK,
        LOCKED_VIDEO_FRAGMENT, NOTIFICATION, KIDS_MODE_FRAGMENT, LOGIN_FRAGMENT,
        SETTINGS_FRAGMENT, SELECT_SKU_FRAGMENT,
        PRODUCT_LIST_FRAGMENT
    }

    /**
     * Creates the shared instance on first use, so only the first caller's context matters. If
     * that context is null, the instance is still cached but has no analytics handle, and every
     * later call through it sends nothing. Contexts passed on later calls are ignored.
     */
    public static FirebaseEvent with(Context context) {
        if (instance == null) {
            instance = new FirebaseEvent(context);
        }
        return instance;
    }

    /**
     * Maps a SOURCE to the integer stored under each bundle's "source" key. PLAYER_ACTIVITY
     * returns 3 and USER_RESCUE returns 20. DAILY_GIFT, which has no case, falls through to 0
     * exactly like UNKNOWN_SOURCE. The codes are fixed in this switch and are not derived from
     * enum order.
     */
    private int convertSourceToString(SOURCE source) {

        // This guard is needed because switching on a null enum reference throws
        // NullPointerException. Callers such as viewItem pass their source argument straight
        // through without checking it.
        if (source == null) {
            return 0;
        }

        switch (source) {

            case HOME_FRAGMENT:
                return 1;

            case PRODUCT_DETAIL_FRAGMENT:
                return 2;

            case PLAYER_ACTIVITY:
                return 3;

            case CATEGORY_FRAGMENT:
                return 4;

            case SEARCH_FRAGMENT:
                return 5;

            case PROFILE_FRAGMENT:
                return 6;

            case HISTORY_FRAGMENT:
                return 7;

            case UGC_FRAGMENT:
                return 8;

            case BOOKMARK_FRAGMENT:
                return 9;

            case PAYMENT_ACTIVITY:
                return 10;

            case TAG_FRAGMENT:
                return 11;

            case STORE_DIALOG:
                return 12;

            case PARENT_CONTROL:
                return 13;

            case SLIDING_UP:
                return 14;

            case PAYMENT_OPTION_DIALOG:
                return 15;

            case MAIN_ACTIVITY:
                return 16;

            case EXIT_DIALOG:
                return 17;

            case ACTIVE_SUB_FRAGMENT:
                return 18;

            case VIDEO_LANDING_FRAGMENT:
                return 19;

            case USER_RESCUE:
                return 20;

        }

        // Reached by UNKNOWN_SOURCE and by every constant without a case, since the switch has no
        // default branch.
        return 0;

    }

    /**
     * Private, so with() is the only way to build an instance. A null context returns at once and
     * leaves both fields null. Otherwise the analytics handle is taken before the user lookup, so
     * a missing user still leaves analytics working, only without dg_id.
     */
    private FirebaseEvent(Context context) {


        if (context == null) return;

        mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);

        // This is the only read of the stored user. Its DG id is copied into userDGId just below
        // and is never looked up again.
        UserEntity userEntity = Injection.INSTANCE.provideUserRepository().getUser();

        // With no stored user, userDGId stays null, and the dg_id check in every method then skips
        // that key.
        if (userEntity == null) return;

        userDGId = userEntity.getDGId();

    }

    /**
     * Forwards the id to Firebase's user-id property, which then applies to later events. It does
     * not touch userDGId, so the per-event dg_id parameter stays as read in the constructor. Does
     * nothing when there is no analytics handle.
     */
    public void setUserId(String userId) {
        if (mFirebaseAnalytics == null) return;
        mFirebaseAnalytics.setUserId(userId);
    }

    /**
     * Logs "View_" plus eventName. The item's type, id and name go under Firebase's standard
     * CONTENT_TYPE, ITEM_ID and ITEM_NAME keys, followed by layout details. _position is
     * zero-based and is sent one-based, so index 0 in a row becomes position 1.
     * baseCategoryId_Appended travels under "value". Example: eventName "product" with _position 2
     * logs "View_product" with position 3.
     */
    public void viewItem(String eventName, String itemType, String itemId, String itemName, SOURCE source, int row,
                         int _position, int baseCategoryId_Appended, int rowMode, String rowTitle, int userId) {

        // The +1 is applied before both the debug trace and the bundle, so the printed position
        // matches the sent one.
        int position = _position + 1;
        int value = baseCategoryId_Appended;
        String id = itemId;
        String brand = itemName;

        // convertSourceToString runs here and again for the bundle. It has no side effects, so
        // both produce the same code.
        Log.d(TAG, "viewItem() called with: eventName = [" + eventName + "], " +
                "itemType = [" + itemType + "], itemId = [" + id + "], " +
                "itemName = [" + brand + "], source = [" + source + "]," +
                " converted source = [" + convertSourceToString(source) + "]," +
                "row = [" + row + "]" +
                ", position = [" + position + "]," +
                " value = [" + value + "], rowMode = [" + rowMode + "]," +
                " rowTitle = [" + rowTitle + "], userId = [" + userId + "]");


        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, itemType);
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, id);
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, brand);
        // Sent as the integer code, not the enum name. Unmapped or null sources arrive as 0.
        bundle.putInt("source", convertSourceToString(source));
        bundle.putInt("row", row);
        bundle.putInt("position",position);
        bundle.putInt("value",value);
        bundle.putInt("rowMode",rowMode);
        bundle.putString("rowTitle",rowTitle);
        bundle.putInt("userId",userId);

        // The entry is added only for a non-empty id. Events from an instance built without a
        // stored user therefore carry no dg_id key at all, rather than an empty one. The same
        // check appears in every logging method below.
        if (userDGId != null && !TextUtils.isEmpty(userDGId)) {
            bundle.putString("dg_id", userDGId);
        }

        // Checked after the bundle is built and the trace printed, so the debug line appears even
        // when nothing is sent.
        if (mFirebaseAnalytics == null) return;
        mFirebaseAnalytics.logEvent("View_" + eventName, bundle);

    }

    /**
     * Sends "view_deema" carrying only dg_id, or an empty bundle when no id is stored. The
     * analytics check comes first here, so no bundle is built when there is no handle.
     */
    public void viewDeema() {

        if (mFirebaseAnalytics == null) return;

        Bundle bundle = new Bundle();

        if (userDGId != null && !TextUtils.isEmpty(userDGId)) {
            bundle.putString("dg_id", userDGId);
        }

        mFirebaseAnalytics.logEvent("view_deema", bundle);

    }

    /**
     * Sends "click_on_deema" with eventType under "adEventType". A null eventType is still put
     * into the bundle, as a null string value.
     */
    public void clickOnDeema(String eventType) {

        if (mFirebaseAnalytics == null) return;

        Bundle bundle = new Bundle();
        bundle.putString("adEventType", eventType);

        if (userDGId != null && !TextUtils.isEmpty(userDGId)) {
            bundle.putString("dg_id", userDGId);
        }

        mFirebaseAnalytics.logEvent("click_on_deema", bundle);

    }

    /*
View_video
 */
    public void viewVideo(
            String itemType, String itemId, String itemName, SOURCE source,
            int _position, boolean isTrafficPlan, String ispName, int userId, String networkType
    ) {
        // Logs a fixed "View_video" event. It carries the same item keys as viewItem, plus
        // traffic-plan, ISP and network details. _position is sent one-based (0 becomes 1), but
        // this trace prints the raw zero-based value. Note that it uses the "checkAnalytic" tag
        // rather than TAG.
        Log.d("checkAnalytic", "viewVideo() called with: " +
                " itemType = [" + itemType + "], itemId = [" + itemId + "], itemName = [" + itemName + "],"
                + " source = [" + source + "], position = [" + _position + "]," +
                " isTrafficPlan = [" + isTrafficPlan + "], ispName = [" + ispName + "]," +
                " userId = [" + userId + "]," +
                "networkType= [ " + networkType + "]");
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, itemType);
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, itemId);
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, itemName);
        bundle.putInt("source", convertSourceToString(source));
        bundle.putInt("position",_position+1);
        // Stored as a Bundle boolean, unlike the int and string parameters around it.
        bundle.putBoolean("isTrafficPlan",isTrafficPlan);
        bundle.putString("ispName",ispName);
        bundle.putInt("userId",userId);
        bundle.putString("network",networkType);

        if (userDGId != null && !TextUtils.isEmpty(userDGId)) {
            bundle.putString("dg_id", userDGId);
        }

        if (mFirebaseAnalytics == null) return;
        mFirebaseAnalytics.logEvent("View_video", bundle);
    }

    /**
     * Takes the same parameters as viewVideo except the network type, and logs them under
     * "unique_view_video". No deduplication happens here, so whether a call counts as a first view
     * is decided by whoever calls it.
     */
    public void uniqueViewVideo(
            String itemType, String itemId, String itemName, SOURCE source,
            int _position, boolean isTrafficPlan, String ispName, int userId
    ) {
        Log.d("checkAnalytic", "uniqueViewVideo() called with: " +
                " itemType = [" + itemType + "], itemId = [" + itemId + "], itemName = [" + itemName + "],"
                + " source = [" + source + "], position = [" + _position + "]," +
                " isTrafficPlan = [" + isTrafficPlan + "], ispName = [" + ispName + "]," +
                " userId = [" + userId + "]");
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, itemType);
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, itemId);
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, itemName);
        bundle.putInt("source", convertSourceToString(source));
        // Same one-based shift as viewVideo: a zero-based index of 4 is sent as position 5.
        bundle.putInt("position",_position+1);
        bundle.putBoolean("isTrafficPlan",isTrafficPlan);
        bundle.putString("ispName",ispName);
        bundle.putInt("userId",userId);

        if (userDGId != null && !TextUtils.isEmpty(userDGId)) {
            bundle.putString("dg_id", userDGId);
        }

        if (mFirebaseAnalytics == null) return;
        mFirebaseAnalytics.logEvent("unique_view_video", bundle);
    }

    /**
     * Logs "Select_" plus eventName with only the three standard item keys. With
     * EVENT_SELECT_GATEWAY as eventName, the event name becomes "Select_payment gateway".
     */
    public void selectGateway(String eventName, String itemType, String itemId, String itemName) {

        Log.d(TAG, "selectItem() called with: " +
                "eventName = [" + eventName + "], " +
                "itemType = [" + itemType + "], " +
                "itemId = [" + itemId + "], " +
                "itemName = [" + itemName + "]");

        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, itemType);
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, itemId);
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, itemName);

        if (userDGId != null && !TextUtils.isEmpty(userDGId)) {
            bundle.putString("dg_id", userDGId);
        }

        if (mFirebaseAnalytics == null) return;
        mFirebaseAnalytics.logEvent("Select_" + eventName, bundle);

    }

    /**
     * Records a cart addition as the "add_to_cart" event. The single value argument fills both
     * PRICE and VALUE, QUANTITY is fixed at 1 and CURRENCY at "USD". For example, a value of 2.5
     * sends price 2.5, value 2.5 and quantity 1. rescueTarget travels in GROUP_ID and purchaseType
     * in a custom key.
     */
    public void addToCart(String itemCategory, String itemId, String itemName, SOURCE source, double value, int rescueTarget, String purchaseType) {

        Log.d(TAG, "addToCart() called with: " +
                "itemCategory = [" + itemCategory + "], " +
                "itemId = [" + itemId + "], itemName = [" + itemName + "]," +
                "converted source = [" + convertSourceToString(source) + "], " +
                "value = [" + value + "], " +
                "rescueTarget = [" + rescueTarget + "], " +
                "purchaseType = [" + purchaseType + "]");

        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, itemId);
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, itemName);
        bundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, itemCategory);
        // The currency code is a constant. The amount passed in is sent as given, with no
        // conversion here, so callers must supply it in the unit they want reported.
        bundle.putString(FirebaseAnalytics.Param.CURRENCY, "USD");
        bundle.putDouble(FirebaseAnalytics.Param.PRICE, value);
        bundle.putDouble(FirebaseAnalytics.Param.VALUE, value);
        bundle.putInt("source", convertSourceToString(source));
        // Stored as a long. The fixed 1 means one call always describes one item.
        bundle.putLong(FirebaseAnalytics.Param.QUANTITY, 1);
        // rescueTarget is an int stored under the standard GROUP_ID key, which other methods here
        // do not use for anything else.
        bundle.putInt(FirebaseAnalytics.Param.GROUP_ID, rescueTarget);
        bundle.putString("purchaseType",purchaseType);

        if (userDGId != null && !TextUtils.isEmpty(userDGId)) {
            bundle.putString("dg_id", userDGId);
        }

        if (mFirebaseAnalytics == null) return;
        mFirebaseAnalytics.logEvent("add_to_cart", bundle);
    }

    /**
     * Works like addToCart but is logged as "free_package". It sends no VALUE, GROUP_ID or
     * purchase type, so only PRICE carries the amount.
     */
    public void freePackageConsume(String itemCategory, String itemId, String itemName, SOURCE source, double value) {

        Log.d(TAG, "freePackageConsume() called with: " +
                "itemCategory = [" + itemCategory + "], " +
                "itemId = [" + itemId + "], itemName = [" + itemName + "]," +
                "converted source = [" + convertSourceToString(source) + "], " +
                "value = [" + value + "]");

        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, itemId);
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, itemName);
        bundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, itemCategory);
        bundle.putString(FirebaseAnalytics.Param.CURRENCY, "USD");
        bundle.putDouble(FirebaseAnalytics.Param.PRICE, value);
        bundle.putInt("source", convertSourceToString(source));
        bundle.putLong(FirebaseAnalytics.Param.QUANTITY, 1);

        if (userDGId != null && !TextUtils.isEmpty(userDGId)) {
            bundle.putString("dg_id", userDGId);
        }

        if (mFirebaseAnalytics == null) return;
        mFirebaseAnalytics.logEvent("free_package", bundle);
    }

    /**
     * Builds the same bundle as addToCart minus purchaseType, and logs it as "bank_purchase".
     */
    public void bankPurchaseEvent(String itemCategory, String itemId, String itemName, SOURCE source, double value, int rescueTarget) {

        Log.d(TAG, "bankPurchaseEvent() called with: " +
                "itemCategory = [" + itemCategory + "], " +
                "itemId = [" + itemId + "], itemName = [" + itemName + "]," +
                "converted source = [" + convertSourceToString(source) + "], " +
                "value = [" + value + "], " +
                "rescueTarget = [" + rescueTarget + "]");

        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, itemId);
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, itemName);
        bundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, itemCategory);
        bundle.putString(FirebaseAnalytics.Param.CURRENCY, "USD");
        bundle.putDouble(FirebaseAnalytics.Param.PRICE, value);
        bundle.putDouble(FirebaseAnalytics.Param.VALUE, value);
        bundle.putInt("source", convertSourceToString(source));
        bundle.putLong(FirebaseAnalytics.Param.QUANTITY, 1);
        bundle.putInt(FirebaseAnalytics.Param.GROUP_ID, rescueTarget);

        if (userDGId != null && !TextUtils.isEmpty(userDGId)) {
            bundle.putString("dg_id", userDGId);
        }

        if (mFirebaseAnalytics == null) return;
        mFirebaseAnalytics.logEvent("bank_purchase", bundle);
    }

    /**
     * Builds the same bundle as bankPurchaseEvent plus bankCode in TRANSACTION_ID, and logs it as
     * "vandar_purchase". The debug trace above prints every argument except bankCode.
     */
    public void vandarPurchaseEvent(String itemCategory, String itemId, String itemName, SOURCE source, double value, int rescueTarget, String bankCode) {

        Log.d(TAG, "vandarPurchaseEvent() called with: " +
                "itemCategory = [" + itemCategory + "], " +
                "itemId = [" + itemId + "], itemName = [" + itemName + "]," +
                "converted source = [" + convertSourceToString(source) + "], " +
                "value = [" + value + "], " +
                "rescueTarget = [" + rescueTarget + "]");

        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, itemId);
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, itemName);
        bundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, itemCategory);
        bundle.putString(FirebaseAnalytics.Param.CURRENCY, "USD");
        bundle.putDouble(FirebaseAnalytics.Param.PRICE, value);
        bundle.putDouble(FirebaseAnalytics.Param.VALUE, value);
        bundle.putInt("source", convertSourceToString(source));
        bundle.putLong(FirebaseAnalytics.Param.QUANTITY, 1);
        bundle.putInt(FirebaseAnalytics.Param.GROUP_ID, rescueTarget);
        bundle.putString(FirebaseAnalytics.Param.TRANSACTION_ID, bankCode);

        if (userDGId != null && !TextUtils.isEmpty(userDGId)) {
            bundle.putString("dg_id", userDGId);
        }

        if (mFirebaseAnalytics == null) return;
        mFirebaseAnalytics.logEvent("vandar_purchase", bundle);
    }


    /**
     * Logs the typed term under the standard SEARCH_TERM key together with the caller's int user
     * id. Unlike most methods, the analytics check comes before the trace, so nothing is printed
     * when there is no handle.
     */
    public void search(String searchItem, int userId) {

        if (mFirebaseAnalytics == null) return;

        Log.d(TAG, "search() called with: " +
                "searchItem = [" + searchItem + "], " +
                "userId = [" + userId + "]");

        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.SEARCH_TERM, searchItem);
        bundle.putInt("userId", userId);

        if (userDGId != null && !TextUtils.isEmpty(userDGId)) {
            bundle.putString("dg_id", userDGId);
        }

        mFirebaseAnalytics.logEvent("search", bundle);

    }

    /**
     * Describes one product returned for a query: the query text, that product's id and name, and
     * the user id, logged as "search_response". The method takes a single product, not a result
     * list. Like search, it checks the handle before printing.
     */
    public void searchResponse(String searchWord, int productId, String productName, int userId) {

        if (mFirebaseAnalytics == null) return;

        Log.d(TAG, "searchResponse() called with: " +
                "searchWord = [" + searchWord + "], " +
                "productId = [" + productId + "], " +
                "productName = [" + productName + "], " +
                "userId = [" + userId + "]");

        Bundle bundle = new Bundle();
        bundle.putString("searchWord", searchWord);
        bundle.putInt("productId", productId);
        bundle.putString("productName", productName);
        bundle.putInt("userId", userId);

        if (userDGId != null && !TextUtils.isEmpty(userDGId)) {
            bundle.putString("dg_id", userDGId);
        }

        mFirebaseAnalytics.logEvent("search_response", bundle);

    }


    /**
     * Sends the "login" event with the caller's label in the standard SOURCE parameter. That label
     * is free text, unlike the SOURCE enum codes other methods send under their own "source" key.
     */
    public void login(String loginSource) {

        Log.d(TAG, "login() called with: " +
                "loginSource = [" + loginSource + "]");

        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.SOURCE, loginSource);

        if (userDGId != null && !TextUtils.isEmpty(userDGId)) {
            bundle.putString("dg_id", userDGId);
        }

        if (mFirebaseAnalytics == null) return;
        mFirebaseAnalytics.logEvent("login", bundle);
    }


    /*
present_offer
     */
    public void paymentOffer(String paymentSource, String source, int productId, int position) {

        // Logs "present_offer" with every value as an int: productId in ITEM_ID, a page code in
        // ITEM_NAME and a view/click flag in ITEM_CATEGORY. Both string arguments must be
        // non-null, because switching on a null String and calling equals on a null source both
        // throw NullPointerException. Example: (PAYMENT_THROUGH_SLIDER, CLICK, 42, 3) sends
        // ITEM_ID 42, ITEM_NAME 1, ITEM_CATEGORY 1 and position 3.
        int paymentPageSource = 0;
        // There is no default branch, so an unrecognised string keeps the initial 0, which cannot
        // be told apart from PAYMENT_IN_PLAYER.
        switch (paymentSource) {

            case PAYMENT_IN_PLAYER:
                paymentPageSource = 0;
                break;
            case PAYMENT_THROUGH_SLIDER:
                paymentPageSource = 1;
                break;
            case PAYMENT_THROUGH_LANDING:
                paymentPageSource = 2;
                break;
        }

        Bundle bundle = new Bundle();
        //page  name (0: payment_in_player  1: payment in slider  2: payment through landing)
        bundle.putInt(FirebaseAnalytics.Param.ITEM_ID, productId);
        // Standard key names are reused here with int values, whereas most other methods put
        // strings under ITEM_NAME. Any query over ITEM_NAME across events must therefore expect
        // both types.
        bundle.putInt(FirebaseAnalytics.Param.ITEM_NAME, paymentPageSource);
        bundle.putInt(FirebaseAnalytics.Param.ITEM_CATEGORY, source.equals(VIEW) ? 0 : 1);
        // position is sent as given, without the +1 that viewItem, viewVideo and uniqueViewVideo
        // apply.
        bundle.putInt("position", position);

        if (userDGId != null && !TextUtils.isEmpty(userDGId)) {
            bundle.putString("dg_id", userDGId);
        }

        if (mFirebaseAnalytics == null) return;
        mFirebaseAnalytics.logEvent("present_offer", bundle);
    }

    /**
     * Logs "share" with the product id and the caller's text about the sharing app under "via".
     * The trace prints none of the arguments.
     */
    public void share(int productId, String appInfo) {

        Log.d("shareCheck", "share: ");

        Bundle bundle = new Bundle();
        bundle.putInt(FirebaseAnalytics.Param.ITEM_ID, productId);
        bundle.putString("via", appInfo);

        if (userDGId != null && !TextUtils.isEmpty(userDGId)) {
            bundle.putString("dg_id", userDGId);
        }

        if (mFirebaseAnalytics == null) return;
        mFirebaseAnalytics.logEvent("share", bundle);

    }

    /**
     * Failure counterpart of addToCart, with errorCode added. No CURRENCY entry is added here, so
     * the failure bundle has the amount without a currency code.
     */
    public void paymentFailureEvent(String itemCategory, String itemId, String itemName, SOURCE source, double value, int rescueTarget, String purchaseType, int errorCode) {
        Log.d(TAG, "paymentFailureEvent() called with: " +
                "itemCategory = [" + itemCategory + "], " +
                "itemId = [" + itemId + "], itemName = [" + itemName + "]," +
                " source = [" + source + "], " + "value = [" + value + "]," +
                " rescueTarget = [" + rescueTarget + "], " + "purchaseType = [" + purchaseType + "]," +
                " errorCode = [" + errorCode + "]");

        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, itemId);
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, itemName);
        bundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, itemCategory);
        bundle.putDouble(FirebaseAnalytics.Param.PRICE, value);
        bundle.putDouble(FirebaseAnalytics.Param.VALUE, value);
        bundle.putInt("source", convertSourceToString(source));
        bundle.putLong(FirebaseAnalytics.Param.QUANTITY, 1);
        bundle.putInt(FirebaseAnalytics.Param.GROUP_ID, rescueTarget);
        bundle.putString("purchaseType", purchaseType);
        bundle.putInt("errorCode", errorCode);

        if (userDGId != null && !TextUtils.isEmpty(userDGId)) {
            bundle.putString("dg_id", userDGId);
        }

        if (mFirebaseAnalytics == null) return;
        mFirebaseAnalytics.logEvent("payment_failure", bundle);
    }


    /**
     * Failure counterpart of vandarPurchaseEvent, also without CURRENCY. bankCode goes in
     * TRANSACTION_ID and errorCode is added, and the event is logged as "vandar_failure".
     */
    public void vandarFailureEvent(String itemCategory, String itemId, String itemName, SOURCE source, double value, int rescueTarget, String bankCode, int errorCode) {
        Log.d(TAG, "paymentFailureEvent() called with: " +
                "itemCategory = [" + itemCategory + "], " +
                "itemId = [" + itemId + "], itemName = [" + itemName + "]," +
                " source = [" + source + "], " + "value = [" + value + "]," +
                " rescueTarget = [" + rescueTarget + "], " + "bankCode = [" + bankCode + "]," +
                " errorCode = [" + errorCode + "]");

        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, itemId);
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, itemName);
        bundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, itemCategory);
        bundle.putDouble(FirebaseAnalytics.Param.PRICE, value);
        bundle.putDouble(FirebaseAnalytics.Param.VALUE, value);
        bundle.putInt("source", convertSourceToString(source));
        bundle.putLong(FirebaseAnalytics.Param.QUANTITY, 1);
        bundle.putInt(FirebaseAnalytics.Param.GROUP_ID, rescueTarget);
        bundle.putString(FirebaseAnalytics.Param.TRANSACTION_ID, bankCode);
        bundle.putInt("errorCode", errorCode);

        if (userDGId != null && !TextUtils.isEmpty(userDGId)) {
            bundle.putString("dg_id", userDGId);
        }

        if (mFirebaseAnalytics == null) return;
        mFirebaseAnalytics.logEvent("vandar_failure", bundle);

    }

    /**
     * Sends "discount_payment" with the outcome under "status" as a boolean, together with the
     * caller's user id.
     */
    public void discountEvent(boolean isSuccessful, int userId) {

        Log.d(TAG, "discountEvent() called with: " +
                "isSuccessful = [" + isSuccessful + "], " +
                "userId = [" + userId + "]");

        Bundle bundle = new Bundle();
        bundle.putBoolean("status", isSuccessful);
        bundle.putInt("userId", userId);

        if (userDGId != null && !TextUtils.isEmpty(userDGId)) {
            bundle.putString("dg_id", userDGId);
        }

        if (mFirebaseAnalytics == null) return;
        mFirebaseAnalytics.logEvent("discount_payment", bundle);

    }

    /**
     * Records a card-to-card payment report. cardToCardBody must be non-null, since its getters
     * are called without a check. The card number is masked once, up front, and only the masked
     * form reaches the trace and the bundle. A null product id or tracking code becomes 0. payDate
     * is passed through as a string and may be null.
     */
    public void cardToCardPaymentEvent(int userId, CardToCardBody cardToCardBody, boolean isRegistered) {

        // Masking happens before logging so that neither the debug trace nor the analytics event
        // ever holds the full number.
        String maskedCardNumber = maskCardNumber(cardToCardBody.getCardNumber());

        Log.d(TAG, "cardToCardPaymentEvent() called with: " +
                "userId = [" + userId + "], " +
                "sku = [" + cardToCardBody.getProductId() + "], " +
                "trackingCode = [" + cardToCardBody.getTrackingCode() + "], " +
                "cardNumber = [" + maskedCardNumber + "], " +
                "date = [" + cardToCardBody.getPayDate() + "], " +
                "isRegistered = [" + isRegistered + "]");


        Bundle bundle = new Bundle();
        bundle.putInt("userId", userId);
        // Unboxing a null Integer would throw NullPointerException, so null is replaced with 0
        // first. The tracking code on the next statement gets the same treatment and is stored as
        // a long.
        bundle.putInt("sku", cardToCardBody.getProductId() == null ?
                0 : cardToCardBody.getProductId());
        bundle.putLong("trackingCode", cardToCardBody.getTrackingCode() == null ?
                0 : cardToCardBody.getTrackingCode());
        bundle.putString("cardNumber", maskedCardNumber);
        bundle.putString("date", cardToCardBody.getPayDate());
        bundle.putBoolean("isRegistered", isRegistered);

        if (userDGId != null && !TextUtils.isEmpty(userDGId)) {
            bundle.putString("dg_id", userDGId);
        }

        if (mFirebaseAnalytics == null) return;
        mFirebaseAnalytics.logEvent("card_to_card_payment", bundle);

    }

    /**
     * Keeps the last four characters and puts one '*' in place of each earlier character, so the
     * length is preserved. Example: "1234567890123456" (16 characters) gives 12 stars followed by
     * "3456". A string of four or fewer characters comes back unchanged, because visible equals
     * its length and the loop runs zero times. "" returns "" and null returns null.
     */
    private static String maskCardNumber(String cardNumber) {
        if (cardNumber == null) return null;
        // Math.min keeps the substring start index at zero or above for short input. With "12",
        // visible is 2 and substring(0) returns the whole string.
        int visible = Math.min(4, cardNumber.length());
        StringBuilder masked = new StringBuilder();
        for (int i = 0; i < cardNumber.length() - visible; i++) {
            masked.append('*');
        }
        masked.append(cardNumber.substring(cardNumber.length() - visible));
        return masked.toString();
    }

    /**
     * Logs "next_episode_click" with the upcoming episode's id, name and index.
     * nextEpisodeViewEvent builds an identical bundle, so the two events differ only in name.
     */
    public void nextEpisodeClickEvent(int userId, int nextEpisodeId, String nextEpisodeName, int nextEpisodeIndex) {

        Log.d(TAG, "nextEpisodeClickEvent() called with: " +
                "userId = [" + userId + "], " +
                "nextEpisodeId = [" + nextEpisodeId + "], " +
                "nextEpisodeName = [" + nextEpisodeName + "], " +
                "nextEpisodeIndex = [" + nextEpisodeIndex + "]");

        Bundle bundle = new Bundle();
        bundle.putInt("userId", userId);
        bundle.putInt("nextEpisodeId", nextEpisodeId);
        bundle.putString("nextEpisodeName", nextEpisodeName);
        bundle.putInt("nextEpisodeIndex", nextEpisodeIndex);

        if (userDGId != null && !TextUtils.isEmpty(userDGId)) {
            bundle.putString("dg_id", userDGId);
        }

        if (mFirebaseAnalytics == null) return;
        mFirebaseAnalytics.logEvent("next_episode_click", bundle);

    }

    /**
     * Same bundle as nextEpisodeClickEvent, sent as "next_episode_view". The index is sent as
     * given, with no +1 shift.
     */
    public void nextEpisodeViewEvent(int userId, int nextEpisodeId, String nextEpisodeName, int nextEpisodeIndex) {

        Log.d(TAG, "nextEpisodeViewEvent() called with: " +
                "userId = [" + userId + "], " +
                "nextEpisodeId = [" + nextEpisodeId + "], " +
                "nextEpisodeName = [" + nextEpisodeName + "], " +
                "nextEpisodeIndex = [" + nextEpisodeIndex + "]");

        Bundle bundle = new Bundle();
        bundle.putInt("userId", userId);
        bundle.putInt("nextEpisodeId", nextEpisodeId);
        bundle.putString("nextEpisodeName", nextEpisodeName);
        bundle.putInt("nextEpisodeIndex", nextEpisodeIndex);

        if (userDGId != null && !TextUtils.isEmpty(userDGId)) {
            bundle.putString("dg_id", userDGId);
        }

        if (mFirebaseAnalytics == null) return;
        mFirebaseAnalytics.logEvent("next_episode_view", bundle);

    }

    /**
     * Sends the install-referrer connection status text under PARAM_CONNECTION_STATUS. It prints
     * no Log.d trace.
     */
    public void installRefererConnection(String connectionStatus) {

        Bundle bundle = new Bundle();
        bundle.putString(PARAM_CONNECTION_STATUS, connectionStatus);

        if (userDGId != null && !TextUtils.isEmpty(userDGId)) {
            bundle.putString("dg_id", userDGId);
        }

        if (mFirebaseAnalytics == null) return;
        mFirebaseAnalytics.logEvent(EVENT_INSTALL_REFERER, bundle);
    }


    /**
     * Sends the ISP name and a traffic amount under PARAM_ISP_NAME and PARAM_USED_TRAFFIC. The
     * amount is a long, and no unit conversion happens here.
     */
    public void trafficUsedEvent(String ispName, long usedTrrafic) {

        Bundle bundle = new Bundle();
        bundle.putString(PARAM_ISP_NAME, ispName);
        bundle.putLong(PARAM_USED_TRAFFIC, usedTrrafic);

        if (userDGId != null && !TextUtils.isEmpty(userDGId)) {
            bundle.putString("dg_id", userDGId);
        }

        if (mFirebaseAnalytics == null) return;
        mFirebaseAnalytics.logEvent(EVENT_USED_TRAFFIC, bundle);
    }

    /**
     * Describes a game session. The product id and title go under the standard item keys, the game
     * URL under PARAM_URL, and an int duration, in whatever unit the caller measured, under
     * PARAM_DURATION.
     */
    public void playGameEvent(int productId, String productTitle, String productUrl, int duration) {

        Bundle bundle = new Bundle();
        bundle.putInt(FirebaseAnalytics.Param.ITEM_ID, productId);
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, productTitle);
        bundle.putString(PARAM_URL, productUrl);
        bundle.putInt(PARAM_DURATION, duration);

        if (userDGId != null && !TextUtils.isEmpty(userDGId)) {
            bundle.putString("dg_id", userDGId);
        }

        if (mFirebaseAnalytics == null) return;
        mFirebaseAnalytics.logEvent(EVENT_PLAY_GAME, bundle);
    }

    /**
     * Sends EVENT_VOICE_SEARCH with a product id and title under the standard item keys.
     */
    public void voiceSearchClicked(int productId, String productTitle) {

        Bundle bundle = new Bundle();
        bundle.putInt(FirebaseAnalytics.Param.ITEM_ID, productId);
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, productTitle);

        if (userDGId != null && !TextUtils.isEmpty(userDGId)) {
            bundle.putString("dg_id", userDGId);
        }

        if (mFirebaseAnalytics == null) return;
        mFirebaseAnalytics.logEvent(EVENT_VOICE_SEARCH, bundle);
    }

    /**
     * Sends only the page name, under ITEM_NAME. There is no ITEM_ID, so pages are told apart by
     * that text alone.
     */
    public void clickOnBottomNavigationItemsEvent(String pageName) {

        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, pageName);

        if (userDGId != null && !TextUtils.isEmpty(userDGId)) {
            bundle.putString("dg_id", userDGId);
        }

        if (mFirebaseAnalytics == null) return;
        mFirebaseAnalytics.logEvent(EVENT_CLICK_ON_MAIN_FRAGMENTS, bundle);
    }

    /**
     * Sends the chosen root category's id and name under the standard ITEM_ID and ITEM_NAME keys.
     */
    public void clickOnRootCategoriesEvent(int categoryId, String categoryName) {

        Bundle bundle = new Bundle();
        bundle.putInt(FirebaseAnalytics.Param.ITEM_ID, categoryId);
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, categoryName);

        if (userDGId != null && !TextUtils.isEmpty(userDGId)) {
            bundle.putString("dg_id", userDGId);
        }

        if (mFirebaseAnalytics == null) return;
        mFirebaseAnalytics.logEvent(EVENT_CLICK_ON_ROOT_CATEGORIES, bundle);
    }

    /**
     * Uses the same keys as clickOnRootCategoriesEvent. The int and string arguments go into
     * ITEM_ID and ITEM_NAME, even though the event is the search-box click.
     */
    public void clickOnSearchBoxEvent(int categoryId, String categoryName) {

        Bundle bundle = new Bundle();
        bundle.putInt(FirebaseAnalytics.Param.ITEM_ID, categoryId);
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, categoryName);

        if (userDGId != null && !TextUtils.isEmpty(userDGId)) {
            bundle.putString("dg_id", userDGId);
        }

        if (mFirebaseAnalytics == null) return;
        mFirebaseAnalytics.logEvent(EVENT_CLICK_ON_SEARCH_BOX, bundle);
    }

    /**
     * Parameterless events such as this one send only dg_id, or an empty bundle when no id is
     * stored, so the event count is their only information.
     */
    public void clickOnDownloadsButtonInProfile() {

        Bundle bundle = new Bundle();

        if (userDGId != null && !TextUtils.isEmpty(userDGId)) {
            bundle.putString("dg_id", userDGId);
        }

        if (mFirebaseAnalytics == null) return;
        mFirebaseAnalytics.logEvent(EVENT_CLICK_DOWNLOADS_IN_PROFILE, bundle);
    }

    /**
     * Bundle.putBoolean takes a primitive, so the Boolean argument is unboxed. Passing null throws
     * NullPointerException before anything is logged.
     */
    public void clickOnDeleteDownloadButton(Boolean confirmDeleteClicked) {

        Bundle bundle = new Bundle();
        bundle.putBoolean("is_confirm_clicked", confirmDeleteClicked);

        if (userDGId != null && !TextUtils.isEmpty(userDGId)) {
            bundle.putString("dg_id", userDGId);
        }

        if (mFirebaseAnalytics == null) return;
        mFirebaseAnalytics.logEvent(EVENT_CLICK_DELETE_DOWNLOAD, bundle);
    }

    /**
     * Sends the recommended file's id and name under the standard item keys and its list position
     * under "index". The position is sent as given, not shifted to one-based.
     */
    public void clickOnRecommendedFiles(int recommendedFileId, String filmVideoName, int position) {

        Bundle bundle = new Bundle();
        bundle.putInt(FirebaseAnalytics.Param.ITEM_ID, recommendedFileId);
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, filmVideoName);
        bundle.putInt("index", position);

        if (userDGId != null && !TextUtils.isEmpty(userDGId)) {
            bundle.putString("dg_id", userDGId);
        }

        if (mFirebaseAnalytics == null) return;
        mFirebaseAnalytics.logEvent(EVENT_CLICK_ON_RECOMMENDED_FILES, bundle);
    }

    /**
     * Counts taps on the edit-profile button and carries dg_id only.
     */
    public void clickOnEditProfile() {

        Bundle bundle = new Bundle();

        if (userDGId != null && !TextUtils.isEmpty(userDGId)) {
            bundle.putString("dg_id", userDGId);
        }

        if (mFirebaseAnalytics == null) return;
        mFirebaseAnalytics.logEvent(EVENT_CLICK_ON_EDIT_PROFILE, bundle);
    }

    /**
     * The avatar type is an int under the standard CONTENT_TYPE key. viewItem, viewVideo and
     * selectGateway put a string under that same key.
     */
    public void changeAvatar(int avatarType) {

        Bundle bundle = new Bundle();
        bundle.putInt(FirebaseAnalytics.Param.CONTENT_TYPE, avatarType);

        if (userDGId != null && !TextUtils.isEmpty(userDGId)) {
            bundle.putString("dg_id", userDGId);
        }

        if (mFirebaseAnalytics == null) return;
        mFirebaseAnalytics.logEvent(EVENT_CHANGE_AVATAR, bundle);
    }

    /**
     * Same unboxing rule as clickOnDeleteDownloadButton: a null confirmClicked throws before any
     * entry is stored. A false value is sent as false, which separates cancel from confirm.
     */
    public void changeName(Boolean confirmClicked) {

        Bundle bundle = new Bundle();
        bundle.putBoolean("is_confirm_clicked", confirmClicked);

        if (userDGId != null && !TextUtils.isEmpty(userDGId)) {
            bundle.putString("dg_id", userDGId);
        }

        if (mFirebaseAnalytics == null) return;
        mFirebaseAnalytics.logEvent(EVENT_CHANGE_NAME, bundle);
    }

    /**
     * Same shape as changeName: one is_confirm_clicked boolean, which must be non-null, under a
     * gender-specific event name.
     */
    public void changeGender(Boolean confirmClicked) {

        Bundle bundle = new Bundle();
        bundle.putBoolean("is_confirm_clicked", confirmClicked);

        if (userDGId != null && !TextUtils.isEmpty(userDGId)) {
            bundle.putString("dg_id", userDGId);
        }

        if (mFirebaseAnalytics == null) return;
        mFirebaseAnalytics.logEvent(EVENT_CHANGE_GENDER, bundle);
    }

    /**
     * Same shape as changeName, but logged under the birthday event. A null argument throws while
     * unboxing.
     */
    public void changeBirthday(Boolean confirmClicked) {

        Bundle bundle = new Bundle();
        bundle.putBoolean("is_confirm_clicked", confirmClicked);

        if (userDGId != null && !TextUtils.isEmpty(userDGId)) {
            bundle.putString("dg_id", userDGId);
        }

        if (mFirebaseAnalytics == null) return;
        mFirebaseAnalytics.logEvent(EVENT_CHANGE_BIRTHDAY, bundle);
    }

    /**
     * Parameterless settings event. It carries dg_id only, like the other settings-button methods
     * that follow.
     */
    public void clickOnDiscountButtonInSettings() {

        Bundle bundle = new Bundle();

        if (userDGId != null && !TextUtils.isEmpty(userDGId)) {
            bundle.putString("dg_id", userDGId);
        }

        if (mFirebaseAnalytics == null) return;
        mFirebaseAnalytics.logEvent(EVENT_CLICK_ON_DISCOUNT_BUTTON_IN_SETTINGS, bundle);
    }

    /**
     * Parameterless, dg_id only. It reports under the parental-control settings event name.
     */
    public void clickOnParentalControlButtonInSettings() {

        Bundle bundle = new Bundle();

        if (userDGId != null && !TextUtils.isEmpty(userDGId)) {
            bundle.putString("dg_id", userDGId);
        }

        if (mFirebaseAnalytics == null) return;
        mFirebaseAnalytics.logEvent(EVENT_CLICK_ON_PARENTAL_CONTROL_BUTTON_IN_SETTINGS, bundle);
    }

    /**
     * Parameterless, dg_id only. It sends the string held by
     * EVENT_CLICK_ON_FEEDBACK_BUTTON_IN_SETTINGS.
     */
    public void clickOnFeedbackButtonInSettings() {

        Bundle bundle = new Bundle();

        if (userDGId != null && !TextUtils.isEmpty(userDGId)) {
            bundle.putString("dg_id", userDGId);
        }

        if (mFirebaseAnalytics == null) return;
        mFirebaseAnalytics.logEvent(EVENT_CLICK_ON_FEEDBACK_BUTTON_IN_SETTINGS, bundle);
    }

    /**
     * Parameterless, dg_id only. It reports the subscription button in settings.
     */
    public void clickOnSubscriptionButtonInSettings() {

        Bundle bundle = new Bundle();

        if (userDGId != null && !TextUtils.isEmpty(userDGId)) {
            bundle.putString("dg_id", userDGId);
        }

        if (mFirebaseAnalytics == null) return;
        mFirebaseAnalytics.logEvent(EVENT_CLICK_ON_SUBSCRIPTION_BUTTON_IN_SETTINGS, bundle);
    }

    /**
     * Carries is_confirm_clicked like the profile-change events. The Boolean is unboxed, so null
     * throws NullPointerException.
     */
    public void logoutEvent(Boolean confirmClicked) {

        Bundle bundle = new Bundle();
        bundle.putBoolean("is_confirm_clicked", confirmClicked);

        if (userDGId != null && !TextUtils.isEmpty(userDGId)) {
            bundle.putString("dg_id", userDGId);
        }

        if (mFirebaseAnalytics == null) return;
        mFirebaseAnalytics.logEvent(EVENT_CLICK_ON_LOGOUT_BUTTON_IN_SETTINGS, bundle);
    }

    /**
     * Parameterless page-shown event, dg_id only.
     */
    public void showControlPanelFragmentEvent() {

        Bundle bundle = new Bundle();

        if (userDGId != null && !TextUtils.isEmpty(userDGId)) {
            bundle.putString("dg_id", userDGId);
        }

        if (mFirebaseAnalytics == null) return;
        mFirebaseAnalytics.logEvent(EVENT_SHOW_CONTROL_PANEL, bundle);
    }

    /**
     * Parameterless click event, dg_id only.
     */
    public void clickOnDownloadParentAppInControlPanelFragmentEvent() {

        Bundle bundle = new Bundle();

        if (userDGId != null && !TextUtils.isEmpty(userDGId)) {
            bundle.putString("dg_id", userDGId);
        }

        if (mFirebaseAnalytics == null) return;
        mFirebaseAnalytics.logEvent(EVENT_CLICK_ON_DOWNLOAD_PARENT, bundle);
    }

    /**
     * The age-limit id is an int under the standard ITEM_ID key, with no name alongside it.
     */
    public void changeAgeLimitEvent(int ageLimitId) {

        Bundle bundle = new Bundle();
        bundle.putInt(FirebaseAnalytics.Param.ITEM_ID, ageLimitId);

        if (userDGId != null && !TextUtils.isEmpty(userDGId)) {
            bundle.putString("dg_id", userDGId);
        }

        if (mFirebaseAnalytics == null) return;
        mFirebaseAnalytics.logEvent(EVENT_CHANGE_AGE_LIMIT, bundle);
    }

    /**
     * Parameterless page-shown event for the subscription packages screen, dg_id only.
     */
    public void showPackagesFragmentEvent() {

        Bundle bundle = new Bundle();

        if (userDGId != null && !TextUtils.isEmpty(userDGId)) {
            bundle.putString("dg_id", userDGId);
        }

        if (mFirebaseAnalytics == null) return;
        mFirebaseAnalytics.logEvent(EVENT_SHOW_SUBSCRIPTION_PACKAGES, bundle);
    }

    /**
     * Parameterless, dg_id only.
     */
    public void clickOnDiscountButtonInPackagesFragment() {

        Bundle bundle = new Bundle();

        if (userDGId != null && !TextUtils.isEmpty(userDGId)) {
            bundle.putString("dg_id", userDGId);
        }

        if (mFirebaseAnalytics == null) return;
        mFirebaseAnalytics.logEvent(EVENT_CLICK_ON_DISCOUNT_IN_PACKAGES, bundle);
    }

    /**
     * Parameterless dialog-shown event, dg_id only. Its method name starts with a capital letter,
     * unlike the others.
     */
    public void ShowSignupDialogEvent() {

        Bundle bundle = new Bundle();

        if (userDGId != null && !TextUtils.isEmpty(userDGId)) {
            bundle.putString("dg_id", userDGId);
        }

        if (mFirebaseAnalytics == null) return;
        mFirebaseAnalytics.logEvent(EVENT_SHOW_SIGNUP_DIALOG, bundle);
    }

    /**
     * resendType is an int under the standard CONTENT_TYPE key, the same key changeAvatar uses for
     * its int.
     */
    public void resendVerificationCodeEvent(int resendType) {

        Bundle bundle = new Bundle();
        bundle.putInt(FirebaseAnalytics.Param.CONTENT_TYPE, resendType);

        if (userDGId != null && !TextUtils.isEmpty(userDGId)) {
            bundle.putString("dg_id", userDGId);
        }

        if (mFirebaseAnalytics == null) return;
        mFirebaseAnalytics.logEvent(EVENT_CLICK_ON_RESEND, bundle);
    }

    /**
     * Parameterless page-shown event, dg_id only.
     */
    public void showSelectChildFragmentEvent() {

        Bundle bundle = new Bundle();

        if (userDGId != null && !TextUtils.isEmpty(userDGId)) {
            bundle.putString("dg_id", userDGId);
        }

        if (mFirebaseAnalytics == null) return;
        mFirebaseAnalytics.logEvent(EVENT_SHOW_SELECT_CHILD_FRAGMENT, bundle);
    }

    /**
     * The pressed button is sent as a caller-defined int under "button". This class defines no
     * codes for it.
     */
    public void clickOnSubscriptionDialogButtons(int button) {

        Bundle bundle = new Bundle();
        bundle.putInt("button", button);

        if (userDGId != null && !TextUtils.isEmpty(userDGId)) {
            bundle.putString("dg_id", userDGId);
        }

        if (mFirebaseAnalytics == null) return;
        mFirebaseAnalytics.logEvent(EVENT_CLICK_ON_SUBSCRIPTIONS_DIALOG_BUTTONS, bundle);
    }

    /**
     * Sends the locked item's thumbnail id and title under the standard item keys.
     */
    public void lockProductEvent(int thumbnailId, String thumbnailTitle) {

        Bundle bundle = new Bundle();
        bundle.putInt(FirebaseAnalytics.Param.ITEM_ID, thumbnailId);
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, thumbnailTitle);

        if (userDGId != null && !TextUtils.isEmpty(userDGId)) {
            bundle.putString("dg_id", userDGId);
        }

        if (mFirebaseAnalytics == null) return;
        mFirebaseAnalytics.logEvent(EVENT_LOCK_PRODUCT, bundle);
    }

    /**
     * Sends the video id and name under the standard item keys and the chosen quality under
     * "quality", the same key playerQualityChangedEvent uses.
     */
    public void downloadFileEvent(int videoId, String videoName, String filmQuality) {

        Bundle bundle = new Bundle();
        bundle.putInt(FirebaseAnalytics.Param.ITEM_ID, videoId);
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, videoName);
        bundle.putString("quality", filmQuality);

        if (userDGId != null && !TextUtils.isEmpty(userDGId)) {
            bundle.putString("dg_id", userDGId);
        }

        if (mFirebaseAnalytics == null) return;
        mFirebaseAnalytics.logEvent(EVENT_DOWNLOAD_FILE, bundle);
    }

    /**
     * Sends the promotion id and name under the standard item keys and its position under "index",
     * unshifted, as in clickOnRecommendedFiles.
     */
    public void clickOnProductPromotions(int promotionId, String promotionName, int position) {

        Bundle bundle = new Bundle();
        bundle.putInt(FirebaseAnalytics.Param.ITEM_ID, promotionId);
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, promotionName);
        bundle.putInt("index", position);

        if (userDGId != null && !TextUtils.isEmpty(userDGId)) {
            bundle.putString("dg_id", userDGId);
        }

        if (mFirebaseAnalytics == null) return;
        mFirebaseAnalytics.logEvent(EVENT_CLICK_ON_PROMOTIONS, bundle);
    }

    /**
     * Sends two id/name pairs. The first goes under ITEM_ID and ITEM_NAME, the second under the
     * custom keys related_id and related_name.
     */
    public void clickOnRelatedProducts(int productRelatedId, String productRelatedName,
                                       int relatedProductId, String relatedProductName) {

        Bundle bundle = new Bundle();
        bundle.putInt(FirebaseAnalytics.Param.ITEM_ID, productRelatedId);
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, productRelatedName);
        bundle.putInt("related_id", relatedProductId);
        bundle.putString("related_name", relatedProductName);

        if (userDGId != null && !TextUtils.isEmpty(userDGId)) {
            bundle.putString("dg_id", userDGId);
        }

        if (mFirebaseAnalytics == null) return;
        mFirebaseAnalytics.logEvent(EVENT_CLICK_ON_RELATEDS, bundle);
    }

    /**
     * Parameterless player event, dg_id only. The previous and back buttons below follow the same
     * pattern.
     */
    public void playerNextButtonClickedEvent() {

        Bundle bundle = new Bundle();

        if (userDGId != null && !TextUtils.isEmpty(userDGId)) {
            bundle.putString("dg_id", userDGId);
        }

        if (mFirebaseAnalytics == null) return;
        mFirebaseAnalytics.logEvent(EVENT_CLICK_ON_NEXT_IN_PLAYER, bundle);
    }

    /**
     * Parameterless, dg_id only.
     */
    public void playerPreviousButtonClickedEvent() {

        Bundle bundle = new Bundle();

        if (userDGId != null && !TextUtils.isEmpty(userDGId)) {
            bundle.putString("dg_id", userDGId);
        }

        if (mFirebaseAnalytics == null) return;
        mFirebaseAnalytics.logEvent(EVENT_CLICK_ON_PREVIOUS_IN_PLAYER, bundle);
    }

    /**
     * Parameterless, dg_id only.
     */
    public void playerBackButtonClickedEvent() {

        Bundle bundle = new Bundle();

        if (userDGId != null && !TextUtils.isEmpty(userDGId)) {
            bundle.putString("dg_id", userDGId);
        }

        if (mFirebaseAnalytics == null) return;
        mFirebaseAnalytics.logEvent(EVENT_CLICK_ON_BACK_IN_PLAYER, bundle);
    }

    /**
     * Sends the quality text under "quality". This is the same key downloadFileEvent uses, so the
     * event name tells the two contexts apart.
     */
    public void playerQualityChangedEvent(String quality) {

        Bundle bundle = new Bundle();
        bundle.putString("quality", quality);

        if (userDGId != null && !TextUtils.isEmpty(userDGId)) {
            bundle.putString("dg_id", userDGId);
        }

        if (mFirebaseAnalytics == null) return;
        mFirebaseAnalytics.logEvent(EVENT_CHANGE_QUALITY_IN_PLAYER, bundle);
    }

    /**
     * Sends the category id and page number as ints under snake-case custom keys. No SOURCE code
     * is attached.
     */
    public void showHomeEvent(int categoryId, int pageNumber) {

        Bundle bundle = new Bundle();
        bundle.putInt("category_id", categoryId);
        bundle.putInt("page_number", pageNumber);

        if (userDGId != null && !TextUtils.isEmpty(userDGId)) {
            bundle.putString("dg_id", userDGId);
        }

        if (mFirebaseAnalytics == null) return;
        mFirebaseAnalytics.logEvent(EVENT_SHOW_HOME, bundle);
    }

    /**
     * Sends an int duration under PARAM_DURATION with the EVENT_APP_TIMER name. This class does no
     * timing itself; the value is whatever the caller measured.
     */
    public void userInAppTimerEvent(int duration) {

        Bundle bundle = new Bundle();
        bundle.putInt(PARAM_DURATION, duration);

        if (userDGId != null && !TextUtils.isEmpty(userDGId)) {
            bundle.putString("dg_id", userDGId);
        }

        if (mFirebaseAnalytics == null) return;
        mFirebaseAnalytics.logEvent(EVENT_APP_TIMER, bundle);
    }

    /**
     * source here is a raw int put in as given. It is not a SOURCE enum passed through
     * convertSourceToString, so its codes are defined by the caller, not by the table above.
     */
    public void clickOnQuizButton(int source, int productId, String productName, int quizId, String quizName, int quizType) {

        Bundle bundle = new Bundle();
        bundle.putInt("source", source);
        bundle.putInt("product_id", productId);
        bundle.putString("product_name", productName);
        bundle.putInt("quiz_id", quizId);
        bundle.putString("quiz_name", quizName);
        bundle.putInt("quiz_type", quizType);

        if (userDGId != null && !TextUtils.isEmpty(userDGId)) {
            bundle.putString("dg_id", userDGId);
        }

        if (mFirebaseAnalytics == null) return;
        mFirebaseAnalytics.logEvent(EVENT_CLICK_ON_QUIZ_BUTTON, bundle);
    }

    /**
     * quizUserAnswerId is stored under "status", not under an id key, next to the quiz id, name
     * and type.
     */
    public void participateInQuiz(int quizUserAnswerId, int quizId, String quizName, int quizType) {

        Bundle bundle = new Bundle();
        bundle.putInt("status", quizUserAnswerId);
        bundle.putInt("quiz_id", quizId);
        bundle.putString("quiz_name", quizName);
        bundle.putInt("quiz_type", quizType);

        if (userDGId != null && !TextUtils.isEmpty(userDGId)) {
            bundle.putString("dg_id", userDGId);
        }

        if (mFirebaseAnalytics == null) return;
        mFirebaseAnalytics.logEvent(EVENT_PARTICIPATE_IN_QUIZ, bundle);
    }

    /**
     * Uses the same product and quiz keys as clickOnQuizButton but has no source entry.
     */
    public void clickOnPlayVideoOnQuizDialog(
            int productId, String productName, int quizId, String quizName, int quizType) {

        Bundle bundle = new Bundle();
        bundle.putInt("product_id", productId);
        bundle.putString("product_name", productName);
        bundle.putInt("quiz_id", quizId);
        bundle.putString("quiz_name", quizName);
        bundle.putInt("quiz_type", quizType);

        if (userDGId != null && !TextUtils.isEmpty(userDGId)) {
            bundle.putString("dg_id", userDGId);
        }

        if (mFirebaseAnalytics == null) return;
        mFirebaseAnalytics.logEvent(EVENT_CLICK_ON_PLAY_VIDEO_IN_QUIZ_POPUP, bundle);
    }

    /**
     * Sends the product id and name together with the custom button's int type, data string and
     * label text, each under its own snake-case key.
     */
    public void clickOnCustomButton(
            int productId, String productName, int customButtonType,
            String customButtonData, String customButtonText) {

        Bundle bundle = new Bundle();
        bundle.putInt("product_id", productId);
        bundle.putString("product_name", productName);
        bundle.putInt("custom_button_type", customButtonType);
        bundle.putString("custom_button_data", customButtonData);
        bundle.putString("custom_button_text", customButtonText);

        if (userDGId != null && !TextUtils.isEmpty(userDGId)) {
            bundle.putString("dg_id", userDGId);
        }

        if (mFirebaseAnalytics == null) return;
        mFirebaseAnalytics.logEvent(EVENT_CLICK_ON_CUSTOM_BUTTONS, bundle);
    }

    /**
     * The ad methods use the literal keys "item_id" and "item_name". These are the same strings as
     * Firebase's Param.ITEM_ID and Param.ITEM_NAME, so they line up with the other item events.
     */
    public void playerAdStarted(int filmId, String filmName) {

        Bundle bundle = new Bundle();
        bundle.putInt("item_id", filmId);
        bundle.putString("item_name", filmName);

        if (userDGId != null && !TextUtils.isEmpty(userDGId)) {
            bundle.putString("dg_id", userDGId);
        }

        if (mFirebaseAnalytics == null) return;
        mFirebaseAnalytics.logEvent(EVENT_PLAYER_AD_STARTED, bundle);
    }

    /**
     * Same bundle as playerAdStarted, logged under the skipped event.
     */
    public void playerAdSkipped(int filmId, String filmName) {

        Bundle bundle = new Bundle();
        bundle.putInt("item_id", filmId);
        bundle.putString("item_name", filmName);

        if (userDGId != null && !TextUtils.isEmpty(userDGId)) {
            bundle.putString("dg_id", userDGId);
        }

        if (mFirebaseAnalytics == null) return;
        mFirebaseAnalytics.logEvent(EVENT_PLAYER_AD_SKIPPED, bundle);
    }

    /**
     * Same bundle as playerAdStarted, logged under EVENT_PLAYER_AD_CLICKED ("player_ad_clicked").
     */
    public void playerAdCallToActionClicked(int filmId, String filmName) {


        Bundle bundle = new Bundle();
        bundle.putInt("item_id", filmId);
        bundle.putString("item_name", filmName);

        if (userDGId != null && !TextUtils.isEmpty(userDGId)) {
            bundle.putString("dg_id", userDGId);
        }

        if (mFirebaseAnalytics == null) return;
        mFirebaseAnalytics.logEvent(EVENT_PLAYER_AD_CLICKED, bundle);
    }

    /**
     * Same bundle as playerAdStarted, logged under the dismissed event.
     */
    public void playerAdDismissed(int filmId, String filmName) {


        Bundle bundle = new Bundle();
        bundle.putInt("item_id", filmId);
        bundle.putString("item_name", filmName);

        if (userDGId != null && !TextUtils.isEmpty(userDGId)) {
            bundle.putString("dg_id", userDGId);
        }

        if (mFirebaseAnalytics == null) return;
        mFirebaseAnalytics.logEvent(EVENT_PLAYER_AD_DISMISSED, bundle);
    }

    /**
     * Parameterless, dg_id only. dg_id is still the value read at construction, even if the
     * account is being removed.
     */
    public void deleteAccount() {

        Bundle bundle = new Bundle();

        if (userDGId != null && !TextUtils.isEmpty(userDGId)) {
            bundle.putString("dg_id", userDGId);
        }

        if (mFirebaseAnalytics == null) return;
        mFirebaseAnalytics.logEvent(EVENT_DELETE_ACCOUNT, bundle);
    }

    /**
     * Watch the key crossing: mode goes under "type_ugc" and fileType under "row_mode". The next,
     * previous, like, share and back methods below use the same mapping.
     */
    public void funClick(int fileId, int mode, int fileType) {

        Bundle bundle = new Bundle();
        bundle.putInt("item_id", fileId);
        bundle.putInt("type_ugc", mode);
        bundle.putInt("row_mode", fileType);


        if (userDGId != null && !TextUtils.isEmpty(userDGId)) {
            bundle.putString("dg_id", userDGId);
        }

        if (mFirebaseAnalytics == null) return;
        mFirebaseAnalytics.logEvent(EVENT_FUN_CLICK, bundle);
    }

    /**
     * Sends only fileType, under "row_mode", since no file exists yet at this point in the flow.
     */
    public void funAddClick(int fileType) {

        Bundle bundle = new Bundle();
        bundle.putInt("row_mode", fileType);

        if (userDGId != null && !TextUtils.isEmpty(userDGId)) {
            bundle.putString("dg_id", userDGId);
        }

        if (mFirebaseAnalytics == null) return;
        mFirebaseAnalytics.logEvent(EVENT_FUN_ADD_CLICK, bundle);
    }

    /**
     * Same three keys and mapping as funClick, under the next-click event.
     */
    public void funNextClick(int fileId, int mode, int fileType) {

        Bundle bundle = new Bundle();
        bundle.putInt("item_id", fileId);
        bundle.putInt("type_ugc",mode);
        bundle.putInt("row_mode", fileType);

        if (userDGId != null && !TextUtils.isEmpty(userDGId)) {
            bundle.putString("dg_id", userDGId);
        }

        if (mFirebaseAnalytics == null) return;
        mFirebaseAnalytics.logEvent(EVENT_FUN_NEXT_CLICK, bundle);
    }

    /**
     * Same three keys as funClick. The event string it sends is the one held by
     * EVENT_FUN_PREV_CLICK.
     */
    public void funPrevClick(int fileId, int mode, int fileType) {

        Bundle bundle = new Bundle();
        bundle.putInt("item_id", fileId);
        bundle.putInt("type_ugc", mode);
        bundle.putInt("row_mode", fileType);


        if (userDGId != null && !TextUtils.isEmpty(userDGId)) {
            bundle.putString("dg_id", userDGId);
        }

        if (mFirebaseAnalytics == null) return;
        mFirebaseAnalytics.logEvent(EVENT_FUN_PREV_CLICK, bundle);
    }

    /**
     * Same three keys as funClick, under the like-click event.
     */
    public void funLikeClick(int fileId, int mode, int fileType) {

        Bundle bundle = new Bundle();
        bundle.putInt("item_id", fileId);
        bundle.putInt("type_ugc", mode);
        bundle.putInt("row_mode", fileType);


        if (userDGId != null && !TextUtils.isEmpty(userDGId)) {
            bundle.putString("dg_id", userDGId);
        }

        if (mFirebaseAnalytics == null) return;
        mFirebaseAnalytics.logEvent(EVENT_FUN_LIKE_CLICK, bundle);
    }

    /**
     * Same three keys as funClick, under the share-click event.
     */
    public void funShareClick(int fileId, int mode, int fileType) {

        Bundle bundle = new Bundle();
        bundle.putInt("item_id", fileId);
        bundle.putInt("type_ugc", mode);
        bundle.putInt("row_mode", fileType);


        if (userDGId != null && !TextUtils.isEmpty(userDGId)) {
            bundle.putString("dg_id", userDGId);
        }

        if (mFirebaseAnalytics == null) return;
        mFirebaseAnalytics.logEvent(EVENT_FUN_SHARE_CLICK, bundle);
    }

    /**
     * Same three keys as funClick, under the back-click event.
     */
    public void funBackClick(int fileId, int mode, int fileType) {

        Bundle bundle = new Bundle();
        bundle.putInt("item_id", fileId);
        bundle.putInt("type_ugc", mode);
        bundle.putInt("row_mode", fileType);


        if (userDGId != null && !TextUtils.isEmpty(userDGId)) {
            bundle.putString("dg_id", userDGId);
        }

        if (mFirebaseAnalytics == null) return;
        mFirebaseAnalytics.logEvent(EVENT_FUN_BACK_CLICK, bundle);
    }

    /**
     * Parameterless, dg_id only.
     */
    public void goToKidsMode() {

        Bundle bundle = new Bundle();

        if (userDGId != null && !TextUtils.isEmpty(userDGId)) {
            bundle.putString("dg_id", userDGId);
        }

        if (mFirebaseAnalytics == null) return;
        mFirebaseAnalytics.logEvent(EVENT_GO_TO_KIDS_MODE, bundle);
    }

    /**
     * Sends the banner row's id, title and view type, with the view type stored under "row_mode".
     */
    public void bannerClicked(int rowId, int viewTypeAds, String rowTitle) {

        Bundle bundle = new Bundle();
        bundle.putInt("row_id", rowId);
        bundle.putInt("row_mode", viewTypeAds);
        bundle.putString("row_title", rowTitle);

        if (userDGId != null && !TextUtils.isEmpty(userDGId)) {
            bundle.putString("dg_id", userDGId);
        }

        if (mFirebaseAnalytics == null) return;
        mFirebaseAnalytics.logEvent(EVENT_BANNER_CLICK, bundle);
    }

    /**
     * Sends the clicked product's id and name together with its row's id, view type ("row_mode")
     * and title. These row keys match bannerClicked and categoryClicked, so row-level reports can
     * join the three events.
     */
    public void normalRowClicked(int productId, String productName, int rowId,
                                 int viewTypeNormalList, String rowTitle) {

        Bundle bundle = new Bundle();
        bundle.putInt("row_id", rowId);
        bundle.putInt("row_mode", viewTypeNormalList);
        bundle.putString("row_title", rowTitle);
        bundle.putInt("product_id", productId);
        bundle.putString("product_name", productName);

        if (userDGId != null && !TextUtils.isEmpty(userDGId)) {
            bundle.putString("dg_id", userDGId);
        }

        if (mFirebaseAnalytics == null) return;
        mFirebaseAnalytics.logEvent(EVENT_ITEM_ROW_CLICK, bundle);
    }

    /**
     * Sends the clicked category's id and name under category_id and category_name, plus the same
     * row_id, row_mode and row_title keys as the other row-click events.
     */
    public void categoryClicked(int categoryId, String categoryTitle, int rowId,
                                int viewTypeCategoryList, String rowTitle) {

        Bundle bundle = new Bundle();
        bundle.putInt("category_id", categoryId);
        bundle.putString("category_name", categoryTitle);
        bundle.putInt("row_id", rowId);
        bundle.putInt("row_mode", viewTypeCategoryList);
        bundle.putString("row_title", rowTitle);

        if (userDGId != null && !TextUtils.isEmpty(userDGId)) {
            bundle.putString("dg_id", userDGId);
        }

        if (mFirebaseAnalytics == null) return;
        mFirebaseAnalytics.logEvent(EVENT_ITEM_CATEGORY_CLICK, bundle);
    }
}
