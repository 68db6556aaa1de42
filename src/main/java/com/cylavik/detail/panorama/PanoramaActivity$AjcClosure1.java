/*
 * Carries onCreate's arguments into the tracing advice. The state array holds the activity, both
 * bundles and the join point, and run unpacks them in that order to call onCreate_aroundBody0.
 */
package com.cylavik.detail.panorama;

import android.os.Bundle;
import android.os.PersistableBundle;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class PanoramaActivity$AjcClosure1 extends AroundClosure {
	public PanoramaActivity$AjcClosure1(Object[] args) {
		super(args);
	}

	public Object run(Object[] args) {
		Object[] state = (Object[])this.state;
		PanoramaActivity.onCreate_aroundBody0((PanoramaActivity)state[0], (Bundle)state[1], (PersistableBundle)state[2], (JoinPoint)state[3]);
		return null;
	}
}
