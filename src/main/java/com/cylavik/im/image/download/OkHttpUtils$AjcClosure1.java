/*
 * Carries the OkHttpUtils instance, the client builder and the join point to the around advice;
 * run unpacks them in that order and returns the built OkHttpClient.
 */
package com.cylavik.im.image.download;

import okhttp3.OkHttpClient;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class OkHttpUtils$AjcClosure1 extends AroundClosure {
    public OkHttpUtils$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] closureState = this.state;
        return OkHttpUtils.buildClient((OkHttpUtils) closureState[0], (OkHttpClient.Builder) closureState[1], (JoinPoint) closureState[2]);
    }
}
