/*
 * Around-closure used with AspectJ for onStop: state[0] holds the activity and state[1] its join
 * point. run uses them to call onStop_aroundBody2, the stop body without tracing.
 */
package com.cylavik.im.dealersdk;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class PreviewImageActivity$AjcClosure3 extends AroundClosure {
    public PreviewImageActivity$AjcClosure3(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] arguments) {
        Object[] state = this.state;
        ((PreviewImageActivity) state[0]).onStop_aroundBody2((JoinPoint) state[1]);
        return null;
    }
}
