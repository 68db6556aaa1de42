/*
 * Top icon data on top of BaseModel: an int auth flag, an icon link, a count text read from
 * "number", and a chat link.
 */
package com.oblalor.android.network.model.detail;

import com.alibaba.fastjson.annotation.JSONField;
import com.oblalor.android.network.model.BaseModel;

/**
 * 微信顶部图标数据
 */

public class WechatTopIconModel extends BaseModel {

    @JSONField(name = "needAuth")
    public int needAuth;

    @JSONField(name = "icon")
    public String iconUrl;

    @JSONField(name = "number")
    public String description;//描述，如192人已关注

    @JSONField(name = "hotChatUrl")
    public String hotChatUrl;
}
