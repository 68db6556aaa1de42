/*
 * AspectJ around-closure for onDestroy: run takes the activity and join point from state, executes
 * onDestroy_aroundBody4, and returns null for the void method.
 */
package com.cylavik.framework.service.login;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class BaseLoginActivity$AjcClosure5 extends AroundClosure {
    public BaseLoginActivity$AjcClosure5(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        BaseLoginActivity.onDestroy_aroundBody4((BaseLoginActivity) state[0], (JoinPoint) state[1]);
        return null;
    }
}
