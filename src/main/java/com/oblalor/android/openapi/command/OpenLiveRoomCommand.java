/*
 * Opens the live room player route with the request bundle, which must hold non-empty sceneId and
 * groupId.
 */
package com.oblalor.android.openapi.command;

import android.content.Context;
import android.text.TextUtils;

import com.oblalor.android.openapi.BaseCommand;
import com.oblalor.android.utils.FloatWindowStatusManager;
import com.oblalor.android.utils.ToastUtil;
import com.torsavex.cylavik.mp.router.ARouterManager;

public class OpenLiveRoomCommand extends BaseCommand {

    @Override
    public void onExecute(Context context) {
        // While FloatWindowStatusManager reports a floating window, navigation is refused and a
        // toast asks the user to hang up the current call first.
        if (FloatWindowStatusManager.isShowing) {
            ToastUtil.showToast("正在通话，请先挂断后再尝试");
        } else {
            ARouterManager.navigate("/liveroom/live/play", request.getBundle());
        }
    }

    @Override
    public boolean checkParams() {
        return !TextUtils.isEmpty(request.getBundle().getString("sceneId")) && !TextUtils.isEmpty(request.getBundle().getString("groupId"));
    }
}
