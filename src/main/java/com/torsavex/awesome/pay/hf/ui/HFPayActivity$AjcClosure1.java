/*
 * Holds the activity and join point of an onResume call so the tracing aspect can later run the
 * resume body by calling run().
 */
package com.torsavex.awesome.pay.hf.ui;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class HFPayActivity$AjcClosure1 extends AroundClosure {
    public HFPayActivity$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        HFPayActivity.onResume_aroundBody0((HFPayActivity)state[0], (JoinPoint)state[1]);
        return null;
    }
}
