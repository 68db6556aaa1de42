/*
 * Lets the tracing advice run onStop: state holds the activity and join point, which run passes to
 * onStop_aroundBody10 before returning null.
 */
package com.cylavik.detail.panorama;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class PanoramaActivity$AjcClosure11 extends AroundClosure {
	public PanoramaActivity$AjcClosure11(Object[] args) {
		super(args);
	}

	public Object run(Object[] args) {
		Object[] state = (Object[])this.state;
		PanoramaActivity.onStop_aroundBody10((PanoramaActivity)state[0], (JoinPoint)state[1]);
		return null;
	}
}
