/*
 * Stores, reads, updates and deletes ad statistics rows in SQLite by implementing the stat DAO on
 * top of DbContentProvider, whose insert, rawQuery, update and delete calls all receive the
 * STAT_MODEL operation source. prepareData turns a StatItems into column values for insert, and
 * cursorToEntity turns a cursor row back into a StatItems. Each update and delete targets one row
 * by putting its numeric id into the where clause, so a method changes only the columns it puts
 * into ContentValues and leaves the rest as stored.
 */
package com.dallero.sdk.data.local.db.stat;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteConstraintException;
import android.database.sqlite.SQLiteOpenHelper;

import com.dallero.sdk.data.local.db.DbContentProvider;
import com.dallero.sdk.data.local.db.Operation;
import com.dallero.sdk.data.local.db.OperationSource;
import com.dallero.sdk.data.model.StoreParent;
import com.dallero.sdk.utils.MrLog;

import java.util.Vector;

import org.json.JSONArray;

public class StatModel extends DbContentProvider implements IStatDao, IStatSchema {


    private static final String LOG = "StatModel: ";

    /**
     * Passed with every call to the parent class so each database operation is tagged as coming
     * from this model.
     */
    private OperationSource operationSource = OperationSource.STAT_MODEL;


    public StatModel(SQLiteOpenHelper mDbHelper, Context context, Vector<Operation> pendingOps) {
        super(mDbHelper, context, pendingOps);
    }

    /**
     * Logs the simple class name followed by the parent class's toString text.
     */
    public void getSuper() {
        MrLog.printLog(getClass().getSimpleName()+"->"+super.toString());
    }

    @Override
    public long addNewStat(StatItems item) {

        ContentValues values = prepareData(item);
        // Stays -1 when the insert throws SQLiteConstraintException, which is caught and logged at
        // level 4; other exceptions reach the caller.
        long id = -1;
        try {
            id = super.insert(TABLE_AD_STAT, values, operationSource);
        } catch (SQLiteConstraintException ex) {
            MrLog.printLog(LOG + ex.toString(), 4);
        }
        return id;

    }


    @Override
    public StatItems getUnsentStatItem() {
        // Has no WHERE or ORDER BY, so any stored row may come back and SQL does not fix which
        // one; an empty table gives null. Passing true closes the database once the row is read.
        return cursorToEntity(super.rawQuery("SELECT * FROM " + TABLE_AD_STAT + "  limit 1;", null, operationSource), true);
    }

    @Override
    public StatItems getStatItemById(long id) {
        // The id is a long, so concatenating it puts only digits into the SQL; no matching row
        // gives null.
        return cursorToEntity(super.rawQuery("SELECT * FROM " + TABLE_AD_STAT + "  WHERE " + KEY_ID + " =" + id + "  ;", null, operationSource), true);
    }

    @Override
    public void updateStat_positionViewed(long statId, int positionViewed) {
        ContentValues values = new ContentValues();
        values.put(KEY_POSITION_VIEWED, positionViewed);
        super.update(TABLE_AD_STAT, values, " " + KEY_ID + "  = " + statId + " ", null, operationSource);

    }

    @Override
    public boolean updateStat_viewPercent(long statId, int viewPercent) {
        ContentValues values = new ContentValues();
        values.put(KEY_VIEW_PERCENT, viewPercent);
        int count = super.update(TABLE_AD_STAT, values, " " + KEY_ID + "  = " + statId + " ", null, operationSource);
        // True only when the parent update reports at least one changed row, e.g. an id with no
        // row gives 0 and so false; the other update methods drop this count.
        return count > 0;
    }

    @Override
    public void updateStat_actionCode(long statId, int viewPercent, int actionCode, int positionViewed) {
        ContentValues values = new ContentValues();
        values.put(KEY_VIEW_PERCENT, viewPercent);
        values.put(KEY_ACTION_CODE, actionCode);
        values.put(KEY_POSITION_VIEWED, positionViewed);
        super.update(TABLE_AD_STAT, values, " " + KEY_ID + "  = " + statId + " ", null, operationSource);
    }

