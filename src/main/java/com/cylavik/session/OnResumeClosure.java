/*
 * The state array holds the activity and the JoinPoint, in that order, and run passes them to
 * onResumeAdvice. This order must match the args array built in onResume.
 */
package com.cylavik.session;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * auto-generated code, don't edit.
 */
public class OnResumeClosure extends AroundClosure {
    public OnResumeClosure(Object[] args) {
        super(args);
    }

    public Object run(Object[] arguments) {
        SessionCallActivity.onResumeAdvice((SessionCallActivity)this.state[0], (JoinPoint)this.state[1]);
        return null;
    }
}
