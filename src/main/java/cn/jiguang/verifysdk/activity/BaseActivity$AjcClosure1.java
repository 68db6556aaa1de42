/*
 * Defers BaseActivity.onCreate_aroundBody0 for the tracing aspect; state holds the activity, saved
 * Bundle and join point at indexes 0 to 2, as onCreate packs them.
 */
package cn.jiguang.verifysdk.activity;

import android.os.Bundle;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class BaseActivity$AjcClosure1 extends AroundClosure {
	public BaseActivity$AjcClosure1(Object[] args) {
		super(args);
	}

	@Override
	public Object run(Object[] args) {
		Object[] state = this.state;
		BaseActivity.onCreate_aroundBody0((BaseActivity) state[0], (Bundle) state[1], (JoinPoint) state[2]);
		return null;
	}
}
