/*
 * Holds the top brand zone shown above the list: a title icon, background and picture URLs with
 * their sizes, zone and trace titles, a sales description, a jump URL, and a local isEmpty flag.
 * The JSON fields are mapped by fastjson.
 */
package com.torsavex.cylavik.bl.wares.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class ListTopBrandModel implements Serializable {

    @JSONField(name = "titleIcon")
    public String titleIcon;

    @JSONField(name = "lowerAreaDesc")
    public String lowerAreaDesc;

    @JSONField(name = "backgroundUrl")
    public String backgroundUrl;

    @JSONField(name = "traceTitle")
    public String traceTitle;

    @JSONField(name = "zoneTitle")
    public String zoneTitle;

    @JSONField(name = "numFrameColor")
    public String numFrameColor;

    @JSONField(name = "saleNumDesc")
    public String saleNumDesc;

    @JSONField(name = "pictureUrl")
    public String pictureUrl;

    @JSONField(name = "upperAreaJumpUrl")
    public String upperAreaJumpUrl;

    @JSONField(name = "lowerAreaTitle2")
    public String lowerAreaTitle2;

    /**
     * Icon and picture sizes are ints that default to 0 when their keys are absent.
     */
    @JSONField(name = "iconWidth")
    public int iconWidth;

    @JSONField(name = "iconHeight")
    public int iconHeight;

    @JSONField(name = "lowerAreaTitleId")
    public String lowerAreaTitleId;

    @JSONField(name = "pictureWidth")
    public int pictureWidth;

    @JSONField(name = "pictureHeight")
    public int pictureHeight;

    // 说明为空，不展示此布局
    public boolean isEmpty = false;

}
