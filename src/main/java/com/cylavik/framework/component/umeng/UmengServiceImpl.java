/*
 * A lazily created singleton that forwards lifecycle and page events to MobclickAgent once
 * analytics have started. initAnalytics alone sets the initialized flag, and it returns early in
 * debug builds, so in debug every event method does nothing. The memory and configuration
 * callbacks have empty bodies.
 */
package com.cylavik.framework.component.umeng;

import android.content.Context;
import android.content.res.Configuration;

import com.cylavik.framework.core.base.GlobalConfig;
import com.cylavik.framework.core.service.ChannelService;
import com.cylavik.framework.core.service.UmengService;
import com.umeng.analytics.MobclickAgent;

import common.base.Common;
import common.base.Singleton;

public class UmengServiceImpl implements UmengService {
    private boolean initialized = false;

    /**
     * The holder creates the one instance on first get; getInstance and getSharedInstance both
     * return it.
     */
    private static final Singleton<UmengServiceImpl> instanceHolder = new Singleton<UmengServiceImpl>() {
        @Override
        protected UmengServiceImpl create() {
            return new UmengServiceImpl();
        }
    };

    public static UmengServiceImpl getInstance() {
        return instanceHolder.get();
    }

    public UmengServiceImpl getSharedInstance() {
        return instanceHolder.get();
    }

    @Override
    public void onResume(Context context) {
        // Events that arrive before initAnalytics has finished are dropped instead of reaching an
        // agent that was never started.
        if (!initialized) {
            return;
        }
        MobclickAgent.onResume(context);
    }

    @Override
    public void onPause(Context context) {
        if (!initialized) {
            return;
        }
        MobclickAgent.onPause(context);
    }

    @Override
    public void onPageStart(String pageName) {
        if (!initialized) {
            return;
        }
        MobclickAgent.onPageStart(pageName);
    }

    @Override
    public void onPageEnd(String pageName) {
        if (!initialized) {
            return;
        }
        MobclickAgent.onPageEnd(pageName);
    }

    @Override
    public void initAnalytics() {
        if (Common.getInstance().isDebug()) {
            return ;
        }
        // The channel from ChannelService is passed with the app key so statistics are grouped by
        // channel.
        String channel = com.torsavex.galaxy.common.base.Common.getService(ChannelService.class).getChannel();
        MobclickAgent.startWithConfigure(
                new MobclickAgent.UMAnalyticsConfig(
                        Common.getInstance().getContext(),
                        GlobalConfig.umengAppKey,
                        channel
                )
        );
        // Automatic activity duration tracking is switched off; page timing comes from onPageStart
        // and onPageEnd.
        MobclickAgent.openActivityDurationTrack(false);
        // Uncaught exceptions are not collected by the agent.
        MobclickAgent.setCatchUncaughtExceptions(false);
        MobclickAgent.setDebugMode(Common.getInstance().isDebug());
        // Set last, so the event methods start forwarding only after the agent is configured.
        initialized = true;
    }

    @Override
    public void onTrimMemory(int i) {
    }

    @Override
    public void onLowMemory() {
    }

    @Override
    public void onConfigurationChanged(Configuration configuration) {
    }

    /**
     * Private, so instances can only come from the holder.
     */
    private UmengServiceImpl() {
    }

}
