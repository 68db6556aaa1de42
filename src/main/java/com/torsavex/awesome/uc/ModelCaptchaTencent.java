/*
 * Captcha result parsed with fastjson; ret is checked, and appid, ticket and randstr are sent with
 * the captcha check.
 */
package com.torsavex.awesome.uc;

import java.io.Serializable;

class ModelCaptchaTencent implements Serializable {
    public int ret;
    // ret为0 校验通过
    // ret为2 不通过
    public String randstr;          // 票据和appid传给后端
    public String ticket;
    public String appid;            // 腾讯云的appid 与微信的appid要区别
    public BizState bizState;
    public static class BizState {
        private String appCode;
        private String appScene;
    }
}
