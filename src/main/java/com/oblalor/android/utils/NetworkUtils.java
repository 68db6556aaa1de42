/*
 * Returns a short label for the SIM operator code that TelephonyManager.getSimOperator reports. It
 * returns an empty string when the phone-state permission is not granted or when no telephony
 * service or operator is available.
 */
package com.oblalor.android.utils;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;
import android.telephony.TelephonyManager;

import common.base.Common;

public class NetworkUtils {

    public static String getCarrierName() {
        int permission = ContextCompat.checkSelfPermission(Common.getInstance().getContext(), Manifest.permission.READ_PHONE_STATE);

        if (permission !=  PackageManager.PERMISSION_GRANTED) {
            return "";
        }

        String carrierName;

        TelephonyManager manager = (TelephonyManager) Common.getInstance().getContext().getSystemService(Context.TELEPHONY_SERVICE);

        if (null == manager) return "";

        String operator = manager.getSimOperator();

        if (null == operator) return "";

        // Listed codes map to cmcc, cucc or ctcc. Any other value, an empty string included, gives
        // other.
        switch (operator) {
            case "46000":
            case "46002":
            case "46007":
            case "46004":
                carrierName = "cmcc";
                break;

            case "46001":
            case "46006":
            case "46009":
                carrierName = "cucc";
                break;

            case "46003":
            case "46011":
            case "46005":
                carrierName = "ctcc";
                break;

            default:
                carrierName = "other";
                break;
        }

        return carrierName;
    }

}
