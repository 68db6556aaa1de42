package com.cylavik.hfpay.listener;

/**
 * Progress of BlueManager.connectDevice: start, connecting, then success or failure.
 */
public interface OnConnectListener {
    void onConnectStart();

    void onConnectting();

    /**
     * @param blueName the address of the connected device
     */
    void onConectSuccess(String blueName);

    void onConnectFailed();

    void onError(Exception e);
}
