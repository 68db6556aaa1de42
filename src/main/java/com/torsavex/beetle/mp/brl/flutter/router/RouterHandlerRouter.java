/*
 * Registers a router path whose invokeApi body is empty, so params are ignored and callback is
 * never called.
 */
package com.torsavex.beetle.mp.brl.flutter.router;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.torsavex.beetle.mp.bsal.api.IRouterService;

import java.util.Map;

/**
 * @描述: 跳转页面
 */
@Route(path = "/nativeApi/handlerRouter")
public class RouterHandlerRouter extends IRouterService.APIServiceImpl {

    @Override
    public void invokeApi(String api, String action, Map<String, String> params, IRouterService.APIResult callback) {
    }
}
