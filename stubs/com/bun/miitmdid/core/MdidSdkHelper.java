// Stand-in for the MSA OAID SDK: the device id service is not available here. InitSdk answers
// "device not supported" and hands the listener, at once, a supplier that supports nothing and
// has empty ids; InitCert accepts no certificate.
package com.bun.miitmdid.core;

import android.content.Context;

import com.bun.miitmdid.interfaces.IIdentifierListener;
import com.bun.miitmdid.interfaces.IdSupplier;

public class MdidSdkHelper {
    public static final int INIT_ERROR_DEVICE_NOSUPPORT = 1008612;

    private static final IdSupplier UNSUPPORTED = new IdSupplier() {
        public boolean isSupported() { return false; }

        public boolean isLimited() { return false; }

        public boolean isSupportRequestOAIDPermission() { return false; }

        public String getOAID() { return ""; }

        public String getVAID() { return ""; }

        public String getAAID() { return ""; }
    };

    public static boolean InitCert(Context context, String cert) {
        return false;
    }

    public static void setGlobalTimeout(long timeoutMs) {
    }

    public static int InitSdk(Context context, boolean logEnable, IIdentifierListener listener) {
        if (listener != null) {
            listener.onSupport(UNSUPPORTED);
        }
        return INIT_ERROR_DEVICE_NOSUPPORT;
    }

    public static int InitSdk(Context context, boolean logEnable, boolean isGetOAID, boolean isGetVAID,
                              boolean isGetAAID, IIdentifierListener listener) {
        return InitSdk(context, logEnable, listener);
    }
}
