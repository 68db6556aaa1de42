/*
 * AspectJ closure for onDestroy: run ignores its own arguments and calls onDestroy_aroundBody6
 * with the activity and the join point, held at positions 0 and 1 of the state array.
 */
package com.cylavik.sell.sellcar_clue_collect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ClueCarInfoActivity$AjcClosure7 extends AroundClosure {
    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        ClueCarInfoActivity.onDestroy_aroundBody6((ClueCarInfoActivity) state[0], (JoinPoint) state[1]);
        return null;
    }

    public ClueCarInfoActivity$AjcClosure7(Object[] state) {
        super(state);
    }
}
