/*
 * Around-closure that replays VideoActivity's onDestroy body from packed state.
 */
package com.tencent.smtt.sdk;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class OnDestroyClosure extends AroundClosure {
    public OnDestroyClosure(Object[] state) {
        super(state);
    }

    /**
     * Reads the activity and the joinPoint from state by index, ignores args and returns null.
     */
    @Override // org.aspectj.runtime.internal.AroundClosure
    public Object run(Object[] args) {
        ((VideoActivity) this.state[0]).onDestroy_aroundBody8((JoinPoint) this.state[1]);
        return null;
    }
}
