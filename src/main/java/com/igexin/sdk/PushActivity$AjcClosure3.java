/*
 * Lets the tracing aspect run the options-menu body later. run ignores its own argument and reads
 * the activity, menu and join point from the captured state array, then boxes the boolean result.
 */
package com.igexin.sdk;

import android.view.Menu;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class PushActivity$AjcClosure3 extends AroundClosure {
    public PushActivity$AjcClosure3(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        return Conversions.booleanObject(PushActivity.onCreateOptionsMenu_aroundBody2((PushActivity) state[0], (Menu) state[1], (JoinPoint) state[2]));
    }
}
