/*
 * Lets the trace aspect run MobTranPullLockActivity's touch handling: the state array holds the
 * activity, the MotionEvent and the join point in that order, and run passes them to
 * onTouchEventBody.
 */
package com.mob.guard;

import android.view.MotionEvent;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class MobTranPullLockActivity$OnTouchEventClosure extends AroundClosure {

    public MobTranPullLockActivity$OnTouchEventClosure(Object[] stateArr) {
        super(stateArr);
    }

    @Override  // org.aspectj.runtime.internal.AroundClosure
    public Object run(Object[] stateArr) {
         Object[] state = this.state;
         // The body's boolean is boxed with Conversions.booleanObject so it can travel back
         // through the aspect as an Object.
         return Conversions.booleanObject(MobTranPullLockActivity.onTouchEventBody(((MobTranPullLockActivity)state[0]), ((MotionEvent)state[1]), ((JoinPoint)state[2])));
    }

}
