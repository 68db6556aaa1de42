/*
 * Handles the /appshell/invitePushPopup API route by showing the invite-to-enable-notifications
 * popup from NotifyPermissionInstance. After the parent's invokeApi and a live-context check,
 * non-empty params are read and the popup is shown on the current foreground Activity, not on the
 * route context.
 */
package com.torsavex.cylavik.app.shell.router;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.torsavex.awesome.common.base.Common;
import com.torsavex.beetle.mp.bsal.api.IRouterService;
import com.torsavex.cylavik.bls.common.NotifyPermissionInstance;

import java.util.Map;

/**
 * 邀请用户打开通知
 */
@Route(path = "/appshell/invitePushPopup")
public class RouterInvitePushPopup extends IRouterService.APIServiceImpl {

    /**
     * @param host 路径的host段
     * @param path 一串这样"/app/initFirst"的格式,代表域名的path段
     * @param params 路径上的键值对
     * @param listener 给route层返回结果使用
     */
    @Override
    public void invokeApi(String host, String path, Map<String, String> params, IRouterService.APIResult listener) {
        super.invokeApi(host, path, params, listener);

        if (contextRef == null) return;
        Context context = contextRef.get();
        if (context == null) return;

        if (params != null && !params.isEmpty()) {
            String type = params.get("page");
            // The scene parameter is passed as the popup's title and page as its type; either may
            // be null.
            String title = params.get("scene");
            NotifyPermissionInstance.getInstance().showInvitePopup(Common.getInstance().getCurrentActivity(), title ,type);
        }
    }
}
