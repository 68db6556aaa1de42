/*
 * Request and reply for setting an order's signature state. The request carries the app id and key
 * read from PluginContext and a fixed inner transCode alongside the code that getTxnCode returns.
 */
package com.chinaums.mposplugin.net.action;

import com.chinaums.mposplugin.PluginContext;
import com.chinaums.mposplugin.net.base.BaseRequest;
import com.chinaums.mposplugin.net.base.OrderResponse;

public class ReceiptSignStateUpdateAction {

    public static class Response extends OrderResponse {

    }

    public static class Request extends BaseRequest {

        /**
         * Read when the request is constructed, so a later change to the app info does not reach
         * an existing request.
         */
        public String appId = PluginContext.getAppInfo().appId;
        public String appKey = PluginContext.getAppInfo().appKey;
        public String transCode = "11000541";
        public String orderId;
        public String signState;

        @Override
        public String getTxnCode() {
            return "81010002";
        }

    }
}
