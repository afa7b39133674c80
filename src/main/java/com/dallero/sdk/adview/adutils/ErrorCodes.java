package com.dallero.sdk.adview.adutils;

/**
 * Codes are four-digit numbers: the thousands digit picks the category and the remainder picks the
 * message within it.
 */
public class ErrorCodes {

    /**
     * The category values match the thousands digit of a code; RESPONSE_UNKNOWN is never a switch
     * case and only comes back through default.
     */
    public static final int RESPONSE_UNKNOWN = -1;
    public static final int RESPONSE_SUCCESS = 2;
    public static final int RESPONSE_SYSTEM_ERROR = 3;
    public static final int RESPONSE_USER_ERROR = 4;
    public static final int RESPONSE_CLIENT_ERROR = 5;

    private static final String SUCCESS_MESSEGE = "SUCCESS";
    private static final String EXCEPTION_ERROR = "EXCEPTION_ERROR";


    //  SYSTEM ERROR
    private static final String DB_NOT_AVAILABLE = "DB NOT AVAILABLE";
    private static final String BAD_REQUEST = "BAD REQUEST";
    private static final String DEVICE_ID_NOT_FOUND = "DEVICE Id NOT FOUND";


    //  User ERROR
    private static final String TOKEN_NOT_FOUND = "TOKEN NOT FOUND";
    private static final String NO_Ad_AVAILABLE = "NO Ad AVAILABLE";
    private static final String NO_Ad_READY = "NO Ad READY";
    private static final String AD_IS_VALID = "CHECK VALID";
    private static final String TOKEN_NOT_USED = "TOKEN_NOT_USED";
    private static final String SPAM_DETECTOR = "SPAM_DETECTOR";
    private static final String AD_REFERENCE_ERROR = "AD_REFERENCE_ERROR";
    private static final String APPLICATION_NOT_FOUND = "APPLICATION_NOT_FOUND";
    private static final String AD_UNIT_DISABLED = "AD_UNIT_DISABLED";
    private static final String AD_UNIT_NOT_FOUND = "AD_UNIT_NOT_FOUND";
    private static final String TOKEN_EXPIRED = "TOKEN_EXPIRED";


    //  client ERROR
    private static final String NO_NETWORK_CONNECT = "NO NETWORK CONNECT";
    private static final String NO_INTERNET_ACCESS = "NO INTERNET ACCESS";

    private static final String UNKNOWN_MESSAGE = "UNKNOWN MESSAGE";


    public static final int CODE_TOKEN_NOT_FOUND = 4001;
    public static final int CODE_NO_AD_AVAILABLE = 4002;
    public static final int CODE_NO_AD_READY = 4003;
    public static final int CODE_UNIT_NOT_FOUND = 4008;

    public static final int CODE_HAS_INTERNET_ACCESS = 5001;
    public static final int CODE_NO_NETWORK_CONNECT = 5002;
    public static final int CODE_NO_INTERNET_ACCESS = 5003;


    //get number response type by system operation
    public static int serverResponseType(int code) {
        // Integer division gives the category, e.g. 4002 / 1000 = 4 is RESPONSE_USER_ERROR. Codes
        // below 2000 or at 6000 and above return RESPONSE_UNKNOWN.
        switch (code / 1000) {
            case RESPONSE_SUCCESS:
                return RESPONSE_SUCCESS;

            case RESPONSE_SYSTEM_ERROR:
                return RESPONSE_SYSTEM_ERROR;

            case RESPONSE_USER_ERROR:
                return RESPONSE_USER_ERROR;

            case RESPONSE_CLIENT_ERROR:
                return RESPONSE_CLIENT_ERROR;

            default:
                return RESPONSE_UNKNOWN;
        }
    }


    /**
     * get code from server and match with set as the string message
     *
     * @param code server error code.
     * @return string messages of the server error code
     */
    public static String serverCodeMapper(int code) {
        // Same thousands-digit split as serverResponseType; e.g. 3002 goes to systemError, which
        // maps 3002 % 1000 = 2 to BAD REQUEST.
        switch (code / 1000) {
            case RESPONSE_SUCCESS:          //  SUCCESS
                return successResponse(code);

            case RESPONSE_SYSTEM_ERROR:     //  SYSTEM ERROR
                return systemError(code);

            case RESPONSE_USER_ERROR:       //  User ERROR
                return userError(code);

            case RESPONSE_CLIENT_ERROR:     //  client ERROR
                return clientError(code);

            default:
                return UNKNOWN_MESSAGE;
        }

    }

    /**
     * get error code of client operation like no accessible the network or internet connection
     *
     * @param code server error code.
     * @return the string message of client error code.
     */
    private static String clientError(int code) {
        // 5002 % 1000 = 2 gives NO NETWORK CONNECT; any remainder other than 2 or 3 gives UNKNOWN
        // MESSAGE.
        switch (code % 1000) {

            case 2:
                return NO_NETWORK_CONNECT;

            case 3:
                return NO_INTERNET_ACCESS;

            default:
                return UNKNOWN_MESSAGE;
        }
    }

    /**
     * get error code of user operation because of someThing like cancel, not exist and ...
     *
     * @param code server error code.
     * @return the string message of user error code.
     */
    private static String userError(int code) {
        // Only remainders 1 to 3 have messages, e.g. 4003 gives NO Ad READY; all other 4xxx codes
        // give UNKNOWN MESSAGE.
        switch (code % 1000) {

            case 1:
                return TOKEN_NOT_FOUND;

            case 2:
                return NO_Ad_AVAILABLE;

            case 3:
                return NO_Ad_READY;

            default:
                return UNKNOWN_MESSAGE;
        }
    }

    /**
     * get error code of system operation
     *
     * @param code server error code.
     * @return the string message of system error code.
     */
    private static String systemError(int code) {
        // 3001 to 3003 have messages; any other 3xxx code gives UNKNOWN MESSAGE.
        switch (code % 1000) {

            case 1:
                return DB_NOT_AVAILABLE;

            case 2:
                return BAD_REQUEST;

            case 3:
                return DEVICE_ID_NOT_FOUND;

            default:
                return UNKNOWN_MESSAGE;
        }
    }

    /**
     * get success message response code
     *
     * @param code server error code.
     * @return the string message of success error code.
     */
    private static String successResponse(int code) {
        // The code is ignored, so every 2xxx code maps to the same message.
        return SUCCESS_MESSEGE;
    }
}
