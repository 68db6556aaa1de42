/*
 * Answers the visited route the same way, handing the recent keys from RecentBrowseUtils to
 * result.onComplete unchanged, whatever params arrive.
 */
package com.torsavex.cylavik.bl.customer.history.routerservice;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.torsavex.beetle.mp.bsal.api.IRouterService;
import com.torsavex.cylavik.bls.common.RecentBrowseUtils;

import java.util.Map;

@Route(path = "/history/requestVisisted")
public class RouterRequestVisited extends IRouterService.APIServiceImpl {
    @Override
    public void invokeApi(String uri, String action, Map<String, String> params, IRouterService.APIResult result) {
        super.invokeApi(uri, action, params, result);
        result.onComplete(RecentBrowseUtils.getInstance().getRecentKeys());
    }
}
