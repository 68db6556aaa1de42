/*
 * Holds the app home route path; the throwing private constructor blocks instances.
 */
package com.torsavex.beetle.mp.bsal.api.router;

public class AppRouter implements IRouter {
    public static final String PATH_APP_HOME = "/application/home";

    private AppRouter() {
        throw new IllegalStateException("Utility class");
    }
}
