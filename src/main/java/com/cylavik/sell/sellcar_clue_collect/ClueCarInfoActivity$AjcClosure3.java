/*
 * AspectJ closure for onActivityResult: run ignores its own arguments and unpacks the state array
 * built in onActivityResult. The array holds the activity, the boxed request and result codes, the
 * Intent and the join point. Both codes are unboxed with Conversions.intValue before
 * onActivityResult_aroundBody2 is called.
 */
package com.cylavik.sell.sellcar_clue_collect;

import android.content.Intent;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class ClueCarInfoActivity$AjcClosure3 extends AroundClosure {
    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        ClueCarInfoActivity.onActivityResult_aroundBody2((ClueCarInfoActivity) state[0], Conversions.intValue(state[1]), Conversions.intValue(state[2]), (Intent) state[3], (JoinPoint) state[4]);
        return null;
    }

    public ClueCarInfoActivity$AjcClosure3(Object[] state) {
        super(state);
    }
}
