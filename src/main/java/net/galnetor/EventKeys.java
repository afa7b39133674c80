/*
 * Holds the fixed string names used as keys in event records and registration parameters, plus
 * three enums of reserved category, label and action values. Each enum keeps its string in a
 * constant and has a static check for whether a given string is one of its reserved values. That
 * check returns false for null or any unmatched text. The class is package-private, so only code
 * in net.galnetor can read these constants, and nothing here holds mutable state.
 */
package net.galnetor;

class EventKeys {
    /**
     * Reserved category strings: getValue returns the text given to each constant, so
     * PAYMENT_CAT.getValue() yields "ah_pay_cat".
     */
    public enum ReserveCatValue{
        SCREEN_CAT("ah_screen_cat"),
        EXCEPTION_CAT("ah_exp_cat"),
        NOTIF_CAT("ah_notif_cat"),
        PAYMENT_CAT("ah_pay_cat"),
        SYSTEM_CAT("ah_sys_cat"),
        TOPIC_CAT("ah_t_cat"),
        ADD_TO_CART("add_to_card"),
        REMOVE_FROM_CART("remove_from_card"),
        CHECKOUT_PROCESS("checkout_process"),
        ADD_TO_WISHLIST("add_to_wishlist"),
        TOTURIAL_COMPLETE("tutorial_complete"),
        SHARE("share"),
        REGISTER("register"),
        LOGIN("login"),
        ACHIEVE_LEVEL("achieve_level"),
        UNLOCK_ACHIEVEMENT("unlock_achievement"),
        SEARCH("search"),
        VIEW_ITEMS("view_items"),
        VIEW_ITEM("view_item");

        private String value;
        ReserveCatValue(String cat)
        {
            value = cat;
        }
        public String getValue()
        {
            return value;
        }

        /**
         * Works from string literals rather than from the constants, so adding or renaming a
         * constant needs a matching case here. Matching is exact and case-sensitive: "login" gives
         * true but "Login" gives false. The list also accepts "view_cart" and "purchase", which
         * have no constant in this enum.
         */
        public static boolean isCategoryReserved(String category){
            // A switch on a null String throws NullPointerException, so null is answered as not
            // reserved before the switch.
            if (category == null)
                return false;
            switch (category) {
                case "ah_screen_cat":
                case "ah_exp_cat":
                case "ah_notif_cat":
                case "ah_pay_cat":
                case "ah_sys_cat":
                case "ah_t_cat":
                case "add_to_card":
                case "remove_from_card":
                case "view_cart":
                case "checkout_process":
                case "purchase":
                case "add_to_wishlist":
                case "tutorial_complete":
                case "share":
                case "register":
                case "login":
                case "achieve_level":
                case "unlock_achievement":
                case "search":
                case "view_items":
                case "view_item":
                    return true;
                default:
                    return false;
            }
        }
    }

    /**
     * Reserved label strings, built the same way as the category enum.
     */
    public enum ReserveLabelValue{
        SCREEN_LABEL("ah_screen_label"),
        EXCEPTION_LABEL("ah_exp_label"),
        TOPIC_FAILED_LABEL("ah_t_failed_label"),
        TOPIC_CANCEL_LABEL("ah_t_cancel_label");

        private String value;
        ReserveLabelValue(String label)
        {
            value = label;
        }
        public String getValue()
        {
            return value;
        }

        /**
         * Returns true only for the four literals below, which mirror the constants' values, so
         * the two lists must change together; null and any other text give false.
         */
        public static boolean isLabelReserved(String label){
            if (label == null)
                return false;
            switch (label) {
                case "ah_screen_label":
                case "ah_exp_label":
                case "ah_t_failed_label":
                case "ah_t_cancel_label":
                    return true;
                default:
                    return false;
            }
        }
    }

    /**
     * Reserved action strings for screen, exception, notification open and receive, and topic
     * subscribe and unsubscribe events.
     */
    public enum ReserveActionValue{
        SCREEN_ACTION("ah_screen_action"),
        EXCEPTION_ACTION("ah_exp_action"),
        NOTIF_OPEN_ACTION("ah_n_open_action"),
        NOTIF_RECEIVE_ACTION("ah_n_receive_action"),
        TOPIC_SUB_ACTION("ah_t_sub_action"),
        TOPIC_UNSUB_ACTION("ah_t_unsub_action");

