package com.tencent.stat;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class EasyActivity$AjcClosure3 extends AroundClosure {
    public EasyActivity$AjcClosure3(Object[] args) {
        super(args);
    }

    /**
     * Unpacks state in the order the override built it: activity, join point. The args parameter
     * is ignored; the body returns nothing, so this returns null.
     */
    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        EasyActivity.onPause_aroundBody2((EasyActivity) state[0], (JoinPoint) state[1]);
        return null;
    }
}
