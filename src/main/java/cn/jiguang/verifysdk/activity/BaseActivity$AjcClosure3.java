/*
 * Defers BaseActivity.onCreateOptionsMenu_aroundBody2 for the tracing aspect, reading activity,
 * menu and join point from state in that order, and boxes the boolean result so
 * onCreateOptionsMenu can unbox it.
 */
package cn.jiguang.verifysdk.activity;

import android.view.Menu;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class BaseActivity$AjcClosure3 extends AroundClosure {
	public BaseActivity$AjcClosure3(Object[] args) {
		super(args);
	}

	@Override
	public Object run(Object[] args) {
		Object[] state = this.state;
		boolean result = BaseActivity.onCreateOptionsMenu_aroundBody2((BaseActivity) state[0], (Menu) state[1], (JoinPoint) state[2]);
		return Conversions.booleanObject(result);
	}
}
