/*
 * Answers the /setting/getPermissionConfig API route with the state of one setting, chosen by the
 * key parameter. invokeApi runs the parent's invokeApi, then checks for a live context, non-empty
 * params and a non-empty key. It compares the key against a fixed set of names, and each match
 * completes the listener once with a string: the logout URL or an empty string, or "true"/"false"
 * for the boolean settings. A key matching none of them returns without calling the listener.
 */
package com.torsavex.cylavik.app.shell.router;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.torsavex.awesome.common.base.Common;
import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.beetle.mp.bsal.api.ICopyPasswordService;
import com.torsavex.beetle.mp.bsal.api.IRouterService;
import com.torsavex.beetle.mp.bsl.base.SharePreferenceManager;
import com.torsavex.cylavik.bls.common.base.utils.NotificationUtil;
import com.torsavex.cylavik.bls.common.config.GlobleConfigService;
import com.torsavex.cylavik.bls.common.model.ConfigureModel;

import java.util.Map;

@Route(path = "/setting/getPermissionConfig")
public class RouterGetPermissionConfig extends IRouterService.APIServiceImpl {
    @Override
    public void invokeApi(String host, String path, Map<String, String> params, IRouterService.APIResult listener) {
        super.invokeApi(host, path, params, listener);

        if (contextRef == null) return;
        Context context = contextRef.get();
        if (context == null) return;

        if (params == null || params.size() == 0) {
            return;
        }

        String key = params.get("key");
        if (EmptyUtil.isEmpty(key)) {
            return;
        }

        // A missing config or an empty userLogoutUrl yields an empty string, so this key always
        // completes with a value.
        if ("userLogoutUrl".equals(key)) {
            ConfigureModel config = GlobleConfigService.getInstance().getConfigureModel();
            if (config != null && !TextUtils.isEmpty(config.userLogoutUrl)) {
                listener.onComplete(config.userLogoutUrl);
            } else {
                listener.onComplete("");
            }
            return;
        }

        if ("notification".equals(key)) {
            listener.onComplete(NotificationUtil.areNotificationsEnabled2() ? "true" : "false");
            return;
        }

        // Both preference lookups default to true, so a user who never changed the setting reports
        // "true".
        if ("personal_info".equals(key)) {
            listener.onComplete(SharePreferenceManager.getInstance(Common.getInstance().getContext())
                    .getBoolean("sp_key_user_open_push", true) ? "true" : "false");
            return;
        }
        // 推荐车型
        if ("recommend_car".equals(key)) {
            listener.onComplete(SharePreferenceManager.getInstance(Common.getInstance().getContext())
                    .getBoolean("sp_key_open_user_recommended", true) ? "true" : "false");
            return;
        }
        // Reports the same clipboard permission that RouterCopyGuid and RouterCopyPassword check
        // before touching the clipboard.
        if ("pasteboard".equals(key)) {
            listener.onComplete(Common.getService(ICopyPasswordService.class).hasClipboardPermission() ? "true" : "false");
            return;
        }
    }
}
