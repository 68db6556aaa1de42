/*
 * Request and response for querying an order under transaction code 81010002. Merchant, terminal
 * and signature values are read from SessionState at construction, and queryType defaults to 0.
 * The response adds amounts, order state, server time and a list of transaction details to
 * OrderResponse.
 */
package com.chinaums.mposplugin.net.action;

import com.chinaums.mposplugin.SessionState;
import com.chinaums.mposplugin.model.TransactionDetailResultInfo;
import com.chinaums.mposplugin.net.base.BaseRequest;
import com.chinaums.mposplugin.net.base.OrderResponse;

import java.util.List;

public class GetOrderInfoAction {

    public static class Request extends BaseRequest {
        public String orderId; // 订单ID
        public String merchantId = SessionState.getMerchantInfo().merchantNo; // 商户ID
        public String termId = SessionState.getMerchantInfo().terminalNo; // 终端号
        public String merOrderId;
        public String transCode = "11000025";
        /**
         * Filled with SessionState.getUserId(); nothing is computed here.
         */
        public String signature = SessionState.getUserId();
        public String queryType = "0";
        public String noDetailInfo;

        @Override
        public String getTxnCode() {
            return "81010002";
        }
    }

    public static class Response extends OrderResponse {
        public String amount; // 订单金额
        public String orderAmt;
        public String totalAmount;
        public String orderState;

        public String serverTime;

        public List<TransactionDetailResultInfo> resultSet;
    }
}
