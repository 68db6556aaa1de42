/*
 * Carries the activity, its new Configuration and the JoinPoint, in that order, through
 * TraceActivity's advice; run ignores its args, hands them to
 * VrDetailActivity.onConfigurationChangedBody and returns null.
 */
package com.cylavik.detail.panorama;

import android.content.res.Configuration;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ConfigurationChangedClosure extends AroundClosure
{

    public ConfigurationChangedClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        VrDetailActivity.onConfigurationChangedBody((VrDetailActivity)state[0], (Configuration)state[1], (JoinPoint)state[2]);
        return null;
    }
}
