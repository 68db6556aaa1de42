/*
 * Lets the trace aspect run MobTranPullLockActivity's onCreate work: the state array holds the
 * activity, the saved-state bundle and the join point in that order, and run unpacks them into
 * onCreateBody.
 */
package com.mob.guard;

import android.os.Bundle;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MobTranPullLockActivity$OnCreateClosure extends AroundClosure {

    public MobTranPullLockActivity$OnCreateClosure(Object[] stateArr) {
        super(stateArr);
    }

    @Override  // org.aspectj.runtime.internal.AroundClosure
    public Object run(Object[] stateArr) {
        // Reads the state captured at construction, not the argument, and returns null because
        // onCreate has no result.
        Object[] state = this.state;
        MobTranPullLockActivity.onCreateBody(((MobTranPullLockActivity)state[0]), ((Bundle)state[1]), ((JoinPoint)state[2]));
        return null;
    }
}
