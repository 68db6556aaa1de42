/*
 * The state array holds the activity, the new Configuration and the JoinPoint, in that order, and
 * run casts each one back to call onConfigurationChangedAdvice. This order must match the args
 * array built in onConfigurationChanged.
 */
package com.cylavik.session;

import android.content.res.Configuration;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * auto-generated code, don't edit.
 */
public class OnConfigurationChangedClosure extends AroundClosure {
    public OnConfigurationChangedClosure(Object[] args) {
        super(args);
    }

    public Object run(Object[] arguments) {
        SessionCallActivity.onConfigurationChangedAdvice((SessionCallActivity)this.state[0],
                (Configuration)this.state[1], (JoinPoint)this.state[2]);
        return null;
    }
}
