/*
 * Built-in table that maps incoming action paths to router paths, held in one shared instance;
 * OpenAPIManager and RouterServiceImpl fall back to it when the registered converter yields no
 * mapping.
 */
package com.torsavex.beetle.mp.bsl.router;

import com.torsavex.awesome.common.base.Singleton;
import com.torsavex.beetle.mp.bsal.api.IRouterService;

import java.util.HashMap;
import java.util.Map;

public class BeetleRouterConverter implements IRouterService.IRouterConverter {
    private static final Singleton<BeetleRouterConverter> instance;
    /**
     * Filled only in the private constructor; keys must match exactly, so "/app/openWebview" and
     * "/openWebview" reach different targets.
     */
    private Map<String, String> routes;

    @Override
    public String convert(final String action) {
        // Returns null for an action with no entry, which callers treat as no conversion.
        return this.routes.get(action);
    }

    public static BeetleRouterConverter getInstance() {
        return instance.get();
    }

    private BeetleRouterConverter() {
        this.routes = new HashMap<String, String>();
        this.routes.put("/debug/page", "/beetle_debug/page");
        this.routes.put("/app/refreshWeb", "/bls_router/refreshWeb");
        this.routes.put("/app/openWebview", "/bls_router/openWeb");
        this.routes.put("/openWebview", "/bls_router/openWebView");
        this.routes.put("/app/openTab", "/bls_push/openTab");
        this.routes.put("/app/showNotification", "/bls_push/showNotification");
        this.routes.put("/app/showPushDialog", "/bls_push/showPushDialog");
        this.routes.put("/app/finishAudio", "/bls_push/finishAudio");
        this.routes.put("/app/startAudio", "/bls_push/startAudio");
    }

    static {
        // create is the only place the private constructor is called; getInstance returns what
        // instance.get yields.
        instance = new Singleton<BeetleRouterConverter>() {
            @Override
            protected BeetleRouterConverter create() {
                return new BeetleRouterConverter();
            }
        };
    }
}
