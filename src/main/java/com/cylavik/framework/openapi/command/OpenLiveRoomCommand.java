/*
 * Opens a live room by passing the request params unchanged to the "/liveroom/live/play" route.
 * checkParams requires both sceneId and groupId to be non-empty.
 */
package com.cylavik.framework.openapi.command;

import android.content.Context;
import android.text.TextUtils;

import com.torsavex.cylavik.mp.router.ARouterManager;
import com.torsavex.cylavik.mp.utils.ToastUtil;
import com.oblalor.android.utils.FloatWindowStatusManager;
import com.cylavik.framework.openapi.BaseCommand;

/**
 * 直播间
 */
public class OpenLiveRoomCommand extends BaseCommand {

    @Override
    public void execute(Context context) {
        // While a call is active the user is told to hang up first, and no navigation happens.
        if (FloatWindowStatusManager.isInCall) {
            ToastUtil.showAction("正在通话，请先挂断后再尝试");
            return;
        }
        ARouterManager.navigate("/liveroom/live/play", mOpenApiData.getParams());
    }

    @Override
    public boolean checkParams() {
        return !TextUtils.isEmpty(mOpenApiData.getParams().getString("sceneId")) && !TextUtils.isEmpty(mOpenApiData.getParams().getString("groupId"));
    }
}
