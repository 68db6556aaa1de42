/*
 * Carries the text, link, icon and styling of a coupon notice banner, and inherits further fields
 * from BaseRibbonAnimationModel. Background and stroke each come as a start and an end color
 * string, each with its own opacity int. Several Java names differ from their JSON keys, for
 * example padGradientMin binds to bgGradientStart, so match a payload by the annotation rather
 * than by the field name.
 */
package com.torsavex.cylavik.bl.content.rtc.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.Map;

/**
 * 经销商购劵获赠（购买劵/领劵）红包
 *
 */

public class LiveShopCouponMsgModel extends BaseRibbonAnimationModel{

    @JSONField(name = "text" )
    public String content;

    //跳转链接
    @JSONField(name = "link" )
    public String link;

    /**
     * 同一个直播间同时出现多个购买优惠时向服务端取消秒杀的重单
     * && 组合详情页id
     */
    @JSONField(name = "couponCarId" )
    public String couponCarId;

    //图标
    @JSONField(name = "icon" )
    public String iconUrl;

    @JSONField(name = "iconWidth" )
    public int iconWidth;

    @JSONField(name = "iconHeight" )
    public int iconHeight;

    //展示时长（秒）
    @JSONField(name = "showTimeSeconds" )
    public int showTimeSeconds;

    //背景圆角
    @JSONField(name = "radius" )
    public int bgRadius;

    //背景渐变
    @JSONField(name = "padGradientMin" )
    public String bgGradientStart;

    @JSONField(name = "padGradientMinOpacity" )
    public int bgGradientStartOpacity;

    @JSONField(name = "padGradientMax" )
    public String bgGradientEnd;

    @JSONField(name = "padGradientMaxOpacity" )
    public int bgGradientEndOpacity;

    //描边渐变
    @JSONField(name = "inGradientMin" )
    public String strokGradientStart;

    @JSONField(name = "inGradientMinOpacity" )
    public int strokGradientStartOpacity;

    @JSONField(name = "inGradientMax" )
    public String strokGradientEnd;

    @JSONField(name = "inGradientMaxOpacity" )
    public int strokGradientEndOpacity;

    //描边宽度
    @JSONField(name = "inSize" )
    public int strokWidth;

    /**
     * Has no JSONField annotation, so fastjson binds it under its own name, trackParams.
     */
    public Map<String, String> trackParams;

}
