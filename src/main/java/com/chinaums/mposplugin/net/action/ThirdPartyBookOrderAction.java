/*
 * Request that places an order using the merchant's ids, amount, contact details, coupon and
 * original-order references, paired with a reply that adds nothing to OrderResponse. Every field
 * is a public String that stays null unless set, and getTxnCode returns the same fixed code as the
 * print and order-info requests.
 */
package com.chinaums.mposplugin.net.action;

import com.chinaums.mposplugin.net.base.BaseRequest;
import com.chinaums.mposplugin.net.base.OrderResponse;

public class ThirdPartyBookOrderAction {
    /** Places an order (book order). */
    public static class Request extends BaseRequest {
        public String merOrderId;
        public String merOrderDesc;
        public String billsMID;
        public String billsTID;
        public String operator;
        public String phoneNumber;
        public String email;
        public String couponNo;
        public String couponType;
        public String amount;
        public String msgType;
        public String orgCode;
        public String operatorId;
        public String originOrderId;
        public String authNo;
        public String hg1;
        public String hg2;
        public String hg3;
        public String extension;

        @Override
        public String getTxnCode() {
            return "81010002";
        }
    }


  public static class Response extends OrderResponse {

  }
}
