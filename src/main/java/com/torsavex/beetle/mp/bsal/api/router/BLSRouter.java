/*
 * Route path constants for opening and refreshing web content under the /bls_router prefix; the
 * private constructor throws if called.
 */
package com.torsavex.beetle.mp.bsal.api.router;

public class BLSRouter implements IRouter {
    public static final String ROUTER_OPEN_WEB_VIEW = "/bls_router/openWebView"; // 打开web
    public static final String ROUTER_OPEN_WEB = "/bls_router/openWeb"; // 打开web
    public static final String ROUTER_REFRESH_WEB = "/bls_router/refreshWeb"; // 刷新web

    private BLSRouter() {
        throw new IllegalStateException("Utility class");
    }
}
