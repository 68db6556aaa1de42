/*
 * Holds the style, icon size, text and gradient colours for a tag label, bound by fastjson.
 * customBg holds an Android Drawable, which JSON cannot supply, and the two tracker fields have no
 * key mapping.
 */
package com.torsavex.cylavik.bls.common.model;

import android.graphics.drawable.Drawable;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

/**
 * 自营/直播 标签 model
 */
public class FunctionTagModel {

    // 图标样式 - 自营
    public static final int ICON_STYLE_SPECIAL = 1;

    @JSONField(name = "frameColor")
    public String frameColor;

    @JSONField(name = "color")
    public String textColor;

    @JSONField(name = "icon")
    public String icon;

    @JSONField(name = "background")
    public String background;

    public Drawable customBg;

    @JSONField(name = "iconHeight")
    public int iconHeight;

    @JSONField(name = "iconWidth")
    public int iconWidth;

    @JSONField(name = "text")
    public String text;

    @JSONField(name = "textListGradientColor")
    public List<String> textListGradientColor;

    /**
     * Compare against ICON_STYLE_SPECIAL, which is 1, and a missing key leaves 0.
     */
    @JSONField(name = "iconStyle")
    public int iconStyle;

    public String trackerId;

    public String trackerKey;
}
