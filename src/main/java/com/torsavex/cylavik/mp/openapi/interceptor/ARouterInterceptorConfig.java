/*
 * Holds the static action-to-interceptor map that ARouterAPIServiceImpl reads, filled by
 * registerInterceptors, which passes two interceptors through register.
 */
package com.torsavex.cylavik.mp.openapi.interceptor;

import com.torsavex.awesome.autoregister.annotation.Component;
import com.torsavex.awesome.autoregister.annotation.InjectionPoint;
import com.torsavex.awesome.autoregister.annotation.RegisterMethod;
import com.torsavex.awesome.autoregister.annotation.Target;
import com.torsavex.cylavik.bl.content.rtc.interceptor.LiveRtcWatchInterceptor;
import com.torsavex.cylavik.bl.customer.communicate.im.interceptor.DealerImChatInterceptor;
import com.torsavex.cylavik.mp.api.OpenAPIService;

import java.util.HashMap;
import java.util.Map;

@Component
@Target
public class ARouterInterceptorConfig {

    /**
     * Keyed by each interceptor's getName; a second interceptor with the same name replaces the
     * first, and the plain HashMap has no locking.
     */
    public static Map<String, OpenAPIService.AbCheckInterceptor> interceptors = new HashMap<>();

    @InjectionPoint
    public void registerInterceptors() {
        register(new DealerImChatInterceptor());
        register(new LiveRtcWatchInterceptor());
    }

    @RegisterMethod
    public void register(OpenAPIService.AbCheckInterceptor abCheckInterceptor) {
        interceptors.put(abCheckInterceptor.getName(), abCheckInterceptor);
    }
}
