/*
 * Builds live-room tracking parameter maps and sends them down one of two channels. TrackingHelper
 * gets page-tagged events from the anchor-screen methods and from JSON. Objects are serialized by
 * JsonUtil, and trackParsedEvent parses the JSON into string pairs and by type calls track (1) or
 * reportStats (2), adding RtcRoomManager's tracking params after the caller's pairs. The CDN and
 * flow methods instead fill a HashMap from LiveInfoModel fields, the IM service and
 * RtcRoomManager's live status, and pass it to ITrackingMonitorService.trackEvent with a fixed
 * event id. trackCdnVideo also resets CDNStreamManager's start time after sending.
 */
package com.torsavex.cylavik.bl.content.rtc.utils;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.torsavex.awesome.common.base.Common;
import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.awesome.utils.log.LogHelper;
import com.torsavex.beetle.mp.bsal.api.ITrackingMonitorService;
import com.torsavex.beetle.mp.bsal.api.ITrackingService;
import com.torsavex.cylavik.bl.content.rtc.room.base.BaseRoomFragment;
import com.torsavex.cylavik.bl.content.rtc.room.manager.CDNStreamManager;
import com.torsavex.cylavik.bl.content.rtc.room.manager.RtcRoomManager;
import com.torsavex.cylavik.bl.content.rtc.room.model.LiveInfoModel;
import com.torsavex.cylavik.bl.content.rtc.room.model.LiveStatusModel;
import com.torsavex.cylavik.bls.api.ImManagerService;
import com.torsavex.cylavik.bls.common.base.track.TrackingHelper;
import com.torsavex.cylavik.bls.common.base.utils.JsonUtil;
import com.torsavex.cylavik.bls.common.config.GlobleConfigService;
import com.torsavex.cylavik.bls.common.model.ConfigureModel;
import com.torsavex.cylavik.bls.common.track.MtiTrackCarExchangeConfig;
import com.torsavex.cylavik.bls.common.track.PageType;

import java.util.HashMap;
import java.util.Map;

public class LiveTrackUtils {

    //进房埋点
    public static final int NODE_ENTER_ROOM = 0;
    public static final int NODE_ENTER_COMPLET = 1;
    public static final int NODE_PULL_VIDEO_START = 2;
    public static final int NODE_PULL_AUDIO_START = 3;
    public static final int NODE_VIDEO_AVAILABLE = 4;
    public static final int NODE_FIRST_FRAME = 5;
    public static final int NODE_PULL_AUDIO_COMPLET = 6;
    public static final int NODE_PUSH_AUDIO_START = 7;
    public static final int NODE_PUSH_AUDIO_STOP = 8;
    public static final int NODE_PULL_VIDEO_STOP = 9;
    public static final int NODE_EXIT_ROOM = 10;

    //清空屏埋点
    public static final int CLEAR_SCREEN_TYPE_EXIT = 1;

    public static final int CLEAR_SCREEN_TYPE_SMALL = 2;
    public static final int CLEAR_SCREEN_TYPE_BUTTON = 3;
    public static final int CLEAR_SCREEN_TYPE_STORE_ENTER = 4;
    public static final int CLEAR_SCREEN_TYPE_OTHER = 5;

    // 超清屏操作类型
    public static final int ACTION_TYPE_SINGLE_CLICK = 1;


    public static final int ACTION_TYPE_ZOOM_BIG = 2;

    public static final int ACTION_TYPE_ZOOM_SMALL = 3;

    public static final int ACTION_TYPE_DRAG = 4;

    /**
     * 超清屏操作tracking
     *
     * @param actionType 操作类型
     * @param isClearMode 是否为超清屏模式
     */
    public static void trackAnchorScreenAction(int actionType, boolean isClearMode) {
        // Events from this method and the next are tagged with the LIVE_ROOM page and
        // BaseRoomFragment's class name; the mti joins the page name with anchor_screen and
        // action.
        PageType type = PageType.LIVE_ROOM;
        String mti = MtiTrackCarExchangeConfig.buildPageMti(type.getName(), "anchor_screen", "action", "");
        // isClearMode is sent as "1" or "0" and actionType as decimal text, so passing
        // ACTION_TYPE_DRAG sends "4"; RtcRoomManager's room parameters are added after these keys.
        TrackingHelper.track(new ITrackingService.ParamsBuilder()
                .setPageInfo(type.getName(), "", BaseRoomFragment.class.getName())
                .setMti(mti)
                .put("roomcarid", RtcRoomManager.getInstance().getSayingClueId())
                .put("action_type", String.valueOf(actionType))
                .put("is_clear_model", String.valueOf(isClearMode ? 1 : 0))
                .putAll(RtcRoomManager.getInstance().getTrackingParams())
                .getParams());
    }


