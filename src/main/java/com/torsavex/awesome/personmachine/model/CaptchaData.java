/*
 * fastjson maps the captchaData object of the page result onto these fields; PersonMachineManager
 * branches on result and sends the whole object to the check endpoint.
 */
package com.torsavex.awesome.personmachine.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class CaptchaData implements Serializable {
    // 验证码结果
    @JSONField(name = "ret")
    public int result;

    //  appId
    @JSONField(name = "appid")
    public String appId;

    @JSONField(name = "ticket")
    public String ticket;

    @JSONField(name = "randstr")
    public String randStr;

    @JSONField(name = "bizState")
    public BizStateModel bizStateModel;

}
