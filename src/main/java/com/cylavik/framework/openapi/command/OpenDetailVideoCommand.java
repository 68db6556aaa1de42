/*
 * Opens the video car-viewing page for a given video and car clue. The command is refused with a
 * toast while a call is active. Otherwise video_id and clue_id are copied into a Bundle under
 * camel-case keys for the "/detail/video_pic" route, and checkParams requires both values to be
 * non-empty.
 */
package com.cylavik.framework.openapi.command;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.torsavex.cylavik.mp.router.ARouterManager;
import com.torsavex.cylavik.mp.utils.ToastUtil;
import com.oblalor.android.utils.FloatWindowStatusManager;
import com.cylavik.framework.openapi.BaseCommand;

/**
 * 打开视频看车界面
 */
public class OpenDetailVideoCommand extends BaseCommand {
    @Override
    public void execute(Context context) {
        // The in-call flag is checked before reading params, so nothing is navigated while a call
        // is active.
        if (FloatWindowStatusManager.isInCall) {
            ToastUtil.showAction("正在通话，请先挂断后再尝试");
            return;
        }
        String videoId = mOpenApiData.getParams().getString("video_id"); //视频id
        String clueId = mOpenApiData.getParams().getString("clue_id"); //车辆线索id

        // The route expects videoId and clueId, so the snake-case request keys are renamed here.
        Bundle data = new Bundle();
        data.putString("videoId", videoId);
        data.putString("clueId", clueId);
        ARouterManager.navigate("/detail/video_pic", data);
    }

    @Override
    public boolean checkParams() {
        return !TextUtils.isEmpty(mOpenApiData.getParams().getString("video_id")) && !TextUtils.isEmpty(mOpenApiData.getParams().getString("clue_id"));
    }
}
