// Stand-in for the app-config library under the name the older H5 bridge uses (a twin of
// com.common.app.config.AppConfig), written from its caller com.oblalor.android.html5.jsonrpc.DefaultJsonRpcServer,
// which hands these ids and device facts to the web page; null until the host app sets them.
package com.core.app.config;

public class AppConfig {
    public static String customerId;
    public static String versionId;
    public static String userId;
    public static String mac;
    public static String imei;
    public static String model;
}
