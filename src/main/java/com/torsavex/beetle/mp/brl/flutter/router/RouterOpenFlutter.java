/*
 * Opens the page named by the url param and passes every other param along as string extras.
 */
package com.torsavex.beetle.mp.brl.flutter.router;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.torsavex.awesome.common.base.Common;
import com.torsavex.beetle.mp.bsal.api.IRouterService;

import java.util.Iterator;
import java.util.Map;

@Route(path = "/flutter/openFlutter")
public class RouterOpenFlutter extends IRouterService.APIServiceImpl {
    @Override
    public void invokeApi(String api, String action, Map<String, String> params, IRouterService.APIResult callback) {
        super.invokeApi(api, action, params, callback);
        // The call returns without a reply when there is no context, no params or an empty url.
        if (contextRef == null) return;
        Context context = contextRef.get();
        if (context == null) return;
        if (params == null || params.size() == 0) {
            return;
        }
        String extraUrl = params.get("url");
        if (TextUtils.isEmpty(extraUrl)) return;
        Bundle extras = new Bundle();
        // If a bundle is already held, its url entry is removed and the bundle becomes the extras,
        // so the params are added on top of its existing entries. Without one, extras is a new
        // empty Bundle.
        if (bundle != null) {
            bundle.remove("url");
            extras = bundle;
        } else {
            bundle = new Bundle();
        }
        Iterator<String> iterator = params.keySet().iterator();
        while (iterator.hasNext()) {
            String key = iterator.next();
            // url is skipped because it is the target, not an extra; for example, {url:x, id:5}
            // opens x with extras {id:5}.
            if (!"url".equals(key)) {
                extras.putString(key, params.get(key));
            }
        }
        Common.getService(IRouterService.class).open(context, extraUrl, extras);
    }
}
