/*
 * Reports network availability to a router caller as "1" when a network is available and as an
 * empty string otherwise.
 */
package com.torsavex.cylavik.app.shell.router;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.torsavex.awesome.utils.network.NetworkUtil;
import com.torsavex.beetle.mp.bsal.api.IRouterService;

import java.util.Map;

/**
 * App是否有联网
 *
 */
@Route(path = "/app/netConnected")
public class RouterAppNetConnected extends IRouterService.APIServiceImpl {

    @Override
    public void invokeApi(String linkUrl, String action, Map<String, String> params, IRouterService.APIResult result) {
        super.invokeApi(linkUrl, action, params, result);
        // The context is only checked, not used; if it is gone no reply is sent at all, which is
        // distinct from the empty-string answer.
        if (null == this.contextRef)
            return;

        Context context = contextRef.get();
        if (null == context)
            return;

        String ret = NetworkUtil.isNetworkAvailable() ? "1" : "";
        result.onComplete(ret);
    }

}
