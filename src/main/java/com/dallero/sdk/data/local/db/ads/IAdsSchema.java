/*
 * Names the advertisements table and its columns, and holds the SQL that creates the table plus
 * the statements that add columns to an existing copy. Each column's stored name equals its
 * constant name, and the table name string matches its constant too. AdsModel writes and reads
 * these columns through its ContentValues and cursor mapping.
 */
package com.dallero.sdk.data.local.db.ads;

import com.dallero.sdk.data.local.db.Schema;

public interface IAdsSchema extends Schema {
    String TABLE_ADVERTISEMENTS = "TABLE_ADVERTISEMENTS";
    /**
     * Advertisement Column Names
     */
    String KEY_ID = "KEY_ID";
    /**
     * Holds the ad's own id taken from the object; KEY_ID is the separate INTEGER PRIMARY KEY that
     * SQLite assigns to each row.
     */
    String KEY_AD_ID = "KEY_AD_ID";
    String KEY_AD_TITLE = "KEY_AD_TITLE";
    String KEY_AD_UNIT_ID = "KEY_AD_UNIT_ID";
    String KEY_AD_TYPE = "KEY_AD_TYPE";
    String KEY_AD_LOGO = "KEY_AD_LOGO";
    String KEY_AD_LINK = "KEY_AD_LINK";
    String KEY_AD_END_WEB = "KEY_AD_END_WEB";
    String KEY_SMS_TXT = "KEY_SMS_TXT";
    String KEY_AD_ACTION = "KEY_AD_ACTION";
    String KEY_AD_ACTION_TYPE = "KEY_AD_ACTION_TYPE";
    String KEY_PACKAGE_NAME = "KEY_PACKAGE_NAME";
    String KEY_SMS_NUMBER = "KEY_SMS_NUMBER";
    String KEY_LAST_CHANGED = "KEY_LAST_CHANGED";
    String KEY_MARKET_LOGO = "KEY_MARKET_LOGO";
    String KEY_AD_FORCELINK = "KEY_AD_FORCELINK";
    String KEY_AD_FORCETEXT = "KEY_AD_FORCETEXT";
    String KEY_VERSION_CODE = "KEY_VERSION_CODE";
    String KEY_AD_ORIENTATION = "KEY_AD_ORIENTATION";
    String KEY_TOKEN = "KEY_TOKEN";
    String KEY_DATE = "KEY_DATE";
    /**
     * KEY_IS_PUBLIC and KEY_IS_REQUIRED are INTEGER columns that hold 1 for true and 0 for false,
     * as AdsModel writes them.
     */
    String KEY_IS_PUBLIC = "KEY_IS_PUBLIC";
    String KEY_IS_REQUIRED = "KEY_IS_REQUIRED";
    /**
     * Advertisement table create statement
     */
    String CREATE_TABLE_ADVERTISEMENT = "CREATE TABLE IF NOT EXISTS "
            + TABLE_ADVERTISEMENTS
            + " ( "
            + KEY_ID + " INTEGER PRIMARY KEY, "
            + KEY_AD_ID + " INTEGER ,  "
            + KEY_AD_TITLE + " TEXT , "
            + KEY_AD_UNIT_ID + " TEXT , "
            + KEY_AD_TYPE + " INTEGER , "
            + KEY_AD_LOGO + " TEXT , "
            + KEY_AD_LINK + " TEXT , "
            + KEY_AD_END_WEB + " TEXT , "
            + KEY_SMS_TXT + " TEXT , "
            + KEY_AD_ACTION + " TEXT , "
            + KEY_AD_ACTION_TYPE + " INTEGER , "
            + KEY_PACKAGE_NAME + " TEXT , "
            + KEY_SMS_NUMBER + " TEXT , "
            + KEY_LAST_CHANGED + " TEXT , "
            + KEY_MARKET_LOGO + " TEXT , "
            + KEY_AD_FORCELINK + " INTEGER , "
            + KEY_AD_FORCETEXT + " TEXT , "
            + KEY_DATE + " TEXT , "
            + KEY_VERSION_CODE + " INTEGER , "
            + KEY_IS_PUBLIC + " INTEGER , "
            + KEY_IS_REQUIRED + " INTEGER , "
            + KEY_AD_ORIENTATION + " INTEGER , "
            + KEY_TOKEN + " TEXT"
            + " ) ; ";

    /**
     * Advertisement table column package
     */
    public String[] PACKAGE_COLUMNS = {KEY_ID, KEY_AD_ID, KEY_AD_UNIT_ID, KEY_AD_TYPE, KEY_AD_LOGO, KEY_AD_LINK, KEY_AD_END_WEB, KEY_SMS_TXT,
            KEY_AD_ACTION, KEY_AD_ACTION_TYPE, KEY_PACKAGE_NAME, KEY_AD_FORCELINK, KEY_AD_ORIENTATION, KEY_TOKEN};
    /**
     * Advertisement update query
     */
    public String UPDATE_AD_UNIT_ADVERTISEMENTS = " ALTER TABLE " + TABLE_ADVERTISEMENTS + " ADD COLUMN " + KEY_AD_UNIT_ID + " TEXT";
    /**
     * Statements for bringing an older table up to date. This array and the column array below
     * line up by index, so entry 0 here adds the column named by entry 0 there, KEY_AD_UNIT_ID.
     */
    public String[] updateQueryForAdvertisementTable = new String[]{UPDATE_AD_UNIT_ADVERTISEMENTS};
    public String[] updateColumnsForAdvertisementTable = new String[]{KEY_AD_UNIT_ID};

}
