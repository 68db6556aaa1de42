package com.cylavik.im.model.commstatic;

/**
 * 埋点event常量
 */

public interface StaticsConstants {
    /**
     * Sent as "appid" on every custom track.
     */
    String STATICS_APP_ID = "im_android_customersdk";

    String EVENT_TYPE_CLICK = "click";
    String EVENT_TYPE_LOAD = "pageload";

    /**页面标识**/
    String PAGE_TYPE_ONLINE = "online_service";//在线客服页面
    /**event标识**/
    String DEFUALT_EVENT = "0";

    /**
     * Event ids are opaque strings passed through to the statistics library as given.
     */
    String ENTER_PHOTO_EVENT = "92049578";//进入相册 92049578-点击后通过浅色字看到可收藏数量（左- {pagetype}）
    String TAKE_PHOTO_EVENT = "92019716";//进入拍照 92019716-点击拍照（右- {pagetype}）
    String SEND_CAR_EVENT = "92650326";//进入发车 92650326-点击发车
    String EMOTION_ICON_EVENT = "92754728";//进入表情 92754728-点击表情
    String CONVERT_ICON_EVENT = "92708660";//进入资料 92708660-点击资料（二维码/手机/微信）
    String END_TO_EVALUATE_EVENT = "92991212";//点击结束返回评价 92991212-点击结束返回评价
    String OTHER_ICON_EVENT = "92816929";//点击更多 92816929-点击更多

    /** 机器人埋点eventId **/
    interface EventType {
        String ROBOT_OTHER_CLICK_EVENT_ID   = "901545643015"; // 其余的回复消息的点击
        String ROBOT_SEND_MSG_CLICK_EVENT_ID   = "901545642991";//发送消息的事件
        String ROBOT_URL_CLICK_EVENT_ID    = "901545643012"; //如果返回 url, url 的点击
    }

}
