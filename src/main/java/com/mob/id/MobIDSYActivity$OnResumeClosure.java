/*
 * Lets the trace aspect run MobIDSYActivity's onResume work: run casts the stored activity and
 * join point, in that order, and calls onResumeBody, returning null.
 */
package com.mob.id;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MobIDSYActivity$OnResumeClosure extends AroundClosure {

    public MobIDSYActivity$OnResumeClosure(Object[] stateArr) {
        super(stateArr);
    }

    @Override  // org.aspectj.runtime.internal.AroundClosure
    public Object run(Object[] stateArr) {
        Object[] state = this.state;
        MobIDSYActivity.onResumeBody(((MobIDSYActivity)state[0]), ((JoinPoint)state[1]));
        return null;
    }
}
