/*
 * Callback for a store operation that receives a boolean flag, the stored key and optional extra
 * values.
 */
package com.oblalor.android.data.interf;

public interface OnStoreDataListener {

    void onStored(boolean flag, String key, Object... extra);
}
