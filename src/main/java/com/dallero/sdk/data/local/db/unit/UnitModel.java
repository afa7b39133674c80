/*
 * Stores ad units in the AD_UNIT_ITEMS SQLite table through the inherited DbContentProvider
 * helpers. Inserts turn a whole AdUnit into ContentValues, and the update overloads write a subset
 * of columns to the row matched by its unit-id string. Reads run raw SELECTs and map rows back
 * with cursorToEntity, which cursorToVectorEntity reuses for each row. Booleans are stored as
 * integers and read back as true only when the column equals 1. The last-time column holds two
 * parts joined by three spaces and passed through UIHandler.convertPersianNumbers.
 */
package com.dallero.sdk.data.local.db.unit;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteConstraintException;
import android.database.sqlite.SQLiteOpenHelper;

import com.dallero.sdk.data.local.db.DbContentProvider;
import com.dallero.sdk.data.local.db.Operation;
import com.dallero.sdk.data.local.db.OperationSource;
import com.dallero.sdk.data.local.db.OperationType;
import com.dallero.sdk.data.model.AdUnit;
import com.dallero.sdk.data.model.StoreParent;
import com.dallero.sdk.data.network.ad.AdUnitTypes;
import com.dallero.sdk.display.spec.UIHandler;
import com.dallero.sdk.utils.MrLog;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Vector;

public class UnitModel extends DbContentProvider implements IUnitDao, IUnitSchema {
    private static final String LOG = "UnitModel: ";
    /**
     * Passed to the inherited insert, query and update calls; updateIntertitialTimeAds builds its
     * own Operation with the same source instead.
     */
    private OperationSource operationSource = OperationSource.UNIT_MODEL;

    public UnitModel(SQLiteOpenHelper db, Context context, Vector<Operation> operationQueue) {
        super(db, context, operationQueue);
    }

    public void getSuper() {
        MrLog.printLog(getClass().getSimpleName() + "->" + super.toString());
    }

    @Override
    public boolean addNewUnit(AdUnit adUnit) {
        ContentValues cv = prepareData(adUnit);
        try {
            // Success means the inherited insert returned a value above zero. A constraint
            // violation, such as a clashing KEY_ID taken from the entity, is logged at level 4 and
            // returned as false.
            return super.insert(getTableName(), cv, operationSource) > 0;
        } catch (SQLiteConstraintException e) {
            MrLog.printLog(LOG + e.toString(), 4);
            return false;
        }
    }

    @Override
    public AdUnit getAdUnit(String unitId) {
        // String.valueOf on a null String gives the text "null", so a null id matches rows whose
        // unit id is that text. With several matches only the first row is mapped; with none the
        // result is null. The database is closed after mapping.
        return cursorToEntity(super.rawQuery("SELECT * FROM " + getTableName() + " " +
                " WHERE " + KEY_AD_UNIT_ID + " " + "" +
                "= ? ;", new String[]{String.valueOf(unitId)}, operationSource), true);
    }

    @Override
    public AdUnit getAdUnit(int id) {
        // The int is concatenated into the SQL, so no bind arguments are needed; a missing row
        // yields null.
        return cursorToEntity(super.rawQuery("SELECT * FROM " + getTableName() + " " +
                " WHERE " + KEY_ID + " " + "" +
                "=" + id + " ;", null, operationSource), true);
    }

    @Override
    public Vector<AdUnit> getAdUnits() {
        // An empty table gives an empty Vector, not null.
        return cursorToVectorEntity(super.rawQuery("SELECT * FROM " + getTableName() + " ;", null, operationSource));
    }

