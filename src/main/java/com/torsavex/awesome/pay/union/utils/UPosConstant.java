/*
 * Holds the POS merchant and terminal numbers as static, non-final fields that are assigned when
 * Bills is loaded, so callers can overwrite them.
 */
package com.torsavex.awesome.pay.union.utils;

public final class UPosConstant {

    public static class Bills {
        /**
         * POS机的商户号和设备号
         */
        public static String merchantId;
        public static String terminalId;

        static {
            merchantId = "YOUR_MERCHANT_ID";
            terminalId =  "YOUR_TERMINAL_ID";
        }
    }
}
