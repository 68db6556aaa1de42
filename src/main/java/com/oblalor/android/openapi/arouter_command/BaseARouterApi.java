/*
 * Base for router commands: execute first checks that a request has been set, then asks the
 * routing access service whether the request may pass, and only then calls the subclass's
 * handleRequest. setRequest must be called before execute; otherwise execute logs an error and
 * does nothing.
 */
package com.oblalor.android.openapi.arouter_command;

import android.content.Context;

import com.alibaba.android.arouter.launcher.ARouter;
import com.oblalor.android.openapi.IBaseRequest;
import com.oblalor.android.openapi.arouter_interceptor.ARouterAPIService;

import common.base.LogHelper;

/**
 * 操作路由的基类
 */
public abstract class BaseARouterApi {
    private static final String TAG = "BaseARouterApi";

    /**
     * 逻辑请求java  bean
     */
    public IBaseRequest request;

    public void setRequest(final IBaseRequest request) {
        this.request = request;
    }

    /**
     * 执行逻辑
     *
     * @param context 上下文
     */
    public void execute(Context context) {
        if (request == null) {
            LogHelper.error(TAG, "request is null");
            return;
        }

        // The service is looked up through ARouter on every call to execute; a false result from
        // checkAccess ends the command without handling it.
        ARouterAPIService service =
                ARouter.getInstance().navigation(ARouterAPIService.class);

        // 如果不通行，直接return
        if (!service.checkAccess(context, request)) {
            return;
        }

        handleRequest(context);
    }

    /**
     * 处理请求
     *
     * @param context 上下文
     */
    public abstract void handleRequest(Context context);
}
