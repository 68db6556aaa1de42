/*
 * Redirects message-center detail requests in two cases and lets the rest through. Group id
 * 1000272 opens the IM chat page directly, but only from an Activity context. A missing or empty
 * group id opens MainActivity with extra_target_tab set to 3. Both redirects return false, so the
 * router does not navigate as well.
 */
package com.cylavik.framework.openapi.arouter_interceptor.interceptor;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.core.app.ActivityCompat;
import androidx.core.app.ActivityOptionsCompat;

import com.oblalor.android.haoche_c.ui.main.MainActivity;
import com.oblalor.android.service.ImService;

/**
 * 消息中心页面校验
 */
public class MessageCenterDetailInterceptor extends AbCheckInterceptor {

    @Override
    public boolean check(Bundle bundle, Context context) {
        String groupId = bundle.getString("group_id");
        // With group 1000272 but a non-Activity context, neither branch matches and the method
        // returns true, so normal navigation proceeds.
        if (!TextUtils.isEmpty(groupId)
                && "1000272".equals(groupId)
                && context instanceof Activity) {
            //直接跳转聊天详情页
            ImService.getInstance().startIm(
                    (Activity)context,
                    "",
                    "message_center",
                    null,
                    "");
            return false;
        } else if (TextUtils.isEmpty(groupId)) {
            Intent intent = new Intent(context, MainActivity.class);
            intent.putExtra("extra_target_tab", 3);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                    | Intent.FLAG_ACTIVITY_CLEAR_TOP
                    | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            // makeCustomAnimation with 0 and 0 starts MainActivity with no transition animation.
            ActivityCompat.startActivity(context,
                    intent,
                    ActivityOptionsCompat.makeCustomAnimation(context, 0, 0).toBundle());
            return false;
        }
        return true;
    }
}
