// Stand-in for the Umeng analytics SDK: nothing is collected or sent.
package com.umeng.analytics;

import android.content.Context;

public class MobclickAgent {

    public static class UMAnalyticsConfig {
        public final String appKey;
        public final String channelId;

        public UMAnalyticsConfig(Context context, String appKey, String channelId) {
            this.appKey = appKey;
            this.channelId = channelId;
        }
    }

    public static void startWithConfigure(UMAnalyticsConfig config) { }

    public static void openActivityDurationTrack(boolean open) { }

    /**
     * This stub installs no crash handler; when enabled, Umeng records uncaught exceptions.
     */
    public static void setCatchUncaughtExceptions(boolean enable) { }

    public static void setDebugMode(boolean debug) { }

    public static void onResume(Context context) { }

    public static void onPause(Context context) { }

    public static void onPageStart(String page) { }

    public static void onPageEnd(String page) { }
}
