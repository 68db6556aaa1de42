/*
 * Around-closure through which the TraceActivity advice runs SearchDeviceActivity's onDestroy
 * body, passing the activity and join point kept in its state array.
 */
package com.cylavik.hfpay.ui;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class SearchDeviceActivity$AjcClosure1 extends AroundClosure {
	public SearchDeviceActivity$AjcClosure1(Object[] args) {
		super(args);
	}

	@Override
	public Object run(Object[] args) {
		Object[] state = ((Object[]) this.state);
		SearchDeviceActivity.onDestroy_aroundBody0((SearchDeviceActivity) state[0], (JoinPoint) state[1]);
		return null;
	}
}
