/*
 * Lets the tracing advice run onConfigurationChanged: state holds the activity, the new
 * Configuration and the join point, unpacked in that order into
 * onConfigurationChanged_aroundBody2.
 */
package com.cylavik.detail.panorama;

import android.content.res.Configuration;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class PanoramaActivity$AjcClosure3 extends AroundClosure {
	public PanoramaActivity$AjcClosure3(Object[] args) {
		super(args);
	}

	public Object run(Object[] args) {
		Object[] state = (Object[])this.state;
		PanoramaActivity.onConfigurationChanged_aroundBody2((PanoramaActivity)state[0], (Configuration)state[1], (JoinPoint)state[2]);
		return null;
	}
}
