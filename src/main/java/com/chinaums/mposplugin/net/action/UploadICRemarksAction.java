/*
 * Request that uploads the remark list for an order's sales slip. It carries the app id and key
 * read from PluginContext at construction and a fixed inner transCode, and its reply adds nothing
 * to OrderResponse.
 */
package com.chinaums.mposplugin.net.action;

import com.chinaums.mposplugin.PluginContext;
import com.chinaums.mposplugin.model.SignRemarkInfo;
import com.chinaums.mposplugin.net.base.BaseRequest;
import com.chinaums.mposplugin.net.base.OrderResponse;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class UploadICRemarksAction {

    public static class Response extends OrderResponse {
    }

    public static class Request extends BaseRequest {
        public String appId = PluginContext.getAppInfo().appId;
        public String appKey = PluginContext.getAppInfo().appKey;
        public String transCode = "11000573";
        public String orderId; // 订单号
        /**
         * Sent and read under the JSON key salesSlipDetails.
         */
        @SerializedName("salesSlipDetails")
        public List<SignRemarkInfo> remarks;

        @Override
        public String getTxnCode() {
            return "81010002";
        }
    }
}
