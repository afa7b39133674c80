/*
 * Defines the SQLite layout of the ad statistics table: the table and column names, the CREATE
 * statement built from them, and an ALTER statement paired with the column it adds, for the
 * database helper to run.
 */
package com.dallero.sdk.data.local.db.stat;

import com.dallero.sdk.data.local.db.Schema;

public interface IStatSchema extends Schema {
    /**
     * Each name constant holds the same text as its identifier, so SQL strings and ContentValues
     * keys built from them match the stored column names exactly.
     */
    String TABLE_AD_STAT = "TABLE_AD_STAT";

    String KEY_ID = "KEY_ID";
    String KEY_AD_ID = "KEY_AD_ID";
    String KEY_TOKEN = "KEY_TOKEN";
    String KEY_STATE = "KEY_STATE";
    String KEY_IS_TEST_MODE = "KEY_IS_TEST_MODE";
    String KEY_VIEW_PERCENT = "KEY_VIEW_PERCENT";
    String KEY_POSITION_VIEWED = "KEY_POSITION_VIEWED";
    String KEY_ACTION_CODE = "KEY_ACTION_CODE";
    String KEY_MUTED = "KEY_MUTED";
    String KEY_AD_CLOSED = "KEY_AD_CLOSED";
    String KEY_VIDEO_QUALITY = "KEY_VIDEO_QUALITY";
    String KEY_FORCE_CLICK = "KEY_FORCE_CLICK";
    String KEY_SKIP_CLICKED = "KEY_SKIP_CLICKED";
    String KEY_UNIT_CODE = "KEY_UNIT_CODE";
    String KEY_EVENT = "KEY_EVENT";
    String KEY_DATE = "KEY_DATE";

    /**
     * KEY_ID is INTEGER PRIMARY KEY AUTOINCREMENT, so SQLite gives each inserted row a new id
     * larger than any before, and inserts must leave it out; token, unit code, event list and date
     * are TEXT, every other column INTEGER.
     */
    String CREATE_AD_STAT_TABLE =
            " CREATE TABLE IF NOT EXISTS " + TABLE_AD_STAT + " ( "
                    + KEY_ID + " INTEGER PRIMARY KEY AUTOINCREMENT , "
                    + KEY_AD_ID + " INTEGER , "
                    + KEY_TOKEN + " TEXT , "
                    + KEY_STATE + " INTEGER , "
                    + KEY_IS_TEST_MODE + " INTEGER , "
                    + KEY_VIEW_PERCENT + " INTEGER , "
                    + KEY_POSITION_VIEWED + " INTEGER , "
                    + KEY_ACTION_CODE + " INTEGER , "
                    + KEY_MUTED + " INTEGER , "
                    + KEY_AD_CLOSED + " INTEGER , "
                    + KEY_VIDEO_QUALITY + " INTEGER , "
                    + KEY_FORCE_CLICK + " INTEGER , "
                    + KEY_SKIP_CLICKED + " INTEGER , "
                    + KEY_UNIT_CODE + " TEXT , "
                    + KEY_EVENT + " TEXT , "
                    + KEY_DATE + " TEXT ) ;";

    String[] PACKAGE_COLUMNS = {KEY_ID, KEY_AD_ID, KEY_TOKEN, KEY_IS_TEST_MODE, KEY_VIEW_PERCENT,
            KEY_POSITION_VIEWED, KEY_ACTION_CODE, KEY_MUTED, KEY_AD_CLOSED, KEY_VIDEO_QUALITY,
            KEY_UNIT_CODE, KEY_DATE};

    /**
     * Adds KEY_FORCE_CLICK as an INTEGER column to an existing table; the CREATE statement above
     * already includes this column.
     */
    String UPDATE_FORCE_TEXT_ITEM =
            " ALTER TABLE " +
                    TABLE_AD_STAT
                    +
                    " ADD COLUMN " +
                    KEY_FORCE_CLICK +
                    " INTEGER";


   /**
    * The two arrays are index-aligned: position 0 holds the ALTER query and the name of the column
    * it adds.
    */
   String[] updateQueryForAdvertisementTable={UPDATE_FORCE_TEXT_ITEM};
   String[] updateColumnsForAdvertisementTable={KEY_FORCE_CLICK};

}
