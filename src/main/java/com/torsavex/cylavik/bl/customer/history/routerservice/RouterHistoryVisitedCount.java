/*
 * Answers the footprint-count route with JSON holding a single count key. Its value is the number
 * of stored browse records, or 0 when the list is null or empty.
 */
package com.torsavex.cylavik.bl.customer.history.routerservice;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.torsavex.awesome.common.base.Common;
import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.beetle.mp.bsal.api.IRouterService;
import com.torsavex.beetle.mp.bsl.utils.JsonUtil;
import com.torsavex.cylavik.bls.api.BrowseService;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Route(path = "/history/footprintCount")
public class RouterHistoryVisitedCount extends IRouterService.APIServiceImpl {
    @Override
    public void invokeApi(String uri, String action, Map<String, String> params, final IRouterService.APIResult result) {
        super.invokeApi(uri, action, params, result);
        // The result is sent only from inside the load callback.
        Common.getService(BrowseService.class).getAllBrowseCarsFromStorage(new BrowseService.AllBrowseCarsListener() {
            @Override
            public void onAllBrowseCarsLoaded(List<BrowseService.StorageCarModel> storageCars) {
                // Every record counts, including repeats of one car: three records for the same
                // clueId give a count of 3.
                int count = !EmptyUtil.isEmpty(storageCars) ? storageCars.size() : 0;
                Map<String, Integer> nativeResult = new HashMap<>();
                nativeResult.put("count", count);
                String resultString = JsonUtil.toJson(nativeResult);
                result.onComplete(resultString);
            }
        });
    }
}
