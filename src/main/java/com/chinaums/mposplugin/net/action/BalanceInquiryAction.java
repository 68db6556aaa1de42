package com.chinaums.mposplugin.net.action;

import com.chinaums.mposplugin.net.base.PayRequest;
import com.chinaums.mposplugin.net.base.PayResponse;

public class BalanceInquiryAction {
    /** Balance inquiry of a card. */
    public static class BalanceInquiryRequest extends PayRequest {

        /** Only the server can judge these fields; none of PayRequest's order fields is set here. */
        @Override
        public boolean isValid() {
            return true;
        }
    }

    public static class BalanceInquiryResponse extends PayResponse{

    }
}
