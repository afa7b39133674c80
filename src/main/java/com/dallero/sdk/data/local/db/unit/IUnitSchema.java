/*
 * Defines the ad-unit table's name, column names and SQL text, which implementers get as inherited
 * constants. The create statement builds every column. The ALTER statement adds the close-enable
 * column to a table that was created without it. The two update arrays hold that column name and
 * its statement at matching positions.
 */
package com.dallero.sdk.data.local.db.unit;

import com.dallero.sdk.data.local.db.Schema;

public interface IUnitSchema extends Schema {

    String KEY_AD_UNIT_ID = "KEY_AD_UNIT_ID";
    String KEY_NAME = "KEY_NAME";
    String KEY_ID = "KEY_ID";
    String KEY_TYPE = "KEY_TYPE";

    String KEY_COUNT = "KEY_COUNT";
    String KEY_LAST_TIME = "KEY_LAST_TIME";
    String KEY_IS_FOR_TIME = "KEY_IS_FOR_TIME";

    String TABLE_AD_UNIT = "AD_UNIT_ITEMS";
    String KEY_IS_CLOSE_ENABLE = "KEY_IS_CLOSE_ENABLE";
    /**
     * Running this on a table that already has the column fails in SQLite with a duplicate-column
     * error.
     */
    String UPDATE_CLOSE_ENABLE_UNIT = " ALTER TABLE " + TABLE_AD_UNIT + " ADD COLUMN " + KEY_IS_CLOSE_ENABLE + " INTEGER";
    String KEY_REWARDIING_VALUE = "KEY_REWARDIING_VALUE";
    String KEY_POPUP_ENABLE = "KEY_POPUP_ENABLE";
    String KEY_IS_FULL_SCREEN = "KEY_IS_FULL_SCREEN";
    String KEY_AD_TYPE = "KEY_AD_TYPE";
    String KEY_IS_SKIP_ENABLE = "KEY_IS_SKIP_ENABLE";
    String KEY_HAS_FORCELINK = "KEY_HAS_FORCELINK";
    String KEY_IS_CLOSE_TIMER_ENABLE = "KEY_IS_CLOSE_TIMER_ENABLE";

    /**
     * IF NOT EXISTS leaves an existing table as it is, so a column added to this statement reaches
     * older tables only through an ALTER statement. Boolean flags sit in INTEGER columns as 0 or
     * 1.
     */
    String CREATE_AD_UNIT_TABLE = "CREATE TABLE IF NOT EXISTS " + TABLE_AD_UNIT + " ( " +
            KEY_ID + " INTEGER PRIMARY KEY AUTOINCREMENT , " +
            KEY_NAME + " TEXT , " +
            KEY_AD_UNIT_ID + " TEXT , " +
            KEY_TYPE + " TEXT , " +
            KEY_COUNT + "  INTEGER , " +
            KEY_IS_FOR_TIME + "  INTEGER , " +
            KEY_IS_CLOSE_ENABLE + "  INTEGER , " +
            KEY_POPUP_ENABLE + "  INTEGER , " +
            KEY_IS_SKIP_ENABLE + "  INTEGER , " +
            KEY_HAS_FORCELINK + "  INTEGER , " +
            KEY_IS_CLOSE_TIMER_ENABLE + "  INTEGER , " +
            KEY_REWARDIING_VALUE + " TEXT , " +
            KEY_IS_FULL_SCREEN + " INTEGER , " +
            KEY_AD_TYPE + " INTEGER , " +
            KEY_LAST_TIME + " TEXT ) ; ";

    /**
     * Covers only seven columns, leaving out the flag, reward-value and ad-type columns.
     */
    String[] PACKAGE_COLUMNS = {KEY_ID, KEY_AD_UNIT_ID, KEY_TYPE, KEY_NAME, KEY_COUNT, KEY_LAST_TIME, KEY_IS_FOR_TIME};

    String[] updateColumnsForUnitTable = {KEY_IS_CLOSE_ENABLE};
    String[] updateQueryForUnitTable = {UPDATE_CLOSE_ENABLE_UNIT};
}
