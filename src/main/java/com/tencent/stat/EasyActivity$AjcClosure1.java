package com.tencent.stat;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class EasyActivity$AjcClosure1 extends AroundClosure {
    public EasyActivity$AjcClosure1(Object[] args) {
        super(args);
    }

    /**
     * Unpacks state in the order the override built it: activity, join point. The args parameter
     * is ignored; the body returns nothing, so this returns null.
     */
    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        EasyActivity.onResume_aroundBody0((EasyActivity) state[0], (JoinPoint) state[1]);
        return null;
    }
}
