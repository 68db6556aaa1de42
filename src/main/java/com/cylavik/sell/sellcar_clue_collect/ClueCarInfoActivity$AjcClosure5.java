/*
 * AspectJ closure for onStart: run ignores its own arguments and calls onStart_aroundBody4 with
 * the activity and the join point, held at positions 0 and 1 of the state array.
 */
package com.cylavik.sell.sellcar_clue_collect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ClueCarInfoActivity$AjcClosure5 extends AroundClosure {
    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        ClueCarInfoActivity.onStart_aroundBody4((ClueCarInfoActivity) state[0], (JoinPoint) state[1]);
        return null;
    }

    public ClueCarInfoActivity$AjcClosure5(Object[] state) {
        super(state);
    }
}
