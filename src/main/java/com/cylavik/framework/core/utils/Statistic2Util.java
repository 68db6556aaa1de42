/*
 * Thin static facade over the growing2 StatisticHelper singleton. init configures the helper once
 * with app id, device id, channel, identity and location. The other methods forward tags and
 * custom events to the helper, or build and send the track classes in track2. Monitor reports can
 * go either through a MonitorGrowing2Track or through TrackingMonitorService.
 */
package com.cylavik.framework.core.utils;

import android.app.Application;

import com.torsavex.awesome.deviceinfo.DeviceInfoManager;
import com.torsavex.awesome.growing.StatisticTrack;
import com.torsavex.awesome.growing2.StatisticHelper;
import com.torsavex.awesome.growing2.common.CommonConfig;
import com.torsavex.galaxy.common.base.Common;
import com.torsavex.cylavik.mp.api.GrowthService;
import com.torsavex.cylavik.mp.api.LbsService;
import com.torsavex.cylavik.mp.api.TrackingMonitorService;
import com.cylavik.framework.core.base.GlobalConfig;
import com.cylavik.framework.core.track2.MonitorGrowing2Track;
import com.cylavik.framework.core.track2.PageType2;
import com.cylavik.framework.core.track2.TimeOnPageGrowing2Track;

import java.util.Map;

/**
 * 埋点工具类
 */
public class Statistic2Util {


    /**
     * The CommonConfig channel comes from GrowthService, while the channel argument is used only
     * as the initial page tag. The duration limit of 20 and interval of 5 are passed to the
     * library as they are. Every setter runs on the helper after init.
     */
    public static void init(Application application, String channel) {
        StatisticHelper.getInstance().init(application,
                new CommonConfig(GlobalConfig.appId, DeviceInfoManager.getInstance().getDeviceId(), Common.getInstance().getService(GrowthService.class).getChannelData().channel));
        StatisticHelper.getInstance().setPageDurationLimit(20);
        StatisticHelper.getInstance().setDebugMode(false);
        StatisticHelper.getInstance().setProductionEnv(true);
        StatisticHelper.getInstance().setSendDurationWithInterval(true, 5);
        StatisticHelper.getInstance().setTid(Common.getInstance().getIdentityProvider());
        StatisticHelper.getInstance().setSfp(Common.getInstance().getIdentityProvider());
        StatisticHelper.getInstance().setCoordinate(Common.getInstance().getService(LbsService.class).getCoordinate());
        StatisticHelper.getInstance().setPageTag(channel);
    }

    public static void setCustomTag(String customTag) {
        StatisticHelper.getInstance().setCustomTag(customTag);
    }

    public static void setPageTag(String pageTag) {
        StatisticHelper.getInstance().setPageTag(pageTag);
    }

    public static void logCustomEvent(Map<String, String> params) {
        StatisticHelper.getInstance().logCustomEvent(params);
    }

    /**
     * Builds a monitor track and sends it right away; empty keys in the map are dropped by
     * putMapParams.
     */
    public static void logMonitorEvent(Map<String, String> paramsMap) {
        new MonitorGrowing2Track()
                .putMapParams(paramsMap)
                .send();
    }
    /**
     * Hands the report to TrackingMonitorService rather than to StatisticHelper.
     */
    public static void reportMonitor(StatisticTrack.StatisticTrackType type, Map<String, String> paramsMap) {
        Common.getInstance().getService(TrackingMonitorService.class).report(type, paramsMap);
    }

    /**
     * Every call reports under PageType2.SETTING, and the instance argument becomes the page path.
     * The extra map is merged first; mti, p_mti and pagekey are put after it.
     */
    public static void trackPageTime(String instance, long time,
                                     Map<String, String> otherStatisMapArr, String mti, String p_mti, String pagekey) {
        TimeOnPageGrowing2Track track = new TimeOnPageGrowing2Track(PageType2.SETTING, instance, time);
        track.putAllParams(otherStatisMapArr);
        track.putParams("mti", mti).putParams("p_mti", p_mti).putParams("pagekey", pagekey);
        track.send();
    }
}
