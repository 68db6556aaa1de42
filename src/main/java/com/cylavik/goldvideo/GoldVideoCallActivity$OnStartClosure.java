/*
 * Holds the activity and its join point, and when run it calls
 * GoldVideoCallActivity.onStartAroundBody2, which ends in the parent class's onStart.
 */
package com.cylavik.goldvideo;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class GoldVideoCallActivity$OnStartClosure extends AroundClosure {

    public GoldVideoCallActivity$OnStartClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        GoldVideoCallActivity.onStartAroundBody2((GoldVideoCallActivity)state[0], (JoinPoint)state[1]);
        return null;
    }
}
