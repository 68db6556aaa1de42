/*
 * Replies to a router call with the app version name from DeviceInfoManager, without any build
 * number.
 */
package com.torsavex.cylavik.app.shell.router;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.torsavex.awesome.deviceinfo.DeviceInfoManager;
import com.torsavex.beetle.mp.bsal.api.IRouterService;

import java.util.Map;

/**
 * 获取App的版本号
 *
 */
@Route(path = "/app/version")
public class RouterAppVersion extends IRouterService.APIServiceImpl {

    @Override
    public void invokeApi(String linkUrl, String action, Map<String, String> params, IRouterService.APIResult result) {
        super.invokeApi(linkUrl, action, params, result);
        // If the context reference is missing or its context has been collected, the call returns
        // with no reply.
        if (null == this.contextRef)
            return;

        Context context = this.contextRef.get();
        if (null == context)
            return;

        String version = DeviceInfoManager.getInstance().getVersionName();
        result.onComplete(version);
    }

}
