package com.dallero.sdk.data.local.db.errorlog;

import com.dallero.sdk.data.model.StoreParent;

/**
 * One row of the error log table.
 */
public class ErrorLogItem extends StoreParent {

    private int id;
    private String date;
    private String error;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getError() {
        return error;
    }

    public void setError(String error) {
        this.error = error;
    }
}
