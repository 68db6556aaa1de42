/*
 * Base for route handlers that supply a fragment: subclasses assign the protected fragment field,
 * and createFragment returns it unchanged, null if never assigned.
 */
package com.torsavex.cylavik.bl.wares.router;

import androidx.fragment.app.Fragment;

import com.torsavex.cylavik.bls.api.IRouterSubpageProvider;
import com.torsavex.cylavik.bls.api.OpenAPIService;

/**
 * 通过路由创建子页面
 */

public abstract class RouterCreateSubpage extends OpenAPIService.GzApiService implements IRouterSubpageProvider {

    protected Fragment fragment;

    @Override
    public Fragment createFragment() {
        return fragment;
    }
}
