/*
 * Around-advice closure whose run ignores its arguments and calls doOnDestroy with the activity
 * and join point held in its state.
 */
package com.torsavex.awesome.finance.aqvideo2.view;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DestroyClosure extends AroundClosure {
    public DestroyClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        ((AQRecordVideoV2Activity) state[0]).doOnDestroy((JoinPoint) state[1]);
        return null;
    }
}