    @Override
    public void updateStat_actionCode(long statId, int viewPercent, int actionCode) {
        ContentValues values = new ContentValues();
        values.put(KEY_VIEW_PERCENT, viewPercent);
        values.put(KEY_ACTION_CODE, actionCode);
        super.update(TABLE_AD_STAT, values, " " + KEY_ID + "  = " + statId + " ", null, operationSource);

    }

    @Override
    public void updateStat_actionCode(long statId, int actionCode) {
        ContentValues values = new ContentValues();
        values.put(KEY_ACTION_CODE, actionCode);
        super.update(TABLE_AD_STAT, values, " " + KEY_ID + "  = " + statId + " ", null, operationSource);
    }

    @Override
    public void updateStat_AdClosed(long statId, int adClosed, int state) {
        ContentValues values = new ContentValues();
        values.put(KEY_AD_CLOSED, adClosed);
        // Closed flag and state are written in the same update statement, so they change together.
        values.put(KEY_STATE, state);
        super.update(TABLE_AD_STAT, values, " " + KEY_ID + "  = " + statId + " ", null, operationSource);
    }

    @Override
    public void updateStat_AdMuted(long statId, int adMuted) {
        ContentValues values = new ContentValues();
        values.put(KEY_MUTED, adMuted);
        super.update(TABLE_AD_STAT, values, " " + KEY_ID + "  = " + statId + " ", null, operationSource);
    }

    @Override
    public void updateStat_Quality(long statId, int quality) {
        ContentValues values = new ContentValues();
        values.put(KEY_VIDEO_QUALITY, quality);
        super.update(TABLE_AD_STAT, values, " " + KEY_ID + "  = " + statId + " ", null, operationSource);
    }

    @Override
    public void updateStat_addEvent(long statId, String event) {
        // Reads the current row with closeDb false so the database stays open for the update
        // below; a missing row ends the method with nothing written.
        StatItems previous = cursorToEntity(super.rawQuery("SELECT * FROM " + TABLE_AD_STAT + "  WHERE " + KEY_ID + " =" + statId + "  ;", null, operationSource), false);
        if (previous == null)
            return;
        String previousEvent = previous.getEvents();
        JSONArray events;
        // Any parse failure, such as stored text that is not a JSON array, starts over with an
        // empty array, so the earlier text is dropped.
        try {
            events = new JSONArray(previousEvent);
        } catch (Exception ex) {
            events = new JSONArray();
        }
        // Appends at the end, e.g. stored ["start"] plus "pause" becomes ["start","pause"], and
        // the whole array text is written back.
        events.put(event);
        MrLog.printLog("Add Event:" + event + ", to eventList:" + events.toString());
        ContentValues values = new ContentValues();
        values.put(KEY_EVENT, events.toString());
        super.update(TABLE_AD_STAT, values, " " + KEY_ID + "  = " + statId + " ", null, operationSource);
    }

    // Marks the stat row as force-clicked.
    @Override
    public void updateStat_ForceClick(long statId) {
        ContentValues values = new ContentValues();
        // Writes the constant 1; no method here sets it back, so repeated calls leave the flag at
        // 1.
        values.put(KEY_FORCE_CLICK, 1);
        super.update(TABLE_AD_STAT, values, " " + KEY_ID + "  = " + statId + " ", null, operationSource);
    }

    @Override
    public void updateStat_SkipClick(long statId) {
        ContentValues values = new ContentValues();
        // Same fixed value 1 as the force-click flag, so calling this again changes nothing.
        values.put(KEY_SKIP_CLICKED, 1);
        super.update(TABLE_AD_STAT, values, " " + KEY_ID + "  = " + statId + " ", null, operationSource);
    }

    @Override
    public void deleteStatAfterSent(long statId) {
        // Logs the parent delete's return value at level 1.
        MrLog.printLog("Done with ->" + super.delete(TABLE_AD_STAT, " " + KEY_ID + "  = " + statId + " ", null, operationSource), 1);
    }


