/*
 * Closure the trace aspect runs around onCreate. run unpacks the activity, the saved-state Bundle
 * and the join point from its state array, in the order onCreate packed them, and calls
 * onCreate_aroundBody0; it returns null because onCreate is void.
 */
package com.cylavik.sell.sellcar_clue_collect;

import android.os.Bundle;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class CarInfoCommitSuccessActivity$AjcClosure1 extends AroundClosure {
    public CarInfoCommitSuccessActivity$AjcClosure1(Object[] arguments) {
        super(arguments);
    }

    @Override
    public Object run(Object[] arguments) {
        Object[] state = this.state;
        CarInfoCommitSuccessActivity activity = (CarInfoCommitSuccessActivity) state[0];
        Bundle savedInstanceState = (Bundle) state[1];
        CarInfoCommitSuccessActivity.onCreate_aroundBody0(activity, savedInstanceState, (JoinPoint) state[2]);
        return null;
    }
}
