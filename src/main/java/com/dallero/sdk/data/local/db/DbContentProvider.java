/*
 * Base class for the table models: it wraps a shared SQLiteOpenHelper and runs inserts, raw
 * queries, SQL statements, updates and deletes. Failures are reported through Utils.registerErrors
 * and MrLog instead of being thrown. Each call registers an Operation in a shared Vector, opens
 * the database and runs; it then removes the Operation and calls closeDB, which closes the
 * connection only when the Vector is empty. Queries keep their Operation registered until the
 * returned cursor is closed, so callers must close every cursor for the connection to close.
 * Subclasses supply the conversions between cursors, ContentValues and their own models.
 */
package com.dallero.sdk.data.local.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.CursorWrapper;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.dallero.sdk.data.model.StoreParent;
import com.dallero.sdk.utils.MrLog;
import com.dallero.sdk.utils.Utils;

import java.util.Vector;

public abstract class DbContentProvider {
    private SQLiteDatabase mDb;
    private Context mContext;
    private SQLiteOpenHelper db;
    /**
     * Shared with every model built from the same helper; any entry means some call is still using
     * the connection, so closeDB must leave it open.
     */
    private Vector<Operation> operationList;
    /**
     * Tag passed to error reporting together with the method name.
     */
    private String className = "DbContentProvider";

    public DbContentProvider(SQLiteOpenHelper db, Context mContext, Vector<Operation> operationList) {
        this.db = db;
        this.mContext = mContext;
        this.operationList = operationList;
    }

    private void openWritableDB() {
        mDb = db.getWritableDatabase();
    }

    private void openReadableDB() {
        mDb = db.getReadableDatabase();
    }

    /**
     * Vector methods lock on the Vector itself, so holding its monitor here keeps another model
     * from registering an operation between the empty check and the close. The helper hands out
     * its cached database while it is open, so closing mDb here also closes the connection the
     * other models use.
     */
    protected void closeDB() {
        try {
            if (operationList != null) {
                synchronized (operationList) {
                    if (operationList.size() == 0 && mDb != null && mDb.isOpen()) {
                        mDb.close();
                    }
                }
            }
        } catch (Exception e) {
            Utils.registerErrors(mContext, e, className, "closeDB");
        }
    }

    /**
     * The generic return type is chosen by the caller, so each subclass decides what it builds
     * from the cursor and what the getAll flag means.
     */
    protected abstract <T> T cursorToEntity(Cursor cursor, boolean getAll);

    protected abstract <T> T cursorToVectorEntity(Cursor cursor);

    protected abstract ContentValues prepareData(StoreParent storeParent);

    public long insert(String tableName, ContentValues values, OperationSource source) {
        // Stays -1 when the insert throws; SQLiteDatabase.insert also returns -1 when the row
        // could not be inserted.
        long newId = -1;
        Operation operation = new Operation(OperationType.INSERT, source);
        try {
            // Registered before opening and removed in finally, so closeDB sees the list empty only
            // once this insert is done.
            operationList.add(operation);
            openWritableDB();
            newId = mDb.insert(tableName, null, values);
        } catch (Exception e) {
            if (mContext != null)
                Utils.registerErrors(mContext, e, className, "insert");
            MrLog.printLog(e.getMessage());
        } finally {
            operationList.remove(operation);
            closeDB();
        }

        return newId;
    }

    public Cursor rawQuery(String selectQuery, String[] selectionArgs, OperationSource source) {
        Cursor cor = null;
        final Operation operation = new Operation(OperationType.SELECT, source);
        try {
            operationList.add(operation);
            openReadableDB();
            // The operation stays registered until the cursor is closed, so closeDB does not
            // close the connection while the cursor is in use.
            cor = new CursorWrapper(mDb.rawQuery(selectQuery, selectionArgs)) {
                @Override
                public void close() {
                    super.close();
                    operationList.remove(operation);
                    closeDB();
                }
            };
        } catch (Exception e) {
            if (mContext != null)
                Utils.registerErrors(mContext, e, className, "rawQuery");
            MrLog.printLog(e.getMessage());
            // No cursor exists to unregister the operation later, so it is removed here and null
            // is returned.
            operationList.remove(operation);
            closeDB();
        }

        return cor;
    }

    /**
     * Unlike insert, update and delete, the caller supplies the Operation; the same object is
     * registered and then removed in finally.
     */
    public void execSQL(String query, Operation operation) {
        try {
            operationList.add(operation);
            openWritableDB();
            mDb.execSQL(query);

        } catch (Exception e) {
            if (mContext != null)
                Utils.registerErrors(mContext, e, className, "execSQL");
            MrLog.printLog(e.getMessage());
        } finally {
            operationList.remove(operation);
            closeDB();
        }
    }

    public void execSQL(String query, Object[] selectionArgs, Operation operation) {
        try {
            operationList.add(operation);
            openWritableDB();
            mDb.execSQL(query, selectionArgs);
        } catch (Exception e) {
            if (mContext != null)
                Utils.registerErrors(mContext, e, className, "execSQL");
            MrLog.printLog(e.getMessage());
        } finally {
            operationList.remove(operation);
            closeDB();
        }
    }

    public int update(String tableName, ContentValues values, String whereClause, String[] whereArgs, OperationSource source) {
        Operation operation = new Operation(OperationType.UPDATE, source);
        try {
            operationList.add(operation);
            openWritableDB();
            // The finally block still runs after this return, unregistering the operation and
            // possibly closing the database before the row count reaches the caller; the -1 below
            // is returned only when an exception was caught.
            return mDb.update(tableName, values, whereClause, whereArgs);
        } catch (Exception e) {
            if (mContext != null)
                Utils.registerErrors(mContext, e, className, "update");
            MrLog.printLog(e.getMessage());
        } finally {
            operationList.remove(operation);
            closeDB();
        }
        return -1;
    }

    public int delete(String tableName, String whereClause, String[] whereArgs, OperationSource source) {
        Operation operation = new Operation(OperationType.DELETE, source);
        try {
            operationList.add(operation);
            openWritableDB();
            // As in update, -1 is returned only when an exception was caught; otherwise this is
            // the number of deleted rows.
            return mDb.delete(tableName, whereClause, whereArgs);
        } catch (Exception e) {
            if (mContext != null)
                Utils.registerErrors(mContext, e, className, "delete");
            MrLog.printLog(e.getMessage());
        } finally {
            operationList.remove(operation);
            closeDB();
        }
        return -1;
    }
}
