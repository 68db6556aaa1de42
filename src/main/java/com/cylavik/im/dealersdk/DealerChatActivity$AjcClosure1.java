/*
 * Around-advice closure for onNewIntent: run unpacks the activity, intent and join point from
 * state slots 0 to 2 and calls the body method onNewIntent_aroundBody0.
 */
package com.cylavik.im.dealersdk;

import android.content.Intent;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DealerChatActivity$AjcClosure1 extends AroundClosure {
	public DealerChatActivity$AjcClosure1(Object[] args) {
		super(args);
	}

	@Override
	public Object run(Object[] args) {
		Object[] state = (Object[]) this.state;
		DealerChatActivity ajc$this = (DealerChatActivity) state[0];
		DealerChatActivity.onNewIntent_aroundBody0(ajc$this, (Intent) state[1],
				(JoinPoint) state[2]);
		return null;
	}
}
