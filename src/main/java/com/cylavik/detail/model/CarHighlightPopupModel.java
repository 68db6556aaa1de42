/*
 * Holds the text and image fields of a car highlight popup, read by fastjson from the keys msg,
 * desc, button, notice, background and banner; fields with no key stay null.
 */
package com.cylavik.detail.model;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 带有买点的浮层
 */

public class CarHighlightPopupModel {
    @JSONField(name = "msg")
    public String msg;
    @JSONField(name = "desc")
    public String desc;
    @JSONField(name = "button")
    public String button;
    @JSONField(name = "notice")
    public String notice;
    @JSONField(name = "background")
    public String background;
    @JSONField(name = "banner")
    public String banner;

}
