/*
 * Holds the coupon dialog data that fastjson fills from the JSON keys named in each @JSONField, so
 * the Java field names may differ from the wire names. The int type picks one of the three dialog
 * kinds given by the constants. The nested RulePopModel carries the rule popup text in two
 * parallel groups, one for the inRoom keys and one for the inCall keys. Both classes are
 * Serializable so the whole tree can be serialized together.
 */
package com.torsavex.cylavik.bl.content.rtc.coupon.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class RtcCollectCouponModel implements Serializable {
    /**
     * These constants are the values that type is compared against; 0 is also the default an int
     * field keeps when the JSON has no type key.
     */
    public static final int TYPE_COUPON_DIALOG_SUCCESS = 0;
    public static final int TYPE_COUPON_DIALOG_RULE = 1;
    public static final int TYPE_COUPON_DIALOG_UNAVAILABLE = 2;
    /**
     * If the JSON lacks "type", fastjson leaves this at 0, which equals
     * TYPE_COUPON_DIALOG_SUCCESS, so a missing key reads as the success dialog.
     */
    @JSONField(name = "type")
    public int type;
    @JSONField(name = "background")
    public String background;
    @JSONField(name = "backgroundFront")
    public String backgroundFront;
    @JSONField(name = "title")
    public String title;
    @JSONField(name = "subTitle")
    public String subTitle; //副标题
    @JSONField(name = "couponValue")
    public String couponValue; //优惠券金额数字
    @JSONField(name = "couponName")
    public String couponName; //优惠券名称
    @JSONField(name = "couponEndTime")
    public String couponEndTime; //领券日期
    /**
     * Numeric amount kept as long, separate from the display string couponValue; a missing key
     * leaves 0.
     */
    @JSONField(name = "couponAmount")
    public long couponAmount; //优惠券 金额
    @JSONField(name = "buttonLink")
    public String buttonLink;
    @JSONField(name = "buttonText")
    public String buttonText; //领优惠券按钮文案
    @JSONField(name = "buttonGuide")
    public String buttonGuide; //点点手指引导图
    @JSONField(name = "buttonIcon")
    public String buttonIcon; //领取后按钮背景图
    /**
     * The JSON key is unreceivedButtonText, not the field name, so renaming the field is harmless
     * but editing the annotation changes which key is read.
     */
    @JSONField(name = "unreceivedButtonText")
    public String unavailableText; //不可领文案
    @JSONField(name = "unreceivedButtonIcon")
    public String unAvailableButtonBg; //不可领背景图
    /**
     * Filled from the JSON key countDownSeconds; a missing key leaves 0.
     */
    @JSONField(name = "countDownSeconds")
    public long countDownTime; //倒计时
    /**
     * Stays null when the JSON has no rulePop object, so readers must null-check before using it.
     */
    @JSONField(name = "rulePop")
    public RulePopModel rulePopModel; //规则弹窗
    @JSONField(name = "carImage")
    public String carImage; //车图
    @JSONField(name = "carTitle")
    public String carTitle; //车信息


    /**
     * Declared static so fastjson can create it without an enclosing RtcCollectCouponModel, and
     * Serializable so serializing the outer model does not fail on this field.
     */
    public static class RulePopModel implements Serializable {
        @JSONField(name = "title")
        public String title; //标题
        @JSONField(name = "button")
        public String button; //领优惠券按钮文案
        /**
         * inRoomTime and inRoomRuleTime are two separate keys; a missing key leaves either at 0.
         */
        @JSONField(name = "inRoomTime")
        public int inRoomTime;

        @JSONField(name = "inRoomMark")
        public String inRoomMark; //"受邀进入直播间标识文案"
        @JSONField(name = "inRoomRuleTitle")
        public String inRoomRuleTitle; //"受邀进入直播间标题文案"
        @JSONField(name = "inRoomRuleDesc")
        public String inRoomRuleDesc; //"受邀进入直播间描述文案"
        @JSONField(name = "inRoomRuleTime")
        public int inRoomRuleTime; //"受邀进入直播间时长"

        /**
         * inCallTime and inCallRuleTime mirror the inRoom pair for the inCall keys.
         */
        @JSONField(name = "inCallTime")
        public int inCallTime;
        @JSONField(name = "inCallMark")
        public String inCallMark; //'连麦进入标识文案"
        @JSONField(name = "inCallRuleTitle")
        public String inCallRuleTitle; //'连麦进入标题文案"
        @JSONField(name = "inCallRuleDesc")
        public String inCallRuleDesc; //'连麦进入描述文案"
        @JSONField(name = "inCallRuleTime")
        public int inCallRuleTime; //'连麦进入时长"
    }
}
