/*
 * Request and response for an order inquiry sent under transaction code 81010002. The request
 * takes session, device, merchant and terminal values when it is constructed. It defaults
 * queryFlag to 0, pageFlag to 1, and remark2 and extraInfo to empty strings. The response adds
 * signature flags, order state, total amount and paper sales slip lines to PayResponse.
 */
package com.chinaums.mposplugin.net.action;

import com.chinaums.mposplugin.AppVersion;
import com.chinaums.mposplugin.SessionState;
import com.chinaums.mposplugin.model.SignRemarkInfo;
import com.chinaums.mposplugin.net.base.BaseRequest;
import com.chinaums.mposplugin.net.base.PayResponse;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OrderInquiryAction {

    public static class OrderInquiryRequest extends BaseRequest {
        public String orderId; // 订单ID
        /**
         * The serialized name equals the field name, so the JSON key stays salesSlipDetails even
         * if the field is renamed.
         */
        @SerializedName("salesSlipDetails")
        public List<SignRemarkInfo> salesSlipDetails;
        public String signature = SessionState.getUserId(); // 签名
        public String remark2 = "";
        public String transCode = "11000505";
        public String deviceId2 = AppVersion.getDeviceId();
        public String merchantId = SessionState.getMerchantInfo().merchantNo;
        public String termId = SessionState.getMerchantInfo().terminalNo;
        public String queryFlag = "0";
        public String pageFlag = "1";
        public String extraInfo = "";
        public String msgType;
        public String signFormat;

        @Override
        public String getTxnCode() {
            return "81010002";
        }
    }

    public static class OrderInquiryResponse extends PayResponse {
        public String signState; // 签名标志位
        public String hasSignPic; // 电子签名标志
        public String state; // 订单状态
        public String totalAmount;//订单总金额
        @SerializedName("paperSalesSlipDetails")
        public List<String> paperSalesSlipDetails;
    }

}
