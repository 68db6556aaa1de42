/*
 * Describes the version-check exchange: a request sent under transaction code 81010004 and a
 * response with download and version details.
 */
package com.chinaums.mposplugin.net.action;

import com.chinaums.mposplugin.net.base.BaseRequest;
import com.chinaums.mposplugin.net.base.BaseResponse;

public class CheckVersionUpdateAction {
    /** Asks for the newest plugin version. */
    public static class Request extends BaseRequest {

        @Override
        public String getTxnCode() {
            return "81010004";
        }
    }


    public static class Response extends BaseResponse {
        public String status;
        public String type;
        public String downloadPath;
        public String versionInfo;
        public String productId;
        public String clientOS;
        public String majorVersion;
        public String minVersion;
        public String subVersion;
        public String md5;

        /**
         * The outcome is carried only by status. isError always returns false and getResultMessage
         * returns an empty string, so callers must inspect status themselves.
         */
        @Override
        public String getResultCode() {
            return status;
        }


        @Override
        public boolean isError() {
            return false;
        }

        @Override
        public String getResultMessage() {
            return "";
        }
    }
}
