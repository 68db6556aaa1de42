/*
 * Turns the /app/replacePageByUrl route into a ContainerPageSwitchEvent for the named container
 * and url, handed to EventBusService; an empty containerId or url does nothing.
 */
package com.torsavex.cylavik.app.shell.router;

import android.text.TextUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.torsavex.beetle.mp.bsl.base.EventBusService;
import com.torsavex.cylavik.bls.api.OpenAPIService;
import com.torsavex.cylavik.bls.common.event.ContainerPageSwitchEvent;

import java.util.Map;

/**
 * 切换页面
 */
@Route(path = "/app/replacePageByUrl")
public class RouterReplacePageByUrl extends OpenAPIService.GzApiService {

    @Override
    public void handleRoute(final String scheme, final String host, final Map<String, String> params) {
        String containerId = params.get("containerId");
        String url = params.get("url");
        if (TextUtils.isEmpty(containerId) || TextUtils.isEmpty(url)) {
            return;
        }
        // Only the text 'true', in any letter case, sets the fallback flag; a missing or other
        // value gives false.
        boolean usePage1 = "true".equalsIgnoreCase(params.get("isFallback"));
        EventBusService.getInstance().register(new ContainerPageSwitchEvent(containerId, url, usePage1));
    }
}
