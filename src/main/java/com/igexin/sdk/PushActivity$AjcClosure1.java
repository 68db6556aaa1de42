package com.igexin.sdk;

import android.os.Bundle;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class PushActivity$AjcClosure1 extends AroundClosure {
    public PushActivity$AjcClosure1(Object[] args) {
        super(args);
    }

    /**
     * Unpacks state in the order the override built it: activity, bundle, join point. The args parameter is ignored; the
     * body returns nothing, so this returns null.
     */
    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        PushActivity.onCreate_aroundBody0((PushActivity) state[0], (Bundle) state[1], (JoinPoint) state[2]);
        return null;
    }
}
