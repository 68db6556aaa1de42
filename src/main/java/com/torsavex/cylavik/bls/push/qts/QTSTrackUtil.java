/*
 * Sends each stage of the wake-up push flow as a tracking event under the fixed id EVENT_ID_QTS.
 * Each event carries a stage code (1001 to 6000) plus stage-specific fields. Every public method
 * builds its parameter map and passes it to trackEvent. trackEvent forwards the map to the monitor
 * service and then starts a session on the tracking service.
 */
package com.torsavex.cylavik.bls.push.qts;

import com.alibaba.fastjson.JSON;
import com.torsavex.awesome.common.base.Common;
import com.torsavex.beetle.mp.bsal.api.ITrackingMonitorService;
import com.torsavex.beetle.mp.bsal.api.ITrackingService;
import com.torsavex.cylavik.bls.push.qts.model.LauchPushModel;

import java.util.Map;

public class QTSTrackUtil {

    public static final String EVENT_ID_QTS = "2200000000071070";

    /**
     * The map is copied into a new builder before sending, and the second argument is always
     * empty. startSession is called after every event, not once per flow.
     */
    private static void trackEvent(Map<String, String> map) {
        Common.getService(ITrackingMonitorService.class).trackEvent(EVENT_ID_QTS,"", new ITrackingService.ParamsBuilder().putAll(map).getParams());
        Common.getService(ITrackingService.class).startSession();
    }

    /**
     * 开始进入
     */
    public static  void trackStart() {
        trackEvent(new ITrackingService.ParamsBuilder().put("stage", "1001").getParams());
    }

    /**
     * 通知权限已开启
     */
    public static  void trackNotificationEnabled() {
        trackEvent(new ITrackingService.ParamsBuilder().put("stage", "2001").getParams());
    }

    /**
     * 通知权限未开启
     */
    public static  void trackNotificationDisabled() {
        trackEvent(new ITrackingService.ParamsBuilder().put("stage", "2002").getParams());
    }
    /**
     * 通知开启走请求拿push数据流程
     * 通知权限 authority 1 ：允许 0: 禁止
     */
    public static  void trackPushAuthorityGranted() {
        trackEvent(new ITrackingService.ParamsBuilder().put("stage", "3001").put("push_authority", "1").getParams());
    }

    /**
     * 通知未开启，不请求push数据
     * 通知权限 authority 1 ：允许 0: 禁止
     */
    public static  void trackPushAuthorityDenied() {
        trackEvent(new ITrackingService.ParamsBuilder().put("stage", "3002").put("push_authority", "0").getParams());
    }

    /**
     * 请求拿数据回来
     * requestResult 0：成功 1：失败 2：成功但没有数据
     */
    public static  void trackRequestResult(String requestResult, String data ) {
        // QTSServiceImpl passes 0 from showPushNotification, and 1 or 2 from trackPushResult.
        trackEvent(new ITrackingService.ParamsBuilder().put("stage", "4000").put("request_result", requestResult).put("data", data).getParams());
    }

    /**
     * 拿到push数据
     */
    public static  void trackPushData(LauchPushModel model) {
        // Any exception, including one from JSON serialization or a null model, is printed, and
        // then the 4001 event is not sent.
        try{
            trackEvent(new ITrackingService.ParamsBuilder().put("stage", "4001").put("request_result", "0").put("data", JSON.toJSONString(model)).put("message_id", model.messageId).getParams());
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * 请求成功但服务端没有数据
     */
    public static  void trackRequestEmpty() {
        trackEvent(new ITrackingService.ParamsBuilder().put("stage", "4002").put("request_result", "0").getParams());
    }

    /**
     * 展示通知栏消息
     * shouldShow 1：展示
     * err_msg  描述
     */
    public static  void trackShouldShow(String shouldSHow, String messageId, String errMessage) {
        // QTSServiceImpl passes 1 for shouldShow and an empty err_msg.
        trackEvent(new ITrackingService.ParamsBuilder().put("stage", "5000").put("shouldShow", shouldSHow).put("message_id", messageId).put("err_msg", errMessage).getParams());
    }

    /**
     * setQtsKey passes its key here, and it is sent under message_id.
     */
    public static  void trackQtsKey(String messageId) {
        trackEvent(new ITrackingService.ParamsBuilder().put("stage", "6000").put("message_id", messageId).getParams());
    }
}
