/*
 * Receives the single reply that is read after a send that asked for a response.
 */
package com.torsavex.awesome.pay.hf.listener;

/**
 * 蓝牙接收消息回调
 */
public interface OnReceiveMessageListener {
    void onSuccess(String data);

    void onConnectionLost(Exception e);

    void onError(Exception e);
}
