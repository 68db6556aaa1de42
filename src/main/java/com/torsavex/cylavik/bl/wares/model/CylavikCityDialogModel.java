/*
 * Holds a dialog payload mapped by fastjson: a show flag, an int duration, and a nested popup with
 * title, subtitle, text, button label and button link. Both classes are Serializable.
 */
package com.torsavex.cylavik.bl.wares.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class CylavikCityDialogModel implements Serializable {
    @JSONField(name = "show")
    public boolean show;
    /**
     * An int that defaults to 0, and show defaults to false, when the key is absent from the JSON.
     */
    @JSONField(name = "duration")
    public int duration;
    @JSONField(name = "popup")
    public PopupModel popup;

    public static class PopupModel implements Serializable {
        @JSONField(name = "buttonText")
        public String buttonText;
        @JSONField(name = "title")
        public String title;
        @JSONField(name = "buttonUrl")
        public String buttonUrl;
        @JSONField(name = "text")
        public String text;
        @JSONField(name = "subTitle")
        public String subTitle;
    }
}
