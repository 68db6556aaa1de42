/*
 * Defers BaseActivity.onConfigurationChanged_aroundBody4 for the tracing aspect; state holds the
 * activity, new Configuration and join point in the order onConfigurationChanged packs them, and
 * run returns null.
 */
package cn.jiguang.verifysdk.activity;

import android.content.res.Configuration;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class BaseActivity$AjcClosure5 extends AroundClosure {
	public BaseActivity$AjcClosure5(Object[] args) {
		super(args);
	}

	@Override
	public Object run(Object[] args) {
		Object[] state = this.state;
		BaseActivity.onConfigurationChanged_aroundBody4((BaseActivity) state[0], (Configuration) state[1], (JoinPoint) state[2]);
		return null;
	}
}
