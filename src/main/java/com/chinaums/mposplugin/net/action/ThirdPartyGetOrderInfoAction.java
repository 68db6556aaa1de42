/*
 * Request and reply for querying an order and its transactions. The request combines values read
 * from PluginContext at construction time (app id, key, device serial), fixed defaults for
 * queryType and transCode, and identifiers and flags set by the caller. The reply returns the
 * order's state, amounts, card and terminal data plus a list of transaction detail records. Its
 * toString prints only a subset of these fields.
 */
package com.chinaums.mposplugin.net.action;

import com.chinaums.mposplugin.PluginContext;
import com.chinaums.mposplugin.model.TransactionDetailResultInfo;
import com.chinaums.mposplugin.net.base.BaseRequest;
import com.chinaums.mposplugin.net.base.OrderResponse;

import java.util.List;

public class ThirdPartyGetOrderInfoAction {

    public static class Request extends BaseRequest {
        /**
         * Field initializers run during construction, so PluginContext must already hold the app
         * info and the serial when a Request is created. If getAppInfo() returned null,
         * construction would throw NullPointerException, and a later change to those values does
         * not reach a request that already exists.
         */
        public String appId = PluginContext.getAppInfo().appId;
        public String appKey = PluginContext.getAppInfo().appKey;
        public String merchantNo; //商户号
        public String orderNo; //订单号
        /**
         * Fixed defaults, which a caller can overwrite through the public field before sending.
         */
        public String queryType = "1";
        public String transCode = "11000029";
        public String deviceSn = PluginContext.getDeviceSn();
        public String billsMID;
        public String billsTID;
        public String orderId;
        public String merOrderId;
        /**
         * These flags are plain strings, not booleans, and this class passes them on as set
         * without checking any of them.
         */
        public String noDetailInfo;
        public String needSaleSlip;
        public String needVerifySign;
        public String needResultFeatures;
        public String signFormat;
        public String reserved;

        @Override
        public String getTxnCode() {
            return "81010002";
        }
    }

    public static class Response extends OrderResponse {
        public String orderState; //订单状态
        public String serverTime; //办理时间
        /**
         * The capital O is kept because, under Gson's default naming, the field name is the JSON
         * key, so renaming the field changes the key that is read. toString still labels it
         * operator.
         */
        public String Operator; //收款员
        public String acqNo;//收单机构
        public String authNo;//授权码
        public String amount;
        public String billsTID;
        public String billsMercName;
        public String refId;
        public String issNo;
        public String fullPAccount;
        public String voucherTime;
        public String liqDate;
        public String voucherDate;
        public String processCode;
        public String batchNo;
        public String bankCardId;
        public String merOrderId;
        public String billsMID;
        public String posSeqId;
        public String elcvoucherPictureUrl;
        public String payState;
        public String platTime;
        public String currencyCode;
        public String saleType;
        public String merchantId;
        public String serviceCode;
        public String termId;
        public String signState;
        public String orderAmt;
        public String orderErrInfo;
        public String transType;
        public String txnType;
        public String issBankName;
        public String cardType;
        public String deviceId;
        public String refersystemid;
        public String phoneNumber;
        public String merchantName;
        public String cardOrgCode;
        public List<TransactionDetailResultInfo> resultSet;


        @Override
        public String toString() {
            // Null fields print as null and resultSet is printed through List.toString. Fields
            // such as fullPAccount, cardType, deviceId, phoneNumber and cardOrgCode are left out,
            // so a field appears here only if it is added to this string.
            return "Response [orderState=" + orderState + ", serverTime="
                    + serverTime + ", orderAmt=" + orderAmt + ", operator="
                    + Operator + ", authNo=" + authNo + ", acqNo=" + acqNo
                    + ", issNo=" + issNo + ", processCode=" + processCode
                    + ", posSeqId=" + posSeqId + ", voucherDate=" + voucherDate
                    + ", voucherTime=" + voucherTime + ", liqDate=" + liqDate
                    + ", serviceCode=" + serviceCode + ", batchNo=" + batchNo
                    + ", billsMercName=" + billsMercName + ", txnType="
                    + txnType + ", payState=" + payState + ", saleType="
                    + saleType + ", merchantId=" + merchantId + ", termId="
                    + termId + ", refId=" + refId + ", amount=" + amount
                    + ", bankCardId=" + bankCardId + ", merOrderId="
                    + merOrderId + ", signState=" + signState + ", billsMID="
                    + billsMID + ", billsTID=" + billsTID + ", platTime="
                    + platTime + ", merchantName=" + merchantName
                    + ", resultSet=" + resultSet + ", orderErrInfo="
                    + orderErrInfo + "]";
        }
    }
}
