/*
 * Around-closure used with AspectJ for onPause: state[0] holds the activity and state[1] its join
 * point. run uses them to call onPause_aroundBody0, the pause body without tracing.
 */
package com.cylavik.im.dealersdk;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class PreviewImageActivity$AjcClosure1 extends AroundClosure {
    public PreviewImageActivity$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] arguments) {
        Object[] state = this.state;
        ((PreviewImageActivity) state[0]).onPause_aroundBody0((JoinPoint) state[1]);
        return null;
    }
}
