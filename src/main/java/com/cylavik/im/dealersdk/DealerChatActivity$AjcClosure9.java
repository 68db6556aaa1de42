/*
 * Around-advice closure for onActivityResult: run unboxes requestCode and resultCode from state
 * slots 1 and 2 with Conversions.intValue, takes the intent and join point from slots 3 and 4, and
 * calls onActivityResult_aroundBody8.
 */
package com.cylavik.im.dealersdk;

import android.content.Intent;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class DealerChatActivity$AjcClosure9 extends AroundClosure {
	public DealerChatActivity$AjcClosure9(Object[] args) {
		super(args);
	}

	@Override
	public Object run(Object[] args) {
		Object[] state = (Object[]) this.state;
		DealerChatActivity ajc$this = (DealerChatActivity) state[0];
		DealerChatActivity.onActivityResult_aroundBody8(ajc$this,
				Conversions.intValue(state[1]), Conversions.intValue(state[2]),
				(Intent) state[3], (JoinPoint) state[4]);
		return null;
	}
}
