/*
 * AspectJ around-closure for onStart: when the advice proceeds, run takes the activity and join
 * point from state, executes onStart_aroundBody0, and returns null for the void method.
 */
package com.cylavik.framework.service.login;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class BaseLoginActivity$AjcClosure1 extends AroundClosure {
    public BaseLoginActivity$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        BaseLoginActivity.onStart_aroundBody0((BaseLoginActivity) state[0], (JoinPoint) state[1]);
        return null;
    }
}
