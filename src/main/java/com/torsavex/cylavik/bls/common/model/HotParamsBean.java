/*
 * Describes a hot-listing tag, holding its icon, size, colours, text, link, tracking ids and two
 * nested attribute objects, all bound by fastjson and Serializable. Several fields are renamed
 * from their keys, for example frameColor to strokeColor and jumpUrl to link.
 */
package com.torsavex.cylavik.bls.common.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.List;

// 热点车源model
public class HotParamsBean implements Serializable {
    @JSONField(name = "id")
    public int id;

    @JSONField(name = "icon")
    public String icon;

    @JSONField(name = "iconHeight")
    public int iconHeight;

    @JSONField(name = "iconWidth")
    public int iconWidth;

    @JSONField(name = "background")
    public String background;

    @JSONField(name = "text")
    public String text;

    @JSONField(name = "frameColor")
    public String strokeColor;

    @JSONField(name = "color")
    public String textColor;

    @JSONField(name = "textListGradientColor")
    public List<String> textListGradientColor;

    @JSONField(name = "customAttrMap")
    public CustomAttrMap customAttrMap;

    @JSONField(name = "trackerId")
    public String trackerId;

    @JSONField(name = "trackerKey")
    public String trackerKey;

    @JSONField(name = "rankAttrMap")
    public RankAttrMapModel rankAttrMapModel;

    @JSONField(name = "jumpUrl")
    public String link;

    @JSONField(name = "desc")
    public String desc;

    /**
     * Must stay Serializable because HotParamsBean serializes its customAttrMap field. Its icon
     * fields come from addIcon keys, separate from the outer icon, and fontSize is kept as a
     * String.
     */
    public static class CustomAttrMap implements Serializable {

        @JSONField(name = "addIconHeight")
        public int iconHeight;

        @JSONField(name = "addIconWidth")
        public int iconWidth;

        @JSONField(name = "addIcon")
        public String icon;

        @JSONField(name = "fontFamily")
        public String fontFamily;

        @JSONField(name = "fontSize")
        public String fontSize;
    }

    /**
     * The arrowIcon size fields are read from clickIcon keys, and the class is Serializable for
     * the same reason as CustomAttrMap.
     */
    public static class RankAttrMapModel implements Serializable {

        @JSONField(name = "clickIconHeight")
        public int arrowIconHeight;

        @JSONField(name = "clickIconWidth")
        public int arrowIconWidth;

        @JSONField(name = "clickIcon")
        public String clickIcon;
    }
}
