package com.igexin.sdk;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class PushActivity$AjcClosure9 extends AroundClosure {
    public PushActivity$AjcClosure9(Object[] args) {
        super(args);
    }

    /**
     * Unpacks state in the order the override built it: activity, join point. The args parameter is ignored; the
     * body returns nothing, so this returns null.
     */
    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        PushActivity.onStart_aroundBody8((PushActivity) state[0], (JoinPoint) state[1]);
        return null;
    }
}
