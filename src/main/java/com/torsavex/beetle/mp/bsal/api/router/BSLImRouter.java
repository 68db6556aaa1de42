/*
 * Route path constants for the IM module's default chat and its H5 notify page; construction
 * always throws.
 */
package com.torsavex.beetle.mp.bsal.api.router;

/**
 * IM模块需要的路由
 *
 */
public class BSLImRouter implements IRouter {
    public static final String ROUTER_OPEN_DEFAULT_IM = "/bsl_im/openDefaultIm"; // 打开默认会话
    public static final String ROUTER_OPEN_NOTIFY_H5 = "/bsl_im/notifyH5"; // 打开h5页面

    private BSLImRouter() {
        throw new IllegalStateException("Utility class");
    }
}
