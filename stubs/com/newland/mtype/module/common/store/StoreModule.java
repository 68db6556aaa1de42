// Stand-in for the Newland card-terminal SDK (the first commit holds part of it; no registry serves it), written from its callers in the app.
package com.newland.mtype.module.common.store;

/**
 * The device's file store. ExecuteResultType is the result of one store command
 * (StoreExecuteResponse, StoreResultResponse map the device codes 0, 1, 2 onto it).
 */
public interface StoreModule {

    enum ExecuteResultType {
        /** code 0 */
        SUCCESS,
        /** code 1: the device's file system failed */
        FIEL_OS_ERROR,
        /** code 2: the data is longer than the store takes */
        LENGTH_TOO_LONG
    }
}
