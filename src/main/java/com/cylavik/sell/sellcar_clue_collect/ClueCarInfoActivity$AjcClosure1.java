/*
 * AspectJ closure for onCreate: run ignores its own arguments and calls onCreate_aroundBody0 with
 * the state array built in onCreate, which holds the activity, the Bundle and the join point in
 * that order.
 */
package com.cylavik.sell.sellcar_clue_collect;

import android.os.Bundle;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ClueCarInfoActivity$AjcClosure1 extends AroundClosure {
    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        ClueCarInfoActivity.onCreate_aroundBody0((ClueCarInfoActivity) state[0], (Bundle) state[1], (JoinPoint) state[2]);
        return null;
    }

    public ClueCarInfoActivity$AjcClosure1(Object[] state) {
        super(state);
    }
}
