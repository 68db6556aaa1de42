/*
 * Around-advice closure for onConfigurationChanged. run reads the state array packed by the
 * activity, with the activity at index 0, the new Configuration at 1 and the join point at 2, then
 * calls the real body. Its args parameter is ignored.
 */
package com.cylavik.detail;

import android.content.res.Configuration;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class CarThumbImagePreviewActivity$AjcClosure3 extends AroundClosure {
	public CarThumbImagePreviewActivity$AjcClosure3(Object[] args) {
		super(args);
	}

	public Object run(Object[] args) {
		Object[] state = this.state;
		CarThumbImagePreviewActivity.onConfigurationChanged_aroundBody2((CarThumbImagePreviewActivity)state[0], (Configuration) state[1], (JoinPoint) state[2]);
		return null;
	}
}
