/*
 * Operations on stored error log entries, implemented over SQLite by ErrorLogModel.
 */
package com.dallero.sdk.data.local.db.errorlog;

import java.util.Vector;

public interface IErrorDao {
    boolean addNewErrorLog(ErrorLogItem errorObject);

    Vector<ErrorLogItem> getAllLogs();

    void deleteErrorLog(int id);

    void syncErros(String[] idList);
}
