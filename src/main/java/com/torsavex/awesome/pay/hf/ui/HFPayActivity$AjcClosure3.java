/*
 * Carries an onRequestPermissionsResult call (activity, boxed request code, permissions, grant
 * results, join point) so the tracing aspect can run the body via run(). The slot order matches
 * the state array built there.
 */
package com.torsavex.awesome.pay.hf.ui;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class HFPayActivity$AjcClosure3 extends AroundClosure {
    public HFPayActivity$AjcClosure3(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        HFPayActivity.onRequestPermissionsResult_aroundBody2((HFPayActivity)state[0], Conversions.intValue(state[1]), (String[])state[2], (int[])state[3], (JoinPoint)state[4]);
        return null;
    }
}
