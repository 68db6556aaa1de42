package com.chinaums.mposplugin.net.action;

import com.chinaums.mposplugin.net.base.NormalResponse;

public class GetQrCodeAction {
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
