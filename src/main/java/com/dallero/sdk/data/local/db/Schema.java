/*
 * Contract for types that report the name of their database table.
 */
package com.dallero.sdk.data.local.db;

public interface Schema {
    public abstract String getTableName();
}
