/*
 * Same keys as the top icon data, except that the description comes from "desc" instead of
 * "number"; also extends BaseModel.
 */
package com.oblalor.android.network.model.detail;

import com.alibaba.fastjson.annotation.JSONField;
import com.oblalor.android.network.model.BaseModel;

/**
 * 微信车辆信息
 */

public class WechatVehicleInfo extends BaseModel {

    @JSONField(name = "needAuth")
    public int needAuth;

    @JSONField(name = "icon")
    public String iconUrl;

    @JSONField(name = "desc")
    public String description;

    @JSONField(name = "hotChatUrl")
    public String hotChatUrl;
}
