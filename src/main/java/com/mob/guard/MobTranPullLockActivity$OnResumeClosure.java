/*
 * Lets the trace aspect run MobTranPullLockActivity's onResume work: the state array holds the
 * activity and then the join point, and run casts them in that order and calls onResumeBody,
 * returning null.
 */
package com.mob.guard;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MobTranPullLockActivity$OnResumeClosure extends AroundClosure {

    public MobTranPullLockActivity$OnResumeClosure(Object[] stateArr) {
        super(stateArr);
    }

    @Override  // org.aspectj.runtime.internal.AroundClosure
    public Object run(Object[] stateArr) {
        Object[] state = this.state;
        MobTranPullLockActivity.onResumeBody(((MobTranPullLockActivity)state[0]), ((JoinPoint)state[1]));
        return null;
    }
}
