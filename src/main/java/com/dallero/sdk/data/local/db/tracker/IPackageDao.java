package com.dallero.sdk.data.local.db.tracker;

import com.dallero.sdk.data.local.pref.ConfigStore;
import com.dallero.sdk.utils.ErrorHandler;

import java.util.Vector;

public interface IPackageDao {
    boolean addNewPackage(PackageTableItem item);

    Vector<PackageTableItem> getAllNotInstalledPackages();

    Vector<PackageTableItem> getAllPackages();

    PackageTableItem getAllPackageInstalledSpecifiedByPackageName(String packageAlias);

    PackageTableItem getAllPackageInstalledSpecifiedByPackageName2(String packageAlias);

    /**
     * Returns one row even when several match.
     */
    PackageTableItem getAllPackagesSpecifiedByUnsent();

    /**
     * Copies token, ad ids, multimedia id and bid from the first item to the row with the second
     * item's id.
     */
    void updatePackageData(PackageTableItem packageTableItem, PackageTableItem packageTableItem_2);

    /**
     * These four setters only ever write 1 to their flag.
     */
    void updateAppInstalled(int id);

    void updateAppRemoved(int id);

    void updateAppRemoveSent(int integer);

    void updateAppSent(int integer);


    /**
     * Keeps one row per ad id and deletes the other duplicates.
     */
    void deleteDuplicatedPackages();

    void deletePackageName(int id);

    /*
    * This will be delete the table row when it is not installed and then time has expired,
    * or when its removal was already sent
    */
    void databaseCleanUps(int today);

    void databaseCleanUps2(ConfigStore cs , ErrorHandler errorHandler,int today);
}
