/*
 * Declares the package-tracking table: its name and column names, the CREATE statement, ALTER
 * statements that add later columns to an existing table, and column lists. PackagesModel
 * implements this interface, so its SQL uses these constants directly, and its flag columns hold 0
 * or 1 as written there.
 */
package com.dallero.sdk.data.local.db.tracker;

import com.dallero.sdk.data.local.db.Schema;

/**
 * Schema is mapping fields to a class model
 */

public interface IPackageSchema extends Schema {

    public static final String TABLE_PACKAGE_INSTALLED = "TABLE_PACKAGE_INSTALLED";
    /**
     * Declared INTEGER PRIMARY KEY, so in SQLite it aliases the rowid; PackagesModel.prepareData
     * never writes it, and the database assigns the id on insert.
     */
    public static final String KEY_ID = "KEY_ID";
    public static final String KEY_PACKAGE_NAME = "KEY_PACKAGE_NAME";
    public static final String KEY_MULTIMEDIA = "KEY_MULTIMEDIA_ID";
    public static final String KEY_AD_ID = "KEY_AD_ID";
    public static final String KEY_PRIZE_ENABLE = "KEY_PRIZE_ENABLE";
    public static final String KEY_DATE = "KEY_DATE";
    public static final String KEY_IS_INSTALLED = "KEY_IS_INSTALLED";
    public static final String KEY_IS_INSTALL_SENT = "KEY_IS_INSTALL_SENT";
    public static final String KEY_IS_REMOVED = "KEY_IS_REMOVED";
    public static final String KEY_IS_REMOVE_SENT = "KEY_IS_REMOVE_SENT";
    public static final String KEY_TOKEN = "KEY_TOKEN";
    public static final String KEY_BID = "KEY_BID";
    /**
     * Holds the creation time as text in the dd/M/yyyy HH:mm:ss form that
     * PackagesModel.databaseCleanUps2 writes and parses back.
     */
    public static final String KEY_CREATED_AD = "KEY_CREATED_AD";
    public static final String KEY_AD_UNIT_ID = "KEY_AD_UNIT_ID";

    /**
     * IF NOT EXISTS makes the statement do nothing when the table is already there; a table made
     * by it already has every column that the ALTER statements below add.
     */
    String CREATE_TABLE_PACKAGE_INSTALLED =
            "CREATE TABLE IF NOT EXISTS" +
                    " " + TABLE_PACKAGE_INSTALLED + "" +
                    "(" +
                    KEY_ID + "  INTEGER PRIMARY KEY ,  " +
                    KEY_PACKAGE_NAME + " TEXT ,   " +
                    KEY_MULTIMEDIA + " INTEGER,  " +
                    KEY_AD_ID + "  INTEGER ,  " +
                    KEY_AD_UNIT_ID + " TEXT , " +
                    KEY_DATE + "  INTEGER ,  " +
                    KEY_IS_INSTALLED + "  INTEGER ,  " +
                    KEY_IS_INSTALL_SENT + "  INTEGER  ,  " +
                    KEY_IS_REMOVED + "  INTEGER  ,  " +
                    KEY_IS_REMOVE_SENT + "  INTEGER  ,  " +
                    KEY_BID + "  INTEGER  ,  " +
                    KEY_TOKEN + " TEXT , " +
                    KEY_CREATED_AD + " TEXT ,  " +

                    KEY_PRIZE_ENABLE + " INTEGER  ) ; ";
    /**
     * Each statement adds one column to a table that lacks it; SQLite fills that column with NULL
     * for existing rows, and NULL matches neither = 0 nor = 1 in the flag filters of
     * PackagesModel.
     */
    String UPDATE_SENT_TABLE = " ALTER TABLE " + TABLE_PACKAGE_INSTALLED + " ADD COLUMN " + KEY_IS_INSTALL_SENT + " INTEGER";
    String UPDATE_REMOVED_TABLE = " ALTER TABLE " + TABLE_PACKAGE_INSTALLED + " ADD COLUMN " + KEY_IS_REMOVED + " INTEGER";
    String UPDATE_REMOVE_SENT_TABLE = " ALTER TABLE " + TABLE_PACKAGE_INSTALLED + " ADD COLUMN " + KEY_IS_REMOVE_SENT + " INTEGER";
    String UPDATE_TOKEN_ITEM2 = " ALTER TABLE " + TABLE_PACKAGE_INSTALLED + " ADD COLUMN " + KEY_TOKEN + " TEXT";
    String UPDATE_BID_ITEM = " ALTER TABLE " + TABLE_PACKAGE_INSTALLED + " ADD COLUMN " + KEY_BID + " INTEGER";
    String UPDATE_CREATED_AT_ITEM = " ALTER TABLE " + TABLE_PACKAGE_INSTALLED + " ADD COLUMN " + KEY_CREATED_AD + " TEXT";
    String UPDATE_AD_UNIT_PACKAGE_INSTALLED = " ALTER TABLE " + TABLE_PACKAGE_INSTALLED + " ADD COLUMN " + KEY_AD_UNIT_ID + " TEXT";


    /**
     * Names all fourteen columns of the created table, in an order different from the CREATE
     * statement.
     */
    String[] PACKAGE_COLUMNS =
            {
                    KEY_ID,
                    KEY_PACKAGE_NAME,
                    KEY_AD_ID,
                    KEY_MULTIMEDIA,
                    KEY_PRIZE_ENABLE,
                    KEY_DATE,
                    KEY_IS_INSTALLED,
                    KEY_IS_REMOVED,
                    KEY_IS_REMOVE_SENT,
                    KEY_IS_INSTALL_SENT,
                    KEY_BID,
                    KEY_CREATED_AD,
                    KEY_TOKEN,
                    KEY_AD_UNIT_ID
            };

    /**
     * Paired by position with updateColumnsForPackageTable: the statement at index i adds the
     * column at index i, so both arrays have to change together and keep the same order.
     */
    String[] updateQueryForPackageTable = {

            UPDATE_SENT_TABLE,
            UPDATE_REMOVED_TABLE,
            UPDATE_REMOVE_SENT_TABLE,
            UPDATE_BID_ITEM,
            UPDATE_CREATED_AT_ITEM,
            UPDATE_TOKEN_ITEM2,
            UPDATE_AD_UNIT_PACKAGE_INSTALLED

    };

    String[] updateColumnsForPackageTable = {

            KEY_IS_INSTALL_SENT,
            KEY_IS_REMOVED,
            KEY_IS_REMOVE_SENT,
            KEY_BID,
            KEY_CREATED_AD,
            KEY_TOKEN,
            KEY_AD_UNIT_ID
    };

}
