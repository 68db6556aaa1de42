/*
 * Carries the upload runnable, the OkHttpClient builder and the join point into AspectJ
 * around-advice, so the aspect can proceed to the actual client build through run.
 */
package com.torsavex.awesome.file.upload.spectre.manager;

import okhttp3.OkHttpClient;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class UploadRunnable$AjcClosure1 extends AroundClosure {
    public UploadRunnable$AjcClosure1(Object[] args) {
        super(args);

    }

    @Override
    public java.lang.Object run(Object[] args) {
        // The order here must match the state array that createHttpClient packs.
        Object[] state = ((Object[]) this.state);
        UploadRunnable runnable = (UploadRunnable) state[0];
        OkHttpClient.Builder builder = (OkHttpClient.Builder) state[1];
        JoinPoint thisJoinPoint = (JoinPoint) state[2];
        return UploadRunnable.buildClient(runnable, builder, thisJoinPoint);
    }
}
