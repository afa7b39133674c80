/*
 * Lists the model sources that DbContentProvider records on each Operation it creates.
 */
package com.dallero.sdk.data.local.db;

public enum OperationSource {
    AD_MODEL , UNIT_MODEL , PACKAGE_MODEL , STAT_MODEL ,ERROR_MODEL
}
