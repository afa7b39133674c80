package net.galnetor;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.AsyncTask;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads and writes the local SQLite store for the user record and queued events. Every method
 * returns early, with null or false or nothing at all, when no Context was given. Database errors
 * are logged and caught here, never thrown to the caller.
 */
class LocalRepository {

    private static final String TAG = LocalRepository.class.getName();

    private Context mContext;

    public LocalRepository(Context context) {
        mContext = context;
    }

    // region User
    /**
     * Get device user auth token
     *
     * @return {@link String} Return saved user token if exist, otherwise return null
     */
    public String getUserToken() {
        if (mContext == null) return null;

        Cursor cursor = null;
        GalnetorDbHelper galnetorDbHelper = GalnetorDbHelper.getInstance(mContext);
        try {
            SQLiteDatabase db = galnetorDbHelper.getReadableDbWithRetries();
            final String[] columns = {"token"};
            cursor = db.query("users", columns, null, null, null, null, null);
            // Only the last row the query returns is used. If several user rows exist, the earlier
            // ones are ignored.
            if (!cursor.moveToLast()) return null;

            return cursor.getString(0);
        } catch (Throwable t) {
            GalnetorLog.Log(GalnetorLog.LOG_LEVEL.ERROR, "Error get User! " , t);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }

    /**
     * Get user
     *
     * @return {@link User} Return saved user if exist, otherwise return null
     */
    public User getUser() {
        if (mContext == null) return null;

        GalnetorDbHelper galnetorDbHelper = GalnetorDbHelper.getInstance(mContext);
        Cursor cursor = null;
        try {
            SQLiteDatabase db = galnetorDbHelper.getReadableDbWithRetries();
            final String[] columns = {"token"};
            // All columns are fetched because the lookups below need id, device_id,
            // onesignal_userid and fcm_token as well as token.
            cursor = db.query("users", null, null, null, null, null, null);
            if (!cursor.moveToLast()) return null;

            User user = new User();
            user.setId(cursor.getInt(cursor.getColumnIndex("id")));
            user.setDeviceUid(cursor.getString(cursor.getColumnIndex("device_id")));
            user.setToken(cursor.getString(cursor.getColumnIndex("token")));
            user.setOneSignalUserId(cursor.getString(cursor.getColumnIndex("onesignal_userid")));
            user.setFcmToken(cursor.getString(cursor.getColumnIndex("fcm_token")));

            return user;
        } catch (Throwable t) {
            GalnetorLog.Log(GalnetorLog.LOG_LEVEL.ERROR, "Error get User! " , t);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }

    /**
     * Save user to local Sqlite in async mode
     *
     * @param user           {@link User} User to save
     * @param resultCallback {@link ResultCallback} if need any callback for process inserting
     */
    public void insertUserAsync(final User user, final ResultCallback<Boolean> resultCallback) {
        // doInBackground runs off the main thread, and onPostExecute delivers the result on the
        // main thread. resultCallback must not be null, because it is called without a check.
        AsyncTask<Void, Void, Boolean> insertUserTask = new AsyncTask<Void, Void, Boolean>() {

            @Override
            protected Boolean doInBackground(Void... voids) {
                return insertUser(user);
            }

            @Override
            protected void onPostExecute(Boolean result) {
                super.onPostExecute(result);
                resultCallback.onSuccess(result);
            }
        };
        insertUserTask.execute();
    }

    /**
     * Save user to local Sqlite
     *
     * @param user {@link User} User to save
     * @return {@link Boolean} true save result
     */
    private boolean insertUser(User user) {
        if(mContext == null) return false;

        GalnetorDbHelper galnetorDbHelper = GalnetorDbHelper.getInstance(mContext);
        SQLiteDatabase db = null;
        try {
            db = galnetorDbHelper.getWritableDbWithRetries();

            ContentValues contentValues = new ContentValues();
            contentValues.put("token", user.getToken());
            contentValues.put("device_id", user.getDeviceUid());
            // Empty OneSignal and FCM values are not put at all. The row then gets whatever the
            // table defines for those columns instead of an empty string.
            if (!TextUtils.isEmpty(user.getOneSignalUserId())) {
                contentValues.put("onesignal_userid", user.getOneSignalUserId());
            }

            if (!TextUtils.isEmpty(user.getFcmToken())) {
                contentValues.put("fcm_token", user.getFcmToken());
            }
            db.insert("users", null, contentValues);
        } catch (Throwable t) {
            GalnetorLog.Log(GalnetorLog.LOG_LEVEL.ERROR, "Error insert user! " , t);
        } finally {
            if (db != null) {
                // The database handle is closed after each single write, so every call opens it
                // again through the helper.
                db.close();
            }
        }
        return true;
    }

    /**
     * Update user to local Sqlite in async mode
     *
     * @param user           {@link User} User for update
     * @param resultCallback {@link ResultCallback} if need any callback for process updating
     */
    public void updateLocalUserAsync(final User user, final ResultCallback<Boolean> resultCallback) {
        // Same pattern as insertUserAsync, but running updateLocalUser in the background.
        AsyncTask<Void, Void, Boolean> insertUserTask = new AsyncTask<Void, Void, Boolean>() {

            @Override
            protected Boolean doInBackground(Void... voids) {
                return updateLocalUser(user);
            }

            @Override
            protected void onPostExecute(Boolean result) {
                super.onPostExecute(result);
                resultCallback.onSuccess(result);
            }
        };
        insertUserTask.execute();
    }

    /**
     * Update user to local Sqlite
     *
     * @param user {@link User} User for update
     * @return {@link Boolean} true update result
     */
    private boolean updateLocalUser(User user) {
        if(mContext == null) return false;

        GalnetorDbHelper galnetorDbHelper = GalnetorDbHelper.getInstance(mContext);
        SQLiteDatabase db = null;
        try {
            db = galnetorDbHelper.getWritableDbWithRetries();
            String whereClause = "token = ?";
            // When no token is stored, String.valueOf turns the null into the text "null". The
            // update then matches only a row whose token is literally that string.
            String[] whereArgs = {String.valueOf(getUserToken())};
            ContentValues contentValues = new ContentValues();
            // Empty or null fields are left out, so an update only overwrites the columns the
            // given user actually carries. Every other column keeps its stored value.
            if (!TextUtils.isEmpty(user.getToken())) {
                contentValues.put("token", user.getToken());
            }
            if (!TextUtils.isEmpty(user.getDeviceUid())) {
                contentValues.put("device_id", user.getDeviceUid());
            }
            if (!TextUtils.isEmpty(user.getOneSignalUserId())) {
                contentValues.put("onesignal_userid", user.getOneSignalUserId());
            }
            if (!TextUtils.isEmpty(user.getFcmToken())) {
                contentValues.put("fcm_token", user.getFcmToken());
            }

            db.update("users", contentValues, whereClause, whereArgs);
        } catch (Throwable t) {
            GalnetorLog.Log(GalnetorLog.LOG_LEVEL.ERROR, "Error update user! " , t);
        } finally {
            if (db != null) {
                db.close();
            }
        }
        return true;
    }
    // endregion User

    // region Event
    /**
     * Insert event to event table in local DB
     *
     * @param event {@link Event} Event for insert
     */
    public void insertEvent(Event event) {

        if(mContext == null) return;

        GalnetorDbHelper galnetorDbHelper = GalnetorDbHelper.getInstance(mContext);
        SQLiteDatabase db = null;
        try {
            db = galnetorDbHelper.getWritableDbWithRetries();
            ContentValues contentValues = new ContentValues();
            contentValues.put("value", event.getValue());
            contentValues.put("uuid", event.getUuid());
            db.insert("events", null, contentValues);
        } catch (Throwable t) {
            GalnetorLog.Log(GalnetorLog.LOG_LEVEL.ERROR, "Error insert event! " , t);
        } finally {
            if (db != null) {
                db.close();
            }
        }
    }

    /**
     * Get events from local DB
     *
     * @param limit    {@link Integer} limit events count
     * @param callback {@link ResultCallback} if need any callback for process reading
     */
    public void getNumberOfEventsAsync(final int limit, final ResultCallback<List<Event>> callback) {

        // The read runs in the background. The callback is invoked on the main thread once the
        // task finishes.
        AsyncTask<Void, Void, List<Event>> getEventTask = new AsyncTask<Void, Void, List<Event>>() {
            @Override
            protected List<Event> doInBackground(Void... voids) {
                return getNumberOfEvents(limit);
            }

            @Override
            protected void onPostExecute(List<Event> events) {
                super.onPostExecute(events);
                // An empty list is reported through onFailure just like a read error. Callers
                // therefore only see onSuccess with at least one event.
                if (events == null || events.size() <= 0) {
                    callback.onFailure(ResultStatus.SQLITE_ERROR);
                    return;
                }
                callback.onSuccess(events);
            }
        };
        getEventTask.execute();
    }

    /**
     * Delete all events in local DB for event status in async mode
     *
     * @param eventStatus    {@link Event.EventStatus} Status for delete
     * @param resultCallback {@link ResultCallback} if need any callback for process updating
     */
    public void deleteEventsWithStatusAsync(final Event.EventStatus eventStatus, final ResultCallback<Boolean> resultCallback) {
        // The delete runs in the background, and the boolean result is then passed to onSuccess.
        AsyncTask<Void, Void, Boolean> changeEventsStatusTask = new AsyncTask<Void, Void, Boolean>() {
            @Override
            protected Boolean doInBackground(Void... voids) {
                return deleteEventsWithStatus(eventStatus);
            }

            @Override
            protected void onPostExecute(Boolean aBoolean) {
                super.onPostExecute(aBoolean);
                resultCallback.onSuccess(aBoolean);
            }
        };
        changeEventsStatusTask.execute();
    }

    /**
     * Change event status in local DB in async mode
     *
     * @param events         {@link List} Events to update
     * @param eventStatus    {@link Event.EventStatus} new event status for update
     * @param resultCallback {@link ResultCallback} if need any callback for process updating
     */
    public void changeEventsStatusAsync(final List<Event> events, final Event.EventStatus eventStatus, final ResultCallback<Boolean> resultCallback) {
        // The status update runs in the background, and the callback is invoked on the main thread
        // afterwards.
        AsyncTask<Void, Void, Boolean> changeEventsStatusTask = new AsyncTask<Void, Void, Boolean>() {
            @Override
            protected Boolean doInBackground(Void... voids) {
                return changeEventsStatus(events, eventStatus);
            }

            @Override
            protected void onPostExecute(Boolean aBoolean) {
                super.onPostExecute(aBoolean);
                resultCallback.onSuccess(true);
            }
        };
        changeEventsStatusTask.execute();
    }

    /**
     * Get events from local DB
     *
     * @param count {@link Integer} Events count limit
     * @return {@link List} Return events list
     */
    private List<Event> getNumberOfEvents(int count) {
        if(mContext == null) return null;

        // The list is created before the query, so a read error still returns the rows collected
        // so far, or an empty list.
        List<Event> eventsList = new ArrayList<>();

        Cursor cursor = null;
        GalnetorDbHelper galnetorDbHelper = GalnetorDbHelper.getInstance(mContext);
        try {
            cursor = galnetorDbHelper.getReadableDbWithRetries()
                    .query("events", new String[]{"id", "value", "uuid", "create_at"},
                            null, null, null, null, null, "0," + count);

            if (cursor.moveToFirst()) {
                do {
                    int id = cursor.getInt(cursor.getColumnIndex("id"));

                    Event event = new Event();

                    event.setId(id);
                    event.setValue(cursor.getString(cursor.getColumnIndex("value")));
                    event.setUuid(cursor.getString(cursor.getColumnIndex("uuid")));
                    event.setCreatedAt(cursor.getLong(cursor.getColumnIndex("create_at")));
                    eventsList.add(event);
                } while (cursor.moveToNext());
            }
        } catch (Throwable t) {
            GalnetorLog.Log(GalnetorLog.LOG_LEVEL.ERROR, "Error getting all events! " , t);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return eventsList;
    }

    /**
     * Return all events from local DB
     *
     * @return {@link List} Return all events from local DB
     */
    private List<Event> getAllEvents() {
        if(mContext == null) return null;

        // Unlike getNumberOfEvents, no limit is applied, so every stored event is loaded into
        // memory.
        List<Event> eventsList = new ArrayList<>();

        Cursor cursor = null;
        GalnetorDbHelper galnetorDbHelper = GalnetorDbHelper.getInstance(mContext);
        try {
            cursor = galnetorDbHelper.getReadableDbWithRetries()
                    .query("events", new String[]{"id", "value", "uuid", "create_at"},
                            null, null, null, null, null);

            if (cursor.moveToFirst()) {
                do {
                    int id = cursor.getInt(cursor.getColumnIndex("id"));

                    Event event = new Event();

                    event.setId(id);
                    event.setValue(cursor.getString(cursor.getColumnIndex("value")));
                    event.setUuid(cursor.getString(cursor.getColumnIndex("uuid")));
                    event.setCreatedAt(cursor.getLong(cursor.getColumnIndex("create_at")));
                    eventsList.add(event);
                } while (cursor.moveToNext());
            }
        } catch (Throwable t) {
            GalnetorLog.Log(GalnetorLog.LOG_LEVEL.ERROR, "Error getting all events! " , t);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return eventsList;
    }

    /**
     * Return all events from local DB and set the given status on them
     *
     * @param eventStatus {@link Event.EventStatus} new event status for update
     * @return {@link List} Return all events from local DB
     */
    private List<Event> getAllEventAndChangeStatus(Event.EventStatus eventStatus) {
        if(mContext == null) return null;

        // The two lists are filled in step, so eventIdList holds exactly the ids of the events
        // returned.
        List<Event> eventsList = new ArrayList<>();
        List<Integer> eventIdList = new ArrayList<>();

        Cursor cursor = null;
        GalnetorDbHelper galnetorDbHelper = GalnetorDbHelper.getInstance(mContext);
        try {
            cursor = galnetorDbHelper.getReadableDbWithRetries()
                    .query("events", new String[]{"id", "value", "uuid", "create_at"},
                            null, null, null, null, null);

            if (cursor.moveToFirst()) {
                do {
                    int id = cursor.getInt(cursor.getColumnIndex("id"));
                    eventIdList.add(id);

                    Event event = new Event();

                    event.setId(id);
                    event.setValue(cursor.getString(cursor.getColumnIndex("value")));
                    event.setUuid(cursor.getString(cursor.getColumnIndex("uuid")));
                    event.setCreatedAt(cursor.getLong(cursor.getColumnIndex("create_at")));
                    eventsList.add(event);
                } while (cursor.moveToNext());
            }

            // The write happens while the read cursor is still open. The cursor is closed only in
            // the outer finally block.
            SQLiteDatabase db = null;
            try {
                db = galnetorDbHelper.getWritableDbWithRetries();
                db.beginTransaction();
                // Every id that was read is updated in one statement. Events inserted after the
                // query ran keep their old status.
                String whereClause = "id" + SqlUtils.in(eventIdList);
                ContentValues contentValues = new ContentValues();
                contentValues.put("status", eventStatus.getId());
                db.update("events", contentValues, whereClause, null);

                db.setTransactionSuccessful();
            } catch (Throwable t) {
                GalnetorLog.Log(GalnetorLog.LOG_LEVEL.ERROR, "Error change events status  ", t);
            } finally {
                if (db != null) {
                    try {
                        // A failure to end the transaction is logged on its own, so it cannot hide
                        // the exception caught above.
                        db.endTransaction();
                    } catch (Throwable t) {
                        GalnetorLog.Log(GalnetorLog.LOG_LEVEL.ERROR, "Error closing transaction! ", t);
                    }
                }
            }
        } catch (Throwable t) {
            GalnetorLog.Log(GalnetorLog.LOG_LEVEL.ERROR, "Error getting all events! " , t);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return eventsList;
    }

    /**
     * Delete events  from local DB for status
     *
     * @param eventStatus {@link Event.EventStatus} Status for delete
     * @return {@link Boolean} Return delete result
     */
    private boolean deleteEventsWithStatus(Event.EventStatus eventStatus) {
        if(mContext == null) return false;

        GalnetorDbHelper galnetorDbHelper = GalnetorDbHelper.getInstance(mContext);
        SQLiteDatabase db = null;
        try {
            db = galnetorDbHelper.getWritableDbWithRetries();
            db.beginTransaction();


            // The status id is put straight into the where clause rather than passed as a bound
            // argument.
            db.delete("events", "status = " + eventStatus.getId(), null);

            db.setTransactionSuccessful();

        } catch (Throwable t) {
            GalnetorLog.Log(GalnetorLog.LOG_LEVEL.ERROR, "Error delete events ", t);
        } finally {
            if (db != null) {
                try {
                    db.endTransaction();
                } catch (Throwable t) {
                    GalnetorLog.Log(GalnetorLog.LOG_LEVEL.ERROR, "Error closing transaction! ", t);
                }
            }
        }
        return true;
    }

    /**
     * Update event to local Sqlite
     *
     * @param events      {@link List} Events to update; events without id are skipped
     * @param eventStatus {@link Event.EventStatus} new event status for update
     * @return {@link Boolean} Return save result
     */
    private boolean changeEventsStatus(List<Event> events, Event.EventStatus eventStatus) {
        if (mContext == null) return false;

        GalnetorDbHelper galnetorDbHelper = GalnetorDbHelper.getInstance(mContext);
        List<Integer> eventIdList = new ArrayList<>();
        for (Event event : events) {
            // An id of 0 is taken to mean the event was never stored, so it is left out of the
            // update.
            if (event.getId() == 0) continue;
            eventIdList.add(event.getId());
        }

        SQLiteDatabase db = null;

        try {
            db = galnetorDbHelper.getWritableDbWithRetries();
            db.beginTransaction();
            // The status change covers only the collected ids. It runs inside a transaction, so it
            // is committed only if setTransactionSuccessful is reached.
            String whereClause = "id" + SqlUtils.in(eventIdList);
            ContentValues contentValues = new ContentValues();
            contentValues.put("status", eventStatus.getId());
            db.update("events", contentValues, whereClause, null);

            db.setTransactionSuccessful();
        } catch (Throwable t) {
            GalnetorLog.Log(GalnetorLog.LOG_LEVEL.ERROR, "Error change events status  ", t);
        } finally {
            if (db != null) {
                try {
                    db.endTransaction();
                } catch (Throwable t) {
                    GalnetorLog.Log(GalnetorLog.LOG_LEVEL.ERROR, "Error closing transaction! ", t);
                }
            }
        }
        return true;
    }

    /**
     * Delete all events from local DB created at or before the given time
     *
     * @param timestamp {@link Long} The limit value, will remove all data not greater than this value
     * @return {@link Boolean} Return delete result
     */
    public boolean deleteOldEventsWithTime(long timestamp) {
        if(mContext == null) return false;

        GalnetorDbHelper galnetorDbHelper = GalnetorDbHelper.getInstance(mContext);
        SQLiteDatabase db = null;
        try {
            db = galnetorDbHelper.getWritableDbWithRetries();
            // The delete runs in a transaction and is rolled back unless setTransactionSuccessful
            // is reached.
            db.beginTransaction();

            // The comparison is inclusive, so an event created exactly at timestamp is deleted
            // too.
            db.delete("events", "create_at <= " + timestamp, null);

            db.setTransactionSuccessful();

        } catch (Throwable t) {
            GalnetorLog.Log(GalnetorLog.LOG_LEVEL.ERROR, "Error delete events ", t);
        } finally {
            if (db != null) {
                try {
                    db.endTransaction();
                } catch (Throwable t) {
                    GalnetorLog.Log(GalnetorLog.LOG_LEVEL.ERROR, "Error closing transaction! ", t);
                }
            }
        }
        return true;
    }
    // endregion Event

    /**
     * Status of process result
     */
    public enum ResultStatus {
        SQLITE_ERROR,
    }

    /**
     *  Check results from local DB save operation
     *
     * @param <T> Return object parameter for check tasks
     */
    public interface ResultCallback<T> {
        void onSuccess(T param);
        void onFailure(ResultStatus resultStatus);
    }
}
