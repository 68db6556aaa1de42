package com.tencent.stat;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class EasyListActivity$AjcClosure1 extends AroundClosure {
    public EasyListActivity$AjcClosure1(Object[] args) {
        super(args);
    }

    /**
     * Unpacks state in the order the override built it: activity, join point. The args parameter
     * is ignored; the body returns nothing, so this returns null.
     */
    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        EasyListActivity.onResume_aroundBody0((EasyListActivity) state[0], (JoinPoint) state[1]);
        return null;
    }
}
