package com.chinaums.mposplugin.net.action;

import com.chinaums.mposplugin.net.base.PayRequest;
import com.chinaums.mposplugin.net.base.NormalResponse;

public class ICUploadAction {
    /** Uploads the chip data (TC, script result, reversal data) of a finished IC card transaction. */
    public static class Request extends PayRequest {
        public String tcIcData;
        public String scrRstIcData;
        public String reversalIcData;

        /** Only the server can judge these fields; none of PayRequest's order fields is set here. */
        @Override
        public boolean isValid() {
            return true;
        }
    }

    public static class Response extends NormalResponse {
    }
}
