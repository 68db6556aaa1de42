package com.cylavik.liveroom.model;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * This is bound into the anchor dialog. followStatus is not used by that binding, which reads the
 * separate followState.
 */
public class LiveOwnerInfoModel {

    //主播或群组icon
    @JSONField(name = "icon")
    public String icon;

    //文案1 主播头像下方
    public String bottomTextOne;

    //文案2 主播头像下方
    public String bottomTextTwo;

    //粉丝数量 未关注都去0
    public String followNum;

    //群主或主播名称
    public String userName;

    //关注按钮下方文案
    public String followNumText;

    //是否关注
    public int followStatus;
}
