/*
 * Holds the activity and join point from onStart; run ignores its argument, passes them to
 * onStart_aroundBody2 and returns null.
 */
package com.oblalor.android.haoche_c.ui.city;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class SearchCityOnStartClosure extends AroundClosure {
    public SearchCityOnStartClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        SearchCityActivity.onStart_aroundBody2((SearchCityActivity) state[0], (JoinPoint) state[1]);
        return null;
    }
}
