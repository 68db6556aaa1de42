/*
 * Request for reporting an error, sent under transaction code 81010004 with body transCode
 * 71000049 and a device id read from PrefsStore at construction. The response adds a memo string.
 */
package com.chinaums.mposplugin.net.action;

import com.chinaums.mposplugin.PrefsStore;
import com.chinaums.mposplugin.net.base.BaseRequest;
import com.chinaums.mposplugin.net.base.NormalResponse;

public class PostErrorInfoAction {

    public static class PostErrorInfoRequest extends BaseRequest {
        public String transCode = "71000049";
        public String deviceId3 = PrefsStore.getDeviceImei();
        public String merchantId;
        public String termId;
        public String appVersion;
        public String occurTime;
        public String errorCode;
        public String errorMessage;


        @Override
        public String getTxnCode() {
            return "81010004";
        }
    }

    public static class PostErrorInfoResponse extends NormalResponse {
        public String memo;
    }
}
