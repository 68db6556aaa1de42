/*
 * Gates the voice-talk route. An active live stream, then an active call, each block it with its
 * own toast. Otherwise it sets type to 2 in the bundle and requires clue_id, reporting a
 * SentryTrack event when clue_id is absent.
 */
package com.cylavik.framework.openapi.arouter_interceptor.interceptor;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.torsavex.cylavik.mp.utils.ToastUtil;
import com.oblalor.android.utils.FloatWindowStatusManager;
import com.cylavik.framework.core.track.SentryTrack;

public class VoiceTalkInterceptor extends AbCheckInterceptor {

    @Override
    public boolean check(Bundle bundle, Context context) {
        boolean isPlayingLive = FloatWindowStatusManager.isPlayingLive;
        if(isPlayingLive){
            ToastUtil.showAction("正在播放直播，请先关闭直播再尝试");
            return false;
        }
        boolean isAudioCalling = FloatWindowStatusManager.isCalling;
        if(isAudioCalling){
            ToastUtil.showAction("正在通话，请先挂断后再尝试");
            return false;
        }
        // type is written before the clue_id check, so it stays in the bundle even when navigation
        // is refused.
        bundle.putInt("type", 2);
        if(TextUtils.isEmpty(bundle.getString("clue_id"))){
            SentryTrack.trackEvent("打开语音讲车clue_id未下发",
                    "voice_call",
                    "clue_id is null");
            return false;
        }
        return true;
    }
}
