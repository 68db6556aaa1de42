/*
 * Keeps one shared instance that starts a payment through the pay SDK. startPay passes the SDK the
 * device id, a client label and the caller's listener, then stores the two extra ids, then opens
 * the SDK's pay screen for the request serial number. Any exception on that path is caught and
 * dropped, so startPay itself gives the caller no error signal.
 */
package com.cylavik.pay;

import android.app.Activity;

import com.torsavex.awesome.pay.sdk.IPayListener;
import com.torsavex.awesome.pay.sdk.PayManager;
import com.torsavex.awesome.utils.android.PackageUtil;
import com.torsavex.galaxy.common.base.Common;
import com.cylavik.framework.core.base.DeviceId;

public class CylaVikPay {

    /**
     * Volatile so that the double-checked lock in getInstance hands other threads a fully built
     * instance.
     */
    private volatile static CylaVikPay instance;

    private CylaVikPay() {
    }

    public static CylaVikPay getInstance() {
        if (instance == null) {
            synchronized (CylaVikPay.class) {
                // The second check inside the lock stops two threads that both saw null from each
                // creating an instance.
                if (instance == null) {
                    instance = new CylaVikPay();
                }
            }
        }
        return instance;
    }

    public void startPay(Activity activity, String requestSn, IPayListener payListener, String tkPMti, String incidentId) {
        try {
            // The SDK gets the device id and a "Cylavik/c_" plus version string, and must be set up
            // before setExtra and launchPayActivity.
            PayManager.getInstance().pay(DeviceId.get(Common.getInstance().getAppContext()),
                    "Cylavik/c_" + PackageUtil.getVersionName(), payListener);
            PayManager.getInstance().setExtra(tkPMti, incidentId);
            PayManager.getInstance().launchPayActivity(activity, requestSn);
        } catch (Exception e) {
        }
    }
}
