/*
 * Keeps a user record and a queue of events in SQLite, using the shared AHelpDbHelper instance and
 * its retrying database getters. The public Async wrappers run each private operation in an
 * AsyncTask and hand the outcome to a ResultCallback on the main thread. Every operation first
 * bails out with a neutral value when the context is null, and logs any Throwable instead of
 * rethrowing it. Events enter through insertEvent, are read in batches by getNumberOfEvents,
 * tagged by changeEventsStatus and removed by status or by age. updateLocalUser finds the row to
 * change through the token that getUserToken reads.
 */
package app.ahelp;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.AsyncTask;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import app.ahelp.Event.EventStatus;

import static app.ahelp.AHelpLog.LOG_LEVEL.ERROR;
import static app.ahelp.LocalRepository.ResultStatus.SQLITE_ERROR;

class LocalRepository {
    private static final String TAG = LocalRepository.class.getName();
    /**
     * Every database method checks this first; a null context turns each call into a no-op that
     * returns null, false or nothing.
     */
    private Context mContext;

    public LocalRepository(Context mContext) {
        this.mContext = mContext;
    }


    public String getUserToken() {
        if(mContext == null)
            return null;

        AHelpDbHelper dbHelper= AHelpDbHelper.getInstance(mContext);
        SQLiteDatabase db = null;
        Cursor cursor = null;
        try {
            // The readable handle is not closed here; only the cursor is released in the finally
            // block.
            db = dbHelper.getReadableDbWithRetries();

            // Only the token column is fetched, with no filter or ordering, so the whole users
            // table is scanned.
            cursor = db.query("users", new String[]{"token"},
                    null, null, null, null, null);

            // The last row the query returns is taken as the current user, so after several
            // inserts the one SQLite yields last wins.
            if(cursor.moveToLast())
                return cursor.getString(0);

        }catch (Throwable e){
            AHelpLog.Log(ERROR,"Error get User! ",e);
        }
        finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        // Reached when the table is empty, the context is null or the query threw.
        return null;
    }

    public User getUser() {
        if(mContext == null)
            return null;

        AHelpDbHelper dbHelper= AHelpDbHelper.getInstance(mContext);
        SQLiteDatabase db = null;
        Cursor cursor = null;
        try {
            db = dbHelper.getReadableDbWithRetries();

            // A null projection returns every column, which the getColumnIndex lookups below then
            // pick by name.
            cursor = db.query("users", null,
                    null, null, null, null, null);

            if(cursor.moveToLast()){
                User user = new User();
                user.setId(cursor.getInt(cursor.getColumnIndex("id")));
                user.setDeviceUid(cursor.getString(cursor.getColumnIndex("device_id")));
                user.setToken(cursor.getString(cursor.getColumnIndex("token")));
                user.setOneSignalUserId(cursor.getString(cursor.getColumnIndex("onesignal_userid")));
                user.setFcmToken(cursor.getString(cursor.getColumnIndex("fcm_token")));
                return user;
            }

        }catch (Throwable e){
            AHelpLog.Log(ERROR,"Error get User! ",e);
        }
        finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }

