/*
 * Decodes one highlighted parameter tag with a title, text colour and background colour, the
 * colours falling back to grey hex defaults when absent.
 */
package com.oblalor.android.network.model.detail;

import com.alibaba.fastjson.annotation.JSONField;

public class HotParamsModel {

    /**
     * White background value kept as a constant for callers to compare against or apply.
     */
    public static final String WHITE_BG_COLOR = "#FFFFFF";

    @JSONField(name = "title")
    public String mTitle;

    /**
     * Default used when the response has no color key.
     */
    @JSONField(name = "color")
    public String mColor = "#8F96A0";

    @JSONField(name = "background-color")
    public String mBgColor = "#EFF2F6";

    public int mIsStrict;

}
