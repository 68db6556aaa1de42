package com.chinaums.mposplugin.net.action;

import com.chinaums.mposplugin.net.base.PayRequest;

/**
 * Cancels a pre-authorisation without a card (the answer is a PayResponse).
 */
public class PreAuthCancelAction {

    public static class PreAuthCancelRequest extends PayRequest {
        public String billsMid;
        public String billsTid;
        public String originOrderId;
        public String originMerOrderId;
        public String originAuthNo;
        public String memo;

        /** The original order must be named, by plugin order id or merchant order id. */
        @Override
        public boolean isValid() {
            return (originOrderId != null && originOrderId.length() > 0)
                    || (originMerOrderId != null && originMerOrderId.length() > 0);
        }
    }
}