    @Override
    protected StatItems cursorToEntity(Cursor cursor, boolean closeDb) {
        // A null or empty cursor returns null right away, before any closeDB call.
        if (cursor == null || cursor.getCount() == 0)
            return null;
        else if (cursor.getPosition() == -1)
            cursor.moveToFirst();
        // A cursor still before its first row is moved there first; otherwise the current row is
        // read as it is, which lets cursorToVectorEntity walk rows one by one.
        StatItems item = new StatItems();
        // Columns are looked up by name, so their order in the table does not matter, but each
        // must be present in the query result.
        item.setId(cursor.getLong(cursor.getColumnIndex(KEY_ID)));
        item.setUnitCode(cursor.getString(cursor.getColumnIndex(KEY_UNIT_CODE)));
        item.setAdvId(cursor.getInt(cursor.getColumnIndex(KEY_AD_ID)));
        item.setIsTestMode(cursor.getInt(cursor.getColumnIndex(KEY_IS_TEST_MODE)));
        item.setPositionViewed(cursor.getInt(cursor.getColumnIndex(KEY_POSITION_VIEWED)));
        item.setViewPercent(cursor.getInt(cursor.getColumnIndex(KEY_VIEW_PERCENT)));
        item.setQuality(cursor.getInt(cursor.getColumnIndex(KEY_VIDEO_QUALITY)));
        item.setActionCode(cursor.getInt(cursor.getColumnIndex(KEY_ACTION_CODE)));
        item.setAdClosed(cursor.getInt(cursor.getColumnIndex(KEY_AD_CLOSED)));
        item.setAdMuted(cursor.getInt(cursor.getColumnIndex(KEY_MUTED)));
        item.setAdToken(cursor.getString(cursor.getColumnIndex(KEY_TOKEN)));
        item.setState(cursor.getInt(cursor.getColumnIndex(KEY_STATE)));
        item.setIsForceClick(cursor.getInt(cursor.getColumnIndex(KEY_FORCE_CLICK)));
        item.setSkipClicked(cursor.getInt(cursor.getColumnIndex(KEY_SKIP_CLICKED)));
        item.setCreatedAt(cursor.getString(cursor.getColumnIndex(KEY_DATE)));
        item.setEvents(cursor.getString(cursor.getColumnIndex(KEY_EVENT)));
        // List reads pass false here so the database stays open while the cursor moves on to the
        // next row.
        if (closeDb)
            closeDB();
        return item;
    }

    @Override
    protected Vector<StatItems> cursorToVectorEntity(Cursor cursor) {

        Vector<StatItems> list = new Vector<>();
        // An empty cursor skips the loop and yields an empty Vector.
        cursor.moveToFirst();
        if (cursor.getCount() > 0) {
            do {
                list.add(cursorToEntity(cursor, false));
            } while (cursor.moveToNext());
        }
        return list;
    }

    @Override
    protected ContentValues prepareData(StoreParent data) {


        // The cast means only a StatItems may be passed; any other StoreParent throws
        // ClassCastException.
        StatItems item = (StatItems) data;

        ContentValues values = new ContentValues();
        // KEY_ID is left out so SQLite assigns it through AUTOINCREMENT.
        values.put(KEY_AD_ID, item.getAdvId());
        values.put(KEY_TOKEN, item.getAdToken());
        values.put(KEY_IS_TEST_MODE, item.getIsTestMode());
        values.put(KEY_VIEW_PERCENT, item.getViewPercent());
        values.put(KEY_POSITION_VIEWED, item.getPositionViewed());
        values.put(KEY_ACTION_CODE, item.getActionCode());
        values.put(KEY_MUTED, item.getAdMuted());
        values.put(KEY_UNIT_CODE, item.getUnitCode());
        values.put(KEY_AD_CLOSED, item.getAdClosed());
        values.put(KEY_SKIP_CLICKED, item.getSkipClicked());
        values.put(KEY_STATE, item.getState());
        values.put(KEY_VIDEO_QUALITY, item.getQuality());
        values.put(KEY_DATE, item.getCreatedAt());
        values.put(KEY_FORCE_CLICK, item.getIsForceClick());
        values.put(KEY_EVENT, item.getEvents());

        return values;
    }

    @Override
    public String getTableName() {
        // Gives the parent class the name of the stat table.
        return TABLE_AD_STAT;
    }
}
