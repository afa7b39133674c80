package com.dallero.sdk.data.local.db;

/**
 * One running database statement, kept in the models' shared list while it runs.
 */
public class Operation {

    private final OperationType type;
    private final OperationSource source;

    public Operation(OperationType type, OperationSource source) {
        this.type = type;
        this.source = source;
    }

    @Override
    public String toString() {
        return type + " by " + source;
    }
}
