/*
 * Request and response for fetching merchant details. The request fills its session, terminal and
 * merchant fields from SessionState when it is constructed, so it carries the values current at
 * that moment. The response holds merchant status, signature-less settings, device and
 * verification lists, and limit amounts.
 */
package com.chinaums.mposplugin.net.action;

import com.chinaums.mposplugin.SessionState;
import com.chinaums.mposplugin.model.LimitAmountInfo;
import com.chinaums.mposplugin.net.base.BaseRequest;
import com.chinaums.mposplugin.net.base.NormalResponse;

import java.util.HashMap;
import java.util.List;

public class GetMerchantInfoAction {

    public static class Request extends BaseRequest {
        /**
         * transCode is a body field with its own value, 11000542, separate from the 81010004 that
         * getTxnCode returns.
         */
        public String transCode = "11000542";
        public String sessionId = SessionState.getUserId();
        public String termId = SessionState.getMerchantInfo().terminalNo;
        public String merchantId = SessionState.getMerchantInfo().merchantNo;
        public String merchantSeq;
        public String deviceSeq;
        public String signature;

        @Override
        public String getTxnCode() {
            return "81010004";
        }
    }

    public static class Response extends NormalResponse {
        public String customerId;
        public String merchantName;// 商户名称
        public String merchantId;// 商户ID
        public String merAuditStatus;
        public String deviceCount;
        /**
         * Starts as an empty string rather than null, unlike the other String fields here.
         */
        public String secuityCode = "";
        public String merchantType;// 商户类型
        public String subInst;
        public String isAllowLocNull;
        public String isSupportSignatureLess;
        public String supportSignatureLessAmount;
        public String termId;

        public List<Object> deviceList;
        public LimitAmountInfo limitAmountList;
        public List<Object> verifyElementsList;
        public List<Object> avsMerchantList;
        public String merchantLevel;
        public HashMap<String, Object> qPassPayParams;
        public String paperSign;
        public String protocolId;

        public String merchantState;
        public String merAuditResult;
        public String memo;
    }
}
