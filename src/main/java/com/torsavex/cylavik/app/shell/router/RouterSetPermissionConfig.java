/*
 * Handles the /setting/setPermissionConfig API: it maps key to one privacy switch, stores the flag
 * given by enable, and reports it back through result as 'true' or 'false'. personal_info and
 * recommend_car are written through SharePreferenceManager, while pasteboard goes to
 * ICopyPasswordService.
 */
package com.torsavex.cylavik.app.shell.router;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.torsavex.awesome.common.base.Common;
import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.beetle.mp.bsal.api.ICopyPasswordService;
import com.torsavex.beetle.mp.bsal.api.IRouterService;
import com.torsavex.beetle.mp.bsl.base.SharePreferenceManager;

import java.util.Map;

/**
 * App将用户设置的隐私权限同步给bls
 */
@Route(path = "/setting/setPermissionConfig")
public class RouterSetPermissionConfig extends IRouterService.APIServiceImpl {
    @Override
    public void invokeApi(String apiName, String version, Map<String, String> params, IRouterService.APIResult result) {
        // The base class runs first; after it, a missing context, empty params or empty key ends
        // the call without ever calling result.
        super.invokeApi(apiName, version, params, result);
        if (contextRef == null) {
            return;
        }
        Context context = contextRef.get();
        if (context == null) {
            return;
        }

        if (params == null || params.size() == 0) {
            return;
        }

        String key = params.get("key");
        String enable = params.get("enable");
        if (EmptyUtil.isEmpty(key)) {
            return;
        }

        // Only '1' turns the switch on; '0', null or any other text turns it off.
        boolean isOpen = "1".equals(enable);
        String resultValue;
        // A key that matches none of the three branches stores nothing and never calls
        // result.onComplete.
        if ("personal_info".equals(key)) {
            // 信息推送
            SharePreferenceManager.getInstance(Common.getInstance().getContext()).putBoolean3("sp_key_user_open_push", isOpen);
            resultValue = isOpen ? "true" : "false";
            result.onComplete(resultValue);
        } else if ("recommend_car".equals(key)) {
            // 推荐车源
            SharePreferenceManager.getInstance(Common.getInstance().getContext()).putBoolean3("sp_key_open_user_recommended", isOpen);
            resultValue = isOpen ? "true" : "false";
            result.onComplete(resultValue);
        } else if ("pasteboard".equals(key)) {
            // 复制检测
            Common.getService(ICopyPasswordService.class).setClipboardEnabled(isOpen);
            resultValue = isOpen ? "true" : "false";
            result.onComplete(resultValue);
        }
    }
}
