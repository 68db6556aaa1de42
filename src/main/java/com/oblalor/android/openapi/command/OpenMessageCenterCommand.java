/*
 * Routes a message-center request by group_id. A missing or empty id opens MainActivity on tab
 * index 3 without animation, one fixed id starts the IM service, and any other id navigates to the
 * message detail route with the id and title.
 */
package com.oblalor.android.openapi.command;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.ActivityOptionsCompat;
import android.text.TextUtils;

import com.oblalor.android.haoche_c.ui.main.MainActivity;
import com.oblalor.android.openapi.BaseCommand;
import com.oblalor.android.service.ImService;
import com.torsavex.cylavik.mp.router.ARouterManager;

import common.utils.KeyboardUtils;

/**
 * 打开消息中心
 */
public class OpenMessageCenterCommand extends BaseCommand {

    @Override
    public void onExecute(Context context) {
        String groupId = request.getBundle().getString("group_id");
        String groupTitle = request.getBundle().getString("group_title");

        if (!TextUtils.isEmpty(groupId)) {
            // The IM entry needs an Activity context; with any other context this branch does
            // nothing.
            if("1000272".equals(groupId)) {
                if (context instanceof Activity) {
                    ImService.getInstance().startIm((Activity) context, "", "message_center", null, "");
                }
            } else {
                // Keys are renamed from group_id and group_title to groupId and groupTitle for the
                // route.
                Bundle params = new Bundle();
                params.putString("groupId", groupId);
                params.putString("groupTitle", groupTitle);
                ARouterManager.navigate("/message/index/detail", params);
            }
        } else {
            Intent intent = new Intent(context, MainActivity.class);
            // Index 3 is the same index OpenMainTabCommand produces for request tab 6.
            intent.putExtra("extra_target_tab", 3);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            ActivityCompat.startActivity(context, intent, ActivityOptionsCompat.makeCustomAnimation(context, 0, 0).toBundle());
        }
    }

    @Override
    public boolean checkParams() {
        return true;
    }
}
