/*
 * Stores users and analytics events in the local SQLite database through YaralyticDbHelper, and
 * sends device registrations and event batches to the server through YaralyticRestClient. Each
 * *Async method runs a private database method in an AsyncTask background step and hands its
 * result to a ResultCallback in onPostExecute. The network methods build a JSON body and report
 * through the same callback from the REST response handler. A caller can move events from
 * insertEvent into the events table, read a batch with getNumberOfEventsAsync, post it with
 * sendEventsToServer, mark it with changeEventsStatusAsync and remove it with
 * deleteEventsWithStatusAsync; nothing in this class enforces that order. The app id and version
 * values given to the constructor are shared by every request.
 */
package com.tallenex.yaralytic;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.AsyncTask;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class Repository {
    private static final String TAG = Repository.class.getName();

    /**
     * When this is null, every database method returns early (false, null or nothing) without
     * opening the database.
     */
    private Context mContext;
    /**
     * Passed with each REST post as the application identifier.
     */
    private String mAppId;
    /**
     * Copied into each event sent by sendEventsToServer as app_ver; appVersionName becomes
     * app_ver_n.
     */
    private int appVersionCode;
    private String appVersionName;


    public Repository(Context context, String appId, int appVersionCode, String appVersionName) {
        mContext = context;
        mAppId = appId;
        this.appVersionCode = appVersionCode;
        this.appVersionName = appVersionName;
    }

    /**
     * Runs insertUser off the main thread, then passes its boolean to onSuccess on the main
     * thread; onFailure is never called from here.
     */
    public void insertUserAsync(User user, ResultCallback<Boolean> resultCallback) {
        new AsyncTask<Void, Void, Boolean>() {
            @Override
            protected Boolean doInBackground(Void... voids) {
                return insertUser(user);
            }

            @Override
            protected void onPostExecute(Boolean aBoolean) {
                super.onPostExecute(aBoolean);
                resultCallback.onSuccess(aBoolean);

            }
        }.execute();
    }

    /**
     * Returns false only when there is no context; exceptions from opening the database or
     * inserting are logged and swallowed, and the result stays true.
     */
    private boolean insertUser(User user) {
        boolean result = true;
        if (mContext == null)
            return false;

        YaralyticDbHelper dbHelper = YaralyticDbHelper.getInstance(mContext);

        SQLiteDatabase db = null;
        try {

            // Opening the database can throw; the catch below handles that together with any other
            // Throwable.
            db = dbHelper.getWritableDbWithRetries();
            ContentValues values = new ContentValues();
            values.put("token", user.getToken());
            values.put("device_id", user.getDeviceUid());
            // The return value of insert is ignored; getUserToken later reads the last row of this
            // table.
            db.insert("users", null, values);

        } catch (Throwable throwable) {
            YaralyticLog.Log(YaralyticLog.LOG_LEVEL.ERROR, "Error insert user! ", throwable);
        } finally {
            // The writable database is closed after every call, whether the insert succeeded or
            // not.
            if (db != null) {
                db.close();
            }
        }

        return result;

    }

    /**
     * Reads on the calling thread and returns the token of the last row in users, or null when
     * there is no context, the table is empty or any error occurs.
     */
    public String getUserToken() {

        String token;

        if (mContext == null)
            return null;

        YaralyticDbHelper dbHelper = YaralyticDbHelper.getInstance(mContext);

        Cursor cur = null;
        try {
            SQLiteDatabase db = dbHelper.getReadableDbWithRetries();
            String[] retColumn = {"token"};
            cur = db.query("users", retColumn, null, null, null, null, null);
            // No ORDER BY is given, so the last row is the last one in the order SQLite returns
            // them.
            if (cur.moveToLast()) {
                token = cur.getString(0);

                return token;
            }
        } catch (Throwable throwable) {
            YaralyticLog.Log(YaralyticLog.LOG_LEVEL.ERROR, "Error get User! ", throwable);
        } finally {
            if (cur != null) {
                cur.close();
            }
        }

        return null;
    }

    /**
     * Synchronous insert of one event row with its value and uuid; errors are logged and dropped,
     * and the caller gets no result. The status and create_at columns are not set here.
     */
    public void insertEvent(Event event) {
        if (mContext == null)
            return;

        YaralyticDbHelper dbHelper = YaralyticDbHelper.getInstance(mContext);

        SQLiteDatabase db = null;
        try {

            db = dbHelper.getWritableDbWithRetries();
            ContentValues values = new ContentValues();
            values.put("value", event.getValue());
            values.put("uuid", event.getUuid());
            db.insert("events", null, values);

        } catch (Throwable throwable) {
            YaralyticLog.Log(YaralyticLog.LOG_LEVEL.ERROR, "Error insert event! ", throwable);
        } finally {
            if (db != null) {
                db.close();
            }
        }

    }

    /**
     * Posts the device identifiers and extra data to devices/register/; if the reply has
     * generated_uuid, builds a User whose token is that uuid. A reply without it, or one that is
     * not valid JSON, becomes RESPONSE_ERROR. The user is not stored here.
     */
    public void registerUser(final String deviceUid, final String clientOs, final String clientModel,
                             JSONObject extraData, final ResultCallback<User> resultCallback) {
        try {

            JSONObject jsonBody = new JSONObject();
            jsonBody.put("device_uid", deviceUid);
            jsonBody.put("client_os", clientOs);
            jsonBody.put("client_model", clientModel);
            jsonBody.put("extra_data", extraData);

            YaralyticRestClient.post("devices/register/", mAppId, jsonBody, new YaralyticRestClient.ResponseHandler() {
                @Override
                void onSuccess(String response) {
                    super.onSuccess(response);
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        if (jsonObject.has("generated_uuid")) {
                            User user = new User();
                            // get throws JSONException if device_uid or extra_data is missing; the
                            // catch below turns that into RESPONSE_ERROR.
                            user.setDeviceUid(jsonObject.get("device_uid").toString());
                            user.setToken(jsonObject.get("generated_uuid").toString());
                            user.setExtraData(jsonObject.get("extra_data").toString());
                            resultCallback.onSuccess(user);
                        } else {
                            resultCallback.onFailure(ResultStatus.RESPONSE_ERROR);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        resultCallback.onFailure(ResultStatus.RESPONSE_ERROR);
                    }
                }

                @Override
                void onFailure(int statusCode, String response, Throwable throwable) {
                    super.onFailure(statusCode, response, throwable);
                    // Maps the HTTP status, for example 503 to SERVER_ERROR or 401 to
                    // UNAUTHORIZED.
                    resultCallback.onFailure(ResultStatus.getResultStatus(statusCode));
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
            resultCallback.onFailure(ResultStatus.REQUEST_ERROR);
        }
    }

    /**
     * Sends all the events in one batch to devices/logger/ under the user's token; success means
     * the reply contains device_uuid. Each event's stored value must itself be a JSON object
     * string because it is parsed and extended. One value that cannot be parsed fails the whole
     * batch with REQUEST_ERROR before anything is sent.
     */
    public void sendEventsToServer(List<Event> eventList, String userToken, final ResultCallback<Boolean> resultCallback) {
        try {
            JSONObject jsonBody = new JSONObject();
            jsonBody.put("device_uuid", userToken);
            JSONArray jsonArray = new JSONArray();
            for (int i = 0; i < eventList.size(); i++) {
                JSONObject eventJson = new JSONObject(eventList.get(i).getValue());
                // The SDK and app version fields, the uuid and the creation time as c_at are added
                // to every event and overwrite any keys of the same name in the stored value.
                eventJson.put("sdk_ver", 101);
                eventJson.put("sdk_ver_n", "1.0.1");
                eventJson.put("app_ver", appVersionCode);
                eventJson.put("app_ver_n", appVersionName);
                eventJson.put("uuid", eventList.get(i).getUuid());
                eventJson.put("c_at", eventList.get(i).getCreatedAt());
                jsonArray.put(eventJson);
            }
            jsonBody.put("event_data", jsonArray);

            YaralyticRestClient.post("devices/logger/", mAppId, jsonBody, new YaralyticRestClient.ResponseHandler() {
                @Override
                void onSuccess(String response) {
                    super.onSuccess(response);
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        // Only the presence of device_uuid is checked; its value is not compared
                        // with the token sent.
                        if (jsonObject.has("device_uuid")) {
                            resultCallback.onSuccess(true);
                        } else {
                            resultCallback.onFailure(ResultStatus.RESPONSE_ERROR);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        resultCallback.onFailure(ResultStatus.RESPONSE_ERROR);
                    }
                }

                @Override
                void onFailure(int statusCode, String response, Throwable throwable) {
                    super.onFailure(statusCode, response, throwable);
                    resultCallback.onFailure(ResultStatus.getResultStatus(statusCode));
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
            resultCallback.onFailure(ResultStatus.REQUEST_ERROR);
        }
    }

    /**
     * Reads up to number events in the background. An empty table and a missing context both
     * arrive as onFailure(SQLITE_ERROR), as does an error before any row is read.
     */
    public void getNumberOfEventsAsync(final int number, final ResultCallback<List<Event>> resultCallback) {
        new AsyncTask<Void, Void, List<Event>>() {

            @Override
            protected List<Event> doInBackground(Void... voids) {
                return getNumberOfEvents(number);
            }

            @Override
            protected void onPostExecute(List<Event> eventList) {
                super.onPostExecute(eventList);

                if (eventList != null && eventList.size() > 0) {
                    resultCallback.onSuccess(eventList);
                } else {
                    resultCallback.onFailure(ResultStatus.SQLITE_ERROR);
                }
            }
        }.execute();
    }

    /**
     * Returns null only when there is no context. Otherwise it returns a list, which can be empty,
     * or partial if reading throws midway, because the catch returns the list built so far.
     */
    private List<Event> getNumberOfEvents(int number) {

        List<Event> eventList;
        if (mContext == null)
            return null;
        eventList = new ArrayList<>();

        YaralyticDbHelper dbHelper = YaralyticDbHelper.getInstance(mContext);

        Cursor cur = null;
        try {
            SQLiteDatabase db = dbHelper.getReadableDbWithRetries();
            String[] retColumn = {"id", "value", "uuid", "create_at"};
            // limit clause: offset 0, at most `number` rows
            cur = db.query("events", retColumn, null, null, null, null, null, "0," + number);
            // Rows come in SQLite's own order because no ORDER BY is given. With number 50 the
            // limit is "0,50", the first 50 rows; with number 0 no rows come back.
            if (cur.moveToFirst()) {
                do {
                    int id = cur.getInt(cur.getColumnIndex("id"));
                    Event temp = new Event();
                    temp.setId(id);
                    temp.setValue(cur.getString(cur.getColumnIndex("value")));
                    temp.setUuid(cur.getString(cur.getColumnIndex("uuid")));
                    // create_at is read as a long and is sent as c_at by sendEventsToServer.
                    temp.setCreatedAt(cur.getLong(cur.getColumnIndex("create_at")));
                    eventList.add(temp);
                } while (cur.moveToNext());
            }
        } catch (Throwable throwable) {
            YaralyticLog.Log(YaralyticLog.LOG_LEVEL.ERROR, "Error getting all events! ", throwable);
            return eventList;
        } finally {
            if (cur != null) {
                cur.close();
            }
        }

        return eventList;
    }


    /**
     * Uses the same row mapping as getNumberOfEvents but with no limit, so every stored event is
     * loaded into memory at once.
     */
    private List<Event> getAllEvents() {

        List<Event> eventList = null;
        if (mContext == null)
            return eventList;
        eventList = new ArrayList<>();

        YaralyticDbHelper dbHelper = YaralyticDbHelper.getInstance(mContext);

        Cursor cur = null;
        try {
            SQLiteDatabase db = dbHelper.getReadableDbWithRetries();
            String[] retColumn = {"id", "value", "uuid", "create_at"};
            cur = db.query("events", retColumn, null, null, null, null, null);
            if (cur.moveToFirst()) {
                do {
                    int id = cur.getInt(cur.getColumnIndex("id"));
                    Event temp = new Event();
                    temp.setId(id);
                    temp.setValue(cur.getString(cur.getColumnIndex("value")));
                    temp.setUuid(cur.getString(cur.getColumnIndex("uuid")));
                    temp.setCreatedAt(cur.getLong(cur.getColumnIndex("create_at")));
                    eventList.add(temp);
                } while (cur.moveToNext());
            }
        } catch (Throwable throwable) {
            YaralyticLog.Log(YaralyticLog.LOG_LEVEL.ERROR, "Error getting all events! ", throwable);
            return eventList;
        } finally {
            if (cur != null) {
                cur.close();
            }
        }

        return eventList;

    }

    /**
     * Reads all events, then sets their status column to status.getId() in a separate write
     * transaction, and returns the events read. A failed update is only logged and the events are
     * still returned, so the caller cannot tell whether the status changed.
     */
    private List<Event> getAllEventAndChangeStatus(Event.EventStatus status) {

        List<Event> eventList = null;
        if (mContext == null)
            return eventList;
        eventList = new ArrayList<>();
        List<Integer> idList = new ArrayList<>();
        YaralyticDbHelper dbHelper = YaralyticDbHelper.getInstance(mContext);

        Cursor cur = null;
        try {
            SQLiteDatabase db = dbHelper.getReadableDbWithRetries();
            String[] retColumn = {"id", "value", "uuid", "create_at"};
            cur = db.query("events", retColumn, null, null, null, null, null);
            if (cur.moveToFirst()) {
                do {
                    int id = cur.getInt(cur.getColumnIndex("id"));
                    idList.add(id);
                    Event temp = new Event();
                    temp.setId(id);
                    temp.setValue(cur.getString(cur.getColumnIndex("value")));
                    temp.setUuid(cur.getString(cur.getColumnIndex("uuid")));
                    temp.setCreatedAt(cur.getLong(cur.getColumnIndex("create_at")));
                    eventList.add(temp);
                } while (cur.moveToNext());
            }

            // The update targets only the ids just read, so rows inserted after the query keep
            // their old status.
            SQLiteDatabase writableDb = null;
            try {
                writableDb = dbHelper.getWritableDbWithRetries();
                writableDb.beginTransaction();
                // With ids 3 and 7 this builds "id IN (3,7)"; with no rows read it builds "id IN
                // ()".
                String whereStr = "id" + SqlUtils.in(idList);
                ContentValues values = new ContentValues();
                values.put("status", status.getId());
                writableDb.update("events", values, whereStr, null);
                writableDb.setTransactionSuccessful();
            } catch (Throwable throwable) {
                YaralyticLog.Log(YaralyticLog.LOG_LEVEL.ERROR, "Error change events status  ", throwable);
            } finally {
                if (writableDb != null) {
                    try {
                        // endTransaction commits only if setTransactionSuccessful ran; otherwise
                        // the update is rolled back.
                        writableDb.endTransaction();
                    } catch (Throwable e) {
                        YaralyticLog.Log(YaralyticLog.LOG_LEVEL.ERROR, "Error closing transaction! ", e);
                    }
                }
            }
        } catch (Throwable throwable) {
            YaralyticLog.Log(YaralyticLog.LOG_LEVEL.ERROR, "Error getting all events! ", throwable);
            return eventList;
        } finally {
            if (cur != null) {
                cur.close();
            }
        }

        return eventList;
    }

    /**
     * Updates the status of the given events in the background. onPostExecute passes true to
     * onSuccess without looking at the boolean from changeEventsStatus.
     */
    public void changeEventsStatusAsync(final List<Event> eventList, final Event.EventStatus status,
                                        final ResultCallback<Boolean> resultCallback) {

        new AsyncTask<Void, Void, Boolean>() {

            @Override
            protected Boolean doInBackground(Void... voids) {

                return changeEventsStatus(eventList, status);
            }

            @Override
            protected void onPostExecute(Boolean aBoolean) {
                super.onPostExecute(aBoolean);
                resultCallback.onSuccess(true);
            }
        }.execute();
    }

    /**
     * Deletes, in the background, every event whose status column equals status.getId(), then
     * passes the result of deleteEventsWithStatus to onSuccess.
     */
    public void deleteEventsWithStatusAsync(final Event.EventStatus status, final ResultCallback<Boolean> resultCallback) {

        new AsyncTask<Void, Void, Boolean>() {

            @Override
            protected Boolean doInBackground(Void... voids) {

                return deleteEventsWithStatus(status);
            }

            @Override
            protected void onPostExecute(Boolean aBoolean) {
                super.onPostExecute(aBoolean);
                resultCallback.onSuccess(aBoolean);
            }
        }.execute();
    }

    /**
     * Returns false only when there is no context. The delete runs in a transaction, so a failure
     * is rolled back and logged, and the method still returns true.
     */
    private boolean deleteEventsWithStatus(Event.EventStatus status) {

        boolean result = true;

        if (mContext == null)
            return false;

        YaralyticDbHelper dbHelper = YaralyticDbHelper.getInstance(mContext);

        SQLiteDatabase db = null;

        try {
            db = dbHelper.getWritableDbWithRetries();
            db.beginTransaction();
            // The status id is concatenated straight into the where clause; an id of 2 gives
            // "status = 2".
            String whereStr = "status = " + status.getId();
            db.delete("events", whereStr, null);
            db.setTransactionSuccessful();
        } catch (Throwable throwable) {
            YaralyticLog.Log(YaralyticLog.LOG_LEVEL.ERROR, "Error delete events ", throwable);
        } finally {
            if (db != null) {
                try {
                    // Commits if setTransactionSuccessful was reached; otherwise the delete is
                    // rolled back.
                    db.endTransaction();
                } catch (Throwable e) {
                    YaralyticLog.Log(YaralyticLog.LOG_LEVEL.ERROR, "Error closing transaction! ", e);
                }
            }
        }

        return result;
    }

    /**
     * Collects the ids of the given events, skipping any id equal to 0, and sets their status
     * column in one transaction.
     */
    private boolean changeEventsStatus(List<Event> eventList, Event.EventStatus status) {
        boolean result = true;
        if (mContext == null)
            return false;

        YaralyticDbHelper dbHelper = YaralyticDbHelper.getInstance(mContext);

        List<Integer> idsList = new ArrayList<>();
        for (Event event : eventList) {
            if (event.getId() != 0)
                idsList.add(event.getId());
        }

        SQLiteDatabase db = null;

        try {
            db = dbHelper.getWritableDbWithRetries();
            db.beginTransaction();
            // For events with ids 4, 0 and 9 this builds "id IN (4,9)"; a list with no nonzero ids
            // gives "id IN ()".
            String whereStr = "id" + SqlUtils.in(idsList);
            ContentValues values = new ContentValues();
            values.put("status", status.getId());
            db.update("events", values, whereStr, null);
            db.setTransactionSuccessful();
        } catch (Throwable throwable) {
            YaralyticLog.Log(YaralyticLog.LOG_LEVEL.ERROR, "Error change events status  ", throwable);
        } finally {
            if (db != null) {
                try {
                    db.endTransaction();
                } catch (Throwable e) {
                    YaralyticLog.Log(YaralyticLog.LOG_LEVEL.ERROR, "Error closing transaction! ", e);
                }
            }
        }
        return result;
    }


    /**
     * The Async database methods call back on the main thread from onPostExecute; the network
     * methods call back from the REST client's response handler.
     */
    public interface ResultCallback<T> {
        void onSuccess(T result);

        void onFailure(ResultStatus status);
    }


    public enum ResultStatus {
        SUCCESS,
        TIMEOUT,
        SERVER_ERROR,
        UNAUTHORIZED,
        UNKNOWN_ERROR,
        RESPONSE_ERROR,
        REQUEST_ERROR,
        SQLITE_ERROR;

        /**
         * Checks 500 and above first; 200–299 gives SUCCESS, 408 gives TIMEOUT, and 401 or 403
         * gives UNAUTHORIZED. Anything else, such as 404 or 0, gives UNKNOWN_ERROR.
         */
        public static ResultStatus getResultStatus(int status) {
            if (status >= 500) {
                return SERVER_ERROR;
            } else if (status >= 200 && status < 300) {
                return SUCCESS;
            } else if (status == 408) {
                return TIMEOUT;
            } else if (status == 401 || status == 403) {
                return UNAUTHORIZED;
            } else {
                return UNKNOWN_ERROR;
            }
        }
    }

}
