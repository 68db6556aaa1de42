/*
 * AspectJ around-closure for onKeyDown: run takes the activity, boxed key code, event and join
 * point from state, unboxes the key code for onKeyDown_aroundBody2 and boxes its boolean so the
 * advice can return it.
 */
package com.cylavik.framework.service.login;

import android.view.KeyEvent;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class BaseLoginActivity$AjcClosure3 extends AroundClosure {
    public BaseLoginActivity$AjcClosure3(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        return Conversions.booleanObject(BaseLoginActivity.onKeyDown_aroundBody2((BaseLoginActivity) state[0], Conversions.intValue(state[1]), (KeyEvent) state[2], (JoinPoint) state[3]));
    }
}
