/*
 * Carries the activity, the new Configuration and the join point in its state array. When run, it
 * passes them to GoldVideoCallActivity.onConfigurationChangedAroundBody4, which ends in the
 * parent's onConfigurationChanged.
 */
package com.cylavik.goldvideo;

import android.content.res.Configuration;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class GoldVideoCallActivity$OnConfigurationChangedClosure extends AroundClosure {

    public GoldVideoCallActivity$OnConfigurationChangedClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        GoldVideoCallActivity.onConfigurationChangedAroundBody4((GoldVideoCallActivity)state[0], (Configuration)state[1], (JoinPoint)state[2]);
        return null;
    }
}
