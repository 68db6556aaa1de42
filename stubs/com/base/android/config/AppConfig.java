// Stand-in for the app-config library under the name the older H5 page uses (a twin of com.common.app.config.AppConfig),
// written from its caller com.oblalor.android.html5.fragment.H5BaseFragment: the host app's context, version name and
// channel.
package com.base.android.config;

import android.content.Context;

public class AppConfig {
    /** The application context; null until the host app sets it. */
    public static Context context;
    public static String versionName = "";
    public static String channel = "";
}
