/*
 * Around closure for onNewIntent: run unpacks the activity, intent and join point saved at
 * construction and calls onNewIntent_aroundBody0, so TraceActivity's advice can proceed into the
 * real body.
 */
package com.cylavik.detail.car_compare;

import android.content.Intent;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class CarCompareListActivity$AjcClosure1 extends AroundClosure {
    @Override
    public Object run(Object[] args) {
        Object[] state = (Object[]) this.state;
        CarCompareListActivity.onNewIntent_aroundBody0((CarCompareListActivity) state[0], (Intent) state[1], (JoinPoint) state[2]);
        return null;
    }

    public CarCompareListActivity$AjcClosure1(Object[] args) {
        super(args);
    }
}
