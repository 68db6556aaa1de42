/*
 * Around-closure that lets the TraceActivity advice run HFPayActivity's permission-result body;
 * run unboxes the request code and casts each slot of the state array in the order
 * onRequestPermissionsResult packed them.
 */
package com.cylavik.hfpay.ui;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class HFPayActivity$AjcClosure3 extends AroundClosure {
	public HFPayActivity$AjcClosure3(Object[] args) {
		super(args);
	}

	@Override
	public Object run(Object[] args) {
		Object[] state = ((Object[]) this.state);
		HFPayActivity.onRequestPermissionsResult_aroundBody2((HFPayActivity) state[0], Conversions.intValue(state[1]),
				((String[]) state[2]), ((int[]) state[3]), (JoinPoint) state[4]);
		return null;
	}
}
