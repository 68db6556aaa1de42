/*
 * Fastjson-mapped configuration for joining a WeChat group: display text, a view URL, agent id,
 * avatar and nickname, three boolean flags and an extra string. It implements Serializable, so it
 * can be passed whole.
 */
package com.torsavex.cylavik.bl.customer.communicate.im.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

/**
 * 加微信群配置数据
 */
public class AddWechatModel implements Serializable {

    @JSONField(name = "showContent")
    public String showContent;

    @JSONField(name = "openViewUrl")
    public String openViewUrl;

    @JSONField(name = "agentId")
    public String agentId;

    @JSONField(name = "agentImg")
    public String agentImg;

    @JSONField(name = "agentNickName")
    public String agentNickName;

    /**
     * Primitive booleans read false when the JSON omits the key, so a missing flag and an explicit
     * false look the same here.
     */
    @JSONField(name = "showGuide")
    public boolean showGuide;

    @JSONField(name = "canAcquisition")
    public boolean canAcquisition;

    @JSONField(name = "needRetry")
    public boolean needRetry;

    @JSONField(name = "extra")
    public String extra;
}
