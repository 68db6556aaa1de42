/*
 * Defers BaseActivity.onRestart_aroundBody12 for the tracing aspect, reading the activity from
 * state[0] and the join point from state[1]; run returns null.
 */
package cn.jiguang.verifysdk.activity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class BaseActivity$AjcClosure13 extends AroundClosure {
	public BaseActivity$AjcClosure13(Object[] args) {
		super(args);
	}

	@Override
	public Object run(Object[] args) {
		Object[] state = this.state;
		BaseActivity.onRestart_aroundBody12((BaseActivity) state[0], (JoinPoint) state[1]);
		return null;
	}
}
