/*
 * Around-advice closure that lets the OkHttp aspect run the intercepted builder.build() call,
 * unpacking the builder and the join point from its state array.
 */
package com.cylavik.android.update;

import okhttp3.OkHttpClient;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class Network$AjcClosure1 extends AroundClosure {
    public Network$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        return Network.buildClient((OkHttpClient.Builder) state[0], (JoinPoint)state[1]);
    }
}
