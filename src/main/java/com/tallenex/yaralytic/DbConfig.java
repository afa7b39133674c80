/*
 * Names the tables, columns and index of an events table and a users table as string constants.
 */
package com.tallenex.yaralytic;

class DbConfig {

    public class Event {

        /**
         * Both tables name their key "id" and their creation time "create_at".
         */
        public static final String TABLE_NAME = "events";
        public static final String _ID = "id";
        public static final String COLUMN_NAME_VALUE = "value";
        public static final String COLUMN_NAME_UUID = "uuid";
        public static final String COLUMN_NAME_STATUS = "status";
        public static final String COLUMN_NAME_CREATED_TIME = "create_at";
        /**
         * Expands to "CREATE INDEX event_uuid_idx ON events(uuid); ", indexing events by their
         * uuid column.
         */
        public static final String INDEX_CREATE_UUID = "CREATE INDEX " + "event_uuid_idx" + " ON " + TABLE_NAME + "(" + COLUMN_NAME_UUID + "); ";

    }

    public class User {
        public static final String TABLE_NAME = "users";
        public static final String _ID = "id";
        public static final String COLUMN_NAME_USER_TOKEN = "token";
        public static final String COLUMN_NAME_DEVICE_UID = "device_id";
        public static final String COLUMN_NAME_CREATED_TIME = "create_at";
    }
}
