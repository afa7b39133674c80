package com.dallero.sdk.utils;

import com.dallero.sdk.data.local.db.SqliteDB;
import com.dallero.sdk.data.local.db.errorlog.ErrorLogItem;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Keeps the SDK's errors in its error log table (InternalChecking hands them to the ad server).
 * Errors of the database itself are only logged, since storing them would fail the same way.
 */
public class ErrorHandler {

    private final SqliteDB db;

    public ErrorHandler(SqliteDB db) {
        this.db = db;
    }

    public void registerErrors(Throwable error, String className, String method) {
        String text = className + "." + method + ": " + error;
        MrLog.printLog(text, 6);
        if ("DbContentProvider".equals(className))
            return;
        store(text);
    }

    public void registerErrors(Throwable error) {
        registerErrors(error.toString());
    }

    public void registerErrors(String error) {
        MrLog.printLog(error, 6);
        store(error);
    }

    private void store(String text) {
        ErrorLogItem item = new ErrorLogItem();
        item.setError(text);
        item.setDate(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).format(new Date()));
        db.getErrorLogModel().addNewErrorLog(item);
    }
}
