/*
 * Plain fastjson-mapped entry. The JSON keys "background", "opacity" and "url" fill bgColor, alpha
 * and link, so a field can be renamed without breaking the mapping, but a key cannot.
 */
package com.torsavex.cylavik.bl.customer.uc.mine.aftermarket;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class AftermarketItemModel implements Serializable {
    /**
     * 图标
     */
    @JSONField(name = "icon")
    public String icon;
    /**
     * 标题
     */
    @JSONField(name = "title")
    public String title;
    /**
     * 背景
     */
    @JSONField(name = "background")
    public String bgColor;
    /**
     * 透明度
     */
    @JSONField(name = "opacity")
    public String alpha;

    /**
     * 跳转链接
     */
    @JSONField(name = "url")
    public String link;
}
