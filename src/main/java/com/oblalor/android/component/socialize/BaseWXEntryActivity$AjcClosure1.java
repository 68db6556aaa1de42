/*
 * AspectJ around closure for BaseWXEntryActivity.onCreate. Its state holds the activity, the
 * bundle and the join point, and run passes them in that order to onCreate_aroundBody0 and returns
 * null.
 */
package com.oblalor.android.component.socialize;

import android.os.Bundle;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class BaseWXEntryActivity$AjcClosure1 extends AroundClosure {
    public BaseWXEntryActivity$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        BaseWXEntryActivity.onCreate_aroundBody0((BaseWXEntryActivity) state[0], (Bundle) state[1], (JoinPoint) state[2]);
        return null;
    }
}
