/*
 * Around-advice closure for onPause: run takes the activity from state slot 0 and the join point
 * from slot 1, then calls onPause_aroundBody2.
 */
package com.cylavik.im.dealersdk;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DealerChatActivity$AjcClosure3 extends AroundClosure {
	public DealerChatActivity$AjcClosure3(Object[] args) {
		super(args);
	}

	@Override
	public Object run(Object[] args) {
		Object[] state = (Object[]) this.state;
		DealerChatActivity ajc$this = (DealerChatActivity) state[0];
		DealerChatActivity.onPause_aroundBody2(ajc$this, (JoinPoint) state[1]);
		return null;
	}
}
