/*
 * Callback contract for chat message changes, call connect and end, SDK events and errors, timers,
 * network quality, volume and generic string events. Its one default method, onStatistics, does
 * nothing unless the implementing object is also an AbstractBox. In that case it builds a join
 * point from statisticsPointcut with the statistics as argument and passes it to
 * RequiresParseDetailAspect.
 */
package com.cylavik.goldvideo;

import android.os.Bundle;

import com.googlecode.mp4parser.AbstractBox;
import com.googlecode.mp4parser.RequiresParseDetailAspect;
import com.cylavik.im.model.entity.ChatMsgEntity;
import com.tencent.trtc.TRTCStatistics;

import org.mp4parser.aspectj.lang.JoinPoint;
import org.mp4parser.aspectj.runtime.reflect.Factory;

public interface VideoStateCallback {
    void onChatMessageReceived(ChatMsgEntity msg);

    void onChatMessageSent(ChatMsgEntity msg);

    void onChatMessageFailed(ChatMsgEntity msg);

    void onChatMessageResent(ChatMsgEntity msg);

    void onChatMessageUpdated(ChatMsgEntity msg);

    void onChatMessageDeleted(ChatMsgEntity msg);

    void onChatMessageRead(ChatMsgEntity msg);

    void onCallConnected();

    void onCallEnded();

    void onEventWithExtras(int eventCode, String msg, Bundle extras);

    void onErrorWithExtras(int errCode, String errMsg, Bundle extras);

    void onDurationUpdated(long duration);

    void onTimeUpdated(long time);

    void onNetworkQualityChanged(int quality);

    void onVolumeChanged(int volume);

    void onUserEvent(String userId);

    void onStringEvent(String tmp);

    void onStringIntEvent(String tmp, int num);

    void onStringIntIntEvent(String tmp, int num, int num_other);

    void onStringFlagEvent(String tmp, boolean tmp_other);

    /**
     * Implementers that do not override this get the check below; the statistics are used only as
     * the join point argument.
     */
    default void onStatistics(TRTCStatistics statics) {
        if (this instanceof AbstractBox) {
            RequiresParseDetailAspect.aspectOf().before(Factory.makeJP(statisticsPointcut, this, this, statics));
        }
    }


    /**
     * Interface fields are implicitly public static final, so this descriptor is built once when
     * the interface initializes and is shared by every implementer.
     */
    JoinPoint.StaticPart statisticsPointcut = initStatisticsPointcut();

    static JoinPoint.StaticPart initStatisticsPointcut() {
        Factory factory = new Factory("VideoStateCallback.java", VideoStateCallback.class);
        return factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onStatistics", "com.cylavik.goldvideo.VideoStateCallback",
                        "com.tencent.trtc.TRTCStatistics", "statics", "", "void"), 86);
    }
}
