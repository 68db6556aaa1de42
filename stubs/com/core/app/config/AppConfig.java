// Stand-in for com.core.app.config.AppConfig of the older app-config library, written from its caller
// DefaultJsonRpcServer (com.oblalor.android.html5.jsonrpc), which answers a web page's device-info request with these
// values (customer id, version id, user id, also sent as the install id, MAC address, IMEI, model). Values stay empty
// until the host app sets them.
package com.core.app.config;

public class AppConfig {
    public static String customerId = "";
    public static String versionId = "";
    public static String userId = "";
    public static String mac = "";
    public static String imei = "";
    public static String model = "";
}
