/*
 * Holds one image tag's fields as fastjson reads them by the annotated names: the icon URI, its
 * width and height, and two tracker strings.
 */
package com.torsavex.cylavik.mp.copypassword.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

/**
 * 图片上的标签icon
 */
public class ImageTagModel implements Serializable {
    public @JSONField(
            name = "icon"
    ) String icon;

    public @JSONField(
            name = "iconWidth"
    ) int iconWidth;

    public @JSONField(
            name = "iconHeight"
    ) int iconHeight;

    public @JSONField(
            name = "trackerKey"
    ) String trackerKey;

    public @JSONField(
            name = "trackerId"
    ) String trackerId;

}
