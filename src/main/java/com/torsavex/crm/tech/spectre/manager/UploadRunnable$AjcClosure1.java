/*
 * An AspectJ around closure that lets advice on OkHttpClient.Builder.build() proceed: run()
 * unpacks the runnable, the builder and the join point from the state array and calls
 * UploadRunnable.buildAroundBody, which builds the client.
 */
package com.torsavex.crm.tech.spectre.manager;

import okhttp3.OkHttpClient;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class UploadRunnable$AjcClosure1 extends AroundClosure {
    public UploadRunnable$AjcClosure1(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // The slot order (runnable, builder, join point) must match the array that
        // UploadRunnable.createOkHttp passes in.
        return  UploadRunnable.buildAroundBody((UploadRunnable)state[0],(OkHttpClient.Builder)state[1],(JoinPoint)state[2]);
    }
}
