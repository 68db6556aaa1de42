/*
 * Decoded popup content for a car highlight: texts, image links, an integer popup type and a
 * tracker map taken from trackerInfo.
 */
package com.oblalor.android.network.model.detail;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.HashMap;
import java.util.Map;

public class CarHighlightPopupModel {

    @JSONField(name = "notice")
    public String notice;

    @JSONField(name = "popupType")
    public int popupType;

    @JSONField(name = "banner")
    public String banner;

    @JSONField(name = "background")
    public String background;

    @JSONField(name = "msg")
    public String msg;

    @JSONField(name = "button")
    public String button;

    @JSONField(name = "desc")
    public String desc;

    /**
     * Starts as an empty map, so a response without trackerInfo still gives a non-null map to
     * read.
     */
    @JSONField(name = "trackerInfo")
    public Map<String, String> trackInfoMap = new HashMap<>();

    // 本地使用 用来显示本地动图
    public String localPath;

}
