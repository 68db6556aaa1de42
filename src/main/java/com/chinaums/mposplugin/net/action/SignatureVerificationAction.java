/*
 * Reply to a signature check, where sign starts as an empty string, not null, until something
 * assigns it.
 */
package com.chinaums.mposplugin.net.action;

import com.chinaums.mposplugin.net.base.NormalResponse;

public class SignatureVerificationAction {

    public static class Response extends NormalResponse {
        public String sign = ""; // 验签结果，1:成功，其他:失败
        public String respMsg; // 验签错误描述
    }
}
