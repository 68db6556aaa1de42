/*
 * A plain mutable holder for tag style, text, size and tracking values. Unlike the sibling tag
 * models, it has no @JSONField annotations.
 */
package com.torsavex.cylavik.bls.common.model;

import java.util.List;

/**
 * 与Image拼装使用的标签信息
 */
public class ImageTagItem {

    public String icon;

    public int iconHeight;

    public int iconWidth;

    public String background;

    public String text;

    public List<String> textListGradientColor;

    public int id;

    public String trackerId;

    public String trackerKey;
}
