/*
 * Closure that TraceActivity's around advice runs to execute GZBaseActivity's onResume body,
 * unpacking the activity and join point stored in its state array.
 */
package com.cylavik.framework.core.base;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class GZBaseActivity$AjcClosure1 extends AroundClosure {
    public GZBaseActivity$AjcClosure1(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        GZBaseActivity.onResume_aroundBody0((GZBaseActivity) state[0], (JoinPoint) state[1]);
        return null;
    }
}
