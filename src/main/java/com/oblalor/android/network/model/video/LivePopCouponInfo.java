/*
 * Maps a pop-up coupon: an activity id, a module type, enabled and status ints, a description, an
 * action link, and a moduleInfo block of buy link, icon and message, bubble texts, tag and pop
 * image.
 */
package com.oblalor.android.network.model.video;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 弹出优惠券信息
 */
public class LivePopCouponInfo {

    /**
     * activity_id : 32916
     * mod_type : 2
     * description :
     * enabled : 0
     * status_value : 0
     * moduleInfo :
     */

    public int activity_id;
    public int mod_type;
    public String description;
    /**
     * A primitive int, so a missing key reads as 0, the same as the sample's explicit 0.
     */
    public int enabled;
    public int status_value;
    /**
     * Stays null when moduleInfo is absent, so callers check it before reading the buy or bubble
     * fields.
     */
    @JSONField(name = "moduleInfo")
    public ModuleInfo moduleInfo;
    public String action;

    public static class ModuleInfo {
        public String buy_url;
        public String buy_icon;
        public String buy_msg;
        public String bubble_title;
        public String bubble_text;  //聊天气泡文案
        public String live_tag; //气泡标签文案
        public String popimage;


    }
}
