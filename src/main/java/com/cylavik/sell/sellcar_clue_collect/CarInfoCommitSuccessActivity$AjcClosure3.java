/*
 * Closure the trace aspect runs around onStart. run reads the activity at index 0 and the join
 * point at index 1 of its state array, calls onStart_aroundBody2 and returns null.
 */
package com.cylavik.sell.sellcar_clue_collect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class CarInfoCommitSuccessActivity$AjcClosure3 extends AroundClosure {
    public CarInfoCommitSuccessActivity$AjcClosure3(Object[] arguments) {
        super(arguments);
    }

    @Override
    public Object run(Object[] arguments) {
        Object[] state = this.state;
        CarInfoCommitSuccessActivity activity = (CarInfoCommitSuccessActivity) state[0];
        CarInfoCommitSuccessActivity.onStart_aroundBody2(activity, (JoinPoint) state[1]);
        return null;
    }
}
