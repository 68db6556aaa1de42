/*
 * Request and response of the foreign card exchange-rate query. The request adds only amount to
 * PayRequest. The response returns rate, currency, amount and channel details, all as strings.
 */
package com.chinaums.mposplugin.net.action;

import com.chinaums.mposplugin.net.base.PayRequest;
import com.chinaums.mposplugin.net.base.NormalResponse;

public class ForeignCardQueryERAction {
    /** Exchange-rate inquiry of a foreign card payment. */
    public static class Request extends PayRequest {
        public String amount;

        /** Only the server can judge these fields; none of PayRequest's order fields is set here. */
        @Override
        public boolean isValid() {
            return true;
        }
    }

    public static class Response extends NormalResponse {
        public String easterCardPayTransType;
        public String platformSeqId;
        public String currencyCode;
        public String exchangeRate;
        public String actualTransAmt;
        public String currencyUpRate;
        public String channelMerchantId;
        public String channelTermId;
        /**
         * decimalLength arrives as a string like the other values, so any arithmetic on
         * actualTransAmt or exchangeRate needs explicit parsing by the caller.
         */
        public String decimalLength;

        /**
         * Lists only the nine fields declared here, each wrapped in single quotes, so a null shows
         * as exchangeRate='null'. Fields inherited from NormalResponse are left out.
         */
        @Override
        public String toString() {
            return "Response{" +
                    "easterCardPayTransType='" + easterCardPayTransType + '\'' +
                    ", platformSeqId='" + platformSeqId + '\'' +
                    ", currencyCode='" + currencyCode + '\'' +
                    ", exchangeRate='" + exchangeRate + '\'' +
                    ", actualTransAmt='" + actualTransAmt + '\'' +
                    ", currencyUpRate='" + currencyUpRate + '\'' +
                    ", channelMerchantId='" + channelMerchantId + '\'' +
                    ", channelTermId='" + channelTermId + '\'' +
                    ", decimalLength='" + decimalLength + '\'' +
                    '}';
        }
    }
}
