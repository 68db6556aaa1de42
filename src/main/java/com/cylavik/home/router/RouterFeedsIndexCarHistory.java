/*
 * Answers the /home/feedsCarHistory route with the user's recently viewed car IDs. The request is
 * delegated to RequestHelper, and whatever string its callback delivers is passed unchanged to the
 * router result.
 */
package com.cylavik.home.router;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.torsavex.beetle.mp.bsal.api.IRouterService;
import com.cylavik.home.helper.RequestHelper;

import java.util.Map;

@Route(path = "/home/feedsCarHistory")
public class RouterFeedsIndexCarHistory extends IRouterService.APIServiceImpl {
    @Override
    public void invokeApi(String apiName, String interfaceName, Map<String, String> mapParams,
                          IRouterService.APIResult result) {

        // Completion happens asynchronously, whenever the helper fires its callback.
        RequestHelper.fetchRecentViewedCarIds(
                new RequestHelper.UserRecentViewedCarListIdsCallback() {
                    @Override
                    public void onResult(String recentlyViewedCarListNativeData) {
                        result.onComplete(recentlyViewedCarListNativeData);
                    }
                }
        );
    }
}
