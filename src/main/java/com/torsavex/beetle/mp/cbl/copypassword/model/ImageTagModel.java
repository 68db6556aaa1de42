/*
 * Holds one image tag that fastjson fills from the JSON keys icon, iconWidth, iconHeight,
 * trackerId and trackerKey. ImageTagsLayout draws one view for each entry with a non-empty icon
 * and sizes it from the two dimensions.
 */
package com.torsavex.beetle.mp.cbl.copypassword.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class ImageTagModel implements Serializable {
    /**
     * 需要解析成图片的地址
     */
    @JSONField(name = "icon")
    public String icon;

    /**
     * 图片的宽度
     * int型
     */
    @JSONField(name = "iconWidth")
    public int iconWidth;

    /**
     * 图片的高度
     * int型
     */
    @JSONField(name = "iconHeight")
    public int iconHeight;

    @JSONField(name = "trackerId")
    public String trackerId;

    @JSONField(name = "trackerKey")
    public String trackerKey;

}
