/*
 * Blocks opening a live playback while a voice call is active, and shows a toast. Otherwise it
 * passes only when both scene_id and group_id are non-empty; these keys use underscores, unlike
 * the camel-case keys of the live play check.
 */
package com.oblalor.android.openapi.arouter_interceptor.interceptor;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.oblalor.android.utils.FloatWindowStatusManager;
import com.oblalor.android.utils.ToastUtil;

/**
 * 进入直播间前
 */
public class LiveBackInterceptor extends AbCheckInterceptor {

    @Override
    public boolean intercept(Bundle bundle, Context context) {
        if (FloatWindowStatusManager.isCalling) {
            // 语音通话中
            ToastUtil.showToast("正在通话，请先挂断后再尝试");
            return false;
        }

        // 回播场景id和群组id
        return !TextUtils.isEmpty(bundle.getString("scene_id")) && !TextUtils.isEmpty(bundle.getString("group_id"));

    }
}
