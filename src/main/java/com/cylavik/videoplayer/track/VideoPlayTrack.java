/*
 * Static helpers that put playback fields into a new string map and send it with Report.reportMap.
 * All four methods use the same event id. Video reports are keyed by videoId and scene reports by
 * sceneId and groupId. The Duration variants add a "duration" field, and callers pass success and
 * network already as strings.
 */
package com.cylavik.videoplayer.track;

import com.torsavex.galaxy.common.base.Report;

import java.util.HashMap;
import java.util.Map;

/**
 * 车源通用视频播放打点
 */
public class VideoPlayTrack {

    //视频播放打点
    public static void trackVideoPlayDuration(String videoId, String videoUrl, String success, String network, String pageName,
                                              long duration) {
        // A new HashMap for each call; null arguments are stored as null values.
        Map<String, String> map = new HashMap<>();
        map.put("videoId", videoId);
        map.put("videoUrl", videoUrl);
        map.put("success", success);
        map.put("network", network);
        map.put("pageName", pageName);
        // The number is turned into a string by concatenation, so 1500 becomes "1500"; no unit is
        // applied here.
        map.put("duration", duration + "");
        // The event id is the same in all four methods, so the reports differ only in their keys.
        Report.reportMap("901545643449", map);
    }

    /**
     * The same fields as trackVideoPlayDuration, with no duration key.
     */
    public static void trackVideoPlay(String videoId, String videoUrl, String success, String network, String pageName) {
        Map<String, String> map = new HashMap<>();
        map.put("videoId", videoId);
        map.put("videoUrl", videoUrl);
        map.put("success", success);
        map.put("network", network);
        map.put("pageName", pageName);
        Report.reportMap("901545643449", map);
    }

    /**
     * Scene variant: sceneId and groupId replace videoId, and duration is added the same way.
     */
    public static void trackScenePlayDuration(String sceneId, String groupId, String videoUrl, String success,
                                              String network, String pageName, long duration) {
        Map<String, String> map = new HashMap<>();
        map.put("sceneId", sceneId);
        map.put("groupId", groupId);
        map.put("videoUrl", videoUrl);
        map.put("success", success);
        map.put("network", network);
        map.put("pageName", pageName);
        map.put("duration", duration + "");
        Report.reportMap("901545643449", map);
    }

    /**
     * Scene variant with no duration key.
     */
    public static void trackScenePlay(String sceneId, String groupId, String videoUrl, String success, String network, String pageName) {
        Map<String, String> map = new HashMap<>();
        map.put("sceneId", sceneId);
        map.put("groupId", groupId);
        map.put("videoUrl", videoUrl);
        map.put("success", success);
        map.put("network", network);
        map.put("pageName", pageName);
        Report.reportMap("901545643449", map);
    }


}
