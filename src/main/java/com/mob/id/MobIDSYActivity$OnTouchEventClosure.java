/*
 * Lets the trace aspect run MobIDSYActivity's touch handling by unpacking the activity, the
 * MotionEvent and the join point, in that order, into onTouchEventBody.
 */
package com.mob.id;

import android.view.MotionEvent;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class MobIDSYActivity$OnTouchEventClosure extends AroundClosure {

    public MobIDSYActivity$OnTouchEventClosure(Object[] stateArr) {
        super(stateArr);
    }

    @Override  // org.aspectj.runtime.internal.AroundClosure
    public Object run(Object[] stateArr) {
        Object[] state = this.state;
        // Boxes the body's boolean with Conversions.booleanObject so the aspect can return it as
        // an Object.
        return Conversions.booleanObject(MobIDSYActivity.onTouchEventBody(((MobIDSYActivity)state[0]), ((MotionEvent)state[1]), ((JoinPoint)state[2])));
    }

}
