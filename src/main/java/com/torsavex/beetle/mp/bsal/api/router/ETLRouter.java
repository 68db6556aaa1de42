/*
 * Holds the debug route path for the ETL module; construction throws
 * UnsupportedOperationException.
 */
package com.torsavex.beetle.mp.bsal.api.router;

/**
 * ETL模块需要的路由
 *
 */


public class ETLRouter implements IRouter {
    private ETLRouter() {
        throw new UnsupportedOperationException("No instance");
    }

    public static final String PATH_WX_WORK_TEST = "/beetle_debug/wxWork";
}
