/*
 * Unpacks the state built by VrDetailActivity.onResume, activity first and JoinPoint second, and
 * runs onResumeBody with them; run ignores its args and returns null.
 */
package com.cylavik.detail.panorama;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ResumeClosure extends AroundClosure
{

    public ResumeClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        VrDetailActivity.onResumeBody((VrDetailActivity)state[0], (JoinPoint)state[1]);
        return null;
    }
}
