/*
 * Closure for onResume: run takes the activity and join point from its state array, as onResume
 * packed them, and calls onResumeBody, returning null.
 */
package com.cylavik.mine;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ReducePriceRemindActivity$OnResumeClosure
extends AroundClosure {
    public ReducePriceRemindActivity$OnResumeClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        ReducePriceRemindActivity.onResumeBody((ReducePriceRemindActivity)this.state[0], (JoinPoint)this.state[1]);
        return null;
    }
}
