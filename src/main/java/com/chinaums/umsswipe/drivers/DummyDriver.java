/*
 * Implements UMSSwipeICC with every method body empty, so each call returns at once without effect
 * and no delegate is ever called; setDelegate does not even store its argument.
 */
package com.chinaums.umsswipe.drivers;

import com.chinaums.umsswipe.api.UMSSwipeBasicDelegate;
import com.chinaums.umsswipe.api.UMSSwipeICC;

import java.util.Hashtable;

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

    /**
     * Ignores option, type and tlvData; no transaction starts and no result callback follows.
     */
    @Override
    public void startPboc(PbocOption option, TransactionType type, Hashtable<String, String> tlvData) {

    }

    @Override
    public void confirmTransaction() {

    }

    public void cancel() {

    }

    @Override
    public void disconnect() {

    }

    public void onMessage(int code, String message) {

    }

    public void setParameters(Hashtable<String, String> params) {

    }

    public void onOperationStart(Operation op, String data) {

    }

    public void onOperationResult(Operation op, String result) {

    }

    public void onCardData(String icc, String mag) {

    }

    @Override
    public void connect() {

    }

    /**
     * Ignores both command and data; nothing is sent anywhere.
     */
    @Override
    public void sendCommand(int command, String commandData) {

    }

    @Override
    public void setOption(String key, String value) {

    }

    @Override
    public void connectDevice(String name, String identifier) {

    }

    @Override
    public void release() {

    }

    @Override
    public void updateAid(Operation operation, String aid) {

    }

    @Override
    public void updateRid(Operation operation, String rid) {

    }

    @Override
    public void inputPin() {

    }

    @Override
    public void sendOnlineProcessResult(Hashtable<String, String> onlineResult) {

    }
}
