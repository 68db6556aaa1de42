/*
 * Defines shared constants for the card templates in this package: three button key strings, a
 * send-message action name, two click-action codes, and the template type ids 1 to 15 with no
 * gaps. Code 1 means a click is handled inside the IM SDK and code 0 means it goes back to the
 * business app. Nothing here has behaviour. Classes use these names by implementing the interface
 * or by referring to Template.NAME.
 */
package com.cylavik.im.imsdk.bean.card.template;

/**
 * Every interface field is implicitly public static final, and these are compile-time constants,
 * so callers copy the values in when they compile and must be recompiled if one changes. The value
 * 1 is both IM_SDK_HANDLE_ACTION and TEMPLATE_GUESS_ASK_CARD, so a bare number's meaning depends
 * on which field it is checked against.
 */
public interface Template {

    // ----------------- 基础属性定义------------------ //

    String BTN_CANCEL = "btn_cancel";

    /**
     * Like BTN_CANCEL above, these keys are plain lowercase strings with a btn_ prefix.
     */
    String BTN_CONFIRM = "btn_confirm";

    String BTN_DEFAULT = "btn_default";

    /**
     * 直接发消息
     */
    String SEND_MESSAGE = "sendMessage";

    /**
     * 点击操作，发送到im的动作类型
     */
    int IM_SDK_HANDLE_ACTION = 1;

    /**
     * 点击操作，发送到业务方的动作类型
     */
    int  IM_CALLBACK_BUSINESS_APP = 0;

    /**
     * 猜你想问
     */
    int TEMPLATE_GUESS_ASK_CARD = 1;

    /**
     * 配销卡片
     */
    int TEMPLATE_ENTRANCE_BANNER_CARD = 2;

    /**
     * 登陆的用户卡片
     */
    int TEMPLATE_ENTRANCE_USER_CARD = 3;

    /**
     * 系统推荐的常见问题
     */
    int TEMPLATE_RECOMMEND_LIST_CARD = 4;

    /**
     * 文本+跳转链接的卡片
     */
    int TEMPLATE_TEXT_LINK_CARD = 5;

    /**
     * 卖车订单的卡片(上)
     */
    int TEMPLATE_CAR_SOURCE_UP_CARD = 6;

    /**
     * 卖车订单的卡片(下)
     */
    int TEMPLATE_CAR_SOURCE_DOWN_CARD = 7;

    /**
     * 订单列表
     */
    int TEMPLATE_ORDER_LIST_CARD = 8;

    /**
     * 卖车引导卖车入口
     */
    int TEMPLATE_SELL_LOCATION_CARD = 9;

    /**
     * 售后商家电话交互卡片
     */
    int TEMPLATE_AFTER_SALE_CARD = 10;

    /**
     * 卖家咨询客服卡片
     */
    int TEMPLATE_KF_CARD = 11;

    /**
     * 卖家咨询顾问卡片
     */
    int TEMPLATE_CONSULTANT_CARD = 12;

    /**
     * 单一格式卡片
     */
    int TEMPLATE_SINGLE_CARD = 13;

    /**
     * 多样化格式卡片
     */
    int TEMPLATE_MULTI_CARD = 14;

    /**
     * wx 新卡片
     */
    int TEMPLATE_WX_NEW_CARD = 15;

}
