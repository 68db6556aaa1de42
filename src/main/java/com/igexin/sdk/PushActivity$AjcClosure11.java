package com.igexin.sdk;

import android.content.Intent;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class PushActivity$AjcClosure11 extends AroundClosure {
    public PushActivity$AjcClosure11(Object[] args) {
        super(args);
    }

    /**
     * Unpacks state in the order the override built it: activity, intent, join point. The args parameter is ignored; the
     * body returns nothing, so this returns null.
     */
    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        PushActivity.onNewIntent_aroundBody10((PushActivity) state[0], (Intent) state[1], (JoinPoint) state[2]);
        return null;
    }
}
