// Stand-in for com.base.app.config.AppConfig of the older app-config library, written from its callers HaoCheApplication,
// MiPushController and XiaoMiPushReceiver (com.oblalor.android, .component.push): init(context) is called first at start-up
// (initBaseInfo; "must run after AppConfig.init"), appContext is the context the push receiver starts activities and
// reads preferences with, deviceId is set by HaoCheApplication right after init and read for crash reports and APM,
// channel is the install channel, clientId the customer id the push channel id is built from ("customerId_" + clientId).
package com.base.app.config;

import android.content.Context;

public class AppConfig {
    /** The application context; null until init. */
    public static Context appContext;
    /** Set by the host app after init. */
    public static String deviceId = "";
    public static String channel = "";
    public static String clientId = "";

    /** Keeps the application context. */
    public static void init(Context context) {
        if (context != null) {
            Context app = context.getApplicationContext();
            appContext = app != null ? app : context;
        }
    }
}
