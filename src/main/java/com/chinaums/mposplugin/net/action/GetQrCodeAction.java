/*
 * Request and response for obtaining a bill QR code. The request sends amount, bill merchant and
 * terminal ids, order id and extra fields under transaction code 81010002. The response returns
 * order and bill identifiers, currency and the QR code content.
 */
package com.chinaums.mposplugin.net.action;

import com.chinaums.mposplugin.net.base.BaseRequest;
import com.chinaums.mposplugin.net.base.NormalResponse;

public class GetQrCodeAction {
    /** Asks for the QR code of a bill. */
    public static class Request extends BaseRequest {
        public String amount;
        public String billsMID;
        public String billsTID;
        public String merOrderId;
        public String hg1;
        public String hg2;
        public String hg3;
        public String msgType;
        public String orgCode;
        public String extension;

        @Override
        public String getTxnCode() {
            return "81010002";
        }
    }

    public static class Response extends NormalResponse {
        public String merOrderId;
        public String orderId;
        public String currencyCode;
        public String billNo;
        public String billDate;
        public String billsMercName;
        public String billQRCode;
    }
}
