/*
 * AspectJ around closure for BaseWBShareActivity.onNewIntent. Its state holds the activity, the
 * intent and the join point, and run passes them in that order to onNewIntent_aroundBody2 and
 * returns null.
 */
package com.oblalor.android.component.socialize;

import android.content.Intent;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class BaseWBShareActivity$AjcClosure3 extends AroundClosure {
    public BaseWBShareActivity$AjcClosure3(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        BaseWBShareActivity.onNewIntent_aroundBody2((BaseWBShareActivity) state[0], (Intent) state[1], (JoinPoint) state[2]);
        return null;
    }
}
