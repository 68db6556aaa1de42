/*
 * Unpacks the state built by VrDetailActivity.onStop, activity first and JoinPoint second, and
 * runs onStopBody with them; run ignores its args and returns null.
 */
package com.cylavik.detail.panorama;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class StopClosure extends AroundClosure
{

    public StopClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        VrDetailActivity.onStopBody((VrDetailActivity)state[0], (JoinPoint)state[1]);
        return null;
    }
}
