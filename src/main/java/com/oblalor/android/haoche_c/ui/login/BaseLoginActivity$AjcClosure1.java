/*
 * Carries the activity and its join point for TraceActivity's advice. run unpacks them in that
 * order and executes the onStart body through onStart_aroundBody0, returning null.
 */
package com.oblalor.android.haoche_c.ui.login;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class BaseLoginActivity$AjcClosure1 extends AroundClosure {
	public BaseLoginActivity$AjcClosure1(Object[] args) {
		super(args);
	}
	public Object run(Object[] args) {
		Object[] state = this.state;
		BaseLoginActivity.onStart_aroundBody0((BaseLoginActivity)state[0],(JoinPoint)state[1]);
		return null;
	}
}
