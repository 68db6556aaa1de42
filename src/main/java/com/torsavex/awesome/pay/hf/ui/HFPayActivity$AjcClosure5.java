/*
 * Carries an onActivityResult call (activity, boxed request and result codes, returned Intent,
 * join point) so the tracing aspect can run the body later via run(). The slot order follows the
 * state array built in onActivityResult.
 */
package com.torsavex.awesome.pay.hf.ui;

import android.content.Intent;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class HFPayActivity$AjcClosure5 extends AroundClosure {
    public HFPayActivity$AjcClosure5(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        HFPayActivity.onActivityResult_aroundBody4((HFPayActivity)state[0], Conversions.intValue(state[1]), Conversions.intValue(state[2]), (Intent)state[3], (JoinPoint)state[4]);
        return null;
    }
}
