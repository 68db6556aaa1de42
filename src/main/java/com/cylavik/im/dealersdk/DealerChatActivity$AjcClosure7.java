/*
 * Around-advice closure for onStop: run takes the activity from state slot 0 and the join point
 * from slot 1, then calls onStop_aroundBody6.
 */
package com.cylavik.im.dealersdk;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DealerChatActivity$AjcClosure7 extends AroundClosure {
	public DealerChatActivity$AjcClosure7(Object[] args) {
		super(args);
	}

	@Override
	public Object run(Object[] args) {
		Object[] state = (Object[]) this.state;
		DealerChatActivity ajc$this = (DealerChatActivity) state[0];
		DealerChatActivity.onStop_aroundBody6(ajc$this, (JoinPoint) state[1]);
		return null;
	}
}
