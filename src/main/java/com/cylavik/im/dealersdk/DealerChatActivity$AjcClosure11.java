/*
 * Around-advice closure for onDestroy: run takes the activity from state slot 0 and the join point
 * from slot 1, then calls onDestroy_aroundBody10.
 */
package com.cylavik.im.dealersdk;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DealerChatActivity$AjcClosure11 extends AroundClosure {
	public DealerChatActivity$AjcClosure11(Object[] args) {
		super(args);
	}

	@Override
	public Object run(Object[] args) {
		Object[] state = (Object[]) this.state;
		DealerChatActivity ajc$this = (DealerChatActivity) state[0];
		DealerChatActivity.onDestroy_aroundBody10(ajc$this, (JoinPoint) state[1]);
		return null;
	}
}
