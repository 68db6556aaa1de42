/*
 * Request that uploads a signed receipt for a card transaction, paired with a reply that adds
 * nothing to OrderResponse. The app id, key and device serial are read from PluginContext when the
 * request object is built. version, transCode, signFlag and signType start with fixed defaults
 * that callers can overwrite, since every field is public.
 */
package com.chinaums.mposplugin.net.action;

import com.chinaums.mposplugin.PluginContext;
import com.chinaums.mposplugin.model.SignRemarkInfo;
import com.chinaums.mposplugin.net.base.BaseRequest;
import com.chinaums.mposplugin.net.base.OrderResponse;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SendReceiptSignAction {

    public static class Response extends OrderResponse {
    }

    public static class Request extends BaseRequest {
        public String appId = PluginContext.getAppInfo().appId;
        public String appKey = PluginContext.getAppInfo().appKey;
        public String version = "1";
        public String deviceSn = PluginContext.getDeviceSn();
        public String transCode = "41000505";
        public String signFlag = "0";
        public String cardNo;
        public String merchantOrderId;
        public String batchNo;
        public String signType = "0";
        public String signAmount;
        /**
         * Gson reads and writes this list under the key salesSlipDetails, not under remarks.
         */
        @SerializedName("salesSlipDetails")
        public List<SignRemarkInfo> remarks;
        public String signNo; // 回单号
        public String deviceNo;

        @Override
        public String getTxnCode() {
            return "81010005";
        }
    }
}
