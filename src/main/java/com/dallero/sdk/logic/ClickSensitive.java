/*
 * Base class for ad types that react to a click by recording the advertised app's package for
 * install tracking and by reporting ad stats. When an ad names a package, the installed app is
 * checked against the ad's version code. An app that already satisfies the ad is reported to the
 * server at once with action type 2. Otherwise a tracking row stamped with today's date is stored
 * in the packages table. InternalChecking later scans those rows to detect the install and report
 * it.
 */
package com.dallero.sdk.logic;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.dallero.sdk.data.local.db.SqliteDB;
import com.dallero.sdk.data.local.db.tracker.PackageTableItem;
import com.dallero.sdk.data.local.db.tracker.PackagesModel;
import com.dallero.sdk.data.model.AdObject;
import com.dallero.sdk.utils.MrLog;

import java.text.SimpleDateFormat;
import java.util.Date;

public abstract class ClickSensitive {

    /**
     * A null or empty package name skips tracking entirely; only a non-empty one reaches the
     * package manager or the database.
     */
    protected void initializeTracker(MainProcessor mainProcessor, AdObject object) {
        if (object.getPackageName() != null && !"".equals(object.getPackageName())) {
            if (!isPackageExist(mainProcessor.getContext(), object.getPackageName(), object.getVersionCode(), object.isRequired())) {
                PackageTableItem packageItem = createNewPackageItem(object);
                tryToInsert(mainProcessor.getDb(), packageItem);
            } else {
                MainHandler.sendInstalledApp(mainProcessor, createNewPackageItem(object), 2);
            }
        }

    }

    /**
     * Returns true only when the package is installed and the ad's version rule is met: a version
     * code of zero or below, or isRequired false, accepts any installed version. Otherwise the
     * installed version must be strictly greater, so required 5 with installed 5 gives false. A
     * missing context or package also gives false.
     */
    private boolean isPackageExist(Context mainContext, String packageName, int versionCode, boolean isRequired) {
        PackageManager pm;
        if (mainContext == null)
            return false;
        else
            pm = mainContext.getPackageManager();

        try {
            PackageInfo packageInfo = pm.getPackageInfo(packageName, 0);
            if (versionCode <= 0 || !isRequired || (packageInfo.versionCode > versionCode)) {
                MrLog.printLog("----------->>>> package Existed <<<<----------");
                return true;
            }
            return false;
        } catch (PackageManager.NameNotFoundException e) {
            MrLog.printLog("----------->>>> package NOT FOUND <<<<----------");
            return false;
        }
    }

    private PackageTableItem createNewPackageItem(AdObject object) {
        Date date = new Date();
        // Stored as an eight-digit year-month-day int, so a later day always compares larger; the
        // date cleanup and checkBackwardValidate rely on that ordering.
        String dateToday = new SimpleDateFormat("yyyyMMdd").format(date);
        // Must stay in the same pattern InternalChecking.isPackageValid parses, or every tracked
        // row fails parsing there and is deleted.
        String system_date = new SimpleDateFormat("dd/M/yyyy HH:mm:ss").format(new Date());
        int d = Integer.parseInt(dateToday);
        PackageTableItem packageItem = new PackageTableItem();
        packageItem.setAdvId(object.getmId());
        packageItem.setPackageName(object.getPackageName());
        packageItem.setIsSent(0);
        packageItem.setAdUnitId(object.getUnitCode());
        packageItem.setToken(object.getToken());
        packageItem.setIsInstalled(0);
        packageItem.setIsRemoved(0);
        packageItem.setIsRemoveSent(0);
        packageItem.setDate(d);
        packageItem.setCreated_at(system_date);
        return packageItem;
    }

    /**
     * Keeps one row per package name: a row already tracked for this name is updated from the new
     * item instead of a second row being added.
     */
    private void tryToInsert(SqliteDB db, PackageTableItem packageItem) {
        PackagesModel model = db.getPackagesModel();
        PackageTableItem existsPkg = model.getAllPackageInstalledSpecifiedByPackageName(packageItem.getPackageName());
        if (existsPkg == null) {
            model.addNewPackage(packageItem);
        } else {
            model.updatePackageData(packageItem, existsPkg);
        }
    }

    protected void serverActions(MainProcessor mainProcessor, long statId) {
        MainHandler.sendAdStats(mainProcessor, statId);
    }

}
