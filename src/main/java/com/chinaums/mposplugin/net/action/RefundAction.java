package com.chinaums.mposplugin.net.action;

import com.chinaums.mposplugin.net.base.PayRequest;
import com.chinaums.mposplugin.net.base.PayResponse;

public class RefundAction {
    /** Refund of a card payment. */
    public static class RefundRequest extends PayRequest {
        public String amount;

        /** Only the server can judge these fields; none of PayRequest's order fields is set here. */
        @Override
        public boolean isValid() {
            return true;
        }
    }


    /**
     * Carries the same fields as a payment reply.
     */
    public static class RefundResponse extends PayResponse {
    }
}
