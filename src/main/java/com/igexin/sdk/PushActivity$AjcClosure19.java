package com.igexin.sdk;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class PushActivity$AjcClosure19 extends AroundClosure {
    public PushActivity$AjcClosure19(Object[] args) {
        super(args);
    }

    /**
     * Unpacks state in the order the override built it: activity, join point. The args parameter is ignored; the
     * body returns nothing, so this returns null.
     */
    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        PushActivity.onStop_aroundBody18((PushActivity) state[0], (JoinPoint) state[1]);
        return null;
    }
}
