/*
 * Keeps one SQLite database holding queued events, user records and received notifications.
 * getInstance hands out a single shared helper. The two retry methods open the database for
 * callers and retry a failed open several times. onCreate builds the full schema. Both an upgrade
 * and a downgrade drop every user table and run onCreate again, so no rows survive a version
 * change.
 */
package net.galnetor;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.SystemClock;

import java.util.ArrayList;
import java.util.List;

class GalnetorDbHelper extends SQLiteOpenHelper {

    private static final String DATABASE_NAME = "Galnetor.db";
    /**
     * Changing this number triggers onUpgrade or onDowngrade on the next open, and both wipe all
     * stored events, users and notifications.
     */
    private static final int    DATABASE_VERSION = 6;

    private static GalnetorDbHelper sInstance;

    /**
     * Synchronized so that simultaneous first calls build only one helper. It keeps the
     * application context, so passing an Activity does not keep that Activity reachable.
     */
    public static synchronized GalnetorDbHelper getInstance(Context context) {
        if (sInstance == null)
            sInstance = new GalnetorDbHelper(context.getApplicationContext());
        return sInstance;
    }

    private GalnetorDbHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    /**
     * oldVersion and newVersion are ignored, because every upgrade step rebuilds the schema from
     * scratch. Table names are copied into a list first, so no table is dropped while the cursor
     * over sqlite_master is still being read.
     */
    private void internalOnUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        Cursor cursor = db.rawQuery("SELECT name FROM sqlite_master WHERE type='table'", null);
        try {
            List<String> tables = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext())
                tables.add(cursor.getString(0));
            for (String name : tables) {
                // SQLite reserves the sqlite_ prefix for its own internal tables, which cannot be
                // dropped.
                if (name.startsWith("sqlite_"))
                    continue;
                db.execSQL("DROP TABLE IF EXISTS " + name);
            }
        } finally {
            cursor.close();
        }

        onCreate(db);
    }

    private static final int DB_OPEN_RETRY_MAX = 5;
    private static final int DB_OPEN_RETRY_BACKOFF = 400;
    /**
     * Makes up to five open attempts. After failure n (1 to 4) it sleeps n times 400 ms, giving
     * waits of 400, 800, 1200 and 1600 ms, or 4000 ms in total. The fifth failure is rethrown to
     * the caller.
     */
    synchronized SQLiteDatabase getWritableDbWithRetries() {
        int attempts = 0;

        do {
            try {
                return getWritableDatabase();
            } catch (Throwable t) {
                if (++attempts >= DB_OPEN_RETRY_MAX) {
                    throw t;
                }
                SystemClock.sleep(attempts * DB_OPEN_RETRY_BACKOFF);
            }
        } while (true);
    }

    /**
     * Uses the same retry schedule as the writable variant. Both methods synchronize on this
     * helper, so only one retry loop of either kind runs at a time.
     */
    synchronized SQLiteDatabase getReadableDbWithRetries() {
        int attempts = 0;

        do {
            try {
                return getReadableDatabase();
            } catch (Throwable t) {
                if (++attempts >= DB_OPEN_RETRY_MAX) {
                    throw t;
                }
                SystemClock.sleep(attempts * DB_OPEN_RETRY_BACKOFF);
            }
        } while (true);
    }

    private static final String TEXT_TYPE = " TEXT";
    private static final String INT_TYPE = " INTEGER";
    private static final String STRING_TYPE = " VARCHAR";
    private static final String COMMA_SEP = ",";

    /**
     * status defaults to the QUEUE id, so rows inserted without a status start out queued.
     * create_at defaults to the current Unix time in seconds.
     */
    private static final String SQL_CREATE_EVENTS =

            "CREATE TABLE events ("
                + "id INTEGER PRIMARY KEY" + COMMA_SEP
                + "value" + TEXT_TYPE + COMMA_SEP
                + "uuid" + STRING_TYPE + "(40)" + COMMA_SEP
                + "status" + INT_TYPE + " DEFAULT " + Event.EventStatus.QUEUE.getId() + COMMA_SEP
                + "create_at TIMESTAMP DEFAULT (strftime('%s', 'now'))"
                + ");";
    private static final String SQL_INDEX_EVENTS =
            "CREATE INDEX event_uuid_idx ON events(uuid); ";
    // User Table that record user information
    private static final String SQL_CREATE_USERS =
            "CREATE TABLE users ("
                + "id INTEGER PRIMARY KEY" + COMMA_SEP
                + "token" + TEXT_TYPE + COMMA_SEP
                + "device_id" + TEXT_TYPE + COMMA_SEP
                + "onesignal_userid" + TEXT_TYPE + COMMA_SEP
                + "fcm_token" + TEXT_TYPE + COMMA_SEP
                + "create_at TIMESTAMP DEFAULT (strftime('%s', 'now'))"
                + ");";

    // Notification Table Create Statements
    // Handles saving notifications created for the app.
    private static final String SQL_CREATE_NOTIF =
            "CREATE TABLE notification ("
                + "_id INTEGER PRIMARY KEY" + COMMA_SEP
                + "notification_id" + TEXT_TYPE + COMMA_SEP
                + "android_notification_id" + INT_TYPE + COMMA_SEP
                + "group_id" + TEXT_TYPE + COMMA_SEP
                + "collapse_id" + TEXT_TYPE + COMMA_SEP
                + "is_summary" + INT_TYPE + " DEFAULT 0" + COMMA_SEP
                + "opened" + INT_TYPE + " DEFAULT 0" + COMMA_SEP
                + "dismissed" + INT_TYPE + " DEFAULT 0" + COMMA_SEP
                + "title" + TEXT_TYPE + COMMA_SEP
                + "message" + TEXT_TYPE + COMMA_SEP
                + "full_data" + TEXT_TYPE + COMMA_SEP
                + "created_time TIMESTAMP DEFAULT (strftime('%s', 'now'))"
                + ");";
    /**
     * Holds five CREATE INDEX statements in one string, each ending with a semicolon, and onCreate
     * splits them apart.
     */
    private static final String SQL_INDEX_NOTIF =
            "CREATE INDEX notification_notification_id_idx ON notification(notification_id); "
            + "CREATE INDEX notification_android_notification_id_idx ON notification(android_notification_id); "
            + "CREATE INDEX notification_group_id_idx ON notification(group_id); "
            + "CREATE INDEX notification_collapse_id_idx ON notification(collapse_id); "
            + "CREATE INDEX notification_created_time_idx ON notification(created_time); ";

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(SQL_CREATE_EVENTS);
        db.execSQL(SQL_INDEX_EVENTS);
        db.execSQL(SQL_CREATE_USERS);
        db.execSQL(SQL_CREATE_NOTIF);
        // execSQL runs a single statement, so each index is created separately
        for (String statement : SQL_INDEX_NOTIF.split(";")) {
            // Splitting on ";" leaves a blank final piece after the last semicolon. This check
            // skips it, so exactly five indexes are created.
            if (!statement.trim().isEmpty())
                db.execSQL(statement);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // A SQLiteException thrown during the rebuild is logged and not rethrown, so the database
        // open is not aborted by it.
        try {
            internalOnUpgrade(db, oldVersion, newVersion);
        } catch (SQLiteException e) {
            GalnetorLog.Log(GalnetorLog.LOG_LEVEL.ERROR, "Error in upgrade, migration may have already run! Skipping!", e);
        }
    }

    @Override
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        GalnetorLog.Log(GalnetorLog.LOG_LEVEL.WARN, "SDK version rolled back! Clearing "+DATABASE_NAME+" as it could be in an unexpected state.");
        Cursor cursor = db.rawQuery("SELECT name FROM sqlite_master WHERE type='table'", null);

        try {
            List<String> tables = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                tables.add(cursor.getString(0));
            }
            for (String name : tables) {
                if (name.startsWith("sqlite_")) {
                    continue;
                }
                db.execSQL("DROP TABLE IF EXISTS " + name);
            }
        } finally {
            cursor.close();
        }

        onCreate(db);
    }
}
