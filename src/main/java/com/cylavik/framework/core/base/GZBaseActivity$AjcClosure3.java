/*
 * Closure that TraceActivity's around advice runs to execute GZBaseActivity's onPause body,
 * unpacking the activity and join point stored in its state array.
 */
package com.cylavik.framework.core.base;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class GZBaseActivity$AjcClosure3 extends AroundClosure {
    public GZBaseActivity$AjcClosure3(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        GZBaseActivity.onPause_aroundBody2((GZBaseActivity) state[0], (JoinPoint) state[1]);
        return null;
    }
}
