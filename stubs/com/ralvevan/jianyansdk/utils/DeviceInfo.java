// Stand-in for the in-app one-key login SDK (jianyan): its device info, written from its callers (JianYanOneKeyLoginManager,
// JianYanOneKeyLoginActivity, JianYanPreCodeActivity): the OS name and version reported with each request, and the
// SIM operator code (MCC+MNC, such as "46000") by which the manager picks the operator.
package com.ralvevan.jianyansdk.utils;

import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;

public final class DeviceInfo {
    private DeviceInfo() {
    }

    public static String getOsName() {
        return "Android";
    }

    public static String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    /** The SIM operator code, or "" when there is none. */
    public static String getSimOperator(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String operator = tm == null ? null : tm.getSimOperator();
        return operator == null ? "" : operator;
    }
}