    /**
     * Same shape as trackAnchorScreenAction, but with the anchor_screen_clear/quit mti and
     * quitType written as decimal text under quit_type.
     */
    public static void trackClearScreenQuit(int quitType) {
        PageType type = PageType.LIVE_ROOM;
        String mti = MtiTrackCarExchangeConfig.buildPageMti(type.getName(), "anchor_screen_clear", "quit", "");
        TrackingHelper.track(new ITrackingService.ParamsBuilder()
                .setPageInfo(type.getName(), "", BaseRoomFragment.class.getName())
                .setMti(mti)
                .put("roomcarid", RtcRoomManager.getInstance().getSayingClueId())
                .put("quit_type", String.valueOf(quitType))
                .putAll(RtcRoomManager.getInstance().getTrackingParams())
                .getParams());
    }

    /**
     * trackCdnVideo writes its scene argument as decimal text, so passing TRACK_CDN_SCENE_END
     * sends "2".
     */
    public final static int TRACK_CDN_SCENE_STOP = 1;
    public final static int TRACK_CDN_SCENE_END = 2;

    /**
     * The four wrappers differ only in input form and type: 1 goes to TrackingHelper.track and 2
     * to reportStats, both through trackParsedEvent.
     */
    public static void trackObjectEvent(Object object) {
        trackSerializedObject(object, 1);
    }

    public static void trackJsonEvent(String json) {
        trackParsedEvent(json, 1);
    }


    public static void trackObjectRecord(Object object) {
        trackSerializedObject(object, 2);
    }

    public static void trackJsonRecord(String json) {
        trackParsedEvent(json, 2);
    }

    /**
     * 上报CDN缓冲延迟事件
     *
     * @param info live room info.
     */
    public static void trackCdnBufferDelay(LiveInfoModel info, LiveStatusModel status, int delay) {
        // Both arguments must be non-null, though status is only checked here and not read
        // afterwards.
        if (info == null || status == null) {
            return;
        }
        // A missing config or a non-positive threshold falls back to a fresh model set to 3000 ms,
        // leaving the global config object as it was.
        ConfigureModel.RtcStatisticsModel model = GlobleConfigService.getInstance().getRtcStatisticsModel();
        if (model == null || model.jitterBufferDelay <= 0) {
            model = new ConfigureModel.RtcStatisticsModel();
            model.jitterBufferDelay = 3000;
        }
        // Only delays strictly above the threshold are reported: with 3000, a delay of 3000
        // returns here, while 3200 is sent as jitterBufferDelay "3200".
        if (delay <= model.jitterBufferDelay) {
            return;
        }

        Map<String, String> params = new HashMap<>();
        params.put("carid", info.clueId);
        params.put("roomId", info.roomId);
        Common.getInstance();
        params.put("imUid", Common.getService(ImManagerService.class).getRoomId());
        // remoteUserId comes from RtcRoomManager's current status, not from the status argument,
        // and is left out when the manager has none.
        LiveStatusModel remoteStatus = RtcRoomManager.getInstance().getLiveStatus();
        if (remoteStatus != null) {
            params.put("remoteUserId", remoteStatus.remoteImUid);
        }
        params.put("roomType", info.roomType);
        params.put("streamType", String.valueOf(info.streamType));
        params.put("streamUrl", info.rtmpUrl);
        params.put("jitterBufferDelay", String.valueOf(delay));

        // Each monitoring method uses its own fixed event id; trackFlowError and trackFlowState
        // share the name live_flow and are told apart by id.
        Common.getService(ITrackingMonitorService.class)
                .trackEvent("2200000000072003", "live_cdn_buffer_delay", params);
    }

    /**
     * 上报CDN 视频播放埋点
     *
     * @param info live room info.
     */
    public static void trackCdnVideo(LiveInfoModel info, LiveStatusModel status, int scene, long duration) {
        if (info == null || status == null) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("carid", info.clueId);
        params.put("roomId", info.roomId);
        Common.getInstance();
        params.put("imUid", Common.getService(ImManagerService.class).getRoomId());
        LiveStatusModel remoteStatus = RtcRoomManager.getInstance().getLiveStatus();
        if (remoteStatus != null) {
            params.put("remoteUserId", remoteStatus.remoteImUid);
        }
        params.put("roomType", info.roomType);
        params.put("streamType", String.valueOf(info.streamType));
        params.put("streamUrl", info.rtmpUrl);
        params.put("scene", String.valueOf(scene));
        params.put("duration", String.valueOf(duration));
        Common.getService(ITrackingMonitorService.class)
                .trackEvent("2200000000072002", "live_cdn_video", params);

        // Runs only after a report was sent; the early return above skips the reset when info or
        // status is null.
        CDNStreamManager.getInstance().setStartTime(0L);
    }

