/*
 * Holds the short string keys used in sent event payloads and register parameters, plus enums for
 * the reserved category, action and label values. Each enum pairs a constant with its string value
 * and offers a static check that tells whether an arbitrary string equals one of those reserved
 * strings. The checks return false for null and use an exact, case-sensitive match.
 */
package app.ahelp;

class EventKeys {
    //////////////////
    // Send Event Key
    //////////////////
    static final String EVENT_KEY_APP_VERSION_CODE = "app_ver";
    static final String EVENT_KEY_APP_VERSION_NAME = "app_ver_n";
    static final String EVENT_KEY_SDK_VERSION_CODE = "sdk_ver";
    static final String EVENT_KEY_SDK_VERSION_NAME = "sdk_ver_n";
    static final String EVENT_KEY_SCREENNAME = "s_name";
    static final String EVENT_KEY_CATEGORY = "cat";
    static final String EVENT_KEY_ACTION = "action";
    static final String EVENT_KEY_LABEL = "label";
    static final String EVENT_KEY_VALUE = "value";
    static final String EVENT_KEY_DATA = "data";
    static final String EVENT_KEY_EXCEPTION_DATA = "exp_d";
    static final String EVENT_KEY_CREATED_AT = "c_at";
    static final String EVENT_KEY_PAYMENT_AMOUNT = "p_amount";
    static final String EVENT_KEY_PAYMENT_GATEWAY = "p_gateway";
    static final String EVENT_KEY_PAYMENT_TOKEN = "p_token";
    static final String EVENT_KEY_PAYMENT_UNITPRICE = "p_uprice";
    static final String EVENT_KEY_PAYMENT_SKU = "p_sku";
    static final String EVENT_KEY_PAYMENT_TYPE = "p_type";
    /**
     * These two are values, not keys.
     */
    static final String EVENT_VALUE_PAYMENT_SKU = "sku";
    static final String EVENT_VALUE_PAYMENT_PURCHASE = "purchase";
    //////////////////
    // Register Param Key
    //////////////////
    static final String REGISTER_PARAM_ANDROID_ID = "dev_uid";
    static final String REGISTER_PARAM_GSF_ID = "gsf_uid";
    static final String REGISTER_PARAM_AD_ID = "adv_uid";
    static final String REGISTER_PARAM_CARRIER = "carrier";
    static final String REGISTER_PARAM_DISPLAY_DENSITY = "density";
    static final String REGISTER_PARAM_DISPLAY_SIZE = "display_size";
    static final String REGISTER_PARAM_LANGUAGE = "lang";
    static final String REGISTER_PARAM_PACKAGE = "pkg";
    //////////////////
    // Send Event Value
    //////////////////

    /**
     * Reserved "action" values.
     */
    public enum ReserveActionValue {
        SCREEN_ACTION ("ah_screen_action"),
        EXCEPTION_ACTION ("ah_exp_action"),
        NOTIF_OPEN_ACTION ("ah_n_open_action"),
        NOTIF_RECEIVE_ACTION ("ah_n_receive_action");

        /**
         * Holds the string for this constant, which getValue returns; the reserved check compares
         * against its own literals, not this field.
         */
        private String value;

        ReserveActionValue(String value){
            this.value = value;
        }

        /**
         * Matches against literal strings rather than the enum fields, so a new constant must also
         * get a case here or it will not count as reserved. For example, "ah_exp_action" returns
         * true while "AH_EXP_ACTION" returns false.
         */
        public static boolean isActionReserved(String action) {
            // A switch on a null String throws NullPointerException, so null is handled first and
            // treated as not reserved.
            if (action == null) {
                return false;
            }
            switch (action) {
                case "ah_screen_action":
                case "ah_exp_action":
                case "ah_n_open_action":
                case "ah_n_receive_action":
                    return true;
                default:
                    return false;
            }
        }

        public String getValue(){
            return this.value;
        }
    }

    /**
     * Reserved "category" values.
     */
    public enum ReserveCatValue {
        SCREEN_CAT ("ah_screen_cat"),
        EXCEPTION_CAT ("ah_exp_cat"),
        NOTIF_CAT ("ah_notif_cat"),
        PAYMENT_CAT ("ah_pay_cat"),
        SYSTEM_CAT ("ah_sys_cat");

        private String value;

        ReserveCatValue(String value){
            this.value = value;
        }

        /**
         * Follows the same pattern as isActionReserved: null is not reserved, and each of the five
         * cases must match a constant's value exactly.
         */
        public static boolean isCategoryReserved(String category) {
            if (category == null) {
                return false;
            }
            switch (category) {
                case "ah_screen_cat":
                case "ah_exp_cat":
                case "ah_notif_cat":
                case "ah_pay_cat":
                case "ah_sys_cat":
                    return true;
                default:
                    return false;
            }
        }


        public String getValue(){
            return this.value;
        }
    }

    public enum ReserveLabelValue {
        SCREEN_LABEL("ah_screen_label"),
        EXCEPTION_LABEL("ah_exp_label");

        private String value;

        ReserveLabelValue(String value){
            this.value = value;
        }

        /**
         * Only two label values are reserved; "ah_screen_label" returns true, and anything else,
         * including null, returns false.
         */
        public static boolean isLabelReserved(String label){
            if (label == null) {
                return false;
            }
            switch (label) {
                case "ah_screen_label":
                case "ah_exp_label":
                    return true;
                default:
                    return false;
            }
        }


        public String getValue(){
            return this.value;
        }
    }
}
