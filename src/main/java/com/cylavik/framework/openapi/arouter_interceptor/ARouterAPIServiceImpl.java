/*
 * Implements the check behind BaseARouterApi.route. The request's action is looked up in
 * ARouterInterceptorConfig's static map, and a registered interceptor decides using the request's
 * bundle and context. Actions without an interceptor pass by default, and a null request is
 * rejected.
 */
package com.cylavik.framework.openapi.arouter_interceptor;

import android.content.Context;

import com.torsavex.galaxy.common.base.LogHelper;
import com.oblalor.android.utils.DLog;
import com.cylavik.framework.openapi.IBaseRequest;
import com.cylavik.framework.openapi.arouter_interceptor.interceptor.AbCheckInterceptor;

/**
 * ARouterAPIService 接口实现类
 */
public class ARouterAPIServiceImpl implements ARouterAPIService {
    /**
     * The tag is taken from the interface's name, not from this class.
     */
    private static final String logTag = ARouterAPIService.class.getSimpleName();

    @Override
    public void init(Context context) {
        DLog.d(logTag,"init");
    }

    @Override
    public boolean check(Context context, IBaseRequest request) {
        if(request == null){
            return false;
        }
        AbCheckInterceptor abCheckInterceptor = ARouterInterceptorConfig.interceptors.get(request.getAction());
        if(abCheckInterceptor != null){
            boolean result = abCheckInterceptor.check(request.getBundle(),context);
            LogHelper.error(logTag,"检验结果:"+result);
            return result;
        }
        LogHelper.error(logTag,"不需要校验");
        return true;//默认可以直接进行跳转
    }
}
