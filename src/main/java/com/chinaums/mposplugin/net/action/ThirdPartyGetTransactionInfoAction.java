/*
 * Reply describing one transaction: amount, card, terminal, voucher and signing fields as strings,
 * plus the electronic sales slip and its list of remarks.
 */
package com.chinaums.mposplugin.net.action;

import com.chinaums.mposplugin.model.SignRemarkInfo;
import com.chinaums.mposplugin.net.base.OrderResponse;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ThirdPartyGetTransactionInfoAction {

    public static class Response extends OrderResponse {
        public String amount;
        public String currencyCode;
        public String merchantId;
        public String operType;
        public String issNo;
        public String acqNo;
        public String authNo;
        public String pAccount;  // 账号
        public String txnType;
        public String billsTID;
        public String elcvoucherPictureUrl; // 电子签购单图片地址
        public String refId;
        public String termId;
        public String voucherNo;
        public String signState;
        public String processCode;
        public String serviceCode;
        public String icCardData;
        public String industryInfo;
        public String voucherDate;
        public String saleType;
        public String liqDate;
        public String voucherTime;
        public String batchNo;
        public String icCardDataKsn;
        public String billsMercName;
        public String billsMID;
        public String dealDate;
        /**
         * Gson maps the JSON key salesSlipDetails onto remarks in both directions, and the
         * sign-upload requests send a List<SignRemarkInfo> under that same key.
         */
        @SerializedName("salesSlipDetails")
        public List<SignRemarkInfo> remarks;
        public String salesSlip;  // 电子签购单
    }
}
