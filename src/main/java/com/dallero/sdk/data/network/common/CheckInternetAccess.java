/*
 * Reports network state through ConnectivityManager's active network, with no shared state between
 * its static methods. checkInternetAccess gives a yes/no answer. Failures are logged and passed to
 * the ErrorHandler rather than thrown. detectNetworkType turns the active network into an integer
 * code. WiFi and WiMAX get a fixed code, and mobile connections are bucketed by subtype through
 * getNetworkType.
 */
package com.dallero.sdk.data.network.common;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import com.dallero.sdk.utils.ErrorHandler;
import com.dallero.sdk.utils.MrLog;

public class CheckInternetAccess {
    private static final String TAG = "Check Internet Access";
    /**
     * Passed to ErrorHandler.registerErrors as the source label, together with the method name.
     */
    private static String className = "CheckInternetAccess";

    /**
     * This method checks whether there is internet access or not.
     *
     * @param clonnectivitymanager ConnectivityManager
     * @return true if there is internet access, false otherwise.
     */
    public static boolean checkInternetAccess( ConnectivityManager clonnectivitymanager, ErrorHandler errorHandler) {
        try {
            // Checking for active network information and access state
            NetworkInfo networkInfo = clonnectivitymanager.getActiveNetworkInfo();
            // This is true whenever any active network object exists; its connected state is not
            // consulted.
            return networkInfo != null;
        } catch (SecurityException e) {
            MrLog.dalleroLog("<<<------ Exception on Ad : Error 10100 ------>>>", 5);
            errorHandler.registerErrors(e, className, "checkInternetAccess");
        } catch (Exception e) {
            MrLog.dalleroLog("<<<------ Exception on Ad : Error 15102 ------>>>", 5);
            errorHandler.registerErrors(e, className, "checkInternetAccess");
        }
        // Reached only after one of the catches, so any failure reads as "no access".
        return false;
    }

    /**
     * Returns 10 when there is no ConnectivityManager or no active network, and 4 for WiFi or
     * WiMAX. Otherwise it returns the subtype's bucket. For example, a mobile network with subtype
     * NETWORK_TYPE_EDGE goes to getNetworkType and yields 2.
     */
    public static int detectNetworkType(Context context) {
        ConnectivityManager cm =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm != null) {
            NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
            if (activeNetwork == null) {
                return 10;
            }
            if (activeNetwork.getType() == ConnectivityManager.TYPE_WIFI
                    || activeNetwork.getType() == ConnectivityManager.TYPE_WIMAX) {
                return 4;
            }

            MrLog.printLog("detectNetworkType: " + activeNetwork.getSubtype());
            int subType = activeNetwork.getSubtype();

            return getNetworkType(subType);
        }
        return 10;
    }

    /**
     * Maps a telephony subtype to a bucket code. Raw integer cases share buckets with the named
     * constants. Any subtype not listed falls to the default.
     */
    private static int getNetworkType(int networkType) {

        switch (networkType) {
            case TelephonyManager.NETWORK_TYPE_LTE:
            case 18:
                return 4;

            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_1xRTT:
            case 16:
            case 11:
                return 2;

            case TelephonyManager.NETWORK_TYPE_HSPA:
            case TelephonyManager.NETWORK_TYPE_HSPAP:
            case TelephonyManager.NETWORK_TYPE_HSDPA:
            case TelephonyManager.NETWORK_TYPE_HSUPA:
            case 17:
            case 14:
            case 6:
            case 5:
            case TelephonyManager.NETWORK_TYPE_UMTS:
            case TelephonyManager.NETWORK_TYPE_EVDO_B:
                return 3;

            // 0 differs from the 10 returned for no network, so callers can tell an unlisted
            // mobile subtype from having no connection.
            default:
                return 0;
        }
    }

}
