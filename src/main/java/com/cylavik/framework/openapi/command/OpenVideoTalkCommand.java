/*
 * Opens the video call screen for a clue. checkParams needs a request whose bundle has a non-empty
 * clue_id, and reports a missing one to Sentry with the request description. execute shows a toast
 * instead of navigating during live playback or an active call.
 */
package com.cylavik.framework.openapi.command;

import android.content.Context;
import android.text.TextUtils;

import com.torsavex.cylavik.mp.router.ARouterManager;
import com.torsavex.cylavik.mp.utils.ToastUtil;
import com.oblalor.android.utils.FloatWindowStatusManager;
import com.cylavik.framework.core.track.SentryTrack;
import com.cylavik.framework.openapi.BaseCommand;

public class OpenVideoTalkCommand extends BaseCommand {

    @Override
    public void execute(Context context) {
        if (FloatWindowStatusManager.isLivePlaying) {
            ToastUtil.showToast("正在播放直播，请先关闭直播再尝试");
        } else if (FloatWindowStatusManager.isCalling) {
            ToastUtil.showToast("正在通话，请先挂断后再尝试");
        } else {
            // Writes the type into the request's own bundle, so the value reaches the route inside
            // the same bundle that is passed on.
            request.getBundle().putInt("type", 1001);
            ARouterManager.navigate("/rtc/detail", request.getBundle());
        }
    }

    @Override
    public boolean checkParams() {
        if (request != null && request.getBundle() != null) {
            if (TextUtils.isEmpty(request.getBundle().getString("clue_id"))) {
                String params = request.getDescription();
                SentryTrack.trackEvent("打开1v1视频clue_id未下发", "video_call", params);
                return false;
            }
            return true;
        }
        return false;
    }
}
