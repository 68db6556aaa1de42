/*
 * Response of a pre-authorisation. It extends NormalResponse with merchant, terminal, card,
 * voucher, date and status fields, all received as strings.
 */
package com.chinaums.mposplugin.net.action;

import com.chinaums.mposplugin.net.base.NormalResponse;

import org.apache.commons.lang3.builder.ReflectionToStringBuilder;

public class PreAuthorizationAction {
    public static class PreAuthorizationResponse extends NormalResponse {

        public String acceptMID;
        public String acceptMercName;
        public String acceptTID;
        public String acqNo;
        public String amount;
        public String authNo;
        public String batchNo;
        public String billsMID;
        public String billsMercName;
        public String billsTID;
        public String currencyCode;
        public String cutPaymentSn;
        /**
         * dealDate, dealTime, transDate, transTime, voucherDate, voucherTime, liqDate and
         * expireDate are plain strings. Nothing in this class parses or checks their format.
         */
        public String dealDate;
        public String dealTime;
        public String elcvoucherPictureUrl;
        public String expireDate;
        public String fullPAccount; // 全卡号
        public String icCardData;
        public String icCardDataKsn;
        public String industryInfo;
        public String issBankName;
        public String issNo;
        public String liqDate;
        public String merOrderId;
        public String merchantId;
        public String operator;
        public String orderId;
        public String orgId;
        public String pAccount;
        public String platformTransId;
        public String preAuthStatus; // 预授权状态
        public String printStatus;
        public String refId;
        public String respCode;
        public String resultInfo; // 预授权交易描述
        public String resultStatus; // 预授权交易状态
        public String salesSlip;
        public String serviceCode;
        public String termId;
        public String transDate;
        public String transTime;
        public String txnType;
        public String voucherDate;
        public String voucherNo;
        public String voucherTime;

        /**
         * ReflectionToStringBuilder prints every non-static, non-transient field of this object
         * and its superclasses. The output therefore includes fullPAccount, pAccount and
         * icCardData exactly as received.
         */
        @Override
        public String toString() {
            return ReflectionToStringBuilder.toString(this);
        }
    }
}
