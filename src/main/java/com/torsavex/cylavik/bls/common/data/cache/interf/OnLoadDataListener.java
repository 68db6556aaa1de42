/*
 * Callback that receives a load's success flag, its data and any extra arguments.
 */
package com.torsavex.cylavik.bls.common.data.cache.interf;

public interface OnLoadDataListener {
    void onResult(boolean status, Object data, Object... params);
}
