/*
 * Holds the activity, saved-state bundle and join point from onCreate in that order; run ignores
 * its argument, passes them to onCreate_aroundBody0 and returns null.
 */
package com.oblalor.android.haoche_c.ui.city;

import android.os.Bundle;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class SearchCityOnCreateClosure extends AroundClosure {
    public SearchCityOnCreateClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        SearchCityActivity.onCreate_aroundBody0((SearchCityActivity) state[0], (Bundle) state[1], (JoinPoint) state[2]);
        return null;
    }
}