    @Override
    public int updateAdUnit(AdUnit adUnit) {

        // Count and last time are left as they are. type.name() gives the exact constant name that
        // AdUnitTypes.valueOf in cursorToEntity expects.
        ContentValues cv = new ContentValues();
        cv.put(KEY_NAME, adUnit.getName());
        cv.put(KEY_AD_TYPE, adUnit.getAdType());
        cv.put(KEY_TYPE, adUnit.getType().name());
        cv.put(KEY_REWARDIING_VALUE, adUnit.getValue());
        cv.put(KEY_IS_FOR_TIME, adUnit.isTimeSet());
        cv.put(KEY_IS_CLOSE_ENABLE, adUnit.isCloseEnable());
        cv.put(KEY_POPUP_ENABLE, adUnit.isPopupEnable());
        cv.put(KEY_IS_FULL_SCREEN, adUnit.isFullScreen());
        cv.put(KEY_HAS_FORCELINK, adUnit.isHasForceLink());
        cv.put(KEY_IS_SKIP_ENABLE, adUnit.isSkipEnable());
        cv.put(KEY_IS_CLOSE_TIMER_ENABLE, adUnit.isCloseTimerEnable());

        // Returns the row count that the inherited update reports for rows with this unit id.
        return super.update(getTableName(), cv, " " + KEY_AD_UNIT_ID +
                " " + " = ? ", new String[]{String.valueOf(adUnit.getUnitId())}, operationSource);
    }

    @Override
    public int updateUnitTime(String packageId, String data) {

        ContentValues cv = new ContentValues();
        // The stored text is packageId and data joined by three spaces, so "A" and "B" become "A
        // B".
        cv.put(KEY_LAST_TIME, UIHandler.convertPersianNumbers(packageId + "   " + data));

        // Touches only rows whose last time is the literal text that Java concatenation gives for
        // two nulls, null + "   " + null.
        return super.update(getTableName(), cv, " " + KEY_LAST_TIME +
                " " + " = 'null   null' ", null, operationSource);
    }

    @Override
    public void updateAdUnit(int count, String name, AdUnitTypes type, String unitId, boolean isTimeSet) {

        ContentValues cv = new ContentValues();
        cv.put(KEY_COUNT, count);
        cv.put(KEY_NAME, name);
        cv.put(KEY_TYPE, type.name());
        cv.put(KEY_IS_FOR_TIME, isTimeSet);

        // The update's row count is discarded, so the caller cannot tell whether a row matched.
        super.update(getTableName(), cv, " " + KEY_AD_UNIT_ID +
                " " + " = ? ", new String[]{String.valueOf(unitId)}, operationSource);
    }

    @Override
    public void updateAdUnit(String lastTime, String name, AdUnitTypes type, String unitId, boolean isTimeSet) {

        ContentValues cv = new ContentValues();
        // Same as the count overload, except that it sets the last-time text instead of the count.
        cv.put(KEY_LAST_TIME, lastTime);
        cv.put(KEY_NAME, name);
        cv.put(KEY_TYPE, type.name());
        cv.put(KEY_IS_FOR_TIME, isTimeSet);

        super.update(getTableName(), cv, " " + KEY_AD_UNIT_ID +
                " " + " = ? ", new String[]{String.valueOf(unitId)}, operationSource);
    }

    @Override
    public void updateIntertitialTimeAds() {
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        DateFormat tf = new SimpleDateFormat("HH:mm:ss");

        // Date and time are joined by three spaces, the same layout that updateUnitTime writes.
        String dateTime = UIHandler.convertPersianNumbers(df.format(new Date()) + "   " + tf.format(new Date()));
        MrLog.printLog("new time and date [" + dateTime + "]", 2);
        // Stamps every row whose timing flag is 1, the value a true boolean is stored as. The text
        // "1" bound here matches because the column has INTEGER affinity.
        String query = "UPDATE " + TABLE_AD_UNIT + " SET " + KEY_LAST_TIME + " = ? WHERE " + KEY_IS_FOR_TIME + " = ?";
        super.execSQL(query, new String[]{dateTime, "1"}, new Operation(OperationType.UPDATE, OperationSource.UNIT_MODEL));
    }

