/*
 * Wraps Umeng's MobclickAgent behind static guards. init reads the channel from ChannelService and
 * starts the agent with the app key, then turns off activity duration tracking, uncaught-exception
 * capture and debug mode. The page and lifecycle forwarding methods do nothing until init has
 * reached its last line.
 */
package com.oblalor.android.statistic.umeng;

import android.content.Context;

import com.oblalor.android.base.GlobalConfig;
import com.oblalor.android.service.ChannelService;
import com.umeng.analytics.MobclickAgent;

import common.base.Common;

public class AnalyticsHelper {

    /**
     * Gates init: when false, init returns at once, sInit stays false and every forwarding call is
     * a no-op.
     */
    private static boolean sDebug = true;
    /**
     * Becomes true only at the end of init, so a configuration call that throws leaves all
     * forwarders disabled.
     */
    private static boolean sInit = false;

    public static void init() {
        if (!sDebug) {
            return;
        }

        final String channel = Common.getInstance().getService(ChannelService.class).getChannel();

        MobclickAgent.startWithConfigure(new MobclickAgent.UMAnalyticsConfig(Common.getInstance().getContext(), GlobalConfig.UMENG_APP_KEY, channel));

        // With automatic activity tracking off, page timing depends on callers pairing onPageStart
        // and onPageEnd themselves.
        MobclickAgent.openActivityDurationTrack(false);

        // 不要让umeng捕获未知的异常
        MobclickAgent.setCatchUncaughtExceptions(false);

        MobclickAgent.setDebugMode(false);

        sInit = true;
    }

    /**
     * Each forwarder checks sInit first, so calls made before init, or when it was skipped, are
     * silently dropped.
     */
    public static void onPageStart(String page) {
        if (!sInit) {
            return;
        }
        MobclickAgent.onPageStart(page);
    }

    public static void onPageEnd(String page) {
        if (!sInit) {
            return;
        }
        MobclickAgent.onPageEnd(page);
    }

    public static void onResume(Context context) {
        if (!sInit) {
            return;
        }
        MobclickAgent.onResume(context);
    }

    public static void onPause(Context context) {
        if (!sInit) {
            return;
        }
        MobclickAgent.onPause(context);
    }
}
