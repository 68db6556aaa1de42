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
    void onTokenReceived(Context context, String token, String channel);

    /**
     * 接收到消息
     *
     * @param context
     * @param messageData
     */
    void onMessageArrived(Context context, MessageData messageData);

    /**
     * @param context
     * @param messageData
     * @param position    通知顺序 依次为1 ，2 ，3 、顺序展示
     */
    void onNotificationClicked(Context context, MessageData messageData, int position);
}
