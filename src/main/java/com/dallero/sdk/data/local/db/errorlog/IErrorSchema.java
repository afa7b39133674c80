/*
 * Names the error log table and its three columns, and holds its create statement, with KEY_ID as
 * an AUTOINCREMENT primary key.
 */
package com.dallero.sdk.data.local.db.errorlog;

import com.dallero.sdk.data.local.db.Schema;

public interface IErrorSchema extends Schema {
    /**
     * The stored table name is plural even though the constant name is singular.
     */
    String TABLE_ERROR_LOG = "TABLE_ERROR_LOGS";
    /**
     * IErrorSchema Column Names
     */
    final String KEY_ID = "KEY_ID";
    final String KEY_ERROR = "KEY_ERROR";
    final String KEY_DATE = "KEY_DATE";
    /**
     * IErrorSchema table create statement
     */
    final String CREATE_TABLE_ERROR_LOG = "CREATE TABLE IF NOT EXISTS "
            + TABLE_ERROR_LOG
            + " ( "
            + KEY_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
            + KEY_ERROR + " TEXT , "
            + KEY_DATE + " TEXT"
            + " ) ;";
    /**
     * IErrorSchema table column package
     */
    public String[] PACKAGE_COLUMNS = {KEY_ID, KEY_DATE, KEY_ERROR};
}
