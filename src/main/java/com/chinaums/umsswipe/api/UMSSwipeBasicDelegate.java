package com.chinaums.umsswipe.api;

import java.util.Hashtable;

/**
 * Callbacks a driver raises for the basic operations; info maps carry driver-defined keys.
 */
public interface UMSSwipeBasicDelegate {

    void onInfoReceived(Hashtable<String, Object> info);

    void onCheckCardResult(UMSSwipeBasic.CheckCardResult cardType, Hashtable<String, String> cardInfo);

    void onError(UMSSwipeBasic.ErrorCode errCode, String msg);

    void onPinResult(UMSSwipeBasic.PINResult pinResult, String pinBlock, String ksnBlock);

    void onPrintInfoResult(UMSSwipeBasic.PrintInfoResult retCode);

    void onMessage(String msg);

    void onDeviceDisconnected();

    void onDeviceReady();

    void onBatteryStatus(UMSSwipeBasic.BatteryStatus status);

    void onDeviceReset();

    /** The encrypted track data of a swiped card, with the key serial number it was encrypted under. */
    default void onSwipeData(String ksn, String encryptedData) { }

    /** A prompt the driver wants shown to the user. */
    default void onDisplayText(String text) { }
}
