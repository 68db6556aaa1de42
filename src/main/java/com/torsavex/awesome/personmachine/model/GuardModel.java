/*
 * The data part of the guard response; toUrl must be non-empty before the captcha page opens with
 * token and captchaType.
 */
package com.torsavex.awesome.personmachine.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class GuardModel implements Serializable {

    // 验证码校验使用的token
    @JSONField(name = "token")
    public String token;

    // 验证码类型
    @JSONField(name = "captchaType")
    public String captchaType;

    // 验证页面的跳转地址
    @JSONField(name = "toUrl")
    public String toUrl;


}
