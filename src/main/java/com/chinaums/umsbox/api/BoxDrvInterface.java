/*
 * Defines the driver contract: initialize with a context, register a callback, open, close, and
 * send raw command bytes.
 */
package com.chinaums.umsbox.api;

import android.content.Context;

/**
 * Box driver interface
 */
public interface BoxDrvInterface {
    public void initialize(Context context);
    public void setCallback(BoxDrvCallback callback);
    public boolean sendCommand(byte[] data);
    public boolean openDevice();
    public void closeDevice();
}
