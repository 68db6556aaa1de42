/*
 * Request and response for completing a pre-authorisation. The request adds bill merchant and
 * terminal ids, amount, originOrderId and extension to PayRequest. The response repeats
 * PreAuthorizationAction's response fields except elcvoucherPictureUrl, printStatus and
 * preAuthStatus, and adds preAuthFinStatus.
 */
package com.chinaums.mposplugin.net.action;

import com.chinaums.mposplugin.net.base.PayRequest;
import com.chinaums.mposplugin.net.base.NormalResponse;

import org.apache.commons.lang3.builder.ReflectionToStringBuilder;

public class PreAuthorizationCompleteAction {
    /** Completes a pre-authorisation. */
    public static class PreAuthorizationCompleteRequest extends PayRequest {
        public String billsMID;
        public String billsTID;
        public String amount;
        public String originOrderId;
        public String extension;

        /** Only the server can judge these fields; none of PayRequest's order fields is set here. */
        @Override
        public boolean isValid() {
            return true;
        }
    }


    public static class PreAuthorizationCompleteResponse extends NormalResponse {

        public String acceptMID;
        public String acceptMercName;
        public String acceptTID; // 收单机构终端号
        public String acqNo;
        public String amount;
        public String authNo; // 授权号
        public String batchNo; //批次号
        public String billsMID;
        public String billsMercName;
        public String billsTID;
        public String currencyCode;
        public String cutPaymentSn;
        /**
         * Dates and times here are plain strings; nothing in this class parses or checks their
         * format.
         */
        public String dealDate;
        public String dealTime; // 交易时间
        public String expireDate; //有效期
        public String fullPAccount; // 全卡号
        public String icCardData;
        public String icCardDataKsn;
        public String industryInfo;
        public String issBankName;
        public String issNo;
        public String liqDate;
        public String merOrderId;
        public String merchantId;
        public String operator;  // 操作员
        public String orderId; // 订单ID
        public String orgId;
        public String pAccount;
        public String platformTransId;
        /**
         * This is named preAuthFinStatus here but preAuthStatus in PreAuthorizationAction's
         * response, so code that handles both responses cannot read one field name for both.
         */
        public String preAuthFinStatus; //预授权完成交易结果
        public String refId; //检索参考号
        public String respCode; // 应答码
        public String resultInfo;
        public String resultStatus; //预授权交易状态
        public String salesSlip;
        public String serviceCode; // 服务码
        public String termId; // 终端号
        public String transDate; // 交易日期
        public String transTime; //交易时间
        public String txnType;
        public String voucherDate;
        public String voucherNo;
        public String voucherTime;

        /**
         * Prints every non-static, non-transient field of this object and its superclasses through
         * reflection, including fullPAccount and icCardData. The resulting string carries the full
         * card data as received.
         */
        @Override
        public String toString() {
            return ReflectionToStringBuilder.toString(this);
        }
    }
}
