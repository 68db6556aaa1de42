/*
 * Callback contract for a video call session, covering chat message events, the call's lifecycle
 * and timing, remote user changes keyed by play URL, and network quality. One static JoinPoint
 * part for onStatistics is built when the interface initializes. The default onStatistics uses it
 * only when the implementor is an AbstractBox, running the RequiresParseDetailAspect before
 * advice; for any other implementor it does nothing.
 */
package com.cylavik.session;

import android.os.Bundle;

import com.googlecode.mp4parser.AbstractBox;
import com.googlecode.mp4parser.RequiresParseDetailAspect;
import com.cylavik.im.model.entity.ChatMsgEntity;
import com.tencent.trtc.TRTCStatistics;

import org.mp4parser.aspectj.lang.JoinPoint;
import org.mp4parser.aspectj.runtime.reflect.Factory;

public interface SessionStateCallback {
    /**
     * Interface fields are implicitly static and final, so this part is created only once.
     */
    JoinPoint.StaticPart STATISTICS_JOIN_POINT = createStatisticsJoinPoint();

    static JoinPoint.StaticPart createStatisticsJoinPoint() {
        Factory factory = new Factory("SessionStateCallback.java", SessionStateCallback.class);
        return factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onStatistics", "com.cylavik.session.SessionStateCallback",
                        "com.tencent.trtc.TRTCStatistics", "statics", "", "void"), 86);
    }

    /**
     * 聊天消息事件回调
     *
     * @param chatMsgEntity 消息体
     */
    void onChatMessageReceived(ChatMsgEntity chatMsgEntity);

    void onChatMessageSent(ChatMsgEntity chatMsgEntity);

    void onChatMessageFailed(ChatMsgEntity chatMsgEntity);

    void onChatMessageRevoked(ChatMsgEntity chatMsgEntity);

    void onChatMessageDeleted(ChatMsgEntity chatMsgEntity);

    void onChatMessageRead(ChatMsgEntity chatMsgEntity);

    void onChatMessageRetried(ChatMsgEntity chatMsgEntity);


    /**
     * 通话事件回调
     */
    void onCallConnected();

    void onCallHangUp();

    void onCallEvent(int event, String reason, Bundle bundle);

    void onCallError(int errCode, String errMsg, Bundle extraInfo);

    void onCallTimeUpdated(long seconds);

    void onCallDurationTick(long seconds);


    /**
     * 用户事件回调
     */
    void onUserJoined(String playUrl);

    void onUserLeft(String playUrl);

    void onUserStatusChanged(String playUrl, int status);

    void onUserMuteChanged(String playUrl, boolean isMute);

    void onUserNetworkChanged(String playUrl, int quality, int loss);

    void onCallStateChanged(int playBackState);

    void onNetworkQualityChanged(int quality);

    /**
     * Implementors may skip this method. The JoinPoint records this object as both the this and
     * the target, with statics as its single argument.
     */
    default void onStatistics(TRTCStatistics statics) {
        if (this instanceof AbstractBox) {
            RequiresParseDetailAspect.aspectOf().before(Factory.makeJP(STATISTICS_JOIN_POINT, this, this, statics));
        }
    }
}
