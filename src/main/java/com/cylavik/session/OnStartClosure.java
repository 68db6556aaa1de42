/*
 * The state array holds the activity and the JoinPoint, in that order, and run passes them to
 * onStartAdvice. This order must match the args array built in onStart.
 */
package com.cylavik.session;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * auto-generated code, don't edit.
 */
public class OnStartClosure extends AroundClosure {
    public OnStartClosure(Object[] args) {
        super(args);
    }

    public Object run(Object[] arguments) {
        SessionCallActivity.onStartAdvice((SessionCallActivity)this.state[0], (JoinPoint)this.state[1]);
        return null;
    }
}
