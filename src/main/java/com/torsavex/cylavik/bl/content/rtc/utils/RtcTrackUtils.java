/*
 * Sends live-room tracking data: click and exposure events built from an object or a JSON string,
 * plus network-state and error events for the RTC flow. Every object and JSON entry point ends in
 * trackJsonWithType. That method turns the JSON into a string map and sends it with the live-room
 * page info, type 1 as an exposure report and type 2 as a click. reportFlowState and
 * reportFlowError build their maps directly and send them to TrackingMonitorService under fixed
 * event ids.
 */
package com.torsavex.cylavik.bl.content.rtc.utils;

import android.text.TextUtils;

import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.galaxy.common.base.Common;
import com.torsavex.galaxy.common.base.LogHelper;
import com.torsavex.cylavik.bl.content.rtc.room.RtcRoomFragment;
import com.torsavex.cylavik.bls.common.base.track.TrackingHelper;
import com.torsavex.cylavik.bls.common.base.utils.JsonUtil;
import com.torsavex.cylavik.bls.common.track.PageType;
import com.torsavex.cylavik.bls.api.ImManagerService;
import com.torsavex.cylavik.mp.api.TrackingMonitorService;
import com.torsavex.beetle.mp.bsal.api.ITrackingService;

import java.util.HashMap;
import java.util.Map;

/**
 * @describe 直播间 埋点、上报 工具类
 */
public class RtcTrackUtils {

    public RtcTrackUtils() {

    }

    /**
     * 点击埋点
     */
    public static void trackObject(Object object) {
        trackObjectWithType(object, 2);
    }

    /**
     * 曝光类埋点
     */
    public static void trackObjectOnce(Object object) {
        trackObjectWithType(object, 1);
    }

    /**
     * 点击埋点
     */
    public static void trackJson(String jsonString) {
        trackJsonWithType(jsonString, 2);
    }

    /**
     * 曝光类埋点
     */
    public static void trackJsonOnce(String jsonString) {
        trackJsonWithType(jsonString, 1);
    }

    /**
     * A null object is dropped. Any other object is serialized by JsonUtil and parsed back into a
     * map in trackJsonWithType, so only the fields JsonUtil writes reach the event.
     */
    public static void trackObjectWithType(Object object, int type) {
        if (object == null) {
            return;
        }
        String json = JsonUtil.toJson(object);
        trackJsonWithType(json, type);
    }

    public static void trackJsonWithType(String jsonString, int type) {
        if (TextUtils.isEmpty(jsonString)) {
            return;
        }
        // An empty string, or JSON that parses to no entries, sends nothing, and so does any type
        // other than 1 or 2. For example, trackJsonOnce("{\"a\":\"b\"}") arrives with type 1 and
        // goes to reportStats with the entry a=b added to the page params.
        Map<String, String> map = JsonUtil.parseObject(jsonString, Map.class);
        if (!EmptyUtil.isEmpty(map)) {
            if (type == 1) {
                // Both types set the same page info: the LIVE_ROOM page name, an empty second
                // field, and RtcRoomFragment's class name.
                TrackingHelper.reportStats(new ITrackingService.ParamsBuilder()
                        .setPageInfo(PageType.LIVE_ROOM.getName(), "", RtcRoomFragment.class.getName())
                        .putAll(map)
                        .getParams());
            } else if (type == 2) {
                TrackingHelper.trackClick(new ITrackingService.ParamsBuilder()
                        .setPageInfo(PageType.LIVE_ROOM.getName(), "", RtcRoomFragment.class.getName())
                        .putAll(map)
                        .getParams());
            }
        }
    }

    /**
     * 上报网络状态
     */
    public static void reportFlowState(String roomId, String remoteUserId, String roomType, int networkQuality, int stateType) {
        // This Common is the com.torsavex.awesome.common.base one, not the imported galaxy Common
        // used for TrackingMonitorService below; imUid comes from ImManagerService.getRoomId.
        ImManagerService imManagerService = com.torsavex.awesome.common.base.Common.getService(ImManagerService.class);
        String imUid = imManagerService.getRoomId();
        Map<String, String> reportMap = new HashMap<>();
        reportMap.put("roomId", roomId);
        reportMap.put("imUid", imUid);
        reportMap.put("remoteUserId", remoteUserId);
        reportMap.put("roomType", roomType);
        // Numeric arguments are sent as decimal strings, so networkQuality 3 becomes "3"; null
        // string arguments go into the map as null.
        reportMap.put("networkQuality", String.valueOf(networkQuality));
        reportMap.put("stateType", String.valueOf(stateType));
        Common.getService(TrackingMonitorService.class).trackEvent(
                "2200000000072000", "live_flow", reportMap);

        // Null or empty roomId and imUid are logged as "", so the line never prints null;
        // remoteUserId and roomType are not logged.
        LogHelper.withTag("RtcTrackUtils").debug("stateType="+stateType
                +" roomId=" + (TextUtils.isEmpty(roomId) ? "" : roomId)
                +" imUid=" + (TextUtils.isEmpty(imUid) ? "" : imUid)
                +" networkQuality=" + networkQuality);

    }

    /**
     * 上报网络连接错误
     */
    public static void reportFlowError(String roomId, String remoteUserId, String roomType, int networkQuality, int errCode, String errMsg, String errInfo) {
        // Carries the same fields as reportFlowState, with errCode, errMsg and errInfo in place of
        // stateType, sent under a different event id in the same live_flow category; nothing is
        // logged here.
        Map<String, String> reportMap2 = new HashMap<>();
        reportMap2.put("roomId", roomId);
        reportMap2.put("imUid", com.torsavex.awesome.common.base.Common.getService(ImManagerService.class).getRoomId());
        reportMap2.put("remoteUserId", remoteUserId);
        reportMap2.put("roomType", roomType);
        reportMap2.put("networkQuality", String.valueOf(networkQuality));
        reportMap2.put("errCode", String.valueOf(errCode));
        reportMap2.put("errMsg", errMsg);
        reportMap2.put("errInfo", errInfo);
        Common.getService(TrackingMonitorService.class).trackEvent(
                "2200000000072001", "live_flow", reportMap2);
    }

}
