/*
 * Holds the deferred OkHttpClient build so the around advice can run it through run().
 */
package com.torsavex.awesome.file.upload.kscloud;

import okhttp3.OkHttpClient;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class KsUploadExecutor$AjcClosure1 extends AroundClosure {
    public KsUploadExecutor$AjcClosure1(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        // State order must match the array built in buildHttpClient (executor, builder, join
        // point); the args passed to run are ignored.
        Object[] state = this.state;
        return KsUploadExecutor.invokeBuild((KsUploadExecutor) state[0], (OkHttpClient.Builder) state[1], (JoinPoint) state[2]);
    }
}
