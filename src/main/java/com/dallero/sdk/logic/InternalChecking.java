/*
 * Periodic maintenance for the SDK. It uploads the stored error logs and cleans up the packages
 * and units tables. It sends at most one pending stat, then either reports one pending install or
 * removal or scans the tracked packages for new installs. internalChecking runs checkin, then
 * sendInstalledApps, then SdkInitialize.initialize, in that order.
 */
package com.dallero.sdk.logic;

import android.content.pm.PackageManager;
import android.util.Log;

import com.dallero.sdk.data.local.db.errorlog.ErrorLogItem;
import com.dallero.sdk.data.local.db.stat.StatItems;
import com.dallero.sdk.data.local.db.tracker.PackageTableItem;
import com.dallero.sdk.data.network.system.SdkInitialize;
import com.dallero.sdk.utils.ErrorHandler;
import com.dallero.sdk.utils.MrLog;
import com.dallero.sdk.utils.Utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Vector;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class InternalChecking {
    private static String className = "InternalChecking";

    /**
     * The eight-digit yyyyMMdd value of today is what the package cleanup compares stored row
     * dates against. Error logs are synced first, before any cleanup step runs.
     */
    static void checkin(MainProcessor mainProcessor) {

        Date date = new Date();
        String dateToday = new SimpleDateFormat("yyyyMMdd").format(date);
        int dd = Integer.parseInt(dateToday);
        logSync(mainProcessor);
        mainProcessor.getDb().printReferene();
        mainProcessor.getDb().getPackagesModel().databaseCleanUps2(mainProcessor.getConfigStore(), mainProcessor.getErrorHandler(), dd);
        mainProcessor.getDb().getPackagesModel().deleteDuplicatedPackages();
        mainProcessor.getDb().getUnitModel().updateIntertitialTimeAds();
        syncStats(mainProcessor);
    }

    /**
     * Sends only one unsent stat per checkin; any others wait for later runs.
     */
    private static void syncStats(MainProcessor mainProcessor) {
        StatItems item = mainProcessor.getDb().getStatModel().getUnsentStatItem();
        if (item != null) {
            MrLog.printLog(item.toString(), Log.INFO);
            MainHandler.sendAdStats(mainProcessor, item.getId());
        }
    }

    /**
     * Handles at most one unsent row per call, reporting an install with action type 1 or a
     * removal. The install scan runs only when no such row is pending. A package found installed
     * during the scan is only marked in the database, and a later call reports it.
     */
    public static void sendInstalledApps(MainProcessor mainProcessor) {
        PackageTableItem packageItem = mainProcessor.getDb().getPackagesModel().getAllPackagesSpecifiedByUnsent();
        if (packageItem != null) {
            if (packageItem.getIsInstalled() == 1 && packageItem.getIsSent() == 0)
                MainHandler.sendInstalledApp(mainProcessor, packageItem, 1);
            else if (packageItem.getIsRemoved() == 1 && packageItem.getIsSent() == 0)
                MainHandler.setRemovedApp(mainProcessor, packageItem);
        } else {
            List<PackageTableItem> allPackages = mainProcessor.getDb().getPackagesModel().getAllNotInstalledPackages();
            for (PackageTableItem item : allPackages) {
                // Rows past the configured track time are deleted rather than checked, so an
                // install after that window is never recorded.
                boolean isNotExpired = isPackageValid(mainProcessor.getErrorHandler(), item, mainProcessor.getConfigStore().getTrackTime());
                if (isNotExpired) {
                    String packageName = item.getPackageName();
                    try {
                        mainProcessor.getContext().getPackageManager().getApplicationInfo(packageName, 0);
                        mainProcessor.getDb().getPackagesModel().updateAppInstalled(item.getId());
                    } catch (PackageManager.NameNotFoundException e) {
                        // not installed yet
                    } catch (Exception e) {
                        MrLog.dalleroLog("<<<------ Exception on Ad : Error 15111 ------>>>", Log.WARN);
                        mainProcessor.getErrorHandler().registerErrors(e, className, "sendInstalledApps");
                    }
                } else mainProcessor.getDb().getPackagesModel().deletePackageName(item.getId());
            }
        }
    }

    /**
     * Compares the row's created_at with the current time in the same pattern and treats element 1
     * of Utils.printDifference's result as minutes. With trackTime 60, a row made 45 minutes ago
     * is valid and one made 90 minutes ago is not. An unparsable date gives false, so the row is
     * deleted. A null created_at makes SimpleDateFormat.parse throw NullPointerException, which
     * falls back to the day-based check.
     */
    private static boolean isPackageValid(ErrorHandler errorHandler, PackageTableItem t, int trackTime) {

        long mins;
        SimpleDateFormat sdf = new SimpleDateFormat("dd/M/yyyy HH:mm:ss");
        String date = new SimpleDateFormat("dd/M/yyyy HH:mm:ss").format(new Date());

        String date_ = t.getCreated_at();

        try {
            Date d1 = sdf.parse(date_), d2 = sdf.parse(date);
            long[] diff = Utils.printDifference(d1, d2);
            mins = diff[1];
            return mins < trackTime;
        } catch (ParseException e) {
            errorHandler.registerErrors(e, className, "isPackageValid");
            return false;
        } catch (NullPointerException e) {
            errorHandler.registerErrors(e, className, "isPackageValid");
            return checkBackwardValidate(t);
        }
    }

    /**
     * Subtracting yyyyMMdd ints yields a positive number whenever the stored date is an earlier
     * day, though not a count of days across months. A row stamped today gives 0 and so false.
     */
    private static boolean checkBackwardValidate(PackageTableItem t) {

        Date date = new Date();
        String dateToday = new SimpleDateFormat("yyyyMMdd").format(date);
        int dd = Integer.parseInt(dateToday);
        int day = dd - t.getDate();
        return day > 0;

    }

    /**
     * syncIds and the JSON array are built in the same loop, so the ids sent match the logged
     * errors, which are read in the order getAllLogs returns them. Nothing is sent when there are
     * no logs.
     */
    private static void logSync(MainProcessor mainProcessor) {
        Vector<ErrorLogItem> all = mainProcessor.getDb().getErrorLogModel().getAllLogs();
        if (all != null && all.size() > 0) {
            String[] syncIds = new String[all.size()];
            JSONArray errors = new JSONArray();
            for (int n = 0; n < all.size(); n++) {
                syncIds[n] = all.get(n).getId() + "";
                JSONObject jMain = new JSONObject();
                try {
                    jMain.put("error", all.get(n).getError());
                    jMain.put("created_at", all.get(n).getDate());
                    errors.put(jMain);
                } catch (JSONException e) {
                    mainProcessor.getErrorHandler().registerErrors(e, className, "logSync");
                }

            }

            Log.v("errors", errors.toString());
            MainHandler.sendErrorLogs(mainProcessor, errors.toString(), syncIds);
        }
    }

    public static void internalChecking(MainProcessor mainProcessor) {
        checkin(mainProcessor);
        sendInstalledApps(mainProcessor);
        SdkInitialize.initialize(mainProcessor);
    }
}
