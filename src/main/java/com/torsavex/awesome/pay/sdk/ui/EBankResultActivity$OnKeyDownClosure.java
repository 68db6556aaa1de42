/*
 * AspectJ around-closure for EBankResultActivity.onKeyDown. State holds the activity, the boxed
 * key code, the KeyEvent and the join point, in that order. run unboxes the key code, calls
 * runOnKeyDown and boxes its boolean result for the caller.
 */
package com.torsavex.awesome.pay.sdk.ui;

import android.view.KeyEvent;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class EBankResultActivity$OnKeyDownClosure extends AroundClosure {

    public EBankResultActivity$OnKeyDownClosure(Object[] objArr) {
        super(objArr);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        return Conversions.booleanObject(EBankResultActivity.runOnKeyDown((EBankResultActivity) state[0],
                Conversions.intValue(state[1]), (KeyEvent) state[2], (JoinPoint) state[3]));
    }
}
