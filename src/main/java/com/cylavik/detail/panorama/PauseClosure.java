/*
 * Unpacks the state built by VrDetailActivity.onPause, activity first and JoinPoint second, and
 * runs onPauseBody with them; run ignores its args and returns null.
 */
package com.cylavik.detail.panorama;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class PauseClosure extends AroundClosure
{

    public PauseClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        VrDetailActivity.onPauseBody((VrDetailActivity)state[0], (JoinPoint)state[1]);
        return null;
    }
}
