/*
 * Gatekeeper that ARouter returns for the ARouterAPIService interface: it looks up a check
 * interceptor in ARouterInterceptorConfig.interceptorMap by the request's action and returns that
 * interceptor's verdict on the url, the params Bundle and the context. A null request is rejected.
 */
package com.torsavex.beetle.mp.bsl.router.interceptor;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.torsavex.awesome.common.base.LogHelper;
import com.torsavex.beetle.mp.bsal.api.ARouterAPIService;
import com.torsavex.beetle.mp.bsal.api.IRouterService;

/**
 * url跳转对外接口
 *
 */
@Route(path = "/mp_bsl_router/check")
public class ARouterAPIServiceImpl implements ARouterAPIService {

    private static final String TAG = ARouterAPIService.class.getSimpleName();

    @Override
    public void init(Context context) {
        LogHelper.i(TAG + " init");
    }

    @Override
    public boolean handleRequest(Context context, IBaseRequest baseRequest) {
        if (baseRequest == null) {
            return false;
        }
        LogHelper.i(TAG + " interceptor map size: " + ARouterInterceptorConfig.interceptorMap.size());
        // 根据 Action做校验
        IRouterService.BaseCheckInterceptor checkInterceptor = ARouterInterceptorConfig.interceptorMap.get(baseRequest.getAction());
        // An action with no registered interceptor needs no check and is let through.
        if (checkInterceptor != null) {
            boolean isCheckPass = checkInterceptor.check(baseRequest.getUrl(), baseRequest.getParams(), context);
            LogHelper.i(TAG + " 检验结果:" + isCheckPass);
            return isCheckPass;
        }
        LogHelper.i(TAG + " 不需要校验");
        return true;
    }
}
