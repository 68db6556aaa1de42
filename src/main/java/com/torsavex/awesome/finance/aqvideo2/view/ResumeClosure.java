/*
 * Around-advice closure whose run ignores its arguments and calls doOnResume with the activity and
 * join point held in its state.
 */
package com.torsavex.awesome.finance.aqvideo2.view;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ResumeClosure extends AroundClosure {
    public ResumeClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        ((AQRecordVideoV2Activity) state[0]).doOnResume((JoinPoint) state[1]);
        return null;
    }
}
