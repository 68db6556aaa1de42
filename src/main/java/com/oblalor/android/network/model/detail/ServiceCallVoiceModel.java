/*
 * Decodes the call entry config for a detail page: an integer view type that picks the popup
 * style, the call link, texts, an icon, a car type and an icon link. Tracking event ids for each
 * entry point sit as string constants in nested groups, and isSession checks the view type against
 * the session value.
 */
package com.oblalor.android.network.model.detail;

import com.alibaba.fastjson.annotation.JSONField;
import com.oblalor.android.network.model.BaseModel;

public class ServiceCallVoiceModel extends BaseModel {

    /**
     * View type values matching mViewType; only PPT and session have constants here.
     */
    public static final int VIEW_TYPE_PPT = 2;
    public static final int VIEW_TYPE_SESSION = 4;

    // Session埋点
    public static class SessionEvent {
        // 通讯模块入口（小拨号）
        public static final String EVENT_ID_SESSION_TYPE_DETAIL_PAGE = "901577071470";
        // 详情页参数区入口
        public static final String EVENT_ID_SESSION_PARAMETERS = "901577071472";
        // 大图查看页入口
        public static final String EVENT_ID_SESSION_CAR_PHOTOS = "901577071473";
        // 大图查看页小拨号入口
        public static final String EVENT_ID_SESSION_THUMB_IMAGE_ENTRANCE = "901577071471";
        // 大图查看页大拨号按钮入口
        public static final String EVENT_ID_SESSION_BIG_IMAGE_ENTRANCE = "901577071495";
    }

    /**
     * Event ids for the PPT-style call entry at each place on the page.
     */
    public static class PptEvent {

        // 小拨号入口（“详情页”页面）
        public static final String EVENT_ID_PPT_TYPE_DETAIL_PAGE = "901545646431";
        // 详情页参数区入口
        public static final String EVENT_ID_PPT_TYPE_PARAMETERS = "901577071184";
        // 详情页车辆图片区入口
        public static final String EVENT_ID_PPT_TYPE_CAR_PHOTOS = "901577071185";
        // 大图预览页入口
        public static final String EVENT_ID_PPT_TYPE_IMAGE_PREVIEW = "901577071183";
        // 详情页底部入口
        public static final String EVENT_ID_PPT_TYPE_DETAIL_BOTTOM = "901577071756";
    }

    // Session，小拨号大图查看页权限设置
    public static final String EVENT_ID_PERMISSION_CANCEL_SESSION = "901577071477";
    /**
     * Event ids for cancelling or opening permission settings, one pair per entry style.
     */
    public static final String EVENT_ID_PERMISSION_SETTING_SESSION = "901577071476";
    // Session，大拨号大图查看页权限设置
    public static final String EVENT_ID_PERMISSION_CANCEL_NORMAL = "901545646560";
    public static final String EVENT_ID_PERMISSION_SETTING_NORMAL = "901545646440";

    // 拨号上报的车辆类型
    public static final String CAR_TYPE_PURCHASE = "1";
    /**
     * Values sent for mCarType, matching its comment: "1" and "2" as strings.
     */
    public static final String CAR_TYPE_STRICT = "2";

    // 展示类型，1-语音，2-PPT, 3-CCP, 4-在线会话
    @JSONField(name = "view_type")
    public int mViewType;

    // 电话号码，必填
    @JSONField(name = "url")
    public String mCallUrl;

    // 弹层主标题，呼叫中心必填，PPT不传
    @JSONField(name = "title")
    public String mTitle;

    // 头部或左侧图标，会话必填，其余不传
    @JSONField(name = "image")
    public String mImageUrl;

    // 弹层副标题（补充说明），呼叫中心必填，会话PPT不传
    @JSONField(name = "sub_title")
    public String mSubTitle;

    // 主按钮标题，呼叫中心必填，会话PPT不传
    @JSONField(name = "button_title")
    public String mButtonTitle;

    // 车辆类型，1-车型权益 2-现车
    @JSONField(name = "car_type")
    public String mCarType;

    // PPT小拨号新样式 链接
    @JSONField(name = "top_icon_ppt")
    public String mTopIconPPTUrl;

    /**
     * True only when view_type is 4; every other value, including an absent key read as 0, gives
     * false.
     */
    public boolean isSession() {
        return mViewType == VIEW_TYPE_SESSION;
    }
}
