/*
 * Holds one service card from JSON; the key "title" fills serviceTitle, "subtitle" fills
 * serviceDesc and "imgUrl" fills bgImgUrl.
 */
package com.oblalor.android.network.model.home;

import com.alibaba.fastjson.annotation.JSONField;

public class ServiceCardBean {
    @JSONField(name = "link")
    public String link;

    @JSONField(name = "title")
    public String serviceTitle;

    @JSONField(name = "subtitle")
    public String serviceDesc;

    @JSONField(name = "ge")
    public String ge;

    @JSONField(name = "imgUrl")
    public String bgImgUrl;
}
