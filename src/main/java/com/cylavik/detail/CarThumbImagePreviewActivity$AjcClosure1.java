/*
 * Around-advice closure for onDestroy. run reads the state array packed in
 * CarThumbImagePreviewActivity.onDestroy, with the activity at index 0 and the join point at index
 * 1, then calls the real body. Its args parameter is ignored.
 */
package com.cylavik.detail;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class CarThumbImagePreviewActivity$AjcClosure1 extends AroundClosure {
	public CarThumbImagePreviewActivity$AjcClosure1(Object[] args) {
		super(args);
	}

	public Object run(Object[] args) {
		Object[] state = this.state;
		CarThumbImagePreviewActivity.onDestroy_aroundBody0((CarThumbImagePreviewActivity)state[0], (JoinPoint) state[1]);
		return null;
	}
}
