/*
 * Closure for onCreate: run takes the activity, saved-state bundle and join point from its stored
 * state, calls onCreate_aroundBody2 and returns null for the void method.
 */
package com.cylavik.framework.core.views;

import android.os.Bundle;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class SimpleDialogActivity$AjcClosure3 extends AroundClosure {
    public SimpleDialogActivity$AjcClosure3(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        SimpleDialogActivity.onCreate_aroundBody2((SimpleDialogActivity) state[0], (Bundle) state[1], (JoinPoint) state[2]);
        return null;
    }
}
