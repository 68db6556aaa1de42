/*
 * Holds the fixed table that maps router action paths to the interceptor that must approve them
 * before navigation. The table is filled once, when the class is first loaded, and
 * ARouterAPIServiceImpl reads it on every access check.
 */
package com.oblalor.android.openapi.arouter_interceptor;

import com.oblalor.android.openapi.arouter_interceptor.interceptor.AbCheckInterceptor;
import com.oblalor.android.openapi.arouter_interceptor.interceptor.DetailCarPageInterceptor;
import com.oblalor.android.openapi.arouter_interceptor.interceptor.LiveBackInterceptor;
import com.oblalor.android.openapi.arouter_interceptor.interceptor.LiveRoomPlayInterceptor;
import com.oblalor.android.openapi.arouter_interceptor.interceptor.MessageCenterDetailInterceptor;
import com.oblalor.android.openapi.arouter_interceptor.interceptor.NewParametersInterceptor;
import com.oblalor.android.openapi.arouter_interceptor.interceptor.VoiceTalkInterceptor;

import java.util.HashMap;
import java.util.Map;

/**
 * 设置类
 */
public class ARouterInterceptorConfig {

    /**
     * Keys must match request actions exactly, and paths missing from the map pass without a
     * check. One interceptor instance per path serves every check, so any state an interceptor
     * kept would be shared between requests. Because the map is public and mutable, other code can
     * add or replace entries at runtime.
     */
    public static Map<String, AbCheckInterceptor> interceptors;

    static {
        interceptors = new HashMap<>();

        /**
         * 车辆详情
         */
        interceptors.put("/detail/index", new DetailCarPageInterceptor());

        interceptors.put("/detail/new/confige", new NewParametersInterceptor());
        /**
         * 消息中心
         */
        interceptors.put("/message/index/detail", new MessageCenterDetailInterceptor());
        /**
         * 直播
         */
        interceptors.put("/liveroom/live/play", new LiveRoomPlayInterceptor());

        interceptors.put("/liveroom/live/playback", new LiveBackInterceptor());
        /**
         * RTC
         */
        interceptors.put("/rtc/detail", new VoiceTalkInterceptor());
    }
}
