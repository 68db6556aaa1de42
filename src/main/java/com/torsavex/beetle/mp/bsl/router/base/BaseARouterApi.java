/*
 * Base for routing a prepared IBaseRequest: the caller sets the request, then calls route, which
 * fetches the ARouterAPIService implementation through ARouter and lets the subclass's
 * handleRequest run only when that service accepts the request.
 */
package com.torsavex.beetle.mp.bsl.router.base;

import android.content.Context;

import com.alibaba.android.arouter.launcher.ARouter;
import com.torsavex.awesome.utils.log.LogHelper;
import com.torsavex.beetle.mp.bsal.api.ARouterAPIService;

/**
 * base router OpenApp/OpenURL
 *
 */
public abstract class BaseARouterApi {
    private static final String TAG = "BaseARouterApi";

    /**
     * base request
     */
    public ARouterAPIService.IBaseRequest baseRequest;

    /**
     * route
     *
     * @param context context
     */
    public void route(Context context) {
        // With no request set there is nothing to check or open, so routing stops after a debug
        // log.
        if (baseRequest == null) {
            LogHelper.debug(TAG, "request is null");
            return;
        }

        if (ARouter.getInstance().navigation(ARouterAPIService.class).handleRequest(context, baseRequest)) {
            handleRequest(context);
        }
    }

    /**
     * setBaseRequest
     *
     * @param baseRequest base request
     */
    public void setBaseRequest(ARouterAPIService.IBaseRequest baseRequest) {
        this.baseRequest = baseRequest;
    }

    /**
     * handleRequest
     *
     * @param context context
     */
    public abstract void handleRequest(Context context);

}
