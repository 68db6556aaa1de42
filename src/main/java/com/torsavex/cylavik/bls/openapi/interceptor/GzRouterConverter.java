/*
 * Translates legacy router paths into current ones for the router, which receives this converter
 * through setConverter in OpenAPIServiceImpl.initialize. Most /app-prefixed entries repeat a bare
 * entry with the same target. For example, /callPhone and /app/callPhone both give
 * /appHome/callPhone.
 */
package com.torsavex.cylavik.bls.openapi.interceptor;

import com.torsavex.beetle.mp.bsal.api.IRouterService;

import java.util.HashMap;
import java.util.Map;

/**
 * 老的API存在一些别名关系, 转换成新的路由路径
 */
public class GzRouterConverter implements IRouterService.IRouterConverter {
    /**
     * A key must equal the whole string passed to convert, so a path carrying extra characters or
     * a query does not match.
     */
    private final Map<String, String> routerConvert = new HashMap();
    public GzRouterConverter() {
        routerConvert.put("/openTab", "/appHome/gzOpenTab");
        routerConvert.put("/callPhone", "/appHome/callPhone");
        routerConvert.put("/openWebview", "/hybrid/GzOpenWebView");

        routerConvert.put("/createImSession", "/im/createImSession");
        routerConvert.put("/openNativeIM", "/im/openNativeIM");

        routerConvert.put("/openBrowseHistory", "/history/openBrowseHistory");
        routerConvert.put("/openMessageCenter", "/im/openMessageCenter");
        routerConvert.put("/openMyCollection", "/favorite/openMyCollection");

        routerConvert.put("/openMiniProgram", "/api/openMiniProgram");
        routerConvert.put("/openWXCustomerService", "/api/openWXCustomerService");

        routerConvert.put("/openSetting", "/shell/setting");
        routerConvert.put("/h5/common", "/subpage/createHybrid");

        routerConvert.put("/tab/createRNPage", "/home/createReactNativePage");
        routerConvert.put("/tab/indexContainerPage", "/home/indexContainerPage");
        routerConvert.put("/app/openTab", "/appHome/gzOpenTab");
        routerConvert.put("/app/callPhone", "/appHome/callPhone");
        routerConvert.put("/app/openWebview", "/hybrid/GzOpenWebView");

        routerConvert.put("/app/createImSession", "/im/createImSession");
        routerConvert.put("/app/openNativeIM", "/im/openNativeIM");

        routerConvert.put("/app/openBrowseHistory", "/history/openBrowseHistory");
        routerConvert.put("/app/openMessageCenter", "/im/openMessageCenter");
        routerConvert.put("/app/openMyCollection", "/favorite/openMyCollection");

        routerConvert.put("/app/openMiniProgram", "/api/openMiniProgram");
        routerConvert.put("/app/openWXCustomerService", "/api/openWXCustomerService");

        routerConvert.put("/reactNative/aiPage", "/reactNativeAi/aiPage");
    }

    @Override
    public String convert(String url) {
        // Returns null for any path not listed, e.g. /openTab gives /appHome/gzOpenTab while
        // /openTab/ gives null.
        return routerConvert.get(url);
    }
}
