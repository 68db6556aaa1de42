/*
 * Route handler that, when the params carry a non-empty "url", builds a React Native fragment for
 * that url through IRNService and stores it for createFragment.
 */
package com.torsavex.cylavik.bl.wares.router;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.torsavex.awesome.common.base.Common;
import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.beetle.mp.bsal.api.IRNService;

import java.util.Map;

@Route(path = "/subpage/createReactNative")
public class RouterCreateRNSubpage extends RouterCreateSubpage {
    @Override
    public void handleRoute(String host, String path, Map<String, String> params) {
        String url = params.get("url");
        // With a missing or empty url nothing is assigned, so createFragment returns whatever
        // fragment held before, null by default.
        if (!EmptyUtil.isEmpty(url)) {
            IRNService rnService = Common.getService(IRNService.class);
            fragment = rnService.createReactFragment("/reactNativeAi/aiPageEnter", url);
        }
    }

}
