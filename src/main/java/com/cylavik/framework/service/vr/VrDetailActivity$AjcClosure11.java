/*
 * Around-closure through which the TraceActivity aspect runs VrDetailActivity's onDestroy body,
 * taking the activity and join point from its stored state array.
 */
package com.cylavik.framework.service.vr;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class VrDetailActivity$AjcClosure11 extends AroundClosure {
    public VrDetailActivity$AjcClosure11(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        VrDetailActivity.onDestroy_aroundBody10((VrDetailActivity) state[0], (JoinPoint) state[1]);
        return null;
    }
}
