/*
 * Opens /detail/video_pic for a video, with the request's video_id and clue_id renamed to videoId
 * and clueId in a new bundle.
 */
package com.oblalor.android.openapi.command;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.oblalor.android.openapi.BaseCommand;
import com.oblalor.android.utils.FloatWindowStatusManager;
import com.oblalor.android.utils.ToastUtil;
import com.torsavex.cylavik.mp.router.ARouterManager;

/**
 * 打开车详情视角
 */
public class OpenDetailVideoCommand extends BaseCommand {

    @Override
    public void onExecute(Context context) {
        // While FloatWindowStatusManager reports the float window as showing, the user gets a
        // toast and no navigation happens.
        if (FloatWindowStatusManager.isShowing) {
            ToastUtil.showToast("正在通话，请先挂断后再尝试");
            return;
        }

        String videoId = request.getBundle().getString("video_id");
        String clueId = request.getBundle().getString("clue_id");

        Bundle bundle = new Bundle();
        bundle.putString("videoId", videoId);
        bundle.putString("clueId", clueId);
        ARouterManager.navigate("/detail/video_pic", bundle);
    }

    @Override
    public boolean checkParams() {
        // Both video_id and clue_id must be non-empty, so the renamed keys are always filled when
        // the checks hold.
        return !TextUtils.isEmpty(request.getBundle().getString("video_id"))
                && !TextUtils.isEmpty(request.getBundle().getString("clue_id"));
    }
}
