/*
 * One client service entry from JSON, all strings. The keys url, background and opacity fill the
 * differently named fields link, bgColor and alpha.
 */
package com.oblalor.android.network.model.owner;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class ClientServiceItemModel implements Serializable {

    @JSONField(name = "icon")
    public String icon;

    @JSONField(name = "url")
    public String link;

    @JSONField(name = "background")
    public String bgColor;

    @JSONField(name = "title")
    public String title;

    @JSONField(name = "opacity")
    public String alpha;

}
