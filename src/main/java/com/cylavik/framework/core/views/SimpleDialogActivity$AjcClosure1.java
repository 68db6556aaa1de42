/*
 * Closure that TraceActivity's around advice runs to proceed with onNewIntent: run unpacks the
 * activity, intent and join point stored at construction, calls onNewIntent_aroundBody0 and
 * returns null since the method is void.
 */
package com.cylavik.framework.core.views;

import android.content.Intent;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class SimpleDialogActivity$AjcClosure1 extends AroundClosure {
    public SimpleDialogActivity$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        SimpleDialogActivity.onNewIntent_aroundBody0((SimpleDialogActivity) state[0], (Intent) state[1], (JoinPoint) state[2]);
        return null;
    }
}
