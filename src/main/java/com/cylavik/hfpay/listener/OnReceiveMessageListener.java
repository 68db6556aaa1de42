package com.cylavik.hfpay.listener;

/**
 * Lines read back from the connected device.
 */
public interface OnReceiveMessageListener {
    /**
     * One complete line (without the line end) sent by the device.
     */
    void onNewLine(String jsondatastr);

    void onError(Exception e);

    void onConnectionLost(Exception e);
}
