/*
 * Entry-point data with two counters: one for viewing and test-drive orders, and one for sales.
 * Each is a MyOrderModel with a title, count, icon, link and new-order flag. The count is shown
 * only to a logged-in user. getNum asks UserService at call time, so the same parsed object yields
 * a different string after login or logout.
 */
package com.torsavex.cylavik.bl.customer.uc.mine.order.model;

import com.alibaba.fastjson.annotation.JSONField;
import com.torsavex.awesome.common.base.Common;
import com.torsavex.cylavik.bls.api.UserService;

import java.io.Serializable;

/**
 * 入口Model
 *
 */
public class OrderModel implements Serializable {

    public static final String KEY_ORDER_READ_TIME = "key_order_read_time";
    public static final String KEY_SALE_READ_TIME = "key_sale_read_time";

    /**
     * 看车单和试驾单
     */
    @JSONField(name = "order")
    public MyOrderModel myOrder;

    /**
     * 卖车纲讯
     */
    @JSONField(name = "sale")
    public MyOrderModel saleOrder;

    public static class MyOrderModel implements Serializable {

        /**
         * 标题
         */
        @JSONField(name = "title")
        public String title;

        /**
         * 数量
         */
        @JSONField(name = "num")
        public int num;

        /**
         * 图标
         */
        @JSONField(name = "iconUrl")
        public String picture;

        /**
         * 跳转url
         */
        @JSONField(name = "url")
        public String url;

        /**
         * true：有新订单，false：无新订单
         */
        @JSONField(name = "newOrder")
        public boolean newOrder;

        /**
         * When logged in, a num of 3 gives "3" and a num of 0 gives "0", not ""; when logged out
         * the result is always "", whatever num holds.
         */
        public String getNum() {
            if (Common.getService(UserService.class).getUserData().isLogin()) {
                return String.valueOf(num);
            } else {
                return "";
            }
        }
    }
}
