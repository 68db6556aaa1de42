/*
 * Defers BaseActivity.onKeyDown_aroundBody6 for the tracing aspect; state[1] holds the key code
 * that onKeyDown boxed and is unboxed with Conversions.intValue, and the boolean result is boxed
 * for return.
 */
package cn.jiguang.verifysdk.activity;

import android.view.KeyEvent;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class BaseActivity$AjcClosure7 extends AroundClosure {
	public BaseActivity$AjcClosure7(Object[] args) {
		super(args);
	}

	@Override
	public Object run(Object[] args) {
		Object[] state = this.state;
		boolean result = BaseActivity.onKeyDown_aroundBody6((BaseActivity) state[0], Conversions.intValue(state[1]), (KeyEvent) state[2], (JoinPoint) state[3]);
		return Conversions.booleanObject(result);
	}
}
