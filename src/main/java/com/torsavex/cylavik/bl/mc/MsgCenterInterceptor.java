/*
 * Route check for the path "/message/index/detail". It reads group_id from the route's Bundle,
 * then either does a jump of its own and returns false, or returns true so that routing goes on.
 */
package com.torsavex.cylavik.bl.mc;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.torsavex.awesome.common.base.Common;
import com.torsavex.beetle.mp.bsal.api.IRouterService;
import com.torsavex.cylavik.bl.customer.communicate.im.router.RouterMessageCenterService;
import com.torsavex.cylavik.bls.api.ImService;

/**
 * 消息中心详情页校验: the customer-service group opens its chat directly, and no group at all
 * opens the message tab of the main page; any other group goes on to the detail page.
 */
public class MsgCenterInterceptor implements IRouterService.BaseCheckInterceptor {

    @Override
    public String getName() {
        return "/message/index/detail";
    }

    @Override
    public boolean check(String host, Bundle params, Context context) {
        // A null Bundle counts as no group, so it lands in the empty-group branch below.
        String groupId = params == null ? null : params.getString("group_id");
        // The customer-service jump needs an Activity. With any other Context this branch is
        // skipped, and since the id is non-empty, check returns true.
        if (RouterMessageCenterService.GROUP_CUSTOM_SERVICE.equals(groupId) && context instanceof Activity) {
            Common.getService(ImService.class).openImConsult((Activity) context, "", "message_center");
            return false;
        }
        if (TextUtils.isEmpty(groupId)) {
            // Opens tab 3 of the main page. FLAG_ACTIVITY_NEW_TASK lets the start work from a
            // non-Activity context, and withTransition(0, 0) turns off the animation.
            ARouter.getInstance()
                    .build("/main/index")
                    .withInt("extra_target_tab", 3)
                    .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP
                            | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS)
                    .withTransition(0, 0)
                    .navigation();
            return false;
        }
        return true;
    }
}
