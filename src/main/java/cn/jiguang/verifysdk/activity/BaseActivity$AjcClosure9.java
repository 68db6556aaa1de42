/*
 * Defers BaseActivity.onStart_aroundBody8 for the tracing aspect, reading the activity from
 * state[0] and the join point from state[1]; run returns null.
 */
package cn.jiguang.verifysdk.activity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class BaseActivity$AjcClosure9 extends AroundClosure {
	public BaseActivity$AjcClosure9(Object[] args) {
		super(args);
	}

	@Override
	public Object run(Object[] args) {
		Object[] state = this.state;
		BaseActivity.onStart_aroundBody8((BaseActivity) state[0], (JoinPoint) state[1]);
		return null;
	}
}
