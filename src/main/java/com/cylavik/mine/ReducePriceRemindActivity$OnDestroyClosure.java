/*
 * Closure for onDestroy: run takes the activity and join point from its state array, in the order
 * onDestroy packed them, and calls onDestroyBody.
 */
package com.cylavik.mine;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ReducePriceRemindActivity$OnDestroyClosure
extends AroundClosure {
    public ReducePriceRemindActivity$OnDestroyClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        ReducePriceRemindActivity.onDestroyBody((ReducePriceRemindActivity)this.state[0], (JoinPoint)this.state[1]);
        return null;
    }
}
