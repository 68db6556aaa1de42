/*
 * Sets the GlobalService debug flag from an enable value and echoes that value back to the caller.
 */
package com.torsavex.cylavik.app.shell.router;

import android.text.TextUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.torsavex.awesome.common.base.Common;
import com.torsavex.beetle.mp.bsal.api.IRouterService;
import com.torsavex.cylavik.bls.api.GlobalService;

import java.util.Map;

/**
 * 设置用户通讯录开关状态
 *
 */
@Route(path = "/app/userContactsWrite")
public class RouterAppUserContactsWrite extends IRouterService.APIServiceImpl {
    @Override
    public void invokeApi(String linkUrl, String action, Map<String, String> params, IRouterService.APIResult result) {
        super.invokeApi(linkUrl, action, params, result);

        String ret;

        // The value comes from params when any are present, otherwise from the bundle's "enable"
        // string; with neither params nor a bundle, no reply is sent.
        if (null == params || 0 == params.size()) {
            if (null == getBundle())
                return;

            ret = getBundle().getString("enable");
        } else {
            ret = params.get("enable");
        }

        // An empty value replies "" and leaves the flag unchanged.
        if (TextUtils.isEmpty(ret)) {
            result.onComplete("");
            return;
        }

        // Only "1" enables; any other non-empty value, such as "0" or "true", disables, and the
        // raw value is still echoed.
        boolean enable = "1".equals(ret);
        Common.getService(GlobalService.class).setDebugEnabled(enable);

        result.onComplete(ret);
    }
}
