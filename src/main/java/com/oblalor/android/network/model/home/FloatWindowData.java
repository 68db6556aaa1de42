/*
 * Holds the data for a float window: a title, a URL, an image, an attention-count description and
 * an integer show_time, all bound by fastjson.
 */
package com.oblalor.android.network.model.home;

import com.alibaba.fastjson.annotation.JSONField;

public class FloatWindowData {

    @JSONField(name = "title")
    public String mTitle;

    @JSONField(name = "url")
    public String mUrl;

    @JSONField(name = "image")
    public String mImg;

    @JSONField(name = "attention_number_desc")
    public String mDesc;

    @JSONField(name = "show_time")
    public int mTime;

    /**
     * Lists all five fields, quoting the four strings and printing mTime without quotes; a null
     * string appears as null inside its quotes.
     */
    @Override
    public String toString() {
        return "FloatWindowData{" +
                "mTitle='" + mTitle + '\'' +
                ", mUrl='" + mUrl + '\'' +
                ", mImg='" + mImg + '\'' +
                ", mDesc='" + mDesc + '\'' +
                ", mTime=" + mTime +
                '}';
    }
}
