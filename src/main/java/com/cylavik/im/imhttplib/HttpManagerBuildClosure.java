package com.cylavik.im.imhttplib;

import okhttp3.OkHttpClient;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Around-advice closure whose run performs the real OkHttpClient build for the APM aspect.
 */
public class HttpManagerBuildClosure extends AroundClosure {
    public HttpManagerBuildClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        // state holds, in order, the manager, the builder and the join point, as packed in
        // initHttpClient.
        Object[] state = this.state;
        return HttpManager.buildAroundBody0((HttpManager) state[0], (OkHttpClient.Builder) state[1], (JoinPoint) state[2]);
    }
}
