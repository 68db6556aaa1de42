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
}
