/*
 * Starts UPosPayActivity for a payment and passes the order id, amount, payment bundle and
 * merchant and terminal ids as extras. Only weak references to the caller are kept, so a collected
 * or destroyed activity makes startPay do nothing. The result arrives in the caller's
 * onActivityResult under the given request code.
 */
package com.torsavex.awesome.pay.union;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.torsavex.awesome.pay.union.ui.UPosPayActivity;
import com.torsavex.awesome.pay.union.utils.UPosConstant;

import java.lang.ref.WeakReference;

/**
 * 发起付款
 */
public final class UPos {
    private final WeakReference<Activity> activityRef;
    private final WeakReference<Fragment> fragmentRef;

    private UPos(Activity activity) {
        this(activity, null);
    }

    private UPos(Activity activity, Fragment fragment) {
        activityRef = new WeakReference<>(activity);
        fragmentRef = new WeakReference<>(fragment);
    }

    public static UPos of(Activity activity) {
        return new UPos(activity);
    }

    public void startPay(String orderId, String amount, Bundle bundle, String mid, String tid, int requestCode) {
        Activity activity = activityRef.get();
        if (activity == null || activity.isDestroyed()) {
            return;
        }
        Intent intent = new Intent(activity, UPosPayActivity.class);
        intent.putExtra("pay_order_id", orderId);
        intent.putExtra("pay_price", amount);
        intent.putExtra("pay_info", bundle);
        // A null or empty mid or tid falls back to the defaults in UPosConstant.Bills.
        if (TextUtils.isEmpty(mid)) {
            mid = UPosConstant.Bills.merchantId;
        }
        intent.putExtra("bills_mid", mid);
        if (TextUtils.isEmpty(tid)) {
            tid = UPosConstant.Bills.terminalId;
        }
        intent.putExtra("bills_tid", tid);
        // Instances made by of() hold a null fragment, so the activity starts the screen.
        Fragment fragment = fragmentRef.get();
        if (fragment != null) {
            fragment.startActivityForResult(intent, requestCode);
        } else {
            activity.startActivityForResult(intent, requestCode);
        }
    }
}
