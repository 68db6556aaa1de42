/*
 * Configures the guide message with a master switch, an A/B value and a find-car entry holding
 * text, image and link. It also carries a display image, text and two timing values.
 */
package com.oblalor.android.network.model.home;

import com.alibaba.fastjson.annotation.JSONField;

public class ImHookModel {
    @JSONField(name = "abtest")
    public int abTest;
    @JSONField(name = "im_hook_switch")
    public int imHookSwitch; // 引导消息总开关
    @JSONField(name = "find_car")
    public FindCarBean mFindCar;
    @JSONField(name = "img")
    public String mImgUrl;
    @JSONField(name = "text")
    public String mContent;
    /**
     * non_display_period is read as a long, but display_period as an int, so the two values have
     * different ranges.
     */
    @JSONField(name = "non_display_period")
    public long showAgainTime;
    @JSONField(name = "display_period")
    public int displayPeriod;

    public static class FindCarBean {
        @JSONField(name = "text")
        public String mText;
        @JSONField(name = "img")
        public String mImg;
        @JSONField(name = "url")
        public String mUrl;
    }

}
