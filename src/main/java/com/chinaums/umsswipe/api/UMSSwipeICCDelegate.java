package com.chinaums.umsswipe.api;

import android.content.Context;

import java.util.ArrayList;
import java.util.Hashtable;

/**
 * Extends the basic callbacks with chip transaction events and UI hooks.
 */
public interface UMSSwipeICCDelegate extends UMSSwipeBasicDelegate {
    void onAppList(ArrayList<String> appList);

    void onTransactionData(Hashtable<String, String> cardInfo);

    void onTransactionResult(UMSSwipeBasic.TransactionResult result, Hashtable<String, String> data);

    void onSwipeResult(boolean status, String status_buffer, String usage, int e_flag );

    void freezeOrientation(String orientation);

    /**
     * Lets the driver ask the host for a context; may throw.
     */
    Context refreshAppearance() throws Exception;

    /*
     * Callbacks below have a no-op default: a delegate implements those its page needs.
     */

    /** The reader was looked for and is not there. */
    default void onNoDeviceDetected() {
    }

    default void onWaitingForCard() {
    }

    default void onReturnKsn(Hashtable<String, String> ksnInfo) {
    }

    default void onReturnCheckDeviceResult(boolean result) {
    }

    /** Card data (icData, tracks, PIN block ...) ready to go to the server. */
    default void onRequestOnlineProcess(Hashtable<String, String> onlineData) {
    }

    default void onReturnAuthenticateDeviceResult(String random, String deviceId) {
    }

    default void onDeviceInfoReceived(Hashtable<String, String> deviceInfo) {
    }

    default void onAidUpdated(boolean success) {
    }

    default void onRidUpdated(boolean success) {
    }

    default void onUpgradeFirmwareInfo(UMSSwipeBasic.UpgradeFirmwareInfo info, String msg) {
    }

    /** Whether the driver reconnects by itself after losing the reader. */
    default boolean isAutoReconnect() {
        return false;
    }

    /*
     * Further callbacks the pages implement under their short names; no driver in the tree
     * calls them.
     */
    default void y0(boolean flag, String text, int value) {
    }

    default void F4(boolean flag) {
    }

    default void I4(boolean flag) {
    }

    default void a() {
    }

    default void f() {
    }

    default void c4(int code, ArrayList<Hashtable<String, String>> results) {
    }

    default void z3(Hashtable<String, String> data) {
    }

    default void w3(boolean flag) {
    }
}
