/*
 * Replies "1" when GlobalCache reports a first launch and "0" otherwise; unlike the context-based
 * routes, it needs no context before replying.
 */
package com.torsavex.cylavik.app.shell.router;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.torsavex.beetle.mp.bsal.api.IRouterService;
import com.torsavex.cylavik.bls.common.GlobalCache;

import java.util.Map;

/**
 * 是否首次进入App
 *
 */
@Route(path = "/app/isFirstLaunch")
public class RouterAppFirstLaunch extends IRouterService.APIServiceImpl {
    @Override
    public void invokeApi(String linkUrl, String action, Map<String, String> params, IRouterService.APIResult result) {
        super.invokeApi(linkUrl, action, params, result);
        String ret = GlobalCache.isFirstLaunch() ? "1" : "0";
        result.onComplete(ret);
    }
}
