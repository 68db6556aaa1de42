/*
 * Answers the most-visited route with a JSON list of at most maxResultCount (10) entries built
 * from all stored browse records. When the storage load calls back, buildResultModels merges the
 * records by clueId and sorts them. The JSON is then passed to result.onComplete.
 */
package com.torsavex.cylavik.bl.customer.history.routerservice;

import android.text.TextUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.torsavex.awesome.common.base.Common;
import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.beetle.mp.bsal.api.IRouterService;
import com.torsavex.beetle.mp.bsl.utils.JsonUtil;
import com.torsavex.cylavik.bls.api.BrowseService;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Route(path = "/history/requestMostVisisted")
public class RouterHistoryRequestTime extends IRouterService.APIServiceImpl {
    private static int maxResultCount = 10;

    @Override
    public void invokeApi(String uri, String action, Map<String, String> params, final IRouterService.APIResult result) {
        super.invokeApi(uri, action, params, result);
        Common.getService(BrowseService.class).getAllBrowseCarsFromStorage(new BrowseService.AllBrowseCarsListener() {
            @Override
            public void onAllBrowseCarsLoaded(List<BrowseService.StorageCarModel> storageCars) {
                String resultString = JsonUtil.toJson(buildResultModels(storageCars));
                result.onComplete(resultString);
            }
        });
    }

    /**
     * Null or empty input gives an empty list. Records that are null or lack a clueId are skipped.
     */
    private List<ResultModel> buildResultModels(List<BrowseService.StorageCarModel> storageCars) {
        List<ResultModel> results = new ArrayList<>();
        if (EmptyUtil.isEmpty(storageCars)) {
            return results;
        }
        Map<String, BrowseService.StorageCarModel> items = new HashMap<>();
        for (BrowseService.StorageCarModel storageCar : storageCars) {
            if (null == storageCar || TextUtils.isEmpty(storageCar.clueId)) {
                continue;
            }
            // A repeated clueId adds its visitedCount to the first entry stored for that id.
            // Example: A with 2, B with 5, A with 4 gives A 6 and B 5.
            if (items.containsKey(storageCar.clueId)) {
                BrowseService.StorageCarModel targetItem = items.get(storageCar.clueId);
                targetItem.visitedCount += storageCar.visitedCount;
                continue;
            }
            items.put(storageCar.clueId, new BrowseService.StorageCarModel(storageCar));
        }
        List<BrowseService.StorageCarModel> targetItems = new ArrayList<>(items.values());
        Collections.sort(targetItems, new Comparator<BrowseService.StorageCarModel>() {
            @Override
            public int compare(BrowseService.StorageCarModel o1, BrowseService.StorageCarModel o2) {
                // Higher visit count comes first, and on a tie the larger tsInSecond comes first.
                // For A 6 and B 5 the order is A, then B.
                int compareCount = Integer.compare(o2.visitedCount, o1.visitedCount);
                if (compareCount != 0) {
                    return compareCount;
                }
                return Long.compare(o2.tsInSecond, o1.tsInSecond);
            }
        });
        int count = 0;
        for (BrowseService.StorageCarModel targetItem : targetItems) {
            if (TextUtils.isEmpty(targetItem.clueId)) {
                continue;
            }
            ResultModel resultModel = new ResultModel();
            resultModel.clueId = targetItem.clueId;
            resultModel.visitedCount = targetItem.visitedCount;
            results.add(resultModel);
            count++;
            // Stops once maxResultCount entries have been added, so only the top of the sorted
            // list is returned.
            if (count >= maxResultCount) {
                break;
            }
        }
        return results;
    }

    public static class ResultModel implements Serializable {
        public String clueId;
        public int visitedCount;
    }
}
