package com.oblalor.android.openapi.arouter_interceptor;

import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.oblalor.android.openapi.IBaseRequest;

/**
 * Gate consulted before each routed request runs.
 */
public interface ARouterAPIService extends IProvider {
    /**
     * 检查是否可以通行
     *
     * @param content    上下文
     * @param apiRequest 请求
     * @return 通行结果
     */
    boolean checkAccess(Context content, IBaseRequest apiRequest);
}
