/*
 * Lets the tracing advice run onPause: state holds the activity and join point, which run passes
 * to onPause_aroundBody4 before returning null.
 */
package com.cylavik.detail.panorama;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class PanoramaActivity$AjcClosure5 extends AroundClosure {
	public PanoramaActivity$AjcClosure5(Object[] args) {
		super(args);
	}

	public Object run(Object[] args) {
		Object[] state = (Object[])this.state;
		PanoramaActivity.onPause_aroundBody4((PanoramaActivity)state[0], (JoinPoint)state[1]);
		return null;
	}
}
