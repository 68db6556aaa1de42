/*
 * Reply type that adds order state, server time and order amount, all strings, to OrderResponse.
 */
package com.chinaums.mposplugin.net.action;

import com.chinaums.mposplugin.net.base.OrderResponse;

public class ThirdPartyPrintBillAction {

    public static class Response extends OrderResponse {
        public String orderState;  // 订单状态
        public String serverTime;  // 服务时间
        public String orderAmt;    // 订单金额
    }
}
