/*
 * Handles the open-message-center route, where the group_id parameter picks the action. The
 * customer-service group opens an IM consult through ImService, but only when the held context is
 * an Activity. The order-notification group and other non-empty ids do nothing here. A missing or
 * empty group_id opens the app's main screen on a chosen tab instead.
 */
package com.torsavex.cylavik.bl.customer.communicate.im.router;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.torsavex.awesome.common.base.Common;
import com.torsavex.beetle.mp.bsal.api.IRouterService;
import com.torsavex.cylavik.bls.api.ImService;

import java.util.Map;

/**
 * IM:打开消息中心
 */
@Route(path = "/im/openMessageCenter")
public class RouterMessageCenterService extends IRouterService.APIServiceImpl {

    /**
     * 客服服务群
     */
    public static final String GROUP_CUSTOM_SERVICE = "1000272";

    /**
     * 订单与通知群
     */
    public static final String GROUP_ORDER_NOTIFICATION = "1000196";

    @Override
    public void invokeApi(String src, String apiName, Map<String, String> params, IRouterService.APIResult callback) {
        super.invokeApi(src, apiName, params, callback);
        // groupId starts as "", so a null params map takes the same branch as a missing group_id
        // and opens the main screen.
        String groupId = "";
        if (params != null) {
            groupId = params.get("group_id");
        }
        if (!TextUtils.isEmpty(groupId)) {
            if (GROUP_CUSTOM_SERVICE.equals(groupId)) {
                // openImConsult needs an Activity, so a context of any other kind skips the
                // consult without notice.
                if (contextRef.get() instanceof Activity) {
                    Common.getService(ImService.class)
                            .openImConsult((Activity) contextRef.get(), "", "message_center");
                }
            } else if (GROUP_ORDER_NOTIFICATION.equals(groupId)) {
                //订单通知
            }
        } else {
            //打开app后进入消息中心tab
            ARouter.getInstance()
                    .build("/main/index")
                    .withInt("extra_target_tab", 3)
                    .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP
                            | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS)
                    .withTransition(0, 0) //关闭转场动画
                    .navigation();
        }
    }
}
