/*
 * Replies with the image cache size string from AppUtil once a live context is present; the
 * context itself is not passed on.
 */
package com.torsavex.cylavik.app.shell.router;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.torsavex.beetle.mp.bsal.api.IRouterService;
import com.torsavex.cylavik.bls.common.base.utils.AppUtil;

import java.util.Map;

/**
 * 缓存大小
 *
 */
@Route(path = "/setting/cacheSize")
public class RouterCacheSize extends IRouterService.APIServiceImpl {

    @Override
    public void invokeApi(String linkUrl, String action, Map<String, String> params, IRouterService.APIResult result) {
        super.invokeApi(linkUrl, action, params, result);
        // No context reference, or a collected context, ends the call without a reply.
        if (null == this.contextRef)
            return;

        Context context = this.contextRef.get();
        if (null == context)
            return;

        String cacheSize = AppUtil.getImageCacheSize();
        result.onComplete(cacheSize);
    }

}
