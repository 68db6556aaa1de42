/*
 * Holds a live host's name, avatar, follow status, fan count and the two lines of bottom text, as
 * read from JSON.
 */
package com.oblalor.android.network.model.video;

import com.alibaba.fastjson.annotation.JSONField;

public class LiveOwnerInfoModel {

    /**
     *  主播名称
     */
    public String userName;


    /**
     * 主播头像
     */
    @JSONField(name = "icon")
    public String icon;

    /**
     * 关注状态
     */
    public int followStatus;

    /**
     * 底部第一行文字
     */
    public String bottomTextOne;

    /**
     * 底部第二行文字
     */
    public String bottomTextTwo;


    /**
     * 主播粉丝值
     */
    public String followNum;


    /**
     * 底部第一个文字描述
     */
    public String followNumText;


}
