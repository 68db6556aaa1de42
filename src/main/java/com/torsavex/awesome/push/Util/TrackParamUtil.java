/*
 * Reports push-related events to the tracker held by PushManager, building a string map for each
 * event. Each method checks for a tracker first, so nothing is reported until one is set.
 * Exceptions are caught and printed, so tracking does not throw them to callers. The fixed types
 * passed are 0 for start, 1 for message, 2 for push result, 3 for launch and 1000 for errors.
 */
package com.torsavex.awesome.push.Util;

import com.torsavex.awesome.push.MessageData;
import com.torsavex.awesome.push.PushManager;

import java.util.HashMap;
import java.util.Map;

/**
 * 上传参数
 */
public class TrackParamUtil {
    /**
     * trackError sends every error under this one type, and the specific error goes in the code
     * parameter.
     */
    public static final int TYPE_GET_TOKEN_ERROR = 1000;

    public static void trackError(String channel, String code, String msg){
        try {
            if (PushManager.getInstance().getTracker() != null) {
                Map<String, String> params = new HashMap<>();
                // Null channel, code or msg values are stored as they are, since HashMap accepts
                // null values.
                params.put("channel", channel);
                params.put("code", code);
                params.put("message", msg);
                PushManager.getInstance().getTracker().track(TYPE_GET_TOKEN_ERROR, params);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * 埋点：事件类型0
     *
     * @param className
     */
    public static void trackStart(String className) {
        trackEvent(className, 0, null);
    }

    /**
     * 埋点：上报类名，有消息数据时一并上报
     *
     * @param className
     * @param type
     * @param messageData
     */
    public static void trackEvent(String className, int type, MessageData messageData) {
        try {
            if (PushManager.getInstance().getTracker() != null) {
                // With message data the map carries five entries, including a fixed step of "1";
                // without it the map holds only className.
                if (messageData != null) {
                    Map<String, String> params = new HashMap<>();
                    params.put("className", className);
                    params.put("messageId", messageData.messageId);
                    params.put("messageData", messageData.data);
                    params.put("messageContent", messageData.content);
                    params.put("step", "1");
                    PushManager.getInstance().getTracker().track(type, params);
                } else {
                    Map<String, String> params = new HashMap<>();
                    params.put("className", className);
                    PushManager.getInstance().getTracker().track(type, params);
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * 埋点：事件类型1，附带消息数据
     *
     * @param className
     * @param messageData
     */
    public static void trackMessage(String className, MessageData messageData) {
        trackEvent(className, 1, messageData);
    }

    /**
     * 埋点：push结果
     *
     * @param success
     * @param appId
     * @param messageId
     * @param providerId
     * @param errorMsg
     */
    public static void trackPushResult(boolean success, String appId, String messageId, String providerId, String errorMsg) {
        try {
            if (PushManager.getInstance().getTracker() != null) {
                Map<String, String> params = new HashMap<>();
                // String.valueOf turns success into the text "true" or "false".
                params.put("isSuccess", String.valueOf(success));
                params.put("appId", appId);
                params.put("messageId", messageId);
                params.put("providerId", providerId);
                params.put("errorMsg", errorMsg);
                PushManager.getInstance().getTracker().track(2, params);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public static void trackLaunch(String className) {
        // Launch events use type 3 and carry only the class name.
        trackEvent(className, 3, null);
    }
}
