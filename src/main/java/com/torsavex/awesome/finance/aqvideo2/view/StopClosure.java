/*
 * Around-advice closure whose run ignores its arguments and calls doOnStop with the activity and
 * join point from its state.
 */
package com.torsavex.awesome.finance.aqvideo2.view;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class StopClosure extends AroundClosure {
    public StopClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        ((AQRecordVideoV2Activity) state[0]).doOnStop((JoinPoint) state[1]);
        return null;
    }
}
