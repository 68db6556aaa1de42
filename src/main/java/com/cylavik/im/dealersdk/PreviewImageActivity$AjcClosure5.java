/*
 * Around-closure used with AspectJ for onCreate: state[0] is the activity, state[1] the saved
 * Bundle and state[2] the join point. run passes them to onCreate_aroundBody4.
 */
package com.cylavik.im.dealersdk;

import android.os.Bundle;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class PreviewImageActivity$AjcClosure5 extends AroundClosure {
    public PreviewImageActivity$AjcClosure5(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] arguments) {
        Object[] state = this.state;
        ((PreviewImageActivity) state[0]).onCreate_aroundBody4((Bundle) state[1], (JoinPoint) state[2]);
        return null;
    }
}
