/*
 * Defers BaseActivity.onNewIntent_aroundBody10 for the tracing aspect; state holds the activity,
 * intent and join point in the order onNewIntent packs them, and run returns null.
 */
package cn.jiguang.verifysdk.activity;

import android.content.Intent;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class BaseActivity$AjcClosure11 extends AroundClosure {
	public BaseActivity$AjcClosure11(Object[] args) {
		super(args);
	}

	@Override
	public Object run(Object[] args) {
		Object[] state = this.state;
		BaseActivity.onNewIntent_aroundBody10((BaseActivity) state[0], (Intent) state[1], (JoinPoint) state[2]);
		return null;
	}
}
