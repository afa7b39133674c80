/*
 * Singleton SQLiteOpenHelper for the SDK database: it creates five tables, upgrades them, and
 * builds five table models that share it and one Vector of in-flight operations. getInstance must
 * be used to obtain it, since the constructor leaves the models and the list unset and init needs
 * the list already in place. On upgrade to the current version four tables are dropped and
 * recreated, while the error log table keeps its rows. Otherwise, missing columns are added from
 * each model's column and query arrays.
 */
package com.dallero.sdk.data.local.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.dallero.sdk.data.local.db.ads.AdsModel;
import com.dallero.sdk.data.local.db.errorlog.ErrorLogModel;
import com.dallero.sdk.data.local.db.stat.StatModel;
import com.dallero.sdk.data.local.db.tracker.PackagesModel;
import com.dallero.sdk.data.local.db.unit.UnitModel;
import com.dallero.sdk.utils.MrLog;

import java.util.Vector;

/**
 * database access
 */
public class SqliteDB extends SQLiteOpenHelper {

    // All Static variables
    // Database Version
    private static final int DATABASE_VERSION = 45;

    // Database Name
    private static final  String DATABASE_NAME = "ADWATCH";
    /**
     * Set lazily in getInstance; onCreate checks it before creating any table.
     */
    private static SqliteDB instance ;
    private AdsModel adsModel ;
    private UnitModel unitModel ;
    private StatModel statModel ;
    private ErrorLogModel errorLogModel ;
    private PackagesModel packagesModel ;

    /**
     * One list for all models, so closeDB in any model waits for operations started by the others.
     */
    private Vector<Operation> operationList;

    /**
     * Synchronized so two threads cannot build two helpers with separate operation lists. The
     * context from the first call is kept; contexts passed on later calls are ignored.
     */
    public static synchronized SqliteDB getInstance(Context context){
        if (instance == null) {
            instance = new SqliteDB(context);
            // Assigned before init because each model's constructor receives this list.
            instance.operationList = new Vector<Operation>() ;
            instance.init(context);
        }

        return instance ;
    }

