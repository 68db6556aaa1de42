/*
 * Answers the recently-visited route by passing the recent keys from RecentBrowseUtils straight to
 * result.onComplete, ignoring the params.
 */
package com.torsavex.cylavik.bl.customer.history.routerservice;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.torsavex.beetle.mp.bsal.api.IRouterService;
import com.torsavex.cylavik.bls.common.RecentBrowseUtils;

import java.util.Map;

@Route(path = "/history/requestRecentlyVisisted")
public class RouterRequestRecentlyVisited extends IRouterService.APIServiceImpl {
    @Override
    public void invokeApi(String uri, String action, Map<String, String> params, IRouterService.APIResult result) {
        super.invokeApi(uri, action, params, result);
        result.onComplete(RecentBrowseUtils.getInstance().getRecentKeys());
    }
}
