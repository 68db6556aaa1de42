package com.chinaums.mposplugin.net.action;

import com.chinaums.mposplugin.net.base.PayRequest;
import com.chinaums.mposplugin.net.base.PayResponse;

public class AcquireCancelAction {
    /** Cancels (voids) a card or QR payment. */
    public static class Request extends PayRequest {
        public String amount;
        public String voucherNo;
        public String noDetailInfo;
        public String tcIcData;
        public String scrRstIcData;
        public String reversalIcData;

        /** Only the server can judge these fields; none of PayRequest's order fields is set here. */
        @Override
        public boolean isValid() {
            return true;
        }
    }

    public static class Response extends PayResponse {
    }
}
