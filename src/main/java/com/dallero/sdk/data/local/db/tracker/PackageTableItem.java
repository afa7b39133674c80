/*
 * Holds one row of the package-tracking table in memory; PackagesModel fills it from a cursor and
 * turns it into ContentValues for inserts, with each field mapped to one column and isSent stored
 * in the install-sent column.
 */
package com.dallero.sdk.data.local.db.tracker;

import com.dallero.sdk.data.model.StoreParent;

public class PackageTableItem extends StoreParent {
    /**
     * Row key assigned by the database on insert; the update and delete methods of PackagesModel
     * find rows by this value.
     */
    int id;
    String packageName;
    /**
     * When stamped by databaseCleanUps2 it has the form dd/M/yyyy HH:mm:ss, which that method
     * parses back; null or empty means not yet stamped.
     */
    String created_at;
    String token;
    String adUnitId;
    int advId;
    int multimediaId;
    int prizeEnable;
    /**
     * Whole-number stamp that databaseCleanUps subtracts from its today argument, deleting
     * uninstalled rows once the difference exceeds 2.
     */
    int date;
    int bid;
    /**
     * Flag 0 or 1 stored in KEY_IS_INSTALL_SENT; updateAppSent sets it to 1 in the row.
     */
    int isSent;
    /**
     * Flags 0 or 1: a row with isRemoved and isRemoveSent both 1 is deleted by either cleanup
     * method, and isInstalled 0 with isSent 0 is what
     * getAllPackageInstalledSpecifiedByPackageName2 selects.
     */
    int isInstalled;
    int isRemoved;
    int isRemoveSent;

    /**
     * Leaves created_at, token and adUnitId null; a null created_at gets the current time from
     * databaseCleanUps2 on its next pass.
     */
    public PackageTableItem(int id, String packageName, int advId, int multimediaId, int prizeEnable, int date, int bid, int isSent, int isInstalled, int isRemoved, int isRemoveSent) {
        this.id = id;
        this.packageName = packageName;
        this.advId = advId;
        this.multimediaId = multimediaId;
        this.prizeEnable = prizeEnable;
        this.date = date;
        this.bid = bid;
        this.isSent = isSent;
        this.isInstalled = isInstalled;
        this.isRemoved = isRemoved;
        this.isRemoveSent = isRemoveSent;
    }

    /**
     * Used by cursorToEntity, which then fills every field through the setters.
     */
    public PackageTableItem() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public int getMultimediaId() {
        return multimediaId;
    }

    public void setMultimediaId(int multimediaId) {
        this.multimediaId = multimediaId;
    }

    public int getAdvId() {
        return advId;
    }

    public void setAdvId(int advId) {
        this.advId = advId;
    }

    public int getPrizeEnable() {
        return prizeEnable;
    }

    public void setPrizeEnable(int prizeEnable) {
        this.prizeEnable = prizeEnable;
    }

    public int getDate() {
        return date;
    }

    public void setDate(int date) {
        this.date = date;
    }

    public int getIsInstalled() {
        return isInstalled;
    }

    public void setIsInstalled(int isInstalled) {
        this.isInstalled = isInstalled;
    }

    public int getIsSent() {
        return isSent;
    }

    public void setIsSent(int isSent) {
        this.isSent = isSent;
    }

    public int getIsRemoved() {
        return isRemoved;
    }

    public void setIsRemoved(int isRemoved) {
        this.isRemoved = isRemoved;
    }

    public int getIsRemoveSent() {
        return isRemoveSent;
    }

    public void setIsRemoveSent(int isRemoveSent) {
        this.isRemoveSent = isRemoveSent;
    }

    public int getBid() {
        return bid;
    }

    public void setBid(int bid) {
        this.bid = bid;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /**
     * Prints every field, including token and created_at.
     */
    @Override
    public String toString() {
        return "PackageTableItem{" +
                "id=" + id +
                ", packageName='" + packageName + '\'' +
                ", created_at='" + created_at + '\'' +
                ", token='" + token + '\'' +
                ", adUnitId='" + adUnitId + '\'' +
                ", advId=" + advId +
                ", multimediaId=" + multimediaId +
                ", prizeEnable=" + prizeEnable +
                ", date=" + date +
                ", bid=" + bid +
                ", isSent=" + isSent +
                ", isInstalled=" + isInstalled +
                ", isRemoved=" + isRemoved +
                ", isRemoveSent=" + isRemoveSent  + '}';
    }
}
