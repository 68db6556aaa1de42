/*
 * Base for gated navigation: a caller stores an IBaseRequest with setRequest, then calls route,
 * which fetches the ARouterAPIService provider through ARouter and runs its check on the request.
 * The subclass's onRouteSuccess runs only when that check returns true.
 */
package com.cylavik.framework.openapi.arouter_command;

import android.content.Context;

import com.alibaba.android.arouter.launcher.ARouter;
import com.torsavex.galaxy.common.base.LogHelper;
import com.cylavik.framework.openapi.IBaseRequest;
import com.cylavik.framework.openapi.arouter_interceptor.ARouterAPIService;

/**
 * 调用 ARouter 的基类
 */
public abstract class BaseARouterApi {
    private static final String className = BaseARouterApi.class.getSimpleName();
    public IBaseRequest request;

    public void setRequest(IBaseRequest request) {
        this.request = request;
    }

    public void route(Context context){
        // Without a stored request, routing stops after a debug log.
        if(request == null){
            LogHelper.debug(className,"request is null");
            return;
        }

        //校验通过后才进行路由
        ARouterAPIService service = ARouter.getInstance().navigation(ARouterAPIService.class);
        if(service.check(context,request)){
            this.onRouteSuccess(context);
        }
    }


    //路由跳转API
    public abstract void onRouteSuccess(Context context);
}
