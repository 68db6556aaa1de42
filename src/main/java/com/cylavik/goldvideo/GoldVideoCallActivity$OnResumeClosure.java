/*
 * Holds the activity and its join point, and when run it calls
 * GoldVideoCallActivity.onResumeAroundBody0, which ends in the parent class's onResume.
 */
package com.cylavik.goldvideo;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class GoldVideoCallActivity$OnResumeClosure extends AroundClosure {

    public GoldVideoCallActivity$OnResumeClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        GoldVideoCallActivity.onResumeAroundBody0((GoldVideoCallActivity)state[0], (JoinPoint)state[1]);
        return null;
    }
}
