/*
 * The parsed page result; fastjson fills data from JSON, and PersonMachineManager overwrites token
 * and captchaType with the values passed to onCaptchaResult.
 */
package com.torsavex.awesome.personmachine.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

/**
 * Tips: 后续请求验证地址结果集
 */
public class CaptchaResponse implements Serializable {

    @JSONField(name = "token")
    public String token;

    @JSONField(name = "captchaType")
    public String captchaType;

    @JSONField(name = "captchaData")
    public CaptchaData data;

}
