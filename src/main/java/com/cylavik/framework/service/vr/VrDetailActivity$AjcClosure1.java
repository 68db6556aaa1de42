/*
 * Around-closure through which the TraceActivity aspect runs VrDetailActivity's
 * onConfigurationChanged body, taking the activity, new configuration and join point from its
 * stored state array.
 */
package com.cylavik.framework.service.vr;

import android.content.res.Configuration;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class VrDetailActivity$AjcClosure1 extends AroundClosure {
    public VrDetailActivity$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        VrDetailActivity.onConfigurationChanged_aroundBody0((VrDetailActivity) state[0], (Configuration) state[1], (JoinPoint) state[2]);
        return null;
    }
}
