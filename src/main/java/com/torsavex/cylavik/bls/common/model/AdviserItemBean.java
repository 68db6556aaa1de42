/*
 * Describes one adviser entry read from JSON, with a nested ButtonModel for its action button;
 * both classes are Serializable, so an instance can be serialised as a whole.
 */
package com.torsavex.cylavik.bls.common.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

/**
 * 顾问Model
 */
public class AdviserItemBean implements Serializable {
    @JSONField(name = "adviserId")
    public String adviserId;
    @JSONField(name = "imageUrl")
    public String imageUrl;
    @JSONField(name = "name")
    public String name;
    @JSONField(name = "detailUrl")
    public String detailUrl;
    @JSONField(name = "specialtyType")
    public int specialtyType;
    @JSONField(name = "specialtyText")
    public String specialtyText;
    @JSONField(name = "tradingVolume")
    public int tradingVolume;
    @JSONField(name = "tradingVolumeText")
    public String tradingVolumeText;
    @JSONField(name = "highLightSpecialtyText")
    public String highLightSpecialtyText;
    @JSONField(name = "button")
    public ButtonModel button;
    @JSONField(name = "service_tracking_info")
    public String serviceTrackingInfo;

    /**
     * Nested in the adviser so that the button's icon, title, link, colour, position and imScene
     * arrive with it; it must stay Serializable, or serialising the enclosing bean fails.
     */
    public static class ButtonModel implements Serializable {
        @JSONField(name = "icon")
        public String icon;
        @JSONField(name = "title")
        public String title;
        @JSONField(name = "url")
        public String url;
        @JSONField(name = "color")
        public String color;
        @JSONField(name = "pos")
        public String pos;
        @JSONField(name = "imScene")
        public int imScene;
    }
}
