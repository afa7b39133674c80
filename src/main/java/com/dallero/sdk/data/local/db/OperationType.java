/*
 * Kinds of Operation; DbContentProvider picks one for each insert, select, update or delete.
 */
package com.dallero.sdk.data.local.db;

public enum OperationType {
    INSERT , SELECT , UPDATE , DELETE
}
