package com.torsavex.awesome.push;

import android.content.Context;

/**
 * 推送相关的监听
 */
public interface IPushListener {
    /**
     * 点击了推送消息
     *
     * @param context
     * @param messageData
     */
    void onMessageClicked(Context context, MessageData messageData);

    /**
     * 获取到推送的token
     *
     * @param context
     * @param token
     * @param channel g_token 个推 h_token 华为 mi_token 小米 o_token oppo v_token vivo
     */
    default void onTokenReceived(Context context, String token, String channel) {
        onReceivedRegistration(context, channel, token);
    }

    /**
     * 接收到消息
     *
     * @param context
     * @param messageData
     */
    default void onMessageArrived(Context context, MessageData messageData) {
        onMessageReceived(context, messageData);
    }

    /**
     * @param context
     * @param messageData
     * @param position    通知顺序 依次为1 ，2 ，3 、顺序展示
     */
    default void onNotificationClicked(Context context, MessageData messageData, int position) {
        onMessageClicked(context, messageData);
    }

    /*
     * The callbacks above and the ones below forward to each other by default, so a listener
     * overrides only the names it knows.
     */

    default void onReceivedRegistration(Context context, String type, String token) {
    }

    default void onNotificationArrived(Context context, MessageData messageData) {
        onMessageArrived(context, messageData);
    }

    default void onMessageReceived(Context context, MessageData messageData) {
    }

    default void onNotificationClicked(Context context, MessageData messageData) {
        onNotificationClicked(context, messageData, 0);
    }

    /**
     * A pass-through (data) message; from tells which vendor channel delivered it.
     */
    default void onMessagePassThroughReceived(Context context, MessageData messageData, int from) {
    }

    default void onPassThroughMessage(Context context, MessageData messageData, int from) {
        onMessagePassThroughReceived(context, messageData, from);
    }

    default void onMessageReceived(Context context, MessageData messageData, int from) {
        onMessagePassThroughReceived(context, messageData, from);
    }

    default void onTrackEvent(int code, java.util.Map<String, String> extras) {
    }
}
