package com.chinaums.mposplugin.net.action;

import com.chinaums.mposplugin.net.base.PayRequest;
import com.chinaums.mposplugin.net.base.ReverseResponse;

public class GeneralReverseAction {
    /** Reverses a card transaction whose outcome is unknown. */
    public static class Request extends PayRequest {
        public String amount;
        public String noDetailInfo;
        public String tcIcData;
        public String scrRstIcData;
        public String reversalIcData;

        /** Only the server can judge these fields; none of PayRequest's order fields is set here. */
        @Override
        public boolean isValid() {
            return true;
        }
    }

    public static class Response extends ReverseResponse {
    }
}
