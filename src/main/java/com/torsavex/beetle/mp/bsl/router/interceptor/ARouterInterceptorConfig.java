/*
 * Keeps the process-wide table from action name to the check interceptor guarding it, which
 * ARouterAPIServiceImpl consults on every routed request. registerInterceptors fills it with four
 * interceptors through addInterceptor; the annotations mark the class, the register method and the
 * injection point for the auto-register library.
 */
package com.torsavex.beetle.mp.bsl.router.interceptor;

import com.torsavex.awesome.autoregister.annotation.Component;
import com.torsavex.awesome.autoregister.annotation.InjectionPoint;
import com.torsavex.awesome.autoregister.annotation.RegisterMethod;
import com.torsavex.awesome.autoregister.annotation.Target;
import com.torsavex.beetle.mp.bsal.api.IRouterService;
import com.torsavex.cylavik.bl.content.rtc.interceptor.LiveRtcWatchInterceptor;
import com.torsavex.cylavik.bl.customer.communicate.im.interceptor.DealerImChatInterceptor;
import com.torsavex.cylavik.bl.mc.MsgCenterInterceptor;
import com.torsavex.cylavik.bl.wares.search.interceptor.SearchInterceptor;

import java.util.HashMap;
import java.util.Map;

/**
 * Desc : config all interceptor map and normal map
 */
@Target
@Component
public class ARouterInterceptorConfig {

    /**
     * 保存所有格式的拦截器
     */
    public static Map<String, IRouterService.BaseCheckInterceptor> interceptorMap = new HashMap<>();

    @RegisterMethod
    public void addInterceptor(IRouterService.BaseCheckInterceptor checkInterceptor) {
        // Keyed by getName(), so an interceptor sharing a name with an earlier one replaces it and
        // only the last is consulted.
        interceptorMap.put(checkInterceptor.getName(), checkInterceptor);
    }
    /**
     * 保存所有的拦截器,app全局初始化
     */
    @InjectionPoint
    public void registerInterceptors() {
        addInterceptor(new MsgCenterInterceptor());
        addInterceptor(new DealerImChatInterceptor());
        addInterceptor(new LiveRtcWatchInterceptor());
        addInterceptor(new SearchInterceptor());
    }
}