    private SqliteDB(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    public void printReferene(){

    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        MrLog.printLog("SQLiteDB");

        // Every statement uses IF NOT EXISTS, so onUpgrade can run this on a database where some
        // tables already exist without an error.
        if(instance != null) {
            String CREATE_TABLE_AD_LIST =
                    "CREATE TABLE IF NOT EXISTS TABLE_ADVERTISEMENTS ( KEY_ID INTEGER PRIMARY KEY, KEY_AD_ID INTEGER ,  KEY_AD_TITLE TEXT , KEY_AD_UNIT_ID TEXT , KEY_AD_TYPE INTEGER , KEY_AD_LOGO TEXT , KEY_AD_LINK TEXT , KEY_AD_END_WEB TEXT , KEY_SMS_TXT TEXT , KEY_AD_ACTION TEXT , KEY_AD_ACTION_TYPE INTEGER , KEY_PACKAGE_NAME TEXT , KEY_SMS_NUMBER TEXT , KEY_LAST_CHANGED TEXT , KEY_MARKET_LOGO TEXT , KEY_AD_FORCELINK INTEGER , KEY_AD_FORCETEXT TEXT , KEY_DATE TEXT , KEY_VERSION_CODE INTEGER , KEY_IS_PUBLIC INTEGER , KEY_IS_REQUIRED INTEGER , KEY_AD_ORIENTATION INTEGER , KEY_TOKEN TEXT ) ; ";
            // create a table to save logged errors
            String CREATE_TABLE_ERROR_LOG =
                    "CREATE TABLE IF NOT EXISTS TABLE_ERROR_LOGS ( KEY_ID INTEGER PRIMARY KEY AUTOINCREMENT, KEY_ERROR TEXT , KEY_DATE TEXT ) ;";

            // create a table to track installed packages
            String CREATE_TABLE_PACKAGE_INSTALLED =
                    "CREATE TABLE IF NOT EXISTS TABLE_PACKAGE_INSTALLED(KEY_ID  INTEGER PRIMARY KEY ,  KEY_PACKAGE_NAME TEXT ,   KEY_MULTIMEDIA_ID INTEGER,  KEY_AD_ID  INTEGER ,  KEY_AD_UNIT_ID TEXT , KEY_DATE  INTEGER ,  KEY_IS_INSTALLED  INTEGER ,  KEY_IS_INSTALL_SENT  INTEGER  ,  KEY_IS_REMOVED  INTEGER  ,  KEY_IS_REMOVE_SENT  INTEGER  ,  KEY_BID  INTEGER  ,  KEY_TOKEN TEXT , KEY_CREATED_AD TEXT ,  KEY_PRIZE_ENABLE INTEGER  ) ; ";
            // create a table to save ad stats
            String CREATE_TABLE_TRACK_STAT =
                    " CREATE TABLE IF NOT EXISTS TABLE_AD_STAT ( KEY_ID INTEGER PRIMARY KEY AUTOINCREMENT , KEY_AD_ID INTEGER , KEY_TOKEN TEXT , KEY_STATE INTEGER , KEY_IS_TEST_MODE INTEGER , KEY_VIEW_PERCENT INTEGER , KEY_POSITION_VIEWED INTEGER , KEY_ACTION_CODE INTEGER , KEY_MUTED INTEGER , KEY_AD_CLOSED INTEGER , KEY_VIDEO_QUALITY INTEGER , KEY_FORCE_CLICK INTEGER , KEY_SKIP_CLICKED INTEGER , KEY_UNIT_CODE TEXT , KEY_EVENT TEXT , KEY_DATE TEXT ) ;";

            String CREATE_TABLE_AD_UNIT_ITEMS =
                    "CREATE TABLE IF NOT EXISTS AD_UNIT_ITEMS ( KEY_ID INTEGER PRIMARY KEY AUTOINCREMENT , KEY_NAME TEXT , KEY_AD_UNIT_ID TEXT , KEY_TYPE TEXT , KEY_COUNT  INTEGER , KEY_IS_FOR_TIME  INTEGER , KEY_IS_CLOSE_ENABLE  INTEGER , KEY_POPUP_ENABLE  INTEGER , KEY_IS_SKIP_ENABLE  INTEGER , KEY_HAS_FORCELINK  INTEGER , KEY_IS_CLOSE_TIMER_ENABLE  INTEGER , KEY_REWARDIING_VALUE TEXT , KEY_IS_FULL_SCREEN INTEGER , KEY_AD_TYPE INTEGER , KEY_LAST_TIME TEXT ) ; ";

            db.execSQL(CREATE_TABLE_AD_LIST);
            db.execSQL(CREATE_TABLE_ERROR_LOG);

            db.execSQL(CREATE_TABLE_PACKAGE_INSTALLED);
            db.execSQL(CREATE_TABLE_TRACK_STAT);

            db.execSQL(CREATE_TABLE_AD_UNIT_ITEMS);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // For the current version the four data tables are dropped and onCreate rebuilds them
        // empty; TABLE_ERROR_LOGS is not dropped, so IF NOT EXISTS leaves it and its rows
        // unchanged.
        if (newVersion == DATABASE_VERSION) {
            recreateTables(db);
            onCreate(db);
            return;
        }
        // Tables missing from the old schema are created first, so the column checks below run
        // against tables that exist.
        onCreate(db);
        // Each pair of arrays is read by index: query[i] runs when column tableColumns[i] is
        // absent, so both arrays must be the same length and in the same order.
        checkFieldExist(db, "TABLE_PACKAGE_INSTALLED", PackagesModel.updateColumnsForPackageTable, PackagesModel.updateQueryForPackageTable);
        checkFieldExist(db, "TABLE_ADVERTISEMENTS", AdsModel.updateColumnsForAdvertisementTable, AdsModel.updateQueryForAdvertisementTable);
        checkFieldExist(db, "TABLE_AD_STAT", StatModel.updateColumnsForAdvertisementTable, StatModel.updateQueryForAdvertisementTable);
        checkFieldExist(db, "AD_UNIT_ITEMS", UnitModel.updateColumnsForUnitTable, UnitModel.updateQueryForUnitTable);
    }

    private void recreateTables(SQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS TABLE_PACKAGE_INSTALLED");
        db.execSQL("DROP TABLE IF EXISTS TABLE_ADVERTISEMENTS");
        db.execSQL("DROP TABLE IF EXISTS TABLE_AD_STAT");
        db.execSQL("DROP TABLE IF EXISTS AD_UNIT_ITEMS");
    }

    /**
     * Every model gets the same helper, context and operation list; they are built only once, on
     * the first getInstance call.
     */
    private void init(Context context) {
        adsModel = new AdsModel(instance , context , instance.operationList) ;
        statModel = new StatModel(instance, context, instance.operationList);
        unitModel = new UnitModel(instance, context, instance.operationList);
        errorLogModel = new ErrorLogModel(instance, context, instance.operationList);
        packagesModel = new PackagesModel(instance, context, instance.operationList);
    }

    // runs the matching query for every column missing from the table
    private void checkFieldExist(SQLiteDatabase db, String table, String[] tableColumns, String[] query) {
        String result = "";
        Cursor cursor = db.rawQuery("PRAGMA table_info(" + table + ")", null);
        // count grows by one for each table_info row whose name differs and resets to zero on a
        // match, so it equals the row count only when no row names the column. Example: checking
        // KEY_COUNT against a table with KEY_ID, KEY_NAME and KEY_TYPE gives count 3 against
        // getCount 3, so query[i] runs; checking KEY_NAME stops at the second row with count 0.
        for (int i = 0; i < tableColumns.length; i++) {
            int count = 0;
            // Rewound for each wanted column because the inner loop leaves the cursor at the match
            // or past the last row.
            cursor.moveToFirst();
            do {
                // A row without a name column is counted as a non-match.
                int nameIndex = cursor.getColumnIndex("name");
                if (nameIndex != -1) {
                    result = cursor.getString(nameIndex);
                    if (result.equals(tableColumns[i])) {
                        count = 0;
                        break;
                    } else {
                        count++;
                    }
                } else {

                    count++;
                }

            } while (cursor.moveToNext());

            if (count == cursor.getCount()) {
                db.execSQL(query[i]);
            }
        }
        cursor.close();
    }

    public AdsModel getAdsModel() {
        return adsModel;
    }

    public ErrorLogModel getErrorLogModel() {
        return errorLogModel;
    }

    public PackagesModel getPackagesModel() {
        return packagesModel;
    }

    public StatModel getStatModel() {
        return statModel;
    }

    public UnitModel getUnitModel() {
        return unitModel;
    }
}
