/*
 * Decides whether a routed request may proceed by looking up the interceptor that
 * ARouterInterceptorConfig registers for the request's action path. A null request is refused and
 * a path with no interceptor passes. Otherwise the interceptor's answer for the request bundle and
 * context is returned.
 */
package com.oblalor.android.openapi.arouter_interceptor;

import android.content.Context;

import com.oblalor.android.openapi.IBaseRequest;
import com.oblalor.android.openapi.arouter_interceptor.interceptor.AbCheckInterceptor;
import com.oblalor.android.utils.DLog;

import common.base.LogHelper;

public class ARouterAPIServiceImpl
        implements ARouterAPIService {
    private static final String TAG
            = ARouterAPIService.class.getSimpleName();

    @Override
    public boolean checkAccess(Context context, IBaseRequest apiRequest) {
        if (apiRequest == null) {
            return false;
        }
        String path = apiRequest.getAction();

        AbCheckInterceptor abCheckInterceptor = ARouterInterceptorConfig.interceptors.get(path);
        if (abCheckInterceptor != null) {
            // Besides answering, the interceptor may show messages, start screens or write into
            // the bundle.
            boolean result = abCheckInterceptor.intercept(apiRequest.getBundle(), context);
            LogHelper.debug(TAG, "检验结果:" + result);
            return result;
        } else {
            LogHelper.debug(TAG, "不需要校验");
            return true;
        }
    }

    @Override
    public void init(Context context) {
        DLog.debug(TAG, "init");
    }

}
