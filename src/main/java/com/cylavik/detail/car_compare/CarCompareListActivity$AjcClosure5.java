/*
 * Around closure for onStart: run unpacks the activity and join point stored at construction and
 * calls onStart_aroundBody4, so TraceActivity's advice can proceed into the real body.
 */
package com.cylavik.detail.car_compare;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class CarCompareListActivity$AjcClosure5 extends AroundClosure {
    @Override
    public Object run(Object[] args) {
        Object[] state = (Object[]) this.state;
        CarCompareListActivity.onStart_aroundBody4((CarCompareListActivity) state[0], (JoinPoint) state[1]);
        return null;
    }

    public CarCompareListActivity$AjcClosure5(Object[] args) {
        super(args);
    }
}