    /**
     * 处理埋点.
     *
     * @param json 序列化后的Json埋点信息.
     * @param type 处理类型(1=Track | 2=Stats).
     */
    public static void trackParsedEvent(String json, int type) {
        // Null or empty JSON, and JSON that parses to an empty map, produce no event; malformed
        // JSON is not caught here, so fastjson's parse exception reaches the caller.
        if (TextUtils.isEmpty(json)) {
            return;
        }
        Map<String, String> pairs = JSON.parseObject(json, new TypeReference<Map<String, String>>() {
        });
        if (EmptyUtil.isEmpty(pairs)) {
            return;
        }

        // Any type other than 1 or 2 is dropped silently after parsing.
        if (type == 1) {
            TrackingHelper.track(new ITrackingService.ParamsBuilder()
                    .setPageInfo(PageType.LIVE_ROOM.getName(), "", BaseRoomFragment.class.getName())
                    .putAll(pairs)
                    .putAll(RtcRoomManager.getInstance().getTrackingParams())
                    .getParams());
        } else if (type == 2) {
            TrackingHelper.reportStats(new ITrackingService.ParamsBuilder()
                    .setPageInfo(PageType.LIVE_ROOM.getName(), "", BaseRoomFragment.class.getName())
                    .putAll(pairs)
                    .putAll(RtcRoomManager.getInstance().getTrackingParams())
                    .getParams());
        }

    }

    /**
     * 处理埋点.
     *
     * @param object 需要埋点的Object对象.
     * @param type   处理类型(1=Track | 2=Stats).
     */
    public static void trackSerializedObject(Object object, int type) {
        if (object == null) {
            return;
        }
        // Goes through JSON so objects and JSON strings share one path and the same empty-input
        // rules.
        String json = JsonUtil.toJson(object);
        trackParsedEvent(json, type);
    }

    /**
     * 上报CDN推流错误事件
     *
     * @param action  调用的方法.
     * @param info    live room info.
     * @param status  live room status.
     * @param errCode 错误码.
     * @param errMsg  错误信息.
     * @param errInfo 错误详情.
     */

    @SuppressWarnings({"unused"})
    public static void trackFlowError(String action, LiveInfoModel info, LiveStatusModel status, int errCode, String errMsg, String errInfo) {
        if (info == null || status == null) {
            return;
        }

        Map<String, String> params = new HashMap<>();
        params.put("carid", info.clueId);
        params.put("roomId", info.roomId);
        Common.getInstance();
        params.put("imUid", Common.getService(ImManagerService.class).getRoomId());
        LiveStatusModel remoteStatus = RtcRoomManager.getInstance().getLiveStatus();
        if (remoteStatus != null) {
            params.put("remoteUserId", remoteStatus.remoteImUid);
        }
        params.put("roomType", info.roomType);
        // Unlike the CDN methods, streamType here comes from RtcRoomManager rather than from info,
        // and networkQuality is read from the status argument.
        params.put("streamType", String.valueOf(RtcRoomManager.getInstance().getStreamType()));
        params.put("streamUrl", info.rtmpUrl);
        params.put("networkQuality", String.valueOf(status.localQuality));
        params.put("errCode", String.valueOf(errCode));
        // errMsg and errInfo keys are present only when non-empty; errCode and method are always
        // written.
        if (!TextUtils.isEmpty(errMsg)) {
            params.put("errMsg", errMsg);
        }
        if (!TextUtils.isEmpty(errInfo)) {
            params.put("errInfo", errInfo);
        }
        params.put("method", action);
        Common.getService(ITrackingMonitorService.class)
                .trackEvent("2200000000072001", "live_flow", params);
    }

    /**
     * 上报CDN推流事件
     *
     * @param info      live room info.
     * @param status    live room status.
     * @param stateType live room stateType.
     */
    public static void trackFlowState(LiveInfoModel info, LiveStatusModel status, int stateType) {
        if (info == null || status == null) {
            return;
        }
        // Fetched once into a local because both the params and the debug log below use it.
        String imUid = Common.getService(ImManagerService.class).getRoomId();
        Map<String, String> params = new HashMap<>();
        params.put("carid", info.clueId);
        params.put("roomId", info.roomId);
        params.put("imUid", imUid);
        LiveStatusModel remoteStatus = RtcRoomManager.getInstance().getLiveStatus();
        if (remoteStatus != null) {
            params.put("remoteUserId", remoteStatus.remoteImUid);
        }
        params.put("roomType", info.roomType);
        params.put("networkQuality", String.valueOf(status.localQuality));
        params.put("stateType", String.valueOf(stateType));
        params.put("streamType", String.valueOf(RtcRoomManager.getInstance().getStreamType()));
        params.put("streamUrl", info.rtmpUrl);
        Common.getService(ITrackingMonitorService.class)
                .trackEvent("2200000000072000", "live_flow", params);

        // A null or empty roomId or imUid is logged as empty text, so the line never prints "null"
        // for them.
        LogHelper.withTag("RtcTrackUtils").d("stateType="
                + stateType
                + " roomId="
                + (TextUtils.isEmpty(info.roomId) ? "" : info.roomId)
                + " imUid="
                + (TextUtils.isEmpty(imUid) ? "" : imUid)
                + " networkQuality="
                + status.localQuality);
    }
}
