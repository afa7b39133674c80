package com.tallenex.yaralytic;

/**
 * A row of the events table: the event as JSON text, its uuid and its creation time (Unix seconds).
 */
class Event {
    /**
     * The row's _ID.
     */
    private int id;
    private String value;
    private String uuid;
    /**
     * Unix seconds, as filled in by the created time column's default, strftime('%s').
     */
    private long createdAt;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public long getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(long createdAt) {
        this.createdAt = createdAt;
    }

    /**
     * The status column: queued to be sent, or in a batch being sent.
     */
    enum EventStatus {
        /**
         * These ids are what the status column stores. Changing one misreads rows already written.
         */
        QUEUE(0), SENDING(1);

        private final int id;

        EventStatus(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }
    }
}
