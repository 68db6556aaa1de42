/*
 * Packs an activity and its join point so that TraceActivity can run SearchCityActivity's
 * onDestroy body later. run ignores its arguments, calls onDestroyAround with the stored pair and
 * returns null.
 */
package com.cylavik.lbs.city;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class SearchCityActivity$OnDestroyClosure extends AroundClosure {
    public SearchCityActivity$OnDestroyClosure(Object[] state) {
        super(state);
    }

    public java.lang.Object run(java.lang.Object[] _args) {
        java.lang.Object[] state = getState();
        SearchCityActivity.onDestroyAround((SearchCityActivity) state[0], (JoinPoint) state[1]);
        return null;
    }
}
