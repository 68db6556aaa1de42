/*
 * AspectJ around closure for BaseWBShareActivity.onCreate. Its state holds the activity, the
 * bundle and the join point, and run passes them in that order to onCreate_aroundBody0 and returns
 * null.
 */
package com.oblalor.android.component.socialize;

import android.os.Bundle;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class BaseWBShareActivity$AjcClosure1 extends AroundClosure {
    public BaseWBShareActivity$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        BaseWBShareActivity.onCreate_aroundBody0((BaseWBShareActivity) state[0], (Bundle) state[1], (JoinPoint) state[2]);
        return null;
    }
}
