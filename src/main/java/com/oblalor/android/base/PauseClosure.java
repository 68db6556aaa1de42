/*
 * Holds the activity and join point in state so that run calls GZBaseActivity.pauseBody with them.
 * It ignores run's arguments and returns null.
 */
package com.oblalor.android.base;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class PauseClosure extends AroundClosure {
    public PauseClosure(Object[] state) {
        super(state);
    }
    public Object run(Object[] arr) {
        Object[] dest = this.state;
        GZBaseActivity.pauseBody((GZBaseActivity) dest[0], (JoinPoint) dest[1]);
        return null;
    }
}
