/*
 * Opens the RTC detail page for a video call after checking that no live stream or call is active,
 * and shows a toast instead when one is. Only clue_id is required, and a missing one is tracked to
 * Sentry under video_call.
 */
package com.oblalor.android.openapi.command;

import android.content.Context;
import android.text.TextUtils;

import com.oblalor.android.openapi.BaseCommand;
import com.oblalor.android.statistic.sentry.SentryTrack;
import com.oblalor.android.utils.FloatWindowStatusManager;
import com.oblalor.android.utils.ToastUtil;
import com.cylavik.optimus.adapter.ARouterUtils;

public class OpenVideoTalkCommand extends BaseCommand {
    @Override
    public void onExecute(Context context) {
        if (FloatWindowStatusManager.isLivePlaying) {
            ToastUtil.showToast("正在播放直播，请先关闭直播再尝试");
        } else if (FloatWindowStatusManager.isInCall) {
            ToastUtil.showToast("正在通话，请先挂断后再尝试");
        } else {
            // Type 1001 is written into the request bundle before routing. The voice command
            // routes to the same /rtc/detail page with 1002, so this value is what separates the
            // two.
            request.getBundle().putInt("type", 1001);
            ARouterUtils.navigateWithBundle("/rtc/detail", request.getBundle());
        }
    }

    @Override
    public boolean checkParams() {
        if (request != null && null != request.getParams()) {
            boolean isValid = !TextUtils.isEmpty(request.getBundle().getString("clue_id"));
            if (!isValid) {
                String error = "打开1v1视频clue_id未下发";
                SentryTrack.track(error, "video_call", request.getParams());
                return false;
            }
            return true;
        }
        return false;
    }
}
