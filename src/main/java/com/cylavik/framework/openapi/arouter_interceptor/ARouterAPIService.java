package com.cylavik.framework.openapi.arouter_interceptor;

import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.cylavik.framework.openapi.IBaseRequest;

/**
 * 自定义用于校验 ARouter 的接口
 */
public interface ARouterAPIService  extends IProvider{
    /**
     * 校验接口执行
     * @param context 当前上下文
     * @param request 路由请求对象
     * @return  是否可以进行跳转
     */
    boolean check(Context context, IBaseRequest request);
}
