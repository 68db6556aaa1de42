/*
 * Gates live playback. A call in progress, as reported by FloatWindowStatusManager, blocks it with
 * a toast; otherwise scene_id and group_id must both be non-empty.
 */
package com.cylavik.framework.openapi.arouter_interceptor.interceptor;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.torsavex.cylavik.mp.utils.ToastUtil;
import com.oblalor.android.utils.FloatWindowStatusManager;

public class LiveBackInterceptor extends AbCheckInterceptor {

    @Override
    public boolean check(Bundle bundle, Context context)  {
        boolean isAudioCalling = FloatWindowStatusManager.isCalling;
        if(isAudioCalling){
            ToastUtil.showAction("正在通话，请先挂断后再尝试");
            return false;
        }
        // Uses snake_case keys, unlike the sceneId and groupId read by LiveRoomPlayInterceptor.
        return !TextUtils.isEmpty(bundle.getString("scene_id")) && !TextUtils.isEmpty(bundle.getString("group_id"));
    }
}
