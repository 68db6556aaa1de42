/*
 * Answers /home/getMiddleAdBrowseFirstTimes with the times record held by the shared
 * MiddleAdBrowseVisibleHelper instance, the same instance the set route saves to. All parameters
 * are ignored.
 */
package com.cylavik.home.router;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.torsavex.beetle.mp.bsal.api.IRouterService;
import com.cylavik.home.helper.MiddleAdBrowseVisibleHelper;

import java.util.Map;

/**
 * 获取中屏广告首次可见时间
 */
@Route(path = "/home/getMiddleAdBrowseFirstTimes")
public class RouterGetMiddleAdBrowseFirstTimes extends IRouterService.APIServiceImpl {
    @Override
    public void invokeApi(String apiName, String interfaceName, Map<String, String> mapParams,
                          IRouterService.APIResult result) {
        result.onComplete(MiddleAdBrowseVisibleHelper.Companion.getInstance().getTimesRecord());
    }
}
