// Stand-in for the UMS payment plug-in (the first commit holds part of it; no registry serves it), written from its callers in the app.
package com.chinaums.xgdswipe.apiimpl;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.chinaums.umsswipe.api.UMSSwipeBasicDelegate;
import com.chinaums.umsswipe.api.UMSSwipeICC;
import com.chinaums.umsswipe.api.UMSSwipeICCDelegate;

import java.util.Hashtable;

/**
 * Reader of a smart POS terminal (driver type 11, used when the terminal's UPOS service is
 * installed); one shared instance. The terminal's reader service is not part of this app, so every
 * operation answers, on the main thread, that no device was detected.
 */
public class UMSSwipeICCImpl implements UMSSwipeICC {

    private static UMSSwipeICCImpl instance;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private UMSSwipeICCDelegate delegate;

    private UMSSwipeICCImpl(Context context) {
    }

    public static synchronized UMSSwipeICCImpl getInstance(Context context) {
        if (instance == null) {
            instance = new UMSSwipeICCImpl(context);
        }
        return instance;
    }

    private void noDevice() {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                UMSSwipeICCDelegate d = delegate;
                if (d != null) {
                    d.onNoDeviceDetected();
                }
            }
        });
    }

    @Override
    public void setDelegate(UMSSwipeBasicDelegate delegate) {
        this.delegate = delegate instanceof UMSSwipeICCDelegate ? (UMSSwipeICCDelegate) delegate : null;
    }

    @Override
    public void connect() {
        noDevice();
    }

    @Override
    public void disconnect() {
    }

    @Override
    public void sendCommand(int command, String commandData) {
        noDevice();
    }

    @Override
    public void setOption(String key, String value) {
        noDevice();
    }

    @Override
    public void connectDevice(String name, String identifier) {
        noDevice();
    }

    @Override
    public void reset() {
    }

    @Override
    public void release() {
    }

    @Override
    public void getKsn() {
        noDevice();
    }

    @Override
    public void getDeviceInfo() {
        noDevice();
    }

    @Override
    public void authenticateDevice(String random) {
        noDevice();
    }

    @Override
    public void updateAid(Operation operation, String aid) {
        noDevice();
    }

    @Override
    public void updateRid(Operation operation, String rid) {
        noDevice();
    }

    @Override
    public void startPboc(PbocOption option, TransactionType type, Hashtable<String, String> tlvData) {
        noDevice();
    }

    @Override
    public void inputPin() {
        noDevice();
    }

    @Override
    public void sendOnlineProcessResult(Hashtable<String, String> onlineResult) {
        noDevice();
    }

    @Override
    public void confirmTransaction() {
        noDevice();
    }
}
