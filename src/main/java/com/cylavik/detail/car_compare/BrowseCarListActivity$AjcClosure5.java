/*
 * Carries the activity and join point so that around-advice can run onStartAroundBody. state[0]
 * must be the activity and state[1] the join point, matching onStart.
 */
package com.cylavik.detail.car_compare;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class BrowseCarListActivity$AjcClosure5 extends AroundClosure {
    public BrowseCarListActivity$AjcClosure5(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        BrowseCarListActivity.onStartAroundBody((BrowseCarListActivity) state[0], (JoinPoint) state[1]);
        return null;
    }
}
