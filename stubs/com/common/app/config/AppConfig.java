// Stand-in for the com.common app-config library: the host app's context, channel and version.
package com.common.app.config;

import android.content.Context;

public class AppConfig {
    /** The application context; null until the host app sets it. */
    public static Context context;
    public static String channel = "";
    public static String version = "";
}
