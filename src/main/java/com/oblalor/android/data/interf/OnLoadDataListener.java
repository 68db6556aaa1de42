/*
 * Callback for a data load that delivers a boolean flag, the loaded data and optional extra
 * arguments.
 */
package com.oblalor.android.data.interf;

/**
 * 监听数据加载回调的接口
 */
public interface OnLoadDataListener {
    void onResult(boolean flag, Object data, Object... args);
}