        private String value;
        ReserveActionValue(String action)
        {
            this.value = action;
        }
        public String getValue()
        {
            return value;
        }

        /**
         * Same pattern as the label check: the six literals mirror the constants, and null or any
         * other string gives false.
         */
        public static boolean isActionReserved(String action){
            if (action == null)
                return false;
            switch (action) {
                case "ah_screen_action":
                case "ah_exp_action":
                case "ah_n_open_action":
                case "ah_n_receive_action":
                case "ah_t_sub_action":
                case "ah_t_unsub_action":
                    return true;
                default:
                    return false;
            }
        }
    }

    /**
     * Short key strings for the common fields of one event, such as creation time, category,
     * action, label and value.
     */
    static final String EVENT_KEY_CREATED_AT = "c_at";
    static final String EVENT_KEY_CATEGORY = "cat";
    static final String EVENT_KEY_ACTION = "action";
    static final String EVENT_KEY_LABEL = "label";
    static final String EVENT_KEY_VALUE = "value";
    static final String EVENT_KEY_SCREENNAME = "s_name";
    static final String EVENT_KEY_DATA = "data";
    static final String EVENT_KEY_ITEM_ID = "i_id";
    static final String EVENT_KEY_ITEM_NAME = "i_name";

// payment relative
    static final String EVENT_KEY_PAYMENT_SKU = "p_sku";
    /**
     * Payment-related keys all share the "p_" prefix, which keeps them apart from the general
     * event keys above.
     */
    static final String EVENT_KEY_PAYMENT_TOKEN = "p_token";
    static final String EVENT_KEY_PAYMENT_QUANTITY = "p_quantity";
    static final String EVENT_KEY_PAYMENT_GATEWAY = "p_gateway";
    static final String EVENT_KEY_PAYMENT_AMOUNT = "p_amount";
    static final String EVENT_KEY_PAYMENT_UNITPRICE = "p_uprice";
    static final String EVENT_KEY_PAYMENT_TYPE = "p_type";
    static final String EVENT_KEY_PAYMENT_CHECKOUT = "p_checkout";

    static final String EVENT_KEY_ITEM_METHOD = "method";

// item category
    static final String EVENT_VALUE_PAYMENT_SKU = "sku";
    /**
     * Holds the same text as the "purchase" case accepted by isCategoryReserved.
     */
    static final String EVENT_VALUE_PAYMENT_PURCHASE = "purchase";


// internal use
    static final String REGISTER_PARAM_PACKAGE = "pkg";
    /**
     * Keys for registration parameters carrying the package, device and advertising identifiers,
     * language, display density and size, and carrier.
     */
    static final String REGISTER_PARAM_ANDROID_ID = "dev_uid";
    static final String REGISTER_PARAM_GSF_ID = "gsf_uid";
    static final String REGISTER_PARAM_AD_ID = "adv_uid";
    static final String REGISTER_PARAM_LANGUAGE = "lang";
    static final String REGISTER_PARAM_DISPLAY_DENSITY = "density";
    static final String REGISTER_PARAM_DISPLAY_SIZE = "display_size";
    static final String REGISTER_PARAM_CARRIER = "carrier";


    static final String EVENT_KEY_EXCEPTION_DATA = "exp_d";


// in App Event
    static final String EVENT_KEY_SDK_VERSION_NAME = "sdk_ver_n";
    /**
     * The version keys pair up: a key ending in "_n" names the version name, and the plain key
     * names the numeric version code.
     */
    static final String EVENT_KEY_SDK_VERSION_CODE = "sdk_ver";
    static final String EVENT_KEY_APP_VERSION_CODE = "app_ver";
    static final String EVENT_KEY_APP_VERSION_NAME = "app_ver_n";

// event relate
    static final String EVENT_KEY_UUID = "uuid";


    static final String EVENT_KEY_TOPIC_DATA = "t_data";
}
