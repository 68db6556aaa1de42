/*
 * Callbacks of one BlueManager.connect attempt, in order: start, connecting, then success, failure
 * or error.
 */
package com.torsavex.awesome.pay.hf.listener;

/**
 * 蓝牙连接过程回调
 */
public interface OnConnectListener {
    void onConnectStart();

    void onConnecting();

    void onConnectFailed();

    void onConnectSuccess(String address);

    void onError(Exception e);
}
