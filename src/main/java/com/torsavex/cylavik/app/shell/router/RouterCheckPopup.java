/*
 * Passes the popScene and pageKey parameters to CityService.saveCityChoice, together with whether
 * GlobalCache's version status is "1". No reply is sent to the caller.
 */
package com.torsavex.cylavik.app.shell.router;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.torsavex.awesome.common.base.Common;
import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.cylavik.bls.api.CityService;
import com.torsavex.cylavik.bls.api.OpenAPIService;
import com.torsavex.cylavik.bls.common.GlobalCache;

import java.util.Map;

/**
 * 检查弹窗逻辑
 */
@Route(path = "/appshell/checkPopup")
public class RouterCheckPopup extends OpenAPIService.GzApiService {

    /**
     * These fields hold the names of the keys read from params, not the values.
     */
    private String sceneKey = "popScene";
    private String pageKey = "pageKey";

    @Override
    public void handleRoute(String url, String action, Map<String, String> params) {
        if (this.contextRef2 == null) {
            return;
        }
        final Context context = contextRef2.get();
        if (context == null) {
            return;
        }

        // Empty params end the call; a present map lacking a key passes null for that value.
        if (EmptyUtil.isEmpty(params)) {
            return;
        }

        String popScene = params.get(sceneKey);
        // The local pageKey shadows the field, so this.pageKey is needed to read the key name.
        String pageKey = params.get(this.pageKey);

        Common.getService(CityService.class).saveCityChoice(popScene, pageKey, "1".equals(GlobalCache.getVersionStatus()));
    }
}
