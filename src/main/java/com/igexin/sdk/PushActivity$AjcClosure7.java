/*
 * Lets the tracing aspect run the key-down body later. run reads the activity, the boxed key code,
 * the event and the join point from captured state, unboxes the int and boxes the boolean result.
 */
package com.igexin.sdk;

import android.view.KeyEvent;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class PushActivity$AjcClosure7 extends AroundClosure {
    public PushActivity$AjcClosure7(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        return Conversions.booleanObject(PushActivity.onKeyDown_aroundBody6((PushActivity) state[0], Conversions.intValue(state[1]), (KeyEvent) state[2], (JoinPoint) state[3]));
    }
}
