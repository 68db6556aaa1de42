/*
 * Unpacks the state built by VrDetailActivity.onDestroy, activity first and JoinPoint second, and
 * runs onDestroyBody with them; run ignores its args and returns null.
 */
package com.cylavik.detail.panorama;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DestroyClosure extends AroundClosure
{

    public DestroyClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        VrDetailActivity.onDestroyBody((VrDetailActivity)state[0], (JoinPoint)state[1]);
        return null;
    }
}
