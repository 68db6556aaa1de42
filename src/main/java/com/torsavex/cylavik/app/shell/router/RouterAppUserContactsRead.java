/*
 * Replies "1" or "0" from GlobalService.isDebugEnabled, the same flag the userContactsWrite route
 * sets, so the two routes read and write one shared state.
 */
package com.torsavex.cylavik.app.shell.router;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.torsavex.awesome.common.base.Common;
import com.torsavex.beetle.mp.bsal.api.IRouterService;
import com.torsavex.cylavik.bls.api.GlobalService;

import java.util.Map;

/**
 * 获取用户通讯录开关状态
 *
 */
@Route(path = "/app/userContactsRead")
public class RouterAppUserContactsRead extends IRouterService.APIServiceImpl {
    @Override
    public void invokeApi(String linkUrl, String action, Map<String, String> params, IRouterService.APIResult result) {
        super.invokeApi(linkUrl, action, params, result);

        String contactsJson;
        contactsJson = Common.getService(GlobalService.class).isDebugEnabled() ? "1" : "0";
        result.onComplete(contactsJson);
    }
}
