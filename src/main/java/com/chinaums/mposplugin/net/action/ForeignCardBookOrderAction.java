/*
 * Request and response for placing a foreign card order. The request's merchant, operator, contact
 * and amount fields are sent under transaction code 81010002, and the reply adds nothing to
 * OrderResponse.
 */
package com.chinaums.mposplugin.net.action;

import com.chinaums.mposplugin.net.base.BaseRequest;
import com.chinaums.mposplugin.net.base.OrderResponse;

public class ForeignCardBookOrderAction {
    /** Places a foreign card order. */
    public static class Request extends BaseRequest {
        public String merOrderId;
        public String merOrderDesc;
        public String billsMID;
        public String billsTID;
        public String operator;
        public String phoneNumber;
        public String email;
        public String amount;

        @Override
        public String getTxnCode() {
            return "81010002";
        }
    }

    public static class Response extends OrderResponse {
    }
}
