/*
 * Approves opening a voice talk session only when no live stream is playing, no call is active and
 * the bundle has a non-empty clue_id. Each blocking state shows its own toast, and the live check
 * runs first.
 */
package com.oblalor.android.openapi.arouter_interceptor.interceptor;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.oblalor.android.statistic.sentry.SentryTrack;
import com.oblalor.android.utils.FloatWindowStatusManager;
import com.oblalor.android.utils.ToastUtil;

/**
 * 语音讲车
 */
public class VoiceTalkInterceptor extends AbCheckInterceptor {

    @Override
    public boolean intercept(Bundle bundle, Context context) {
        if (FloatWindowStatusManager.isLivePlaying) {
            // 正在播放直播
            ToastUtil.showToast("正在播放直播，请先关闭直播再尝试");
            return false;
        }

        if (FloatWindowStatusManager.isCalling) {
            // 语音通话中
            ToastUtil.showToast("正在通话，请先挂断后再尝试");
            return false;
        }
        // type is set to 2 before the clue_id check, so the bundle changes even when the request
        // is refused; a missing clue_id is also reported to Sentry.
        bundle.putInt("type", 2);
        if (TextUtils.isEmpty(bundle.getString("clue_id"))) {
            SentryTrack.report("打开语音讲车clue_id未下发", "voice_call", null);
            return false;
        }
        return true;
    }
}
