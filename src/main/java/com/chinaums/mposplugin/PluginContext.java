package com.chinaums.mposplugin;

/**
 * Identity of the host app towards the plugin server: the app id/key it was registered with and
 * the serial number of the terminal (card reader) in use.
 */
public class PluginContext {

    /** The host app's registration with the plugin server; empty until setAppInfo. */
    public static class AppInfo {
        public String appId = "";
        public String appKey = "";
    }

    private static AppInfo appInfo = new AppInfo();

    private PluginContext() {
    }

    public static synchronized AppInfo getAppInfo() {
        return appInfo;
    }

    public static synchronized void setAppInfo(String appId, String appKey) {
        AppInfo info = new AppInfo();
        info.appId = appId == null ? "" : appId;
        info.appKey = appKey == null ? "" : appKey;
        appInfo = info;
    }

    public static String getDeviceSn() {
        return SessionState.getTerminalSerial();
    }
}
