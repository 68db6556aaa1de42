/*
 * Holds the builder and join point in its state array; run casts them back and returns the
 * OkHttpClient from Network.buildClient.
 */
package com.torsavex.cylavik.mp.update;

import okhttp3.OkHttpClient;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class Network$AjcClosure1 extends AroundClosure {
    public Network$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = (Object[]) this.state;
        return Network.buildClient((OkHttpClient.Builder) state[0], (JoinPoint) state[1]);
    }
}
