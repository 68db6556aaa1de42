/*
 * Template for handling an open-API request. A subclass receives a request through setRequest,
 * then execute asks the ARouter-provided ARouterAPIService to check it. The subclass's
 * onCheckPassed runs only when that check returns true.
 */
package com.torsavex.cylavik.mp.openapi.common;

import android.content.Context;

import com.alibaba.android.arouter.launcher.ARouter;
import com.torsavex.awesome.utils.log.LogHelper;
import com.torsavex.cylavik.mp.api.OpenAPIService;
import com.torsavex.cylavik.mp.openapi.interceptor.ARouterAPIService;

public abstract class BaseARouterApi {
    private static final String TAG = BaseARouterApi.class.getSimpleName();
    public OpenAPIService.IBaseRequest request;

    public abstract void onCheckPassed(Context context);

    public void execute(final Context context) {
        // setRequest must run before execute; without a request nothing is checked or opened.
        if (request == null) {
            LogHelper.warn(TAG, "request is null");
            return;
        }
        ARouterAPIService arouterApiService = ARouter.getInstance().navigation(ARouterAPIService.class);
        boolean check = arouterApiService.check(context, request);
        if (check) {
            onCheckPassed(context);
        }
    }

    public void setRequest(OpenAPIService.IBaseRequest request) {
        this.request = request;
    }
}
