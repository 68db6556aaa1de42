/*
 * Sends one tracking event per stage of the launch push flow. Every public method builds a column
 * map with a "stage" code, plus extra columns for some stages, and passes it to sendTrack.
 * sendTrack sends all of them under a single fixed event id and flushes after each event. The
 * stage codes are the values documented on each method.
 */
package com.torsavex.cylavik.mp.push.qts;

import com.alibaba.fastjson.JSON;
import com.torsavex.beetle.mp.bsal.api.ITrackingService;
import com.torsavex.galaxy.common.base.Common;
import com.torsavex.cylavik.mp.api.TrackingMonitorService;
import com.torsavex.cylavik.mp.api.TrackingService;
import com.torsavex.cylavik.bls.push.qts.model.LauchPushModel;

import java.util.Map;

public class QTSTrackUtil {

    /**
     * Looks up both services on every call, so it depends on them being registered with Common.
     * The flush is sent after each event rather than in batches.
     */
    private static void sendTrack(Map<String, String> columns) {
        TrackingMonitorService trackingService = Common
                .getService(TrackingMonitorService.class);
        trackingService.trackEvent("2200000000071070", "",
                new TrackingService.ParamsBuilder().putAll(columns).build());
        com.torsavex.awesome.common.base.Common.getService(ITrackingService.class).flush();
    }

    /**
     * 1001:开始
     */
    public static void trackQtsStart() {
        sendTrack(new TrackingService.ParamsBuilder().put("stage", "1001").build());
    }

    /**
     * 2001:开启通知
     */
    public static void trackNotificationOn() {
        sendTrack(new TrackingService.ParamsBuilder().put("stage", "2001").build());
    }

    /**
     * 2002:通知未开启
     */
    public static void trackNotificationOff() {
        sendTrack(new TrackingService.ParamsBuilder().put("stage", "2002").build());
    }

    /**
     * 3001: 被唤醒时通知权限开启
     */
    public static void trackAuthorityOn() {
        sendTrack(new TrackingService.ParamsBuilder().put("stage", "3001").put("push_authority", "1").build());
    }

    /**
     * 3002: 被唤醒时通知权限关闭
     */
    public static void trackAuthorityOff() {
        sendTrack(new TrackingService.ParamsBuilder().put("stage", "3002").put("push_authority", "0").build());
    }

    /**
     * 4000: 网络请求结果
     */
    public static void trackRequestResult(String code, String message) {
        sendTrack(new TrackingService.ParamsBuilder().put("stage", "4000").put("request_result", code)
                .put("data", message).build());
    }

    /**
     * 4001: 网络请求返回启动push数据
     */
    public static void trackLaunchPush(LauchPushModel launchPushModel) {
        // Serialising the model and reading its messageId can throw. The exception is printed and
        // the event is skipped, so the caller continues.
        try {
            sendTrack(new TrackingService.ParamsBuilder().put("stage", "4001").put("request_result", "0")
                    .put("data", JSON.toJSONString(launchPushModel)).put("message_id", launchPushModel.messageId).build());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 4002: 网络请求成功但没有数据
     */
    public static void trackEmptyData() {
        sendTrack(new TrackingService.ParamsBuilder().put("stage", "4002").put("request_result", "0").build());
    }

    /**
     * 5000: 消息push
     */
    public static void trackShowFailed(String shouldShow, String messageId, String errMsg) {
        // Called from showPushNotification with shouldShow "1" and an empty err_msg.
        sendTrack(new TrackingService.ParamsBuilder().put("stage", "5000").put("shouldShow", shouldShow)
                .put("message_id", messageId).put("err_msg", errMsg).build());
    }

    /**
     * 6000: 消息接收
     */
    public static void trackMessageReceived(String messageId) {
        sendTrack(new TrackingService.ParamsBuilder().put("stage", "6000")
                .put("message_id", messageId).build());
    }
}
