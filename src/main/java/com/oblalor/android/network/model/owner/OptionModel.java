/*
 * Holds one option entry bound by fastjson, with keys desc, url and ge renamed to subTitle, link
 * and eventId. It implements Serializable so instances can go through Java serialization.
 */
package com.oblalor.android.network.model.owner;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class OptionModel implements Serializable {

    /**
     * 图标描述文字
     */
    @JSONField(name = "title")
    public String title;

    /**
     * 图标描述文字的副标题
     */
    @JSONField(name = "desc")
    public String subTitle;

    /**
     * 图标的URL
     */
    @JSONField(name = "icon")
    public String icon;

    @JSONField(name = "url")
    public String link;

    @JSONField(name = "ge")
    public String eventId;

    @JSONField(name = "alias")
    public String alias;

    /**
     * 0：不需要登录，1：需要登录
     */
    @JSONField(name = "needLogin")
    public int needLogin;

    @JSONField(name = "imPos")
    public String imPos;

    @JSONField(name = "imageUrl")
    public String imageUrl;
}
