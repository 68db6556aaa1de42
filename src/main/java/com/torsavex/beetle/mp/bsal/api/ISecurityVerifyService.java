/*
 * Declares security setup from the Application and an OkHttp Interceptor for device verification
 * that callers add to their HTTP client.
 */
package com.torsavex.beetle.mp.bsal.api;

import android.app.Application;

import com.torsavex.awesome.common.base.Service;

import okhttp3.Interceptor;

/**
 * 安全验证服务
 */
public interface ISecurityVerifyService  extends Service {

    void initSecurity(Application context);

    //设备验证拦截器，可以传入到相应的 httpclient
    Interceptor getVerifyInterceptor();

}
