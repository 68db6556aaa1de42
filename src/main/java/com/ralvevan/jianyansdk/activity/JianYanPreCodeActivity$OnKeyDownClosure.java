/*
 * Holds the arguments of JianYanPreCodeActivity.onKeyDown in a closure. run unboxes the key code
 * from slot 1, calls onKeyDown_aroundBody2 with the activity, event and join point, and boxes the
 * boolean result as an Object.
 */
package com.ralvevan.jianyansdk.activity;

import android.view.KeyEvent;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class JianYanPreCodeActivity$OnKeyDownClosure extends AroundClosure {
    public JianYanPreCodeActivity$OnKeyDownClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] obj) {
        Object[] state = this.state;
        return Conversions.booleanObject(JianYanPreCodeActivity.onKeyDown_aroundBody2((JianYanPreCodeActivity) state[0], Conversions.intValue(state[1]), (KeyEvent) state[2], (JoinPoint) state[3]));
    }
}
