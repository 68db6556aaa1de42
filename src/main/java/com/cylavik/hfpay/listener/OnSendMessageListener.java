package com.cylavik.hfpay.listener;

/**
 * Result of BlueManager.sendMessage.
 */
public interface OnSendMessageListener {
    /**
     * @param jsondatasize the number of bytes written
     * @param jsondatastr  the text written
     */
    void onSuccess(int jsondatasize, String jsondatastr);

    void onError(Exception e);

    void onConnectionLost(Exception e);
}