    /**
     * doInBackground runs insertUser off the main thread; onPostExecute calls onSuccess on the
     * main thread with its boolean, and onFailure is never called from here.
     */
    public void insertUserAsync(final User user, final ResultCallback<Boolean> resultCallback){
        AsyncTask<Void, Void, Boolean> task = new AsyncTask<Void, Void, Boolean>() {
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
        task.execute();
    }

    /**
     * Adds a new row on every call rather than replacing one, which is why readers take the last
     * row. Empty or null OneSignal and FCM values are left out of the row instead of being written
     * as empty text.
     */
    private boolean insertUser( User user){
        if(mContext == null)
            return false;
        SQLiteDatabase db = null;
        AHelpDbHelper dbHelper = AHelpDbHelper.getInstance(mContext);
        try {
            db = dbHelper.getWritableDbWithRetries();
            ContentValues contentValues = new ContentValues();

            contentValues.put("token", user.getToken());
            contentValues.put("device_id", user.getDeviceUid());

            if (!TextUtils.isEmpty(user.getOneSignalUserId()))
                contentValues.put("onesignal_userid", user.getOneSignalUserId());

            if(!TextUtils.isEmpty(user.getFcmToken()))
                contentValues.put("fcm_token", user.getFcmToken());

            // The row id that insert returns is ignored, so a failed insert is only visible in the
            // log.
            db.insert("users", null, contentValues);

        } catch (Throwable e) {
            AHelpLog.Log(ERROR,"Error insert user! ",e);
        }
        finally {
            if (db != null)
                db.close();
        }
        // Any path past the context check ends here, including one where an exception was caught
        // and logged.
        return true;

    }
    public void updateLocalUserAsync(final User user, final ResultCallback<Boolean> resultCallback){
        AsyncTask<Void, Void, Boolean> task = new AsyncTask<Void, Void, Boolean>() {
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
        task.execute();
    }

    /**
     * Only fields that are non-empty on the given user are written, so other columns keep their
     * stored values. Example: a user with only an FCM token of "abc" produces a single fcm_token =
     * "abc" change on the matching rows.
     */
    private boolean updateLocalUser(User user){
        if(mContext == null)
            return false;
        SQLiteDatabase db = null;
        AHelpDbHelper dbHelper = AHelpDbHelper.getInstance(mContext);
        try {
            db = dbHelper.getWritableDbWithRetries();
            ContentValues contentValues = new ContentValues();

            String whereClause ="token = ?";
            // The current token is read before any new values are gathered, so the where clause
            // matches the stored old token even when the update also replaces the token.
            String[] whereArgs = new String[]{String.valueOf(getUserToken())};

            if(!TextUtils.isEmpty(user.getToken()))
                contentValues.put("token", user.getToken());

            if(!TextUtils.isEmpty(user.getDeviceUid()))
                contentValues.put("device_id", user.getDeviceUid());

            if (!TextUtils.isEmpty(user.getOneSignalUserId()))
                contentValues.put("onesignal_userid", user.getOneSignalUserId());

            if(!TextUtils.isEmpty(user.getFcmToken()))
                contentValues.put("fcm_token", user.getFcmToken());

            // If no field was non-empty, contentValues stays empty when it is handed to update.
            db.update("users", contentValues, whereClause, whereArgs);

        } catch (Throwable e) {
            AHelpLog.Log(ERROR,"Error update user! ",e);
        }
        finally {
            if (db != null)
                db.close();
        }
        return true;

    }
    /**
     * Runs on the calling thread, unlike the Async methods. Only value and uuid are written; id,
     * status and create_at are not set here.
     */
    public void insertEvent(Event event){
        if(mContext == null)
            return;

        AHelpDbHelper dbHelper = AHelpDbHelper.getInstance(mContext);
        SQLiteDatabase db = null;
        try {
            db = dbHelper.getWritableDbWithRetries();
            ContentValues contentValues = new ContentValues();
            contentValues.put("value", event.getValue());
            contentValues.put("uuid", event.getUuid());
            db.insert("events", null, contentValues);

        } catch (Throwable e) {
            AHelpLog.Log(ERROR,"Error insert event! ",e);
        } finally {
            if (db != null)
                db.close();
        }
    }

    /**
     * The requested count is passed straight to the query limit.
     */
    public void getNumberOfEventsAsync(final int numberOfEvent, final ResultCallback<List<Event>> resultCallback){
        AsyncTask<Void, Void, List<Event>> task = new AsyncTask<Void, Void, List<Event>>() {
            @Override
            protected List<Event> doInBackground(Void... voids) {
                return getNumberOfEvents(numberOfEvent);
            }

            @Override
            protected void onPostExecute(List<Event> events) {
                super.onPostExecute(events);
                // A null list, an empty table and a query error all reach onFailure with
                // SQLITE_ERROR, because the list is judged only by its size.
                if(events != null && events.size() > 0)
                    resultCallback.onSuccess(events);
                else
                    resultCallback.onFailure(SQLITE_ERROR);
            }
        };
        task.execute();
    }

    /**
     * The boolean handed to onSuccess is the return value of deleteEventsWithStatus.
     */
    public void deleteEventsWithStatusAsync(final EventStatus eventStatus, final ResultCallback<Boolean> resultCallback){
        AsyncTask<Void, Void, Boolean> task = new AsyncTask<Void, Void, Boolean>() {
            @Override
            protected Boolean doInBackground(Void... voids) {
                return deleteEventsWithStatus(eventStatus);
            }

            @Override
            protected void onPostExecute(Boolean result) {
                super.onPostExecute(result);
                resultCallback.onSuccess(result);
            }
        };
        task.execute();
    }
    /**
     * Tags the given events with a status on a background thread.
     */
    public void changeEventsStatusAsync(final List<Event> eventList, final EventStatus eventStatus, final ResultCallback<Boolean> resultCallback){
        AsyncTask<Void, Void, Boolean> task = new AsyncTask<Void, Void, Boolean>() {
            @Override
            protected Boolean doInBackground(Void... voids) {
                return changeEventsStatus(eventList,eventStatus);
            }

            @Override
            protected void onPostExecute(Boolean result) {
                super.onPostExecute(result);
                // onSuccess receives true whatever changeEventsStatus returned.
                resultCallback.onSuccess(true);
            }
        };
        task.execute();
    }

    /**
     * Reads at most numberOfEvent rows from the events table and maps each to an Event with id,
     * value, uuid and creation time.
     */
    private List<Event> getNumberOfEvents(int numberOfEvent) {
        if(mContext == null)
            return null;

        List<Event> eventList = new ArrayList<>();

        AHelpDbHelper dbHelper = AHelpDbHelper.getInstance(mContext);
        SQLiteDatabase db = null;
        Cursor cursor = null;
        try {
            db = dbHelper.getReadableDbWithRetries();

            // The limit text "0,"+n is SQLite's offset,count form. Example: n = 50 gives "0,50",
            // the first 50 rows from offset 0; with no ORDER BY the row order is whatever SQLite
            // returns.
            cursor = db.query("events", new String[]{"id","value",
                            "uuid", "create_at"}, null,
                    null, null, null, null,"0,"+numberOfEvent);
            // An empty table skips the loop and yields an empty list, not null.
            if (cursor.moveToFirst()) {
                do {
                    int id = cursor.getInt(cursor.getColumnIndex("id"));
                    Event event = new Event();
                    event.setId(id);
                    event.setValue(cursor.getString(cursor.getColumnIndex("value")));
                    event.setUuid(cursor.getString(cursor.getColumnIndex("uuid")));
                    event.setCreatedAt(cursor.getLong(cursor.getColumnIndex("create_at")));
                    eventList.add(event);
                } while (cursor.moveToNext());
            }
        } catch (Throwable e) {
            AHelpLog.Log(ERROR,"Error getting all events! ",e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        // If a row fails to map, the exception is logged and the rows read before it are still
        // returned.
        return eventList;
    }


    /**
     * Same mapping as getNumberOfEvents but with no limit, so every event row is loaded into
     * memory.
     */
    private List<Event> getAllEvents() {
        if(mContext == null)
            return null;

        List<Event> eventList = new ArrayList<>();

        AHelpDbHelper dbHelper = AHelpDbHelper.getInstance(mContext);
        SQLiteDatabase db = null;
        Cursor cursor = null;
        try {
            db = dbHelper.getReadableDbWithRetries();

            cursor = db.query("events", new String[]{"id","value",
                            "uuid", "create_at"}, null,
                    null, null, null, null);
            if (cursor.moveToFirst()) {
                do {
                    int id = cursor.getInt(cursor.getColumnIndex("id"));
                    Event event = new Event();
                    event.setId(id);
                    event.setValue(cursor.getString(cursor.getColumnIndex("value")));
                    event.setUuid(cursor.getString(cursor.getColumnIndex("uuid")));
                    event.setCreatedAt(cursor.getLong(cursor.getColumnIndex("create_at")));
                    eventList.add(event);
                } while (cursor.moveToNext());
            }
        } catch (Throwable e) {
            AHelpLog.Log(ERROR,"Error getting all events! ",e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return eventList;
    }

    /**
     * Reads every event, then sets the given status on all their ids in one transaction. The
     * returned Events carry the rows as they were read, without the new status.
     */
    private List<Event> getAllEventAndChangeStatus(EventStatus eventStatus) {
        if(mContext == null)
            return null;

        List<Event> eventList = new ArrayList<>();
        List<Integer> idList = new ArrayList<>();

        AHelpDbHelper dbHelper = AHelpDbHelper.getInstance(mContext);
        SQLiteDatabase db = null;
        Cursor cursor = null;
        try {
            // The cursor comes from the readable database and the update uses a separate writable
            // handle from the same helper.
            cursor = dbHelper.getReadableDbWithRetries().query("events", new String[]{"id","value",
                            "uuid", "create_at"}, null,
                    null, null, null, null);

            if (cursor.moveToFirst()) {
                do {
                    int id = cursor.getInt(cursor.getColumnIndex("id"));
                    idList.add(id);
                    Event event = new Event();
                    event.setId(id);
                    event.setValue(cursor.getString(cursor.getColumnIndex("value")));
                    event.setUuid(cursor.getString(cursor.getColumnIndex("uuid")));
                    event.setCreatedAt(cursor.getLong(cursor.getColumnIndex("create_at")));
                    eventList.add(event);
                } while (cursor.moveToNext());
            }

            // Nested so a failed status update is logged while the list already read is still
            // returned.
            try {
                db = dbHelper.getWritableDbWithRetries();
                db.beginTransaction();
                // The where clause is the column name followed by whatever SqlUtils.in builds from
                // the collected ids.
                String whereClause = "id" + SqlUtils.in(idList);
                ContentValues contentValues = new ContentValues();
                contentValues.put("status", eventStatus.getId());

                db.update("events", contentValues, whereClause,null);
                // Marks the transaction successful; without this step endTransaction rolls the
                // update back.
                db.setTransactionSuccessful();

            }catch (Throwable e){
                AHelpLog.Log(ERROR,"Error change events status  ",e);
            }
            finally {
                if (db != null) {
                    try {
                        // Commits or rolls back depending on whether setTransactionSuccessful ran;
                        // a failure here is logged on its own.
                        db.endTransaction();
                    } catch (Throwable e) {
                        AHelpLog.Log(ERROR,"Error closing transaction! ",e);
                    }
                }
            }


        } catch (Throwable e) {
            AHelpLog.Log(ERROR,"Error getting all events! ",e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return eventList;
    }

    /**
     * Deletes every event row whose status column equals the id of the given status, inside a
     * transaction.
     */
    private boolean deleteEventsWithStatus(EventStatus eventStatus) {
        if(mContext == null)
            return false;

        AHelpDbHelper dbHelper = AHelpDbHelper.getInstance(mContext);
        SQLiteDatabase db = null;
        try {
            db = dbHelper.getWritableDbWithRetries();
            db.beginTransaction();
            // The status id is concatenated into the clause, so an id of 2 gives "status = 2" with
            // no bound arguments.
            db.delete("events","status"+" = "+eventStatus.getId(), null);
            db.setTransactionSuccessful();

        } catch (Throwable e) {
            AHelpLog.Log(ERROR,"Error delete events ",e);
        } finally {
            if (db != null) {
                try {
                    db.endTransaction();
                } catch (Throwable e) {
                    AHelpLog.Log(ERROR,"Error closing transaction! ",e);
                }
            }
        }
        return true;
    }

    private boolean changeEventsStatus(List<Event> eventList, EventStatus eventStatus){
        if(mContext == null)
            return false;

        AHelpDbHelper dbHelper = AHelpDbHelper.getInstance(mContext);
        List<Integer> idList = new ArrayList<>();
        // Events whose id is 0 are left out, so only rows that carry a stored id take part in the
        // update.
        for(Event event : eventList){
            if(event.getId() != 0)
                idList.add(event.getId());
        }
        SQLiteDatabase db = null;
        try {
            try {
                db = dbHelper.getWritableDbWithRetries();
                db.beginTransaction();
                // An empty id list still reaches SqlUtils.in, so what the update matches then
                // depends on the text that method returns.
                String whereClause = "id" + SqlUtils.in(idList);
                ContentValues contentValues = new ContentValues();
                contentValues.put("status", eventStatus.getId());

                db.update("events", contentValues, whereClause,null);
                db.setTransactionSuccessful();

            }catch (Throwable e){
                AHelpLog.Log(ERROR,"Error change events status  ",e);
            }
            finally {
                if (db != null) {
                    try {
                        db.endTransaction();
                    } catch (Throwable e) {
                        AHelpLog.Log(ERROR,"Error closing transaction! ",e);
                    }
                }
            }


        } catch (Throwable e) {
            // a failure while logging is swallowed
        }
        return true;
    }

    /**
     * Deletes every event whose create_at is at or before the given timestamp, which must use the
     * same units as the stored create_at values.
     */
    public boolean deleteOldEventsWithTime(long timeStamp) {
        if(mContext == null)
            return false;

        AHelpDbHelper dbHelper = AHelpDbHelper.getInstance(mContext);
        SQLiteDatabase db = null;
        try {
            db = dbHelper.getWritableDbWithRetries();
            db.beginTransaction();
            // The bound is inclusive: a timestamp of 1000 removes rows created at 1000 as well as
            // earlier ones.
            db.delete("events","create_at"+" <= "+timeStamp, null);
            db.setTransactionSuccessful();

        } catch (Throwable e) {
            AHelpLog.Log(ERROR,"Error delete events ",e);
        } finally {
            if (db != null) {
                try {
                    db.endTransaction();
                } catch (Throwable e) {
                    AHelpLog.Log(ERROR,"Error closing transaction! ",e);
                }
            }
        }
        // Returns true after any attempt past the context check, whether the delete succeeded or
        // was logged as an error.
        return true;
    }


    /**
     * Result hook for the Async methods; in this class only getNumberOfEventsAsync calls
     * onFailure, and all calls arrive on the main thread through onPostExecute.
     */
    public interface ResultCallback<T> {
        public void onSuccess(T result);
        public void onFailure(ResultStatus status);
    }
    /**
     * The single status that getNumberOfEventsAsync passes to onFailure, for a null list, an empty
     * table or a query error alike.
     */
    public enum ResultStatus{
        SQLITE_ERROR
    }
}
