/*
 * Request and response for placing an order under transaction code 81010002. The response adds a
 * packetNo string.
 */
package com.chinaums.mposplugin.net.action;

import com.chinaums.mposplugin.net.base.BaseRequest;
import com.chinaums.mposplugin.net.base.NormalResponse;

public class MoneyIDsOrderAction {
    /** Places a withdrawal order for the given money ids. */
    public static class MoneyIDsOrderRequest extends BaseRequest {
        public String employee;
        public String merOrderId;
        public String merOrderDesc;
        public String guanzihao;
        /**
         * Unlike the String amounts elsewhere in these actions, this is an int, so it defaults to
         * 0 rather than null.
         */
        public int amount;

        @Override
        public String getTxnCode() {
            return "81010002";
        }
    }

    public static class Response extends NormalResponse {
        public String packetNo;
    }
}
