/*
 * Central store of shared keys and codes: string keys for intents, arguments and fragment tags,
 * integer type and position codes, page sizes and campaign endpoints. Everything sits in the
 * companion object, so callers read each value as AppConstant.NAME with no instance. The const
 * members are compile-time values inlined where they are used, while the group collections and the
 * three response codes are ordinary vals created once when the companion is initialised. Some sets
 * line up numerically, such as the bottom-button ids and the MAIN_GROUP positions, which share the
 * numbering 1 to 6.
 */
package com.tallenex.digitoon.util

class AppConstant {

    /**
     * Because these consts live in a companion, each is compiled as a static field of AppConstant,
     * so Java code can read them as AppConstant.NAME too.
     */
    companion object {
        //offer manager
        const val OFFER_MANAGER_SERVICE_UUID = "570b36b7-cfd3-4cbe-8bbb-856e4976b940"

        const val DIGITOON_TV = "media.example"

        //appmetrica

        const val YANDEX_APP_ID = "YOUR_APPMETRICA_API_KEY"

        // Server Urls
        const val CAMPAIGN_LOG_URL = "https://campaign.media.example/api/watch-report/"
        /**
         * Together with CAMPAIGN_LOG_URL above, these are complete absolute URLs on one host, each
         * ending in a slash.
         */
        const val CAMPAIGN_WATCH_TIME_LOG_URL = "https://campaign.media.example/api/campaign-log/"
        const val CAMPAIGN_EVENT_LOG_URL = "https://campaign.media.example/api/event-logger/"

        //player config
        const val MEDIA_ITEM_CONFIG_EXTRA = "MEDIA_ITEM_CONFIG"
        /**
         * Extra keys are plain strings, so a value only round-trips through an Intent or Bundle
         * when the sender and the receiver use the same constant.
         */
        const val CONTROL_VIEW_CONFIG_EXTRA = "CONTROL_VIEW_CONFIG"
        const val DIGITOON_PLAYER_CONFIG = "digitoon_player_config"
        const val VIDEO_SOURCE_EXTRA = "VIDEO_SOURCE"

        //Default
        const val SEND_COMMENT = "sendComment"
        const val SOURCE = "source"
        const val RootCategoryType = "RootCategoryType"
        const val CATEGORY = 16
        const val DOWNLOAD_DIALOG = "downloadDialog"
        /**
         * Content-type codes are sparse Ints running from 0 for OTHER to 99 for FILE, with
         * CATEGORY at 16 and the UGC_FUN pair at 17 and 18, so they suit when-branches or maps
         * rather than array indexes.
         */
        const val MOVIE: Int = 1
        const val MUSIC: Int = 2
        const val GAME: Int = 4
        const val UGC: Int = 7
        const val INTENT: Int = 8
        const val QUIZ: Int = 8
        const val UGC_SINGLE: Int = 6
        const val FILE: Int = 99
        const val UGC_FUN = 17
        const val UGC_FUN_POP = 18
        const val INTERACTIVE: Int = 90
        const val OTHER = 0
        const val SONG = "song"
        const val PRODUCTS = "products"
        const val PRODUCT = "product"
        const val BODY = "body"
        const val PROMOTION = "promotion"
        const val COMMENT = "comment"
        /**
         * Two fixed error texts; the second goes with the 401 and 403 status codes declared as
         * RESPONSE_CODE_401 and RESPONSE_CODE_403 at the end of this object.
         */
        const val ERROR_DEFAULT_STRING = "response not successful"
        const val ERROR_401_403_STRING = "401-403 error"
        const val CHROME_PACKAGE_NAME = "com.android.chrome"
        const val BROWSER_FRAGMENT = "browserFragment"
        const val AGREEMENT_FRAGMENT = "agreementFragment"
        const val VIDEO_LANDING_FRAGMENT = "videoLandingFragment"
        /**
         * These ids, together with PROFILE_BUTTON 4, SETTINGS_BUTTON 5 and PARENT_CONTROL_BUTTON 6
         * further down, match the MAIN_GROUP positions; for example SEARCH_BUTTON is 3 and
         * "SearchFragment" maps to 3.
         */
        const val HOME_BUTTON = 1
        const val CATEGORY_BUTTON = 2
        const val SEARCH_BUTTON = 3
        const val NOTIF_PRODUCT_ID = "notifProductId"
        const val LOCK_CODE = 10009

        //Tag
        const val KEY_AUTHORIZATION = "Authorization"
        /**
         * ROOT_CATEGORY_TAG holds the same text as ROOT_CATEGORY, and CATEGORY_TAG the same as
         * PARAM_CATEGORY, so matching by text cannot tell either pair apart.
         */
        const val SPLASH_TAG = "splashFragment"
        const val LOGIN_TAG = "login"
        const val INTERNATIONAL_ROOT_CATEGORY_TAG = "internationalRootCategory"
        const val ROOT_CATEGORY_TAG = "rootCategory"
        const val PRODUCT_LIST_TAG = "productListFragment"
        /**
         * Several tag values contain spaces, such as "edit profile" and "active sub", so they only
         * match text with identical spacing.
         */
        const val EDIT_PROFILE_TAG = "edit profile"
        const val PROFILE_TAG = "profile"
        const val FEEDBACK_TAG = "feedback"
        const val TRAFFIC_TAG = "traffic"
        const val CATEGORY_TAG = "category"
        const val SUPPORT_TAG = "support"
        const val HOME_TAG = "home"
        const val PROLIST_TAG = "productList"
        const val ACTIVESUB_TAG = "active sub"
        const val AUTHENTICATION_TAG = "authentication"
        const val PARENTCONTROL_TAG = "parent control"
        const val PARENTCONTROL_BAR_TAG = "parent control from bar"
        const val GIFT_CODE_TAG = "gift code"
        const val LOGIN_INVITE_FRIENDS = "loginInviteFriends"
        const val AUTHENTICATION_BAR_TAG = "authentication from bar"
        const val SETTING_TAG = "setting"
        const val ABOUT_TAG = "about"
        const val LINKG_CAMPAIGN_TAG = "linkg campaign"
        const val FORCE_LOGIN = "forceLogin"
        const val PRESS_BACK = "press back when login"
        const val SEARCH_TAG = "search"
        const val DOWNLOAD_TALE_PLAYER = "DownloadTalePlayer"
        const val KIDMODE_CATEGORY = "kidMode_category"
        const val UGC_TAG = "ugc"
        const val STORY_FUN_TAG = "story_fun"
        const val STORY_FUN_URL_TAG = "story_fun_url"
        const val STORY_FUN_UGC_TAG = "story_fun_ugc"
        const val STORY_FUN_ROW_MODE_TAG = "story_fun_row_mode"
        const val GAME_ENTRY_TAG = "gameEntryFragment"
        const val GAME_MENU_TAG = "gameMenuFragment"
        const val GATEWAY_FRAGMENT_TAG = "gatewayFragment"
        const val CONNECTION_ERROR_PRODUCTS_TAG = "connestionErrorProductsFragment"
        const val PLAYER_PURCHASE_FRAGMENT = "playerPurchaseFragment"
        const val SKU_FRAGMENT_TAG = "skuFragment"
        const val TRIAL_TAG = "trialFragment"


        //tagPayment
        const val LOGIN_FROM_PROFILE = "LOGIN_FROM_PROFILE"
        const val PRESENT_OFFER = "PRESENT_OFFER"
        const val COME_FROM_PAYMENT = "come from payment"


        //List Group Name
        //********************************
        // first == Fragment Name ---- Second == Group Position

        val PARENT_CATEGORY_GROUP = listOf("RootCategoryType","KidsModeActivity")

        /**
         * Maps each fragment name to its position in the group, 1 to 6. These are vals, not
         * consts, because mapOf and listOf results are not compile-time constants, and mapOf keeps
         * the entries in the order written. The list above starts with the same "RootCategoryType"
         * text as the RootCategoryType constant.
         */
        val MAIN_GROUP = mapOf(
            "HomeFragment" to 1,
            "CategoryFragment" to 2,
            "SearchFragment" to 3,
            "ProfileTabFragment" to 4,
            "SettingFragment" to 5,
            "ParentControlFragment" to 6
        )
        /**
         * Numbering restarts at 1, so a position only means something together with its group: 2
         * is "CategoryFragment" in MAIN_GROUP but "BookmarkFragment" here.
         */
        val PROFILE_GROUP = mapOf(
            "UgcTabFragment" to 1,
            "BookmarkFragment" to 2,
            "HistoryTabFragment" to 3,
            "DownloadFragment" to 4
        )

        /**
         * A plain list with no stored positions, so any index taken from it starts at 0, unlike
         * the 1-based maps above.
         */
        val SETTING_GROUP = listOf(
            "SupportFragment",
            "TrafficFragment",
            "FeedbackFragment",
            "AboutFragment",
            "GiftCodeFragment",
            "ActiveSubsFragment"
        )


        // video source
        const val TARGET_SUPER_COLLECTION = 0
        /**
         * With TARGET_SUPER_COLLECTION above, the four source targets are consecutive from 0 to 3.
         */
        const val TARGET_COLLECTION = 1
        const val TARGET_PRODUCT = 2
        const val TARGET_FILE = 3

        // Pagination variable
        const val LIMIT = 24
        /**
         * LIMIT above is the page size that TagsViewModel.start requests at offset 0, giving items
         * 0 to 23 on the first page. STORE_ROWS and STORE_ID are Strings rather than Ints, so a
         * caller that needs a number has to parse them.
         */
        const val STORE_ROWS = "10"
        const val STORE_ID = "8"
        /**
         * Display-type values repeat across sets: NORMAL_LIST, KidsModeTYPE and COLLECTION are all
         * 3. A value only has a meaning once its set is known.
         */
        const val NORMAL_SINGLE: Int = 2
        const val NORMAL_LIST: Int = 3
        const val KidsModeTYPE: Int = 3
        const val HomeItem_SHOW_TYPE: Int = 1
        const val ProductList_SHOW_TYPE: Int = 2
        const val FEATURE_LIST: Int = 5
        const val FEATURE_SINGLE: Int = 4
        const val BANNER = 1
        const val COLLECTION = 3
        const val GAME_ROW = 7

        const val FIXED_SLIDER = 15

        // This constant is for Internet speed policy
        const val NET_RATE_FULL_PRICE = 3
        /**
         * With NET_RATE_FULL_PRICE above, the three rates run 3, 2 and 1 from full price down to
         * free.
         */
        const val NET_RATE_HALF_PRICE = 2
        const val NET_RATE_FREE = 1
        /**
         * A compile-time false, so any branch on IS_SINGLE_PURCHASE is fixed when the code is
         * built and cannot change at run time.
         */
        const val IS_SINGLE_PURCHASE = false
        const val DAILY_PURCHASE_ID = 1385
        const val CARD_TO_CARD_PURCHASE_ID = 3233
        const val OPEN_SUBSCRIPTION_PAGE = "OPEN_SUBSCRIPTION_PAGE"
        const val BROWSER_PAYMENT_FRAGMENT = "BROWSER_PAYMENT_FRAGMENT"
        const val ROOT_CATEGORY = "rootCategory"
        const val ROOT_CATEGORY_IDS = "rootCategoryIds"
        const val CARD_TO_CARD_FRAGMENT = "CARD_TO_CARD_FRAGMENT"
        const val VANDAR_BANKS_FRAGMENT = "VANDAR_BANKS_FRAGMENT"
        const val MCI_OTP_CODE_FRAGMENT = "MCI_OTP_CODE_FRAGMENT"
        const val STORE_MESSAGE_DIALOG_FRAGMENT = "STORE_MESSAGE_DIALOG_FRAGMENT"
        const val IS_PURCHASE = "isPurchase"

        // QuizBook
        const val QUIZ_QUESTIONS_FRAGMENT = "QUIZ_QUESTIONS_FRAGMENT"
        const val QUIZ_RESULT_FRAGMENT = "QUIZ_RESULT_FRAGMENT"
        const val QUIZ_QUESTION_RESULT_FRAGMENT = "QUIZ_QUESTION_RESULT_FRAGMENT"
        const val QUIZ_EXIT_FRAGMENT = "QUIZ_EXIT_FRAGMENT"
        const val QUIZ_DETAILS_DIALOG_FRAGMENT = "QUIZ_DETAILS_DIALOG_FRAGMENT"
        const val QUIZ_ANSWER_SHEET_FRAGMENT = "QUIZ_ANSWER_SHEET_FRAGMENT"


        // quiz relation type
        const val QUIZ_RELATION_TYPE_PRODUCT: Int = 1
        const val QUIZ_RELATION_TYPE_FILE: Int = 2
        const val ARG_QUIZ_ID = "QUIZ_ID"
        const val ARG_QUIZ_IS_QUIZ_PRODUCT = "IS_QUIZ_PRODUCT"
        const val ARG_QUIZ_PAYMENT_PRODUCT = "QUIZ_PAYMENT_PRODUCT"
        const val ARG_QUIZ_USE_ENGLISH_NUMBERS = "QUIZ_USE_ENGLISH_NUMBERS"
        const val ARG_QUIZ_DURATION = "QUIZ_DURATION"
        const val ARG_QUIZ_TYPE = "QUIZ_TYPE"
        const val ARG_QUIZ_CLICKED = "QUIZ_CLICKED"
        const val ARG_QUESTION_URL="QUESTION_URL"
        const val ARG_QUESTION_COUNT="QUESTION_COUNT"
        const val WATCHED_LENGTH_CODE = 1111
        const val VIDEO_SOURCE_UPDATED_REQUEST_CODE = 1832

        // arguments
        const val USER_RESCUE_ID = "userRescueId"
        const val PARAM_CATEGORY = "category"
        /**
         * These continue HOME_BUTTON, CATEGORY_BUTTON and SEARCH_BUTTON, although they are
         * declared here in the order 5, 4, 6.
         */
        const val SETTINGS_BUTTON = 5
        const val PROFILE_BUTTON = 4
        const val PARENT_CONTROL_BUTTON = 6
        const val UGC_URI = "uri"


        // intent extras
        const val ARG_PRODUCT_VIDEO_SOURCE = "PRODUCT_VIDEO_SOURCE"
        const val IS_USER_RESCUE = "isUserRescue"
        const val ANANYTIC_SOURCE = "ALANYTIC_SOURCE"
        const val ANALYTIC_POSITION = "ANALYTIC_POSITION"
        const val ANALYTIC_ROW = "ANALYTIC_ROW"
        const val DO_NOT_RESEND = false
        const val RESEND = true
        const val APP_OPERATOR_LIST = "appOperators"
        const val AVAILABLE_SUB_LIST = "availableSubs"
        const val AVAILABLE_SUB = "sku"
        const val OPERATOR = "operator"
        const val VIDEO_INDEX = "index"
        const val IS_FROM_PLAYER_ACTIVITY="isFromPlayerActivity"
        const val FROM_KIDSMODE="from_kidsMode"
        const val CATEGORYID= "categoryId"
        /**
         * NOT_DEFINED at -1 lies outside TRIAL_STARTED 0 and TRIAL_FINISHED 1, so it cannot be
         * taken for either trial state.
         */
        const val NOT_DEFINED=-1
        const val TRIAL_FINISHED=1
        const val TRIAL_STARTED=0

        //default
        const val DEFAULT_ROOT_CATEGORY = 0
        const val IS_FREE_PACKAGE_FROM_DETAIL = "IS_FREE_PACKAGE_FROM_DETAIL"
        const val IS_FREE_PACKAGE_FINISHED = "IS_FREE_PACKAGE_FINISHED"
        const val IS_WATCH_COMPLETED = "IS_WATCH_COMPLETED"

        /**
         * In numeric order the age codes are UNDER_AGE 1, KID_AGE 2 and TEEN_AGE 3, which differs
         * from the order they are declared in.
         */
        const val KID_AGE: Int = 2
        const val UNDER_AGE: Int = 1
        const val TEEN_AGE: Int = 3

        //bookmark
        const val WATCHED_LENGTH="watchedLength"
        const val LOGIN_STEP1_MIX="mixLoginStep1"
        const val LOGIN_STEP2_MIX="mixLoginStep2"
        const val LOGIN_STEP_ONE="loginStepOne"
        const val LOGIN_STEP_TWO="loginStepTwo"
        const val SELECT_CHILD="SELECT_CHILD"
        const val KIDS_MODE_ID=222
        const val PARENT_CATEGORY_ID_CARTOONS=69
        const val PARENT_CATEGORY_ID_STORIES=133
        const val LAST_WATCHED_FILE="LAST_WATCHED_FILE"
        const val FILE_CLICKED="FILE_CLICKED"
        const val KIDS_PARENT_CATEGORY="KIDS_PARENT_CATEGORY"
        const val GOOGLE_PROJECT_NUMBER="YOUR_GOOGLE_PROJECT_NUMBER"

        //download
        const val NEED_UPDATE=-1

        // response codes
        val RESPONSE_REQUEST_400 = 400
        /**
         * Together with RESPONSE_REQUEST_400 above, these HTTP status codes are plain vals, so
         * they are not inlined like the consts; Java code reaches them through the companion's
         * getters, for example AppConstant.Companion.getRESPONSE_CODE_401().
         */
        val RESPONSE_CODE_401 = 401
        val RESPONSE_CODE_403 = 403
    }

}
