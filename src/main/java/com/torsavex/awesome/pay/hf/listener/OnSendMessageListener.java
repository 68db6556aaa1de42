/*
 * Reports the result of one send. sendCount is the number of UTF-8 bytes written.
 */
package com.torsavex.awesome.pay.hf.listener;

/**
 * 蓝牙发送消息回调
 */
public interface OnSendMessageListener {
    void onSuccess(int sendCount, String text);

    void onConnectionLost(Exception e);

    void onError(Exception e);
}
