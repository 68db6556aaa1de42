/*
 * Around-closure that replays VideoActivity's onCreate body from packed state.
 */
package com.tencent.smtt.sdk;

import android.os.Bundle;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class OnCreateClosure extends AroundClosure {
    public OnCreateClosure(Object[] state) {
        super(state);
    }

    /**
     * Reads the activity, the bundle and the joinPoint from state by index, ignores args and
     * returns null.
     */
    @Override // org.aspectj.runtime.internal.AroundClosure
    public Object run(Object[] args) {
        ((VideoActivity) this.state[0]).onCreate_aroundBody0((Bundle) this.state[1], (JoinPoint) this.state[2]);
        return null;
    }
}
