/*
 * Checks an open-API request by looking up an interceptor for its action in the shared
 * ARouterInterceptorConfig map. A null request fails, and an action with no interceptor passes.
 * Otherwise the interceptor's verdict is returned.
 */
package com.torsavex.cylavik.mp.openapi.interceptor;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.torsavex.awesome.utils.log.LogHelper;
import com.torsavex.cylavik.mp.api.OpenAPIService;

@Route(path = "/mp_openapi/check")
public class ARouterAPIServiceImpl implements ARouterAPIService {

    private final static String TAG = ARouterAPIService.class.getSimpleName();

    @Override
    public boolean check(Context context, OpenAPIService.IBaseRequest request) {


        if (request == null) {
            return false;
        }

        LogHelper.log(TAG + " interceptor map size: " + ARouterInterceptorConfig.interceptors.size());
        // Lookup is by action name, matching the getName keys used at registration, so until
        // registration fills the map every non-null request passes.
        OpenAPIService.AbCheckInterceptor interceptor = ARouterInterceptorConfig.interceptors.get(request.getAction());
        if (interceptor != null) {
            boolean check = interceptor.intercept(request.getUrl(), request.getParams(), context);
            LogHelper.log(TAG  + " 检验结果:" + check);
            return check;
        } else {
            LogHelper.log(TAG  + " 不需要校验");
            return true;
        }
    }

    @Override
    public void init(Context context) {
        LogHelper.log(TAG + " init");
    }
}
