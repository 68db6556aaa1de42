/*
 * Holds the activity and join point from onBackPressed; run ignores its argument, passes that
 * state to onBackPressed_aroundBody6 and returns null.
 */
package com.oblalor.android.haoche_c.ui.city;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class SearchCityOnBackPressedClosure extends AroundClosure {
    public SearchCityOnBackPressedClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        SearchCityActivity.onBackPressed_aroundBody6((SearchCityActivity) state[0], (JoinPoint) state[1]);
        return null;
    }
}
