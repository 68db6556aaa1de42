/*
 * Wraps a dealer-side live message whose action string tells what kind of message it is, and the
 * constants list the action values known here. trackingData and extraData are kept as plain
 * Object, so their shape depends on the action and a reader must convert them after checking
 * action.
 */
package com.torsavex.cylavik.bl.content.rtc.model;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 直播中展示的经销商消息
 *
 */
public class LiveShopMsgModel {

    /**
     * 经销商购劵获赠（购买劵/领劵）红包
     */
    public static final String ACTION_LIVE_MSG_SHOP_COUPON_NOTIFY = "live_dealer_coupon_notify";

    /**
     * 用户进入直播间提示
     */
    public static final String ACTION_USER_BEHAVIOR_BARRAGE = "userBehaviorBarrage";

    /**
     * 送礼物
     */
    public static final String ACTION_LIVE_MSG_CLIENT_GIFT_NOTIFY = "live_client_gift_notify";

    /**
     * 销售陪访来电提示
     */
    public static final String ACTION_SALE_ACCOMPANY_CALL_NOTIFY = "sale_accompany_call_notify";

    /**
     * 销售让主播接听来电
     */
    public static final String ACTION_CHEHAOMAI_CALL_CLICK_ANSWER = "cheHaomaiCallClickAnswer";

    /**
     * 用户进入房间
     */
    public static final String ACTION_GZ_USER_BEHAVIOR_BARRAGE = "userBehaviorBarrage";

    /**
     * 呱子音频用户闪动条
     */
    public static final String ACTION_CYLAVIK_AUTHOR_VOICE_TOP_INFO = "cylaVikAuthorVoiceTopInfo";

    /**
     * GZ 当前是否连麦
     */
    public static final String ACTION_GZ_SALE_VOICE_INFO = "gzSaleVoiceInfo";
    /**
     * GZ 进入房间用户信息
     */
    public static final String ACTION_GZ_SALE_ENTER_INFO = "gzSaleEnterInfo";

    //云信用户进入房间、关注等行为数据，客户端可以根据该字段识别大概类型
    @JSONField(name = "action" )
    public String action;

    //用于上报sa埋点数据
    @JSONField(name = "trackingData" )
    public Object trackingData;

    /**
     * Untyped payload for the action; it is null when the key is absent, and nothing in this class
     * checks it.
     */
    @JSONField(name = "extraData" )
    public Object extraData;
}
