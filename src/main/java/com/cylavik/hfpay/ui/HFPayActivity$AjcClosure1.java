/*
 * Wraps the body of HFPayActivity.onResume as an AspectJ around-closure, so the TraceActivity
 * advice can run it with the stored activity and join point.
 */
package com.cylavik.hfpay.ui;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class HFPayActivity$AjcClosure1 extends AroundClosure {
	public HFPayActivity$AjcClosure1(Object[] args) {
		super(args);
	}

	@Override
	public Object run(Object[] args) {
		Object[] state = ((Object[]) this.state);
		HFPayActivity.onResume_aroundBody0((HFPayActivity) state[0], (JoinPoint) state[1]);
		return null;
	}
}
