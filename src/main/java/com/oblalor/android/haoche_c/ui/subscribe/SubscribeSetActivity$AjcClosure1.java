/*
 * Wraps the body of SubscribeSetActivity.onActivityResult as an AspectJ around closure. The state
 * array holds the activity, the boxed request and result codes, the Intent and the join point in
 * that order, and run unpacks them and calls onActivityResult_aroundBody0.
 */
package com.oblalor.android.haoche_c.ui.subscribe;

import android.content.Intent;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class SubscribeSetActivity$AjcClosure1 extends AroundClosure {

    public SubscribeSetActivity$AjcClosure1(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        SubscribeSetActivity.onActivityResult_aroundBody0((SubscribeSetActivity) state[0], Conversions.intValue(state[1]), Conversions.intValue(state[2]), (Intent) state[3], (JoinPoint) state[4]);
        return null;
    }
}
