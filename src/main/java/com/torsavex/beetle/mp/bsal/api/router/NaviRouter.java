/*
 * Holds the main navigation route path; the private constructor throws IllegalStateException.
 */
package com.torsavex.beetle.mp.bsal.api.router;

/**
 * 导航路由地址
 *
 */
public class NaviRouter implements IRouter {
    public static final String PATH_NAVI_MAIN = "/navi/main";

    private NaviRouter() {
        throw new IllegalStateException("Utility class");
    }
}
