/*
 * Lets an around advice run ServiceOnCallActivity's real onActivityResult body. run ignores its
 * own argument and reads the state array given to the constructor, which must hold activity,
 * request code, result code, intent and join point, in that order, before calling
 * onActivityResult_aroundBody0.
 */
package com.cylavik.detail;

import android.content.Intent;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class ServiceOnCallActivity$AjcClosure1 extends AroundClosure {
    public ServiceOnCallActivity$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        ServiceOnCallActivity.onActivityResult_aroundBody0((ServiceOnCallActivity) state[0], Conversions.intValue(state[1]), Conversions.intValue(state[2]), (Intent) state[3], (JoinPoint) state[4]);
        return null;
    }
}
