package com.torsavex.awesome.growing;

/**
 * 埋点事件的ID
 */
public class TrackEventIds {
    /**
     * 应用页面停留时间
     */
    public static final String ID_APP_DURATION = "2200000000000012";
    /**
     * 页面停留时长，用于打点
     */
    public static final String ID_PAGE_DURATION = "2200000000000013";
    /**
     * 网络请求业务逻辑错误
     */
    public static final String ID_NET_BUSINESS_ERROR = "2200000000000014";
}
