/*
 * Styling for a highlight label: its text plus frame and text colour strings. The JSON key
 * frameColor maps to strokeColor and color maps to textColor.
 */
package com.oblalor.android.network.model;

import com.alibaba.fastjson.annotation.JSONField;

public class HotParamsBean {
    @JSONField(name = "frameColor")
    public String strokeColor;

    @JSONField(name = "text")
    public String text;

    @JSONField(name = "color")
    public String textColor;
}
