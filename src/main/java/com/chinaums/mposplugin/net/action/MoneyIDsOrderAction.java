package com.chinaums.mposplugin.net.action;

import com.chinaums.mposplugin.net.base.NormalResponse;

public class MoneyIDsOrderAction {
    public static class Response extends NormalResponse {
        public String packetNo;
    }
}
