// Stand-in for com.base.android.config.AppConfig of the older app-config library, written from its caller H5BaseFragment
// (com.oblalor.android.html5.fragment), which builds its web view's database and cache paths from context's package name
// and adds versionName and channel to the user agent. (stubs/com/common/app/config/AppConfig has context and channel but
// names the version "version", so it is not this class's twin.) Values stay empty until the host app sets them.
package com.base.android.config;

import android.content.Context;

public class AppConfig {
    /** The application context; null until the host app sets it. */
    public static Context context;
    public static String versionName = "";
    public static String channel = "";
}
