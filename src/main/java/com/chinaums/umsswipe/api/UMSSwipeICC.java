package com.chinaums.umsswipe.api;

import java.util.Hashtable;

/**
 * Chip card capable reader: the card-reader operations the plugin's pages call. Results come back
 * through the UMSSwipeICCDelegate set with setDelegate.
 */
public interface UMSSwipeICC extends UMSSwipeBasic {

    /** Opens the connection to the reader named name at identifier (its Bluetooth address). */
    void connectDevice(String name, String identifier);

    /** Stops what the reader is doing (card check, PIN input) and resets it. */
    void reset();

    /** Closes the reader for good (the driver is being replaced). */
    void release();

    void getKsn();

    void getDeviceInfo();

    void authenticateDevice(String random);

    void updateAid(Operation operation, String aid);

    void updateRid(Operation operation, String rid);

    /** Starts a card transaction (check card, read, PIN) with the given option, type and TLV data. */
    void startPboc(PbocOption option, TransactionType type, Hashtable<String, String> tlvData);

    /** Asks the cardholder for the PIN of the card read last. */
    void inputPin();

    /** Hands the server's answer (icData, authCode, respCode, pbocKsn) to the card for its second authorisation. */
    void sendOnlineProcessResult(Hashtable<String, String> onlineResult);

    void confirmTransaction();
}
