package com.example.videoplayer.track;

import com.torsavex.galaxy.common.base.Report;

import java.util.HashMap;
import java.util.Map;

/**
 * 视频播放追踪.
 */

public class VideoPlayTrack {
    /**
     * Every report in this class is sent under this single event code.
     */
    private static final String VIDEO_PLAY_CODE = "901545643449";

    /**
     *
     * @param videoId 视频播放唯一标识
     * @param videoUrl 视频链接地址
     * @param success 视频播放成功/失败
     * @param network wifi/volte/NULL
     * @param pageName 上报页面
     * @param playTime 视频播放时长
     */
    public static void reportVideoPlayWithDuration(String videoId,String videoUrl, String success, String network, String pageName, long playTime){
        // The "WithDuration" variants differ only in adding "duration", sent as decimal text, e.g.
        // 1500 becomes "1500".
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("videoId",videoId);
        paramMap.put("videoUrl",videoUrl);
        paramMap.put("success",success);
        paramMap.put("network",network);
        paramMap.put("pageName",pageName);
        paramMap.put("duration",playTime+"");
        Report.reportMap(VIDEO_PLAY_CODE, paramMap);
    }

    /**
     * 直播播放时长埋点
     * @param category 播放器所在业务
     * @param name 播放器名称
     * @param videoUrl 视频链接地址
     * @param success 视频播放成功/失败
     * @param network wifi/volte/NULL
     * @param referer 上报页面
     * @param playTime 视频播放时长
     */
    public static void reportPlayTime(String category, String name, String videoUrl, String success, String network, String referer, long playTime) {
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("category", category);
        paramMap.put("name", name);
        paramMap.put("videoUrl", videoUrl);
        paramMap.put("success", success);
        paramMap.put("network", network);
        paramMap.put("pageName", referer);
        paramMap.put("duration", playTime + "");
        Report.reportMap(VIDEO_PLAY_CODE, paramMap);
    }

    /**
     * 直播播放失败埋点, with the same parameters as reportPlayTime but no duration.
     */
    public static void reportPlayFailure(String category, String name, String videoUrl, String success, String network, String referer) {
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("category", category);
        paramMap.put("name", name);
        paramMap.put("videoUrl", videoUrl);
        paramMap.put("success", success);
        paramMap.put("network", network);
        paramMap.put("pageName", referer);
        Report.reportMap(VIDEO_PLAY_CODE, paramMap);
    }

    /**
     * 视频播放埋点
     * @param videoId 视频播放唯一标识
     * @param videoUrl 视频链接地址
     * @param success 视频播放成功/失败
     * @param network wifi/volte/NULL
     * @param pageName 上报页面
     */
    public static void reportVideoPlay(String videoId,String videoUrl, String success, String network, String pageName) {
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("videoId",videoId);
        paramMap.put("videoUrl",videoUrl);
        paramMap.put("success",success);
        paramMap.put("network",network);
        paramMap.put("pageName",pageName);
        Report.reportMap(VIDEO_PLAY_CODE, paramMap);
    }
    /**
     * scene视频播放埋点
     * @param sceneId scene标识
     * @param groupId 组别
     * @param videoUrl 视频链接地址
     * @param success 视频播放成功/失败
     * @param network wifi/volte/NULL
     * @param pageName 上报页面
     * @param playTime 视频播放时长
     */
    public static void reportScenePlayWithDuration(String sceneId,String groupId,String videoUrl, String success, String network, String pageName, long playTime){
        // Scene reports carry sceneId and groupId in place of videoId.
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("sceneId",sceneId);
        paramMap.put("groupId",groupId);
        paramMap.put("videoUrl",videoUrl);
        paramMap.put("success",success);
        paramMap.put("network",network);
        paramMap.put("pageName",pageName);
        paramMap.put("duration",playTime+"");
        Report.reportMap(VIDEO_PLAY_CODE, paramMap);
    }
    /**
     * scene视频播放埋点
     * @param sceneId scene标识
     * @param groupId 组别
     * @param videoUrl 视频链接地址
     * @param success 视频播放成功/失败
     * @param network wifi/volte/NULL
     * @param pageName 上报页面
     */
    public static void reportScenePlay(String sceneId,String groupId,String videoUrl, String success, String network, String pageName){
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("sceneId",sceneId);
        paramMap.put("groupId",groupId);
        paramMap.put("videoUrl",videoUrl);
        paramMap.put("success",success);
        paramMap.put("network",network);
        paramMap.put("pageName",pageName);
        Report.reportMap(VIDEO_PLAY_CODE, paramMap);
    }
}
