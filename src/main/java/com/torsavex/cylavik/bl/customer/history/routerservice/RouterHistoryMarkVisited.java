/*
 * Handles the mark-visited route. After the base call it needs a live context, a non-empty params
 * map and a non-empty carId, and it returns quietly if any is missing. It then marks that car as
 * browsed and saves the recent-browse state on a background thread.
 */
package com.torsavex.cylavik.bl.customer.history.routerservice;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.torsavex.awesome.common.base.ThreadManager;
import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.beetle.mp.bsal.api.IRouterService;
import com.torsavex.cylavik.bls.common.RecentBrowseUtils;

import java.util.Map;

@Route(path = "/history/markVisisted")
public class RouterHistoryMarkVisited extends IRouterService.APIServiceImpl {
    @Override
    public void invokeApi(String uri, String action, Map<String, String> params, IRouterService.APIResult result) {
        super.invokeApi(uri, action, params, result);

        Context context = contextRef == null ? null : contextRef.get();
        if (null == context) {
            return;
        }
        if (params == null || params.size() == 0) {
            return;
        }
        String necessaryParam = params.get("carId");
        if (EmptyUtil.isEmpty(necessaryParam)) {
            return;
        }
        // 标记为浏览过
        RecentBrowseUtils.getInstance().markBrowsed(necessaryParam);
        // Delay 0 posts the save to the background at once. markBrowsed runs first, so the saved
        // state includes this car.
        ThreadManager.postOnBackgroundDelayed(() -> clearRecentBrowse(), 0);
    }

    private static void clearRecentBrowse() {
        RecentBrowseUtils.getInstance().saveToStorage();
    }
}
