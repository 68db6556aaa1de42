/*
 * Holds the activity and join point from onDestroy; run ignores its argument, passes that state to
 * onDestroy_aroundBody4 and returns null.
 */
package com.oblalor.android.haoche_c.ui.city;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class SearchCityOnDestroyClosure extends AroundClosure {
    public SearchCityOnDestroyClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        SearchCityActivity.onDestroy_aroundBody4((SearchCityActivity) state[0], (JoinPoint) state[1]);
        return null;
    }
}
