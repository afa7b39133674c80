/*
 * Stores and queries package-tracking rows in SQLite through the DbContentProvider superclass.
 * Inserts go through prepareData and flag updates through small ContentValues keyed by row id,
 * while reads turn a cursor into PackageTableItem objects with cursorToEntity, once for a single
 * row or repeatedly through cursorToVectorEntity for a list. Single-row reads that find a row call
 * closeDB afterwards; list reads do not. Two cleanup methods prune rows, one by the integer day
 * stamp in SQL and one row by row against the text creation time and the configured track time,
 * which falls back to the first when a stamp cannot be parsed.
 */
package com.dallero.sdk.data.local.db.tracker;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteConstraintException;
import android.database.sqlite.SQLiteOpenHelper;

import com.dallero.sdk.data.local.db.DbContentProvider;
import com.dallero.sdk.data.local.db.Operation;
import com.dallero.sdk.data.local.db.OperationSource;
import com.dallero.sdk.data.local.db.OperationType;
import com.dallero.sdk.data.local.pref.ConfigStore;
import com.dallero.sdk.data.model.StoreParent;
import com.dallero.sdk.utils.ErrorHandler;
import com.dallero.sdk.utils.MrLog;
import com.dallero.sdk.utils.Utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Vector;

public class PackagesModel extends DbContentProvider
        implements IPackageDao, IPackageSchema {
    private static final String LOG = PackagesModel.class.getSimpleName() + ": ";
    /**
     * Tag passed with every insert, query, update and delete here; deleteDuplicatedPackages builds
     * an equal Operation instead.
     */
    private OperationSource operationSource = OperationSource.PACKAGE_MODEL;

    public PackagesModel(SQLiteOpenHelper initHelper, Context initContext, Vector<Operation> operations) {
        super(initHelper, initContext, operations);
    }

    public void getSuper() {
        MrLog.printLog(this.getClass().getSimpleName() + "->" + super.toString());
    }

    @Override
    public boolean addNewPackage(PackageTableItem item) {
        // Returns true only when the insert yields a row id above 0; a constraint exception
        // reaching here is logged at level 4 and reported as false instead of propagating.
        ContentValues values = prepareData(item);
        try {
            return super.insert(getTableName(), values, operationSource) > 0;
        } catch (SQLiteConstraintException ex) {
            MrLog.printLog(LOG + ex.toString(), 4);
            return false;
        }
    }

    @Override
    public Vector<PackageTableItem> getAllNotInstalledPackages() {
        String selection = "SELECT * FROM TABLE_PACKAGE_INSTALLED WHERE KEY_IS_INSTALLED = 0";
        Cursor cursor = super.rawQuery(selection, null, operationSource);
        return cursorToVectorEntity(cursor);
    }

    @Override
    public Vector<PackageTableItem> getAllPackages() {
        String selection = "SELECT * FROM TABLE_PACKAGE_INSTALLED";
        Cursor cursor = super.rawQuery(selection, null, operationSource);
        return cursorToVectorEntity(cursor);
    }

    @Override
    public String getTableName() {
        return TABLE_PACKAGE_INSTALLED;
    }

    @Override
    public PackageTableItem getAllPackageInstalledSpecifiedByPackageName(String packageName) {
        // The name is bound as a parameter, and a null name becomes the text "null" through
        // String.valueOf. Only the first matching row is returned, or null when none match.
        String selection = "SELECT * FROM " + TABLE_PACKAGE_INSTALLED + " WHERE " + KEY_PACKAGE_NAME + "  =  " + "? ";
        Cursor cursor = super.rawQuery(selection, new String[]{String.valueOf(packageName)}, operationSource);
        return cursorToEntity(cursor, true);
    }

    @Override
    public PackageTableItem getAllPackageInstalledSpecifiedByPackageName2(String packageName) {
        // Same lookup narrowed to rows not installed and not yet marked install-sent.
        String selection = "SELECT * FROM " + TABLE_PACKAGE_INSTALLED + " WHERE " + KEY_PACKAGE_NAME + "  =  " + "? " + "AND " + KEY_IS_INSTALLED + " = 0 " + " AND " + " " + KEY_IS_INSTALL_SENT + " = 0 ";
        Cursor cursor = super.rawQuery(selection, new String[]{String.valueOf(packageName)}, operationSource);
        return cursorToEntity(cursor, true);
    }

    @Override
    public PackageTableItem getAllPackagesSpecifiedByUnsent() {
        // Returns only the first row with a pending report, either installed with install not sent
        // or removed with removal not sent; null when there is none.
        String selection = "SELECT * FROM " + TABLE_PACKAGE_INSTALLED + " WHERE " + "(" + KEY_IS_INSTALLED + "  =  1 " + " AND " + " " + KEY_IS_INSTALL_SENT + "  =  0 )" + " OR " + "(" + KEY_IS_REMOVED + "  =  1 " + " AND " + " " + KEY_IS_REMOVE_SENT + " =  0 )";
        Cursor cursor = super.rawQuery(selection, null, operationSource);
        return cursorToEntity(cursor, true);
    }

    @Override
    public void updatePackageData(PackageTableItem item, PackageTableItem item2) {
        // Copies token, ad id, ad unit, multimedia id and bid from item onto the row whose id is
        // item2's; that row's package name, flags and dates stay as they were.
        ContentValues values = new ContentValues();
        values.put(KEY_TOKEN, item.getToken());
        values.put(KEY_AD_ID, item.getAdvId());
        values.put(KEY_AD_UNIT_ID, item.getAdUnitId());
        values.put(KEY_MULTIMEDIA, item.getMultimediaId());
        values.put(KEY_BID, item.getBid());
        super.update(getTableName(), values, " " + KEY_ID + "  =  " + item2.getId(), null, operationSource);
    }

    @Override
    public void updateAppInstalled(int packageID) {
        ContentValues values = new ContentValues();
        // Each flag update sets one column to 1 for the row with this id; nothing changes when the
        // id is absent, and no method here resets a flag to 0.
        values.put(KEY_IS_INSTALLED, 1);
        super.update(getTableName(), values, " " + KEY_ID + "  =  " + packageID, null, operationSource);
    }

    @Override
    public void updateAppRemoved(int packageID) {
        ContentValues values = new ContentValues();
        values.put(KEY_IS_REMOVED, 1);
        super.update(getTableName(), values, " " + KEY_ID + "  =  " + packageID, null, operationSource);
    }

    @Override
    public void updateAppRemoveSent(int packageID) {
        ContentValues values = new ContentValues();
        values.put(KEY_IS_REMOVE_SENT, 1);
        super.update(getTableName(), values, " " + KEY_ID + "  =  " + packageID, null, operationSource);
    }

    @Override
    public void updateAppSent(int packageID) {
        ContentValues values = new ContentValues();
        values.put(KEY_IS_INSTALL_SENT, 1);
        super.update(getTableName(), values, " " + KEY_ID + "  =  " + packageID, null, operationSource);
    }

    @Override
    public void databaseCleanUps2(ConfigStore configStore, ErrorHandler errorHandler, int today) {
        // Iterates a vector read up front, so deleting rows inside the loop does not disturb the
        // iteration.
        Vector<PackageTableItem> items = getAllPackages();
        for (PackageTableItem item : items) {
            // Deletes rows whose removal was sent or whose tracking time has passed;
            // rows without a creation time get the current time.

            String whereId = KEY_ID + " =  " + item.getId();
            if (item.getIsRemoved() == 1 && item.getIsRemoveSent() == 1)
                super.delete(TABLE_PACKAGE_INSTALLED, whereId, null, operationSource);
            else {
                // The current time is formatted here and parsed back below, so both compared dates
                // use the same pattern and whole-second precision.
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd/M/yyyy HH:mm:ss");
                String currentTime = simpleDateFormat.format(new Date());
                MrLog.printLog("item id->" + item.getId() + " || created_at->" + item.getCreated_at());
                // A stamp written here is not aged in this pass, so the row is first checked
                // against the track time on a later call.
                if ("".equals(item.getCreated_at()) || item.getCreated_at() == null) {
                    ContentValues values = new ContentValues();
                    values.put(KEY_CREATED_AD, currentTime);
                    super.update(TABLE_PACKAGE_INSTALLED, values, whereId, null, operationSource);
                } else {
                    try {
                        String saveTime = item.getCreated_at();
                        Date savedDate = simpleDateFormat.parse(saveTime);
                        Date now = simpleDateFormat.parse(currentTime);
                        long[] diff = Utils.printDifference(savedDate, now);
                        // Element 1 of the Utils.printDifference result, held in min, is compared
                        // with configStore.getTrackTime(); equal or greater deletes the row.
                        long min = diff[1];
                        if (min >= configStore.getTrackTime())
                            super.delete(TABLE_PACKAGE_INSTALLED, whereId, null, operationSource);
                    } catch (ParseException | NullPointerException e) {
                        // On a bad stamp the error is registered and the whole date-based sweep
                        // runs, once for each such row in this pass.
                        errorHandler.registerErrors(e, "PackageModel", "databaseCleanUps2");
                        databaseCleanUps(today);
                    }

                }
            }


        }

    }

    @Override
    public void databaseCleanUps(int today) {
        // Example with today 100: KEY_DATE 97 gives 3 > 2 and the row is deleted if
        // KEY_IS_INSTALLED is 0, while 98 gives 2 and it stays. Any difference above 71 or 8871 is
        // already above 2, so the first test decides; a NULL KEY_DATE makes the difference NULL
        // and matches none of them.
        String part1 = "" + today + "  -  " + KEY_DATE + "  > 2  OR ";
        String part3 = "" + today + "  -  " + KEY_DATE + "  > 71  OR ";
        String part5 = "" + today + "  -  " + KEY_DATE + "  > 8871  ";
        String query = "((" + " " + part1 + part3 + part5 + ") " + " AND " + " " + KEY_IS_INSTALLED + "  =  " + 0 + " )" + " OR  " + "(" + KEY_IS_REMOVED + " = 1 " + " AND " + " " + KEY_IS_REMOVE_SENT + " =  1 ) ";
        super.delete(TABLE_PACKAGE_INSTALLED, query, null, operationSource);
    }

    @Override
    public void deleteDuplicatedPackages() {
        // Keeps one KEY_ID for each KEY_AD_ID group, as SQLite picks it for the bare column under
        // GROUP BY, so this query does not fix which duplicate survives; rows with a NULL ad id
        // fall into one group.
        String query = "delete FROM TABLE_PACKAGE_INSTALLED where " +
                "" + KEY_ID + " " + "not in (SELECT " + KEY_ID + " FROM " + TABLE_PACKAGE_INSTALLED + " " +
                "group by " + KEY_AD_ID + " ) ";
        super.execSQL(query, new Operation(OperationType.DELETE, OperationSource.PACKAGE_MODEL));
    }

    @Override
    public void deletePackageName(int id) {
        super.delete(TABLE_PACKAGE_INSTALLED, " " + KEY_ID + "  =  " + id, null, operationSource);
    }

    @Override
    protected ContentValues prepareData(StoreParent object) {
        // The cast throws ClassCastException for any other StoreParent type; KEY_ID is left out so
        // SQLite assigns it, and isSent is written to KEY_IS_INSTALL_SENT.
        PackageTableItem item = (PackageTableItem) object;
        ContentValues values = new ContentValues();
        values.put(KEY_AD_ID, item.getAdvId());
        values.put(KEY_PACKAGE_NAME, item.getPackageName());
        values.put(KEY_AD_UNIT_ID, item.getAdUnitId());
        values.put(KEY_MULTIMEDIA, item.getMultimediaId());
        values.put(KEY_IS_INSTALLED, item.getIsInstalled());
        values.put(KEY_IS_INSTALL_SENT, item.getIsSent());
        values.put(KEY_IS_REMOVED, item.getIsRemoved());
        values.put(KEY_IS_REMOVE_SENT, item.getIsRemoveSent());
        values.put(KEY_PRIZE_ENABLE, item.getPrizeEnable());
        values.put(KEY_TOKEN, item.getToken());
        values.put(KEY_BID, item.getBid());
        values.put(KEY_DATE, item.getDate());
        values.put(KEY_CREATED_AD, item.getCreated_at());
        return values;
    }

    @Override
    protected PackageTableItem cursorToEntity(Cursor cursor, boolean outerLoop) {
        // Returns null for a missing or empty cursor without calling closeDB.
        if ((cursor == null) || (cursor.getCount() == 0))
            return null;
        // A fresh cursor sits at -1 and is moved to its first row; a cursor passed from
        // cursorToVectorEntity is already positioned and is read where it stands.
        if (cursor.getPosition() == -1) {
            cursor.moveToFirst();
        }
        PackageTableItem item = new PackageTableItem();
        item.setId(cursor.getInt(cursor.getColumnIndex(KEY_ID)));
        item.setAdvId(cursor.getInt(cursor.getColumnIndex(KEY_AD_ID)));
        item.setPrizeEnable(cursor.getInt(cursor.getColumnIndex(KEY_PRIZE_ENABLE)));
        item.setMultimediaId(cursor.getInt(cursor.getColumnIndex(KEY_MULTIMEDIA)));
        item.setPackageName(cursor.getString(cursor.getColumnIndex(KEY_PACKAGE_NAME)));

        item.setToken(cursor.getString(cursor.getColumnIndex(KEY_TOKEN)));
        item.setAdUnitId(cursor.getString(cursor.getColumnIndex(KEY_AD_UNIT_ID)));

        item.setIsInstalled(cursor.getInt(cursor.getColumnIndex(KEY_IS_INSTALLED)));
        item.setIsSent(cursor.getInt(cursor.getColumnIndex(KEY_IS_INSTALL_SENT)));
        item.setIsRemoved(cursor.getInt(cursor.getColumnIndex(KEY_IS_REMOVED)));
        item.setIsRemoveSent(cursor.getInt(cursor.getColumnIndex(KEY_IS_REMOVE_SENT)));
        item.setBid(cursor.getInt(cursor.getColumnIndex(KEY_BID)));
        item.setDate(cursor.getInt(cursor.getColumnIndex(KEY_DATE)));
        item.setCreated_at(cursor.getString(cursor.getColumnIndex(KEY_CREATED_AD)));
        // Single-row lookups pass true and close the database after this one row; the list reader
        // passes false so it can go on reading rows.
        if (outerLoop)
            super.closeDB();
        return item;
    }

    @Override
    protected Vector<PackageTableItem> cursorToVectorEntity(Cursor cursor) {
        Vector<PackageTableItem> packageTableArray = new Vector<>();
        // Never returns null: a missing or empty cursor yields an empty vector.
        if ((cursor == null) || (cursor.getCount() == 0))
            return packageTableArray;
        else
            cursor.moveToFirst();
        if (cursor.getCount() > 0) {
            do {
                packageTableArray.add(cursorToEntity(cursor, false));
            } while (cursor.moveToNext());
        }
        return packageTableArray;
    }

}
