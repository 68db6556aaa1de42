/*
 * Check interceptor for the "/search/index" route. While SearchService reports search as enabled,
 * it opens the carSearch scheme with the same bundle and returns false. It returns true when
 * search is disabled or when opening that scheme throws.
 */
package com.torsavex.cylavik.bl.wares.search.interceptor;

import android.content.Context;
import android.os.Bundle;

import com.torsavex.awesome.autoregister.annotation.AutoRegister;
import com.torsavex.awesome.autoregister.annotation.Target;
import com.torsavex.awesome.common.base.Common;
import com.torsavex.beetle.mp.bsal.api.IRouterService;
import com.torsavex.cylavik.bls.api.OpenAPIService;
import com.torsavex.cylavik.bls.api.SearchService;

/**
 * 搜索路由拦截，启用时改为跳转 carSearch 页面
 */
@AutoRegister
@Target
public class SearchInterceptor implements IRouterService.BaseCheckInterceptor {
    @Override
    public boolean check(String uri, Bundle bundle, Context context) {
        if (Common.getService(SearchService.class).isSearchEnabled()) {
            try {
                Common.getService(OpenAPIService.class).openScheme(context,
                        "cylavik://router/search/carSearch", bundle);
                // False is returned only after openScheme has completed without an exception.
                return false;
            } catch (Exception e) {
                e.printStackTrace();
                // A failed redirect returns the same true as the disabled case.
                return true;
            }
        }
        return true;
    }

    @Override
    public String getName() {
        // The route path this interceptor reports as its name.
        return "/search/index";
    }

}
