/*
 * Packs an activity and its join point so that TraceActivity can run SearchCityActivity's onStart
 * body later. run ignores its arguments, calls onStartAround with the stored pair and returns
 * null.
 */
package com.cylavik.lbs.city;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class SearchCityActivity$OnStartClosure extends AroundClosure {
    public SearchCityActivity$OnStartClosure(Object[] state) {
        super(state);
    }

    public java.lang.Object run(java.lang.Object[] _args) {
        java.lang.Object[] state = getState();
        SearchCityActivity.onStartAround((SearchCityActivity) state[0], (JoinPoint) state[1]);
        return null;
    }
}
