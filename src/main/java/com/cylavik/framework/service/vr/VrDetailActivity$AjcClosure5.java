/*
 * Around-closure through which the TraceActivity aspect runs VrDetailActivity's onStart body,
 * taking the activity and join point from its stored state array.
 */
package com.cylavik.framework.service.vr;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class VrDetailActivity$AjcClosure5 extends AroundClosure {
    public VrDetailActivity$AjcClosure5(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        VrDetailActivity.onStart_aroundBody4((VrDetailActivity) state[0], (JoinPoint) state[1]);
        return null;
    }
}
