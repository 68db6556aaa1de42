// Stand-in for the Dianping Logan SDK: its native encrypted log store is not available, so
// entries are dropped, and an upload is answered at once with a failed status (-1, no body).
// One-letter methods are the obfuscated names: b init, f setDebug, g set status listener,
// h/w write, a flush, d/s upload.
package com.dianping.logan;

public class Logan {
    private static OnLoganProtocolStatus statusListener;

    public static void init(LoganConfig config) { }

    public static void b(LoganConfig config) { init(config); }

    public static void setDebug(boolean debug) { }

    public static void f(boolean debug) { setDebug(debug); }

    public static void setOnLoganProtocolStatus(OnLoganProtocolStatus listener) { statusListener = listener; }

    public static void g(OnLoganProtocolStatus listener) { setOnLoganProtocolStatus(listener); }

    public static void w(String log, int type) { }

    public static void h(String log, int type) { w(log, type); }

    public static void a() { }

    public static void s(String url, String date, String appId, String unionId, String deviceId,
                         String buildVersion, String appVersion, SendLogCallback callback) {
        if (callback != null) {
            callback.a(-1, null);
        }
    }

    public static void d(String url, String date, String appId, String unionId, String deviceId,
                         String buildVersion, String appVersion, SendLogCallback callback) {
        s(url, date, appId, unionId, deviceId, buildVersion, appVersion, callback);
    }
}
