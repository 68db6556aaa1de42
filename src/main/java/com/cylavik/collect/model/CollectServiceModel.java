package com.cylavik.collect.model;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 收藏页头部的服务入口: the icon shown in the header and the page it opens.
 */
public class CollectServiceModel {
    @JSONField(name = "icon")
    public String icon;

    @JSONField(name = "url")
    public String url;
}
