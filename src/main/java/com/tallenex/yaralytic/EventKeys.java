/*
 * Holds the short keys used for event fields and registration parameters, plus three enums that
 * each define one reserved category, action or label value. Each enum has a static check that
 * tells whether a given string equals its reserved value.
 */
package com.tallenex.yaralytic;

class EventKeys {

    /**
     * Keys for metadata attached to an event, such as creation time, ids and version data.
     */
    static final String EVENT_KEY_CREATED_AT = "c_at";
    static final String EVENT_KEY_UUID = "uuid";
    static final String EVENT_KEY_SDK_VERSION_CODE = "sdk_ver";
    static final String EVENT_KEY_APP_VERSION_NAME = "app_ver_n";
    static final String EVENT_KEY_APP_VERSION_CODE = "app_ver";
    static final String EVENT_KEY_SCREENNAME = "s_name";
    static final String EVENT_KEY_SDK_VERSION_NAME = "sdk_ver_n";

    /**
     * Keys for the four user-supplied event parts.
     */
    static final String EVENT_KEY_CATEGORY = "cat";
    static final String EVENT_KEY_ACTION = "action";
    static final String EVENT_KEY_LABEL = "label";
    static final String EVENT_KEY_VALUE = "value";

    /**
     * Parameter names describing the app and device at registration.
     */
    static final String REGISTER_PARAM_PACKAGE = "pkg";
    static final String REGISTER_PARAM_DISPLAY_SIZE = "display_size";
    static final String REGISTER_PARAM_DISPLAY_DENSITY = "density";
    static final String REGISTER_PARAM_CARRIER = "carrier";
    static final String REGISTER_PARAM_LANGUAGE = "lang";

    /**
     * Reserved label values; SCREEN_LABEL is its only constant.
     */
    public enum ReserveLabelValue {
        SCREEN_LABEL("screen_label");

        private String value;

        ReserveLabelValue(String value) {
            this.value = value;
        }

        /**
         * Matches the literal "screen_label" rather than SCREEN_LABEL's field, so both must change
         * together; null returns false and the match is case-sensitive, so "Screen_label" is not
         * reserved.
         */
        public static boolean isLabelReserved(String label) {
            if (label != null) {
                switch (label) {
                    case "screen_label":
                        return true;
                }
            }
            return false;
        }

        public String getValue() {
            return value;
        }
    }

    public enum ReserveCatValue {
        SCREEN_CAT("screen_cat");

        private String value;

        ReserveCatValue(String value) {
            this.value = value;
        }

        /**
         * Same rule for categories: only the exact string "screen_cat" is reserved, and null
         * returns false.
         */
        public static boolean isCategoryReserved(String cat) {
            if (cat != null) {
                switch (cat) {
                    case "screen_cat":
                        return true;
                }
            }
            return false;
        }

        public String getValue() {
            return value;
        }
    }

    public enum ReserveActionValue {
        SCREEN_ACTION("screen_action");

        private String value;

        ReserveActionValue(String value) {
            this.value = value;
        }

        /**
         * Same rule for actions: only the exact string "screen_action" is reserved, and null
         * returns false.
         */
        public static boolean isActionReserved(String action) {
            if (action != null) {
                switch (action) {
                    case "screen_action":
                        return true;
                }
            }
            return false;
        }

        public String getValue() {
            return value;
        }
    }
}
