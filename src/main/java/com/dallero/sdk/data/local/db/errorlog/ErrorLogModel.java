/*
 * Keeps error log entries in the error log table, one row per entry with an error text and a date.
 * Callers add, list and delete entries through the DbContentProvider base, with each call tagged
 * with the ERROR_MODEL source. Rows are mapped to ErrorLogItem objects by cursorToEntity, which
 * cursorToVectorEntity calls once per row without closing the database. syncErros deletes a batch
 * of entries by id in a single statement.
 */
package com.dallero.sdk.data.local.db.errorlog;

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

public class ErrorLogModel extends DbContentProvider implements IErrorDao, IErrorSchema {
    private static final String LOG = "ErrorLogModel: ";
    private OperationSource operationSource = OperationSource.ERROR_MODEL;

    public ErrorLogModel(SQLiteOpenHelper sqLiteOpenHelper, Context context, Vector<Operation> operations) {
        super(sqLiteOpenHelper, context, operations);
    }

    public void getSuper() {
        MrLog.printLog(this.getClass().getSimpleName() + "->" + super.toString());
    }

    @Override
    public boolean addNewErrorLog(ErrorLogItem errorObject) {
        ContentValues values = prepareData(errorObject);
        boolean status = false;
        try {
            status = (super.insert(TABLE_ERROR_LOG, values, operationSource) > 0);
        } catch (SQLiteConstraintException e) {
            MrLog.printLog(LOG + e.toString(), 4);
        }
        return status;
    }

    @Override
    public Vector<ErrorLogItem> getAllLogs() {
        // Reads every row. The list mapper passes isClose as false for each row, so this path
        // leaves the database open.
        return cursorToVectorEntity(super.rawQuery("SELECT * FROM " + TABLE_ERROR_LOG, null, operationSource));
    }

    @Override
    public void deleteErrorLog(int id) {
        // The int id is concatenated directly into the where clause rather than bound, and no bind
        // arguments are passed.
        super.delete(TABLE_ERROR_LOG, " " + KEY_ID + "  =  " + id, null, operationSource);
    }

    @Override
    public void syncErros(String[] idList) {
        // nothing to delete for an empty id list
        if (idList.length == 0) {
            return;
        }
        // Builds one placeholder per id. For three ids, a char array of two NUL characters becomes
        // "?,?," and the trailing "?" completes it as "?,?,?". A null idList throws
        // NullPointerException at the length check above.
        String inPlaceholder = new String(new char[idList.length - 1]).replace("\0", "?,") + "?";
        String where = KEY_ID + " IN (" + inPlaceholder + ")";
        super.delete(TABLE_ERROR_LOG, where, idList, operationSource);
    }

    @Override
    protected ErrorLogItem cursorToEntity(Cursor cursor, boolean isClose) {
        ErrorLogItem entity = null;
        if (!(cursor == null || cursor.getCount() == 0)) {
            if (cursor.getPosition() == -1) {
                cursor.moveToFirst();
            }
            entity = new ErrorLogItem();
            entity.setId(cursor.getInt(cursor.getColumnIndex(KEY_ID)));
            entity.setError(cursor.getString(cursor.getColumnIndex(KEY_ERROR)));
            entity.setDate(cursor.getString(cursor.getColumnIndex(KEY_DATE)));
            if (isClose) {
                super.closeDB();
            }
        }
        return entity;
    }

    @Override
    protected Vector<ErrorLogItem> cursorToVectorEntity(Cursor cursor) {
        // Returns an empty vector, never null, for a null or empty cursor. After moveToFirst the
        // position is no longer -1, so each cursorToEntity call maps the current row instead of
        // rewinding.
        Vector<ErrorLogItem> allElements = new Vector<>();
        if (!(cursor == null || cursor.getCount() == 0)) {
            cursor.moveToFirst();
            if (cursor.getCount() > 0) {
                do {
                    allElements.add(cursorToEntity(cursor, false));
                } while (cursor.moveToNext());
            }
        }
        return allElements;
    }

    @Override
    protected ContentValues prepareData(StoreParent objectShop) {
        // KEY_ID is left out so AUTOINCREMENT assigns it. A non-ErrorLogItem argument throws
        // ClassCastException at the cast.
        ErrorLogItem entity = (ErrorLogItem) objectShop;
        ContentValues values = new ContentValues();
        values.put(KEY_ERROR, entity.getError());
        values.put(KEY_DATE, entity.getDate());
        return values;
    }

    @Override
    public String getTableName() {
        return TABLE_ERROR_LOG;
    }
}
