/*
 * Opens a one-to-one session screen from a request, refusing with a toast while a live stream
 * plays or a call is active. checkParams must run before execute on the same instance: it needs
 * non-empty clue_id and car_type, stores car_type in a field, and reports missing values to
 * Sentry. execute then sends car_type "3" to the gold dealer video route behind a tap guard, and
 * every other type to the session detail route.
 */
package com.cylavik.framework.openapi.command;

import android.content.Context;
import android.text.TextUtils;

import com.torsavex.galaxy.common.base.LogHelper;
import com.torsavex.cylavik.mp.router.ARouterManager;
import com.torsavex.cylavik.mp.utils.ToastUtil;
import com.oblalor.android.utils.FloatWindowStatusManager;
import com.cylavik.framework.core.track.SentryTrack;
import com.cylavik.framework.openapi.BaseCommand;

public class OpenSessionTalkCommand extends BaseCommand {

    private static final String TAG = OpenSessionTalkCommand.class.getSimpleName();

    /**
     * Time in milliseconds of the previous isRapidClick call; it starts at 0, so the first call
     * never counts as rapid.
     */
    private long lastClickTime;

    private String carType;

    @Override
    public void execute(Context context) {
        if (FloatWindowStatusManager.isLivePlaying) {
            ToastUtil.showToast("正在播放直播，请先关闭直播再尝试");
        } else if (FloatWindowStatusManager.isCalling) {
            ToastUtil.showToast("正在通话，请先挂断后再尝试");
        } else if ("3".equals(carType)) {
            LogHelper.withTag(TAG).debug("GoldDealerVideo exec.");
            // isRapidClick runs first and updates the timestamp even when the opening flag already
            // blocks; taps at 10000 and 11200 ms differ by 1200, under 1500, so the second tap
            // returns here.
            if (isRapidClick() || FloatWindowStatusManager.isGoldDealerVideoOpening) {
                return;
            }
            // Set before navigating so later taps are dropped while it stays true; nothing in this
            // class clears it.
            FloatWindowStatusManager.isGoldDealerVideoOpening = true;
            ARouterManager.navigate("/gold/dealer/video", request.getBundle());
        } else {
            ARouterManager.navigate("/session/detail", request.getBundle());
        }
    }

    @Override
    public boolean checkParams() {
        if (request != null && request.getBundle() != null) {
            carType = request.getBundle().getString("car_type");
            if (!TextUtils.isEmpty(request.getBundle().getString("clue_id")) && !TextUtils.isEmpty(carType)) {
                return true;
            }
            String params = request.getDescription();
            SentryTrack.trackEvent("打开1v1视频clue_id或car_type未下发", "video_call", params);
        }
        return false;
    }

    /**
     * Returns true when called again within 1.5 seconds of the previous call.
     */
    public boolean isRapidClick() {
        long currentTime = System.currentTimeMillis();
        boolean isFastClick = Math.abs(currentTime - lastClickTime) < 1500;
        lastClickTime = currentTime;
        return isFastClick;
    }
}
