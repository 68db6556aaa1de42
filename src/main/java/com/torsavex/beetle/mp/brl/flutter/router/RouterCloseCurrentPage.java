/*
 * Closes the activity that ActivityHelper reports as the top one. params and callback are ignored,
 * and no reply is sent.
 */
package com.torsavex.beetle.mp.brl.flutter.router;

import android.app.Activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.torsavex.beetle.mp.bsal.api.IRouterService;
import com.torsavex.beetle.mp.bsl.base.ActivityHelper;

import java.util.Map;

/**
 * @描述:  关闭当前页面
 */
@Route(path = "/page/closeCurrent")
public class RouterCloseCurrentPage extends IRouterService.APIServiceImpl {

    @Override
    public void invokeApi(String api, String action, Map<String, String> params, IRouterService.APIResult callback) {
        Activity activity = ActivityHelper.getInstance().getTopActivity();
        // When no top activity is tracked, the call does nothing.
        if(activity != null) {
            activity.finish();
        }
    }
}
