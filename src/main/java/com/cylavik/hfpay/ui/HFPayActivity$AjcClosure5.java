/*
 * Around-closure for HFPayActivity.onActivityResult: run reads the activity, the boxed request and
 * result codes, the Intent and the join point from state slots zero to four, matching the array
 * onActivityResult builds, then calls the body.
 */
package com.cylavik.hfpay.ui;

import android.content.Intent;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class HFPayActivity$AjcClosure5 extends AroundClosure {
	public HFPayActivity$AjcClosure5(Object[] args) {
		super(args);
	}

	@Override
	public Object run(Object[] args) {
		Object[] state = ((Object[]) this.state);
		HFPayActivity.onActivityResult_aroundBody4((HFPayActivity) state[0], Conversions.intValue(state[1]),
				Conversions.intValue(state[2]), (Intent) state[3], (JoinPoint) state[4]);
		return null;
	}
}
