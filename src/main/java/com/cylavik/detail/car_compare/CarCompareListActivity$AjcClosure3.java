/*
 * Around closure for onDestroy: run unpacks the activity and join point stored at construction and
 * calls onDestroy_aroundBody2, so TraceActivity's advice can proceed into the real body.
 */
package com.cylavik.detail.car_compare;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class CarCompareListActivity$AjcClosure3 extends AroundClosure {
    @Override
    public Object run(Object[] args) {
        Object[] state = (Object[]) this.state;
        CarCompareListActivity.onDestroy_aroundBody2((CarCompareListActivity) state[0], (JoinPoint) state[1]);
        return null;
    }

    public CarCompareListActivity$AjcClosure3(Object[] args) {
        super(args);
    }
}
