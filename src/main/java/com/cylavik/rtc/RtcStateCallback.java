/*
 * Declares the events a call screen receives: timer and duration ticks, hang-up, mode changes,
 * errors with extra info, reconnects, generic notifications, status, progress and text updates,
 * and each stage of a chat message's life. Every method except onStatistics, whose default body
 * does nothing, has to be implemented.
 */
package com.cylavik.rtc;

import android.os.Bundle;

import com.cylavik.im.model.entity.ChatMsgEntity;
import com.tencent.trtc.TRTCStatistics;

public interface RtcStateCallback {

    void onCountChanged(int time);

    void onHangUp();

    void onModeChanged(int mode);

    default void onStatistics(TRTCStatistics statics) {

    }

    void onError(int code, String errMsg, Bundle extraInfo);

    void onReconnect();



    void onNotify(int type, String data, Bundle bundle);

    void onChatMsgAdded(ChatMsgEntity entity);

    void onChatMsgRemoved(ChatMsgEntity entity);

    void onChatMsgUpdated(ChatMsgEntity entity);

    void onChatMsgRecalled(ChatMsgEntity entity);

    void onChatMsgRead(ChatMsgEntity entity);

    void onChatMsgSent(ChatMsgEntity entity);

    void onChatMsgFailed(ChatMsgEntity entity);

    void onStatusChanged(String status, int type);

    void onProgressUpdated(String id, int progress, int status);

    void onTextChanged(String text);

    void onFlagChanged(String text, boolean on);

    void onDurationChanged(long current);

    void onTimeUpdated(long current);

}
