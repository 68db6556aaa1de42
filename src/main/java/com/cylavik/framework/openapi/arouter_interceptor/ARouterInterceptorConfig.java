/*
 * Static registry that maps ARouter action paths to the AbCheckInterceptor gating each one. It is
 * filled in the static initializer when the class is first used. ARouterAPIServiceImpl.check reads
 * it with the request action as the key, so keys must match that string exactly. A path not listed
 * here is routed without any check.
 */
package com.cylavik.framework.openapi.arouter_interceptor;

import com.cylavik.framework.openapi.arouter_interceptor.interceptor.AbCheckInterceptor;
import com.cylavik.framework.openapi.arouter_interceptor.interceptor.DetailCarPageInterceptor;
import com.cylavik.framework.openapi.arouter_interceptor.interceptor.LiveBackInterceptor;
import com.cylavik.framework.openapi.arouter_interceptor.interceptor.LiveRoomPlayInterceptor;
import com.cylavik.framework.openapi.arouter_interceptor.interceptor.MessageCenterDetailInterceptor;
import com.cylavik.framework.openapi.arouter_interceptor.interceptor.NewParametersInterceptor;
import com.cylavik.framework.openapi.arouter_interceptor.interceptor.VoiceTalkInterceptor;

import java.util.HashMap;
import java.util.Map;

/**
 * ARouter 校验拦截器配置
 */
public class ARouterInterceptorConfig {
    /**
     * The map is public and mutable. A single interceptor instance per path serves every request
     * for that path.
     */
    public static Map<String,AbCheckInterceptor> interceptors = new HashMap<>();
    static {
        interceptors.put("/detail/index", new DetailCarPageInterceptor());
        interceptors.put("/detail/new/confige", new NewParametersInterceptor());
        interceptors.put("/message/index/detail", new MessageCenterDetailInterceptor());
        interceptors.put("/liveroom/live/play",new LiveRoomPlayInterceptor());
        interceptors.put("/liveroom/live/playback",new LiveBackInterceptor());
        interceptors.put("/rtc/detail",new VoiceTalkInterceptor());
    }
}
