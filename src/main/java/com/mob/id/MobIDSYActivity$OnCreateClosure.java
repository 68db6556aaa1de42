/*
 * Lets the trace aspect run MobIDSYActivity's onCreate work: the state array holds the activity,
 * the bundle and the join point in that order, and run unpacks them into onCreateBody.
 */
package com.mob.id;

import android.os.Bundle;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MobIDSYActivity$OnCreateClosure extends AroundClosure {

    public MobIDSYActivity$OnCreateClosure(Object[] stateArr) {
        super(stateArr);
    }

    @Override  // org.aspectj.runtime.internal.AroundClosure
    public Object run(Object[] stateArr) {
        // Uses the state captured at construction; the null return matches onCreate having no
        // result.
        Object[] state = this.state;
        MobIDSYActivity.onCreateBody(((MobIDSYActivity)state[0]), ((Bundle)state[1]), ((JoinPoint)state[2]));
        return null;
    }
}
