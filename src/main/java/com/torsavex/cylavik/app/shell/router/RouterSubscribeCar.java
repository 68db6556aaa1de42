/*
 * Handles /appshell/subscribeCar by handing a RouterSubscribeEvent, carrying the carid and a
 * subscribe flag, to EventBusService once a context and non-empty params exist.
 */
package com.torsavex.cylavik.app.shell.router;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.beetle.mp.bsl.base.EventBusService;
import com.torsavex.cylavik.bls.api.OpenAPIService;
import com.torsavex.cylavik.bls.common.event.RouterSubscribeEvent;

import java.util.Map;

@Route(path = "/appshell/subscribeCar")
public class RouterSubscribeCar extends OpenAPIService.GzApiService {
    private String carIdKey = "carid";
    private String stateKey = "state";

    @Override
    public void handleRoute(String scheme, String host, Map<String, String> params) {
        if (contextRef2 == null) {
            return;
        }
        if (contextRef2.get() == null) {
            return;
        }
        if (EmptyUtil.isEmptyMap(params)) {
            return;
        }
        String carId = params.get(carIdKey);
        String state = params.get(stateKey);

        // carId is null when carid is absent; state '1' gives true, and any other or missing value
        // gives false.
        EventBusService.getInstance().register(new RouterSubscribeEvent(carId, "1".equals(state)));
    }
}
