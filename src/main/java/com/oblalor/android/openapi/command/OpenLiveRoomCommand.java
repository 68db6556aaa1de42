package com.oblalor.android.openapi.command;

import android.content.Context;
import android.text.TextUtils;

import com.oblalor.android.openapi.BaseCommand;
import com.oblalor.android.utils.FloatWindowStatusManager;
import com.oblalor.android.utils.ToastUtil;
import com.cylavik.optimus.adapter.ARouterUtils;

public class OpenLiveRoomCommand extends BaseCommand {

    @Override
    public void onExecute(Context context) {
        if (FloatWindowStatusManager.isShowing) {
            ToastUtil.showToast("正在通话，请先挂断后再尝试");
        } else {
            ARouterUtils.navigate("/liveroom/live/play", request.getParams());
        }
    }

    @Override
    public boolean checkParams() {
        return !TextUtils.isEmpty(request.getParams().getString("sceneId")) && !TextUtils.isEmpty(request.getParams().getString("groupId"));
    }
}
