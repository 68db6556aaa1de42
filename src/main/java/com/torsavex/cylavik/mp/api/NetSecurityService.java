package com.torsavex.cylavik.mp.api;

import android.app.Application;

import com.torsavex.galaxy.common.base.Service;

import okhttp3.Interceptor;

/**
 * 网络安全服务
 */
public interface NetSecurityService extends Service {
    /**
     * 初始化安全模块
     */
    void initSecurity(Application application);

    /**
     * 获取安全拦截器
     */
    Interceptor getSecurityInterceptor();
}