    @Override
    protected AdUnit cursorToEntity(Cursor cursor_, boolean closeDb) {
        // A null or empty cursor gives null. A cursor that has not moved yet is placed on its
        // first row, while one already positioned, as in cursorToVectorEntity, is read at its
        // current row.
        if (cursor_ == null || cursor_.getCount() == 0)
            return null;

        if (cursor_.getPosition() == -1)
            cursor_.moveToFirst();
        AdUnit entity = new AdUnit();
        entity.setId(cursor_.getInt(cursor_.getColumnIndex(KEY_ID)));
        entity.setUnitId(cursor_.getString(cursor_.getColumnIndex(KEY_AD_UNIT_ID)));
        entity.setName(cursor_.getString(cursor_.getColumnIndex(KEY_NAME)));
        // valueOf throws IllegalArgumentException if the stored text is not a constant name of
        // AdUnitTypes.
        entity.setType(AdUnitTypes.valueOf(cursor_.getString(cursor_.getColumnIndex(KEY_TYPE))));
        entity.setTimeSet(cursor_.getInt(cursor_.getColumnIndex(KEY_IS_FOR_TIME)) == 1);
        entity.setCount(cursor_.getInt(cursor_.getColumnIndex(KEY_COUNT)));

        entity.setDateString(cursor_.getString(cursor_.getColumnIndex(KEY_LAST_TIME)));
        entity.setValue(cursor_.getString(cursor_.getColumnIndex(KEY_REWARDIING_VALUE)));
        entity.setAdType(cursor_.getInt(cursor_.getColumnIndex(KEY_AD_TYPE)));

        entity.setCloseEnable(cursor_.getInt(cursor_.getColumnIndex(KEY_IS_CLOSE_ENABLE)) == 1);
        entity.setPopupEnable(cursor_.getInt(cursor_.getColumnIndex(KEY_POPUP_ENABLE)) == 1);
        entity.setFullScreen(cursor_.getInt(cursor_.getColumnIndex(KEY_IS_FULL_SCREEN)) == 1);
        entity.setSkipEnable(cursor_.getInt(cursor_.getColumnIndex(KEY_IS_SKIP_ENABLE)) == 1);
        entity.setCloseTimerEnable(cursor_.getInt(cursor_.getColumnIndex(KEY_IS_CLOSE_TIMER_ENABLE)) == 1);
        entity.setHasForceLink(cursor_.getInt(cursor_.getColumnIndex(KEY_HAS_FORCELINK)) == 1);

        // Only single-row lookups close the database here, so looping callers pass false.
        if (closeDb)
            super.closeDB();
        return entity;
    }

    @Override
    protected Vector<AdUnit> cursorToVectorEntity(Cursor cursor_) {
        Vector<AdUnit> entityVector = new Vector<AdUnit>();
        if (cursor_ == null || cursor_.getCount() == 0)
            return entityVector;
        cursor_.moveToFirst();
        if (cursor_.getCount() > 0)
            do {
                // Each row is read at the position moveToNext left, and closeDb false keeps the
                // database open until the loop ends.
                entityVector.add(cursorToEntity(cursor_, false));
            } while (cursor_.moveToNext());
        return entityVector;
    }

    @Override
    protected ContentValues prepareData(StoreParent adUnit_) {
        // Any StoreParent that is not an AdUnit fails here with ClassCastException.
        AdUnit adUnit = (AdUnit) adUnit_;
        ContentValues cv = new ContentValues();
        cv.put(KEY_ID, adUnit.getId());
        cv.put(KEY_AD_UNIT_ID, adUnit.getUnitId());
        cv.put(KEY_NAME, adUnit.getName());
        // Concatenation uses the enum's toString, which gives its name unless AdUnitTypes
        // overrides it; a null type becomes the text "null".
        cv.put(KEY_TYPE, adUnit.getType() + "");
        cv.put(KEY_COUNT, adUnit.getCount());
        cv.put(KEY_IS_FOR_TIME, adUnit.isTimeSet());
        // The created-at value seeds the last-time column on insert.
        cv.put(KEY_LAST_TIME, adUnit.getCreatedAt());
        cv.put(KEY_IS_CLOSE_ENABLE, adUnit.isCloseEnable());
        cv.put(KEY_REWARDIING_VALUE, adUnit.getValue());
        cv.put(KEY_AD_TYPE, adUnit.getAdType());
        cv.put(KEY_POPUP_ENABLE, adUnit.isPopupEnable());
        cv.put(KEY_IS_FULL_SCREEN, adUnit.isFullScreen());
        cv.put(KEY_IS_SKIP_ENABLE, adUnit.isSkipEnable());
        cv.put(KEY_IS_CLOSE_TIMER_ENABLE, adUnit.isCloseTimerEnable());
        cv.put(KEY_HAS_FORCELINK, adUnit.isHasForceLink());
        return cv;
    }

    @Override
    public String getTableName() {
        return TABLE_AD_UNIT;
    }

}
