/*
 * Implements each abstract callback of UMSSwipeICCDelegate as an empty method, so a driver can
 * report events before a page sets its own delegate, and a page can subclass it to override only
 * the callbacks it needs. The interface's default callbacks are left as they are.
 */
package com.chinaums.umsswipe.drivers;

import android.content.Context;

import com.chinaums.umsswipe.api.UMSSwipeBasic;
import com.chinaums.umsswipe.api.UMSSwipeICCDelegate;

import java.util.ArrayList;
import java.util.Hashtable;

public class UMSSwipeDelegateAdaptor implements UMSSwipeICCDelegate {

    /** The page's context, handed to drivers through refreshAppearance; null when none was given. */
    private final Context context;

    /**
     * Used by UmsSwipeDriverFactory, so a freshly created driver gets null from refreshAppearance.
     */
    public UMSSwipeDelegateAdaptor() {
        this(null);
    }

    public UMSSwipeDelegateAdaptor(Context context) {
        this.context = context;
    }

    /**
     * This and the other empty overrides drop their arguments; nothing is stored or forwarded.
     */
    @Override
    public void onAppList(ArrayList<String> appList) {

    }

    @Override
    public void onTransactionData(Hashtable<String, String> cardInfo) {

    }

    @Override
    public void onTransactionResult(UMSSwipeBasic.TransactionResult result,
            Hashtable<String, String> data) {

    }

    @Override
    public void onSwipeResult(boolean status, String status_buffer, String usage, int e_flag) {

    }

    @Override
    public void onCheckCardResult(UMSSwipeBasic.CheckCardResult result, Hashtable<String, String> cardInfo) {

    }

    @Override
    public void onError(UMSSwipeBasic.ErrorCode errCode, String msg) {

    }

    @Override
    public void onPinResult(UMSSwipeBasic.PINResult pinResult, String pinBlock,
            String ksnBlock) {

    }

    @Override
    public void onPrintInfoResult(UMSSwipeBasic.PrintInfoResult retCode) {

    }

    @Override
    public void onInfoReceived(Hashtable<String, Object> info) {

    }

    @Override
    public void freezeOrientation(String orientation) {

    }

    @Override
    public void onMessage(String msg) {

    }

    /**
     * Returns the context given at construction (null for the default delegate).
     */
    @Override
    public Context refreshAppearance() throws Exception {
        return context;
    }

    @Override
    public void onDeviceReady() {

    }

    @Override
    public void onDeviceDisconnected() {

    }

    @Override
    public void onBatteryStatus(UMSSwipeBasic.BatteryStatus status) {

    }

    @Override
    public void onDeviceReset() {

    }
}
