/*
 * Base for routed tab subpages: subclasses assign fragment while handling a route, and
 * createFragment hands it out, returning null if no route has set it yet.
 */
package com.cylavik.home.router;

import androidx.fragment.app.Fragment;

import com.torsavex.cylavik.bls.api.IRouterSubpageProvider;
import com.torsavex.cylavik.bls.api.OpenAPIService;

/**
 * 对于需要反射生成的fragment，需要extends OpenAPIService.GzApiService implements IRouterSubpageProvider
 */
public abstract class RouterCreateTabSubpage extends OpenAPIService.GzApiService implements IRouterSubpageProvider {
    protected Fragment fragment;

    @Override
    public Fragment createFragment() {
        return fragment;
    }
}
