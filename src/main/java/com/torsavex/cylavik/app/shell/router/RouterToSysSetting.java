/*
 * Handles /setting/toSysSetting by opening this app's details page in system settings and then
 * reporting true.
 */
package com.torsavex.cylavik.app.shell.router;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.torsavex.awesome.common.base.Common;
import com.torsavex.beetle.mp.bsal.api.IRouterService;

import java.util.Map;

/**
 * 系统设置
 */
@Route(path = "/setting/toSysSetting")
public class RouterToSysSetting extends IRouterService.APIServiceImpl {
    @Override
    public void invokeApi(String apiName, String version, Map<String, String> params, IRouterService.APIResult result) {
        super.invokeApi(apiName, version, params, result);
        if (contextRef == null) {
            return;
        }
        Context context = contextRef.get();
        if (context == null) {
            return;
        }

        try {
            Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
            // The package URI comes from the app-wide context, which also starts the activity, so
            // the bound context is only checked for presence.
            Uri uri = Uri.fromParts("package", Common.getInstance().getContext().getPackageName(), null);
            intent.setData(uri);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK); // 非Activity上下文启动需要newTask标记
            Common.getInstance().getContext().startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // result gets true even when starting the settings screen threw, because the exception is
        // only printed.
        result.onComplete(Boolean.TRUE);
    }

}
