// Stand-in for the one-key login SDK's proxy (the first commit holds part of it), written from its callers in the app.
package com.veldevia.proxy.yjyz.util;

import android.content.Context;
import android.telephony.TelephonyManager;

import sdk.auth.base.ContextHolder;

/**
 * Mobile operator of the SIM card: 1 China Mobile, 2 China Unicom, 3 China Telecom, 0 unknown or
 * no SIM.
 */
public final class OperatorUtils {

    private OperatorUtils() {
    }

    public static int getCellularOperatorType() {
        Context context = ContextHolder.getContext();
        if (context == null) {
            return 0;
        }
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String op = tm == null ? null : tm.getSimOperator();
        if (op == null) {
            return 0;
        }
        switch (op) {
            case "46000":
            case "46002":
            case "46004":
            case "46007":
            case "46008":
            case "46013":
                return 1;
            case "46001":
            case "46006":
            case "46009":
            case "46010":
                return 2;
            case "46003":
            case "46005":
            case "46011":
            case "46012":
                return 3;
            default:
                return 0;
        }
    }
}
