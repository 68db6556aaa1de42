/*
 * Around-closure that replays VideoActivity's onPause body from packed state.
 */
package com.tencent.smtt.sdk;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class OnPauseClosure extends AroundClosure {
    public OnPauseClosure(Object[] state) {
        super(state);
    }

    /**
     * Reads the activity and the joinPoint from state by index, ignores args and returns null.
     */
    @Override // org.aspectj.runtime.internal.AroundClosure
    public Object run(Object[] args) {
        ((VideoActivity) this.state[0]).onPause_aroundBody6((JoinPoint) this.state[1]);
        return null;
    }
}
