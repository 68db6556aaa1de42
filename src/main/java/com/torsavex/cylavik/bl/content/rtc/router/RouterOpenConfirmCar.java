/*
 * Handles /live/openConfirmCar by posting a new GetConfirmDialogEvent on the event bus. It does
 * not look up a room screen or read route parameters, so what follows depends on the event's
 * subscribers.
 */
package com.torsavex.cylavik.bl.content.rtc.router;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.torsavex.beetle.mp.bsl.base.EventBusService;
import com.torsavex.cylavik.bls.api.OpenAPIService;
import com.torsavex.cylavik.bls.common.event.GetConfirmDialogEvent;

import java.util.Map;

@Route(path = "/live/openConfirmCar")
public class RouterOpenConfirmCar extends OpenAPIService.GzApiService {
    @Override
    public void handleRoute(String path, String auth, Map<String, String> params) {
        GetConfirmDialogEvent event = new GetConfirmDialogEvent();
        EventBusService.getInstance().post(event);
    }
}
