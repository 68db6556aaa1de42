/*
 * Lets TraceActivity advice run the body of BargainActivity.onDestroy: run takes the activity and
 * join point from the state array, in that order, and calls onDestroy_aroundBody2.
 */
package com.cylavik.mine;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class BargainActivity$AjcClosure3 extends AroundClosure {
    public BargainActivity$AjcClosure3(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        BargainActivity.onDestroy_aroundBody2((BargainActivity) state[0], (JoinPoint) state[1]);
        return null;
    }
}
