/*
 * Closure for the tracing advice around onKeyDown. run reads the activity, boxed key code, event
 * and join point from state in the order onKeyDown stored them, and boxes the boolean result.
 */
package com.oblalor.android.haoche_c.ui.login;

import android.view.KeyEvent;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class BaseLoginActivity$AjcClosure3 extends AroundClosure {
	public BaseLoginActivity$AjcClosure3(Object[] args) {
		super(args);
	}
	public Object run(Object[] args) {
		Object[] state = this.state;
		return Conversions.booleanObject(BaseLoginActivity.onKeyDown_aroundBody2((BaseLoginActivity)state[0],Conversions.intValue(state[1]),(KeyEvent)state[2],(JoinPoint)state[3]));
	}
}
