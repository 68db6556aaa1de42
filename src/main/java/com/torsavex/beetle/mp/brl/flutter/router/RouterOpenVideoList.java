/*
 * Opens the local video list by routing to the api path this handler was called with, passing no
 * extras.
 */
package com.torsavex.beetle.mp.brl.flutter.router;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.torsavex.awesome.common.base.Common;
import com.torsavex.beetle.mp.bsal.api.IRouterService;

import java.util.Map;

/**
 * @描述:  本地视频列表页
 */

@Route(path = "/video/videoList")
public class RouterOpenVideoList extends IRouterService.APIServiceImpl {

    @Override
    public void invokeApi(String api, String action, Map<String, String> params, IRouterService.APIResult callback) {
        super.invokeApi(api, action, params, callback);
        // The call returns without a reply when there is no context to open from.
        if (contextRef == null) return;
        Context context = contextRef.get();
        if (context == null) return;
        Common.getService(IRouterService.class).open(context, api, null);
    }
}
