/*
 * Holds a FavoritesActivity and its join point so the TraceActivity advice can run that activity's
 * onStart body later through run.
 */
package com.cylavik.mine;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class FavoritesActivity$AjcClosure1 extends AroundClosure {
    public FavoritesActivity$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        FavoritesActivity.onStart_aroundBody0((FavoritesActivity) state[0], (JoinPoint) state[1]);
        return null;
    }
}
