// Stand-in for the app-config library under the name the older application class uses (a twin of
// com.common.app.config.AppConfig), written from its callers (com.oblalor.android.HaoCheApplication and its MiPush
// receiver and controller): the app context that init keeps, the device id and client id that the app sets, and the
// channel.
package com.base.app.config;

import android.content.Context;

public class AppConfig {
    /** The application context; null until init. */
    public static Context appContext;
    public static String deviceId;
    public static String clientId;
    public static String channel = "";

    public static void init(Context context) {
        appContext = context;
    }
}
