/*
 * Reports click, exposure and custom events through TrackingHelper, with parameters given as a
 * JSON object string of string values plus an optional extra map. Each public track method only
 * fixes the page name and the event kind, then passes everything to sendTrack. sendTrack parses
 * the JSON, merges the map into it and picks the TrackingHelper call by kind. It catches and drops
 * every exception, including malformed JSON, so a failed report sends nothing and reaches no
 * caller.
 */
package com.torsavex.cylavik.bls.common.utils;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.torsavex.beetle.mp.bsal.api.ITrackingService;
import com.torsavex.cylavik.bls.common.base.track.TrackingHelper;
import com.torsavex.cylavik.bls.common.track.PageType;

import java.util.HashMap;
import java.util.Map;

public class TrackUtil {

    /**
     * 视频点击track
     */
    public static void trackFlowVideoClick(String params) {
        trackClickEvent(PageType.FLOW_VIDEO_NATIVE.getName(), params);
    }

    /**
     * 点击事件track
     *
     * @param page   页面名称
     * @param params 参数，JSON格式
     */
    public static void trackClickEvent(String page, String params) {
        sendTrack(page, params, 1, null);
    }

    /**
     * 扩展点击事件track
     */
    public static void trackClickEventWithParams(String page, String params, Map<String, String> paramsMap) {
        sendTrack(page, params, 1, paramsMap);
    }

    /**
     * 视频点击，扩展事件
     */
    public static void trackFlowVideoClickWithParams(String params, Map<String, String> paramsMap) {
        trackClickEventWithParams(PageType.FLOW_VIDEO_NATIVE.getName(), params, paramsMap);
    }

    /**
     * 视频曝光事件
     */
    public static void trackFlowVideoExposure(String params) {
        trackExposure(PageType.FLOW_VIDEO_NATIVE.getName(), params);
    }

    /**
     * 曝光track
     *
     * @param page   页面名称
     * @param params 参数，JSON格式
     */
    public static void trackExposure(String page, String params) {
        sendTrack(page, params, 2, null);
    }

    /**
     * 扩展曝光事件
     */
    public static void trackExposureWithParams(String page, String params, Map<String, String> paramsMap) {
        sendTrack(page, params, 2, paramsMap);
    }

    /**
     * Null or empty input yields an empty HashMap; unlike sendTrack, this does not catch parse
     * errors, so malformed JSON throws to the caller.
     */
    public static Map<String, String> parseParams(String params) {
        Map<String, String> paramsMap = new HashMap<>();
        if (!TextUtils.isEmpty(params)) {
            paramsMap = JSON.parseObject(params,
                    new TypeReference<Map<String, String>>() {
                    });
        }
        return paramsMap;
    }

    /**
     * mtype：1 点击，2 曝光，3自定义事件上报
     */
    private static void sendTrack(final String pageName, String params, int mtype, Map<String, String> paramsMap) {
        try {
            Map<String, String> paramsMapData = new HashMap<>();
            if (!TextUtils.isEmpty(params)) {
                paramsMapData = JSON.parseObject(params,
                        new TypeReference<Map<String, String>>() {
                        });
            }
            // When both maps are present, the extra map is added on top and wins on equal keys.
            // When the JSON parsed to null, the extra map is copied into a new map. With no extra
            // map, the parsed JSON is used as is. E.g. params {"a":"1"} with map {a=2, b=3} sends
            // {a=2, b=3}.
            if (paramsMapData == null || paramsMap == null) {
                if (paramsMapData == null && paramsMap != null) {
                    paramsMapData = new HashMap<>();
                    paramsMapData.putAll(paramsMap);
                }
            } else {
                paramsMapData.putAll(paramsMap);
            }
            // Kinds 1, 2 and 3 go to track, reportStats and reportEvent; any other value builds
            // nothing and sends nothing.
            if (mtype == 1) {
                TrackingHelper.track(new ITrackingService.ParamsBuilder()
                        .setPageInfo(pageName, "", TrackUtil.class.getName())
                        .putAll(paramsMapData)
                        .getParams());

            } else if (mtype == 2) {
                TrackingHelper.reportStats(new ITrackingService.ParamsBuilder()
                        .setPageInfo(pageName, "", TrackUtil.class.getName())
                        .putAll(paramsMapData)
                        .getParams());
            } else if (mtype == 3) {
                TrackingHelper.reportEvent(new ITrackingService.ParamsBuilder()
                        .setPageInfo(pageName, "", TrackUtil.class.getName())
                        .putAll(paramsMapData)
                        .getParams());
            }
        } catch (Exception e) {
        }
    }
}
