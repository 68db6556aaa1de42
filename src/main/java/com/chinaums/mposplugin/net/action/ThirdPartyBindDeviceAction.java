package com.chinaums.mposplugin.net.action;

import com.chinaums.mposplugin.net.base.NormalResponse;

import java.util.List;

public class ThirdPartyBindDeviceAction {
    public static class Response extends NormalResponse {
        /**
         * The element type is Object, so Gson yields generic maps or primitives and callers must
         * convert each entry.
         */
        public List<Object> keyList; // 密钥列表
        public String memo; // 说明
    }

}
