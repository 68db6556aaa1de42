/*
 * Static entry points that forward tracking calls to ITrackingService or ITrackingMonitorService,
 * looked up through Common.getService on every call. Most methods pass their params through
 * unchanged. Several map to differently named service methods, for example reportData to
 * trackPageShow, trackPage to trackStartup and trackClick to trackSubmit, so a helper's name does
 * not tell which service call runs.
 */
package com.torsavex.cylavik.bls.common.base.track;

import com.torsavex.awesome.common.base.Common;
import com.torsavex.awesome.utils.CollectionUtil;
import com.torsavex.beetle.mp.bsal.api.ITrackingMonitorService;
import com.torsavex.beetle.mp.bsal.api.ITrackingService;

import java.util.Map;

/**
 * 埋点帮助类
 */

public final class TrackingHelper {

    public static void trackWithType(ITrackingService.TrackType type, Map<String, String> params) {
        Common.getService(ITrackingService.class).trackEvent(type, params);
    }

    public static void track(Map<String, String> params) {
        Common.getService(ITrackingService.class).trackActivate(params);
    }

    /**
     * 监控埋点使用 ITrackingMonitorService，eventid从参数中取出单独传递
     */
    public static void trackMonitor(Map<String, String> params) {
        // A null or empty map is dropped without reporting anything.
        if (CollectionUtil.isEmpty(params)) {
            return;
        }
        // The "eventid" entry is removed from the caller's own map, so that map is changed after
        // the call; if the key is absent, the event id passed on is null.
        String eventId = params.get("eventid");
        params.remove("eventid");
        Common.getService(ITrackingMonitorService.class).trackEvent(eventId, "", params);
    }

    public static void reportData(Map<String, String> params) {
        Common.getService(ITrackingService.class).trackPageShow(params);
    }

    public static void reportStats(Map<String, String> params) {
        Common.getService(ITrackingService.class).trackClick(params);
    }

    public static void reportEvent(Map<String, String> params) {
        Common.getService(ITrackingService.class).trackLaunch(params);
    }

    public static void trackPage(Map<String, String> params) {
        Common.getService(ITrackingService.class).trackStartup(params);
    }

    public static void trackClick(Map<String, String> params) {
        Common.getService(ITrackingService.class).trackSubmit(params);
    }

    /**
     * 露出埋点 (beseen)
     */
    /**
     * The same as trackExpose.
     */
    public static void trackExposure(Map<String, String> params) {
        // Reports with the SEEN type through trackExpose.
        trackExpose(params);
    }

    public static void trackExpose(Map<String, String> params) {
        Common.getService(ITrackingService.class).trackEvent(ITrackingService.TrackType.SEEN, params);
    }

    /**
     * 曝光埋点 (show)
     */
    public static void trackShow(Map<String, String> params) {
        // Uses the SHOW type, unlike trackExpose, which uses SEEN.
        Common.getService(ITrackingService.class).trackEvent(ITrackingService.TrackType.SHOW, params);
    }

    public static void trackCommon(Map<String, String> params) {
        Common.getService(ITrackingService.class).trackCommon(params);
    }

    /**
     * The duration is passed through unchanged, in whatever unit trackWithDuration expects.
     */
    public static void trackDuration(long duration, Map<String, String> params) {
        Common.getService(ITrackingService.class).trackWithDuration(duration, params);
    }

    public static Map<String, String> getTrackingParams(String itemStr) {
        // The parsing of itemStr into a map is done entirely by the tracking service.
        return Common.getService(ITrackingService.class).getParamsFromJson(itemStr);
    }
}
