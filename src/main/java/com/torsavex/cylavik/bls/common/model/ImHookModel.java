/*
 * JSON bean with text, an image, a nested link entry and integer settings; several fields take
 * keys that differ from their names.
 */
package com.torsavex.cylavik.bls.common.model;

import com.alibaba.fastjson.annotation.JSONField;

public class ImHookModel {

    @JSONField(name = "text")
    public String mContent;
    @JSONField(name = "img")
    public String mImgUrl;
    @JSONField(name = "find_car")
    public FindCarBean mFindCar;
    @JSONField(name = "im_hook_switch")
    public int imHookSwitch;
    @JSONField(name = "display_period")
    public int displayPeriod;
    /**
     * The non_display_period key lands in showAgainTime, a long, while display_period stays an
     * int.
     */
    @JSONField(name = "non_display_period")
    public long showAgainTime;
    @JSONField(name = "abtest")
    public int abTest;

    public static class FindCarBean {

        @JSONField(name = "text")
        public String mText;
        @JSONField(name = "img")
        public String mImg;
        @JSONField(name = "url")
        public String mUrl;
    }
}
