/*
 * Builds a CloseFlutterPageEvent for the live watch route and passes it to
 * EventBusService.register. params are ignored and callback is never called.
 */
package com.torsavex.beetle.mp.brl.flutter.router;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.torsavex.beetle.mp.brl.flutter.event.CloseFlutterPageEvent;
import com.torsavex.beetle.mp.bsal.api.IRouterService;
import com.torsavex.beetle.mp.bsl.base.EventBusService;

import java.util.Map;

/**
 * @描述:  关闭直播间页面
 */
@Route(path = "/page/closeLivePage")
public class RouterCloseLivePage extends IRouterService.APIServiceImpl {

    @Override
    public void invokeApi(String api, String action, Map<String, String> params, IRouterService.APIResult callback) {
        EventBusService.getInstance().register(new CloseFlutterPageEvent("cylavik://router/live/watch"));
    }
}
