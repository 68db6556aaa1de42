/*
 * Starts a manual app update check for a router call, replying with an empty string at once rather
 * than after the check. The volatile updating flag stops a second call from starting another check
 * while one is running. Both callbacks clear the flag.
 */
package com.torsavex.cylavik.app.shell.router;

import android.content.Context;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.torsavex.awesome.common.base.Callback;
import com.torsavex.awesome.common.base.Common;
import com.torsavex.beetle.mp.bsal.api.IAppUpdateService;
import com.torsavex.beetle.mp.bsal.api.IRouterService;
import com.torsavex.beetle.mp.bsl.utils.ToastUtil;

import java.util.Map;

/**
 * 检查App版本升级
 *
 */
@Route(path = "/app/checkVersion")
public class RouterCheckVersion extends IRouterService.APIServiceImpl {

    private volatile boolean updating = false;

    @Override
    public void invokeApi(String linkUrl, String action, Map<String, String> params, IRouterService.APIResult result) {
        super.invokeApi(linkUrl, action, params, result);
        if (null == this.contextRef)
            return;

        Context context = this.contextRef.get();
        if (null == context)
            return;

        // The reply comes before the check, so the caller learns nothing of its outcome.
        result.onComplete("");

        // A call arriving while a check runs still gets its empty reply but starts nothing.
        if (updating) {
            return;
        }
        updating = true;
        // The current activity from Common, not the route's context, is handed to the check, with
        // the "manual", false and true options passed as they stand.
        Common.getService(IAppUpdateService.class).checkUpdateWithOptions(Common.getInstance().getCurrentActivity(), "manual", false, true, new Callback<String, IAppUpdateService.UpdateInfo>() {
            @Override
            public void onError(String errMsg, int httpStatus, @NonNull String requestUrl) {
                // Any error, whatever errMsg or httpStatus, shows the toast saying the app is up
                // to date.
                ToastUtil.showSuccess("当前已是最新版本");
                updating = false;
            }

            @Override
            public void onSuccess(String s, IAppUpdateService.UpdateInfo updateInfo) {
                updating = false;
            }
        });
    }
}
