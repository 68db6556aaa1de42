/*
 * Forwards a layout change request from the router as a bus event named flutter_web_action.
 */
package com.torsavex.beetle.mp.brl.flutter.router;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.torsavex.awesome.common.base.Common;
import com.torsavex.beetle.mp.bsal.api.ICHDBusService;
import com.torsavex.beetle.mp.bsal.api.IRouterService;
import com.cylavik.im.model.utils.GsonUtil;

import java.util.Map;

@Route(path = "/nativeApi/changeWebViewLayout")
public class RouterChangeWebViewLayout extends IRouterService.APIServiceImpl {

    @Override
    public void invokeApi(String api, String action, Map<String, String> params, IRouterService.APIResult callback) {
        // This writes into the caller's map, so an input of {width:100} is sent as {width:100,
        // action:changeWebViewLayout}. No reply goes to callback.
        params.put("action", "changeWebViewLayout");
        Common.getService(ICHDBusService.class).dispatchEvent("flutter_web_action", GsonUtil.getInstance().toJson(params));
    }
}
