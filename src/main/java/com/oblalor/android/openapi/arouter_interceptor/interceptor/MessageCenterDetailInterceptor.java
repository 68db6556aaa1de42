/*
 * Decides how a message detail request opens, based on the bundle's group_id. One specific group
 * id with an Activity context opens the IM message center directly and stops the route. Any other
 * non-empty id lets the route proceed, and with no group id the main activity is started on its
 * message tab and the route is stopped.
 */
package com.oblalor.android.openapi.arouter_interceptor.interceptor;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;

import com.oblalor.android.haoche_c.ui.main.MainActivity;
import com.oblalor.android.service.ImService;

import common.utils.KeyboardUtils;

/**
 * 进入消息中心之前
 */
public class MessageCenterDetailInterceptor extends AbCheckInterceptor {

    @Override
    public boolean intercept(Bundle bundle, Context context) {
        String groupId = bundle.getString("group_id");
        // The special id with a context that is not an Activity falls through and is treated like
        // any other non-empty id.
        if (!TextUtils.isEmpty(groupId) && "1000272".equals(groupId) && context instanceof Activity) {
            Activity activity = (Activity) context;
            ImService.getInstance().startIm(activity, "", "message_center", null, "");
            return false;        }

        //没有群组id时跳转到主页的消息tab
        if (!TextUtils.isEmpty(groupId)) {
            return true;
        } else {
            Intent intent = new Intent(context, MainActivity.class);
            // Tab index 3 is passed as extra_target_tab, and the custom animation built with zero
            // resources starts the main activity without enter or exit animations.
            intent.putExtra("extra_target_tab", 3);
            intent.setFlags(
                    Intent.FLAG_ACTIVITY_NEW_TASK
                            | Intent.FLAG_ACTIVITY_CLEAR_TOP
                            | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            ContextCompat.startActivity(context, intent, ActivityOptionsCompat.makeCustomAnimation(context, 0, 0).toBundle());
            return false;
        }
    }
}
