package com.torsavex.awesome.pay.hf.ui;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Closure the tracing aspect invokes to run the real onDestroy body; state holds the activity and
 * join point.
 */
public class SearchDeviceActivity$AjcClosure1 extends AroundClosure {
    public SearchDeviceActivity$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        SearchDeviceActivity.onDestroy_aroundBody0((SearchDeviceActivity)state[0], (JoinPoint)state[1]);
        return null;
    }
}
