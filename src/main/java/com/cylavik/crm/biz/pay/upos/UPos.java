package com.cylavik.crm.biz.pay.upos;

import android.app.Activity;
import android.os.Bundle;

/**
 * Starts a payment on the UnionPay POS terminal for an activity. The terminal screen is the one
 * the awesome pay module opens ({@link com.torsavex.awesome.pay.union.UPos}); its result comes
 * back to the activity under the request code.
 */
public final class UPos {

    private final com.torsavex.awesome.pay.union.UPos delegate;

    private UPos(Activity activity) {
        delegate = com.torsavex.awesome.pay.union.UPos.of(activity);
    }

    public static UPos from(Activity activity) {
        return new UPos(activity);
    }

    /**
     * @param amount amount in yuan text, e.g. "1500.00"
     * @param mid    bills merchant id; empty means the default one
     * @param tid    bills terminal id; empty means the default one
     */
    public void startPay(String orderId, String amount, Bundle bundle, String mid, String tid, int requestCode) {
        delegate.startPay(orderId, amount, bundle, mid, tid, requestCode);
    }
}
