/*
 * Holds the string event ids used when reporting monitor events, grouped by area: CDN timing, RTC
 * reports and errors, live calls and mic flow, push, tab H5 and home H5 page loading, IM H5
 * errors, sale visibility and favorites H5. Every member is a public static final String, so each
 * is a compile-time constant inlined at its use site, and the class holds no instance state or
 * behavior.
 */
package com.torsavex.cylavik.bls.common.track;

public class MonitorEventIds {

    /**
     * CDN 事件
     */
    public final static String EVENT_ID_CDN_DURATION = "2200000000072002";

    /**
     * Pairs with EVENT_ID_CDN_DURATION; the two CDN ids differ only in their last digit.
     */
    public final static String EVENT_ID_CDN_BUFFER_DELAY = "2200000000072003";

    /**
     * RTC 相关事件
     */
    public final static String EVENT_ID_RTC_REPORT = "2023020701";

    public final static String EVENT_ID_RTC_FLOW = "2200000000072000";

    public final static String EVENT_ID_RTC_ERROR = "2200000000072001";

    /**
     * 直播相关
     */
    public final static String EVENT_ID_LIVE_CALL_CANCEL = "2400241205003";

    public final static String EVENT_ID_LIVE_ANSWER = "2400241205002";

    public final static String EVENT_ID_LIVE_LONG_LINK = "2400241205001";

    public final static String EVENT_ID_LIVE_MIC_FLOW = "2202023061600001";

    /**
     * The constant names spell OEPN as they stand, so references must use that exact spelling.
     */
    public final static String EVENT_ID_OEPN_LIVE = "2300000003210001";

    public final static String EVENT_ID_OEPN_AI = "2500250322001";

    /**
     * 推送埋点
     */
    public final static String EVENT_ID_M_PUSH_TRACK_3 = "2200000000068213";
    /**
     * These four tab H5 ids share one prefix and differ only in their final digit, covering load,
     * error, load duration and success in that order.
     */
    public static final String EVENT_ID_TAB_H5_COMMON_LOAD = "2500250217001";
    public static final String EVENT_ID_TAB_H5_COMMON_ERROR = "2500250217002";
    public static final String EVENT_ID_TAB_H5_COMMON_LOAD_DURATION = "2500250217003";
    public static final String EVENT_ID_TAB_H5_COMMON_SUCCESS = "2500250217004";

    /**
     * h5 页面加载
     */
    public final static String EVENT_ID_M_HOME_H5 = "2200000000066133";

    public final static String EVENT_ID_M_H5_SENDTRACK = "2200000000070070";

    public static final String EVENT_ID_NEW_USER_LOGIN = "2200000000071080";

    /**
     * 首页h5页面
     */
    public static final String EVENT_ID_HOME_H5_LOAD = "2200000000071010";

    public static final String EVENT_ID_HOME_H5_SUCCESS = "2200000000071011";

    public static final String EVENT_ID_HOME_H5_ERROR = "2200000000071012";

    /**
     * IM页面H5异常监控
     */
    public static final String EVENT_ID_IM_POS = "2200000000071050";
    /**
     * 出售车辆可见性的监控
     */
    public static final String EVENT_ID_SALE_VISIBLE = "2200000000071030";

    /**
     * 收藏 H5 相关
     */
    public static final String EVENT_ID_FAVORITES_H5_ERROR = "2200000000071090";

    /**
     * The favorites ids run error, success, load, load duration, an order different from the tab
     * H5 group above.
     */
    public static final String EVENT_ID_FAVORITES_H5_SUCCESS = "2200000000071091";

    public static final String EVENT_ID_FAVORITES_H5_LOAD = "2200000000071092";

    public static final String EVENT_ID_FAVORITES_H5_LOAD_DURATION = "2200000000071093";
}
