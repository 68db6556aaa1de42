package com.chinaums.umsswipe.drivers;

import com.chinaums.umsswipe.api.UMSSwipeBasicDelegate;
import com.chinaums.umsswipe.api.UMSSwipeICC;

import java.util.Hashtable;

/**
 * Every method is a no-op, so calls on this driver return without effect or callbacks.
 */
public class DummyDriver implements UMSSwipeICC {
    @Override
    public void setDelegate(UMSSwipeBasicDelegate delegate) {

    }

    @Override
    public void getDeviceInfo() {

    }

    @Override
    public void authenticateDevice(String key) {

    }

    @Override
    public void getKsn() {

    }

    @Override
    public void reset() {

    }

    @Override
    public void startPboc(PbocOption option, TransactionType type, Hashtable<String, String> tlvData) {

    }

    @Override
    public void confirmTransaction() {

    }

    @Override
    public void cancel() {

    }

    @Override
    public void disconnect() {

    }

    @Override
    public void onMessage(int code, String message) {

    }

    @Override
    public void setParameters(Hashtable<String, String> params) {

    }

    @Override
    public void onOperationStart(Operation op, String data) {

    }

    @Override
    public void onOperationResult(Operation op, String result) {

    }

    @Override
    public void onCardData(String icc, String mag) {

    }
}
