/*
 * Lets the tracing advice run onStart: state holds the activity and join point, which run passes
 * to onStart_aroundBody6 before returning null.
 */
package com.cylavik.detail.panorama;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class PanoramaActivity$AjcClosure7 extends AroundClosure {
	public PanoramaActivity$AjcClosure7(Object[] args) {
		super(args);
	}

	public Object run(Object[] args) {
		Object[] state = (Object[])this.state;
		PanoramaActivity.onStart_aroundBody6((PanoramaActivity)state[0], (JoinPoint)state[1]);
		return null;
	}
}
