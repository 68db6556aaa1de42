/*
 * Callback that receives a store's success flag, a message and any extra values.
 */
package com.torsavex.cylavik.bls.common.data.cache.interf;

public interface OnStoreDataListener {
    void onStoreResult(boolean status, String msg,  Object... extra);
}
