package com.tallenex.yaralytic;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.SystemClock;

/**
 * The SDK's database: the events waiting to be sent and the registered device (DbConfig names
 * the tables). An upgrade starts it afresh.
 */
class YaralyticDbHelper extends SQLiteOpenHelper {
    private static final String DATABASE_NAME = "Yaralytic.db";
    /**
     * Raising this runs onUpgrade, which drops both tables, so queued events and the registered
     * device are lost.
     */
    private static final int DATABASE_VERSION = 1;
    private static final int DB_OPEN_RETRY_MAX = 5;
    /**
     * Waits grow linearly: 400, 800, 1200 and 1600 ms between the five attempts, 4 s in all. After
     * the fifth failure the error is thrown.
     */
    private static final int DB_OPEN_RETRY_BACKOFF = 400;

    private static YaralyticDbHelper sInstance;

    static synchronized YaralyticDbHelper getInstance(Context context) {
        // Keeps the application context so that the static field never holds an activity.
        if (sInstance == null) sInstance = new YaralyticDbHelper(context.getApplicationContext());
        return sInstance;
    }

    private YaralyticDbHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + DbConfig.Event.TABLE_NAME + " ("
                + DbConfig.Event._ID + " INTEGER PRIMARY KEY,"
                + DbConfig.Event.COLUMN_NAME_VALUE + " TEXT,"
                + DbConfig.Event.COLUMN_NAME_UUID + " VARCHAR(40),"
                + DbConfig.Event.COLUMN_NAME_STATUS + " INTEGER DEFAULT " + Event.EventStatus.QUEUE.getId() + ","
                + DbConfig.Event.COLUMN_NAME_CREATED_TIME + " TIMESTAMP DEFAULT (strftime('%s', 'now')))");
        db.execSQL(DbConfig.Event.INDEX_CREATE_UUID);
        db.execSQL("CREATE TABLE " + DbConfig.User.TABLE_NAME + " ("
                + DbConfig.User._ID + " INTEGER PRIMARY KEY,"
                + DbConfig.User.COLUMN_NAME_USER_TOKEN + " TEXT,"
                + DbConfig.User.COLUMN_NAME_DEVICE_UID + " TEXT,"
                + DbConfig.User.COLUMN_NAME_CREATED_TIME + " TIMESTAMP DEFAULT (strftime('%s', 'now')))");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS " + DbConfig.Event.TABLE_NAME);
        db.execSQL("DROP TABLE IF EXISTS " + DbConfig.User.TABLE_NAME);
        onCreate(db);
    }

    /**
     * The sleeps happen inside the lock, so other callers of either method wait through the
     * backoff too.
     */
    synchronized SQLiteDatabase getWritableDbWithRetries() {
        for (int attempts = 1; ; attempts++) {
            try {
                return getWritableDatabase();
            } catch (RuntimeException e) {
                if (attempts >= DB_OPEN_RETRY_MAX) throw e;
                SystemClock.sleep(attempts * DB_OPEN_RETRY_BACKOFF);
            }
        }
    }

    synchronized SQLiteDatabase getReadableDbWithRetries() {
        for (int attempts = 1; ; attempts++) {
            try {
                return getReadableDatabase();
            } catch (RuntimeException e) {
                if (attempts >= DB_OPEN_RETRY_MAX) throw e;
                SystemClock.sleep(attempts * DB_OPEN_RETRY_BACKOFF);
            }
        }
    }
}
