/*
 * Handles the /app/openPageByAbConfig route by opening a page whose URL PageAbService derives from
 * the route params. handleRoute needs a live context and asks appendAbParams for the target URL.
 * When that URL is empty, it falls back to the defaultUrl string in the route bundle. Both values
 * are logged before OpenAPIService opens the result.
 */
package com.torsavex.cylavik.app.shell.router;

import android.content.Context;
import android.os.BaseBundle;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.torsavex.awesome.common.base.Common;
import com.torsavex.cylavik.bls.api.OpenAPIService;
import com.torsavex.cylavik.bls.api.PageAbService;

import java.util.Map;

@Route(path = "/app/openPageByAbConfig")
public class RouterOpenPageByAbConfig extends OpenAPIService.GzApiService {

    /**
     * @param host 路径的host段
     * @param path 一串这样"/app/initFirst"的格式,代表域名的path段
     * @param params 路径上的键值对
     */
    @Override
    public void handleRoute(final String host, final String path, Map<String, String> params) {
        if (contextRef2 == null) return;
        Context context = contextRef2.get();
        if (context == null) return;

        String pre_jump_url =  Common.getService(PageAbService.class).appendAbParams(params);
        Log.e("RouterOpenPageByAbConfig","pre_jump_url:"+pre_jump_url);
        if(TextUtils.isEmpty(pre_jump_url)) {
            // With no bundle or no defaultUrl, the URL stays empty or null and is still passed to
            // openPage.
            BaseBundle bundle = getBundle();
            if (bundle != null) {
                pre_jump_url = bundle.getString("defaultUrl");
            }
            Log.e("RouterOpenPageByAbConfig","jump_defaultUrl:"+pre_jump_url);
        }
        Common.getService(OpenAPIService.class).openPage(context, pre_jump_url);
    }
}
