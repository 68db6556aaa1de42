/*
 * Lets TraceActivity advice run the body of BargainActivity.onConfigurationChanged: run takes the
 * activity, configuration and join point from the state array, in that order, and calls
 * onConfigurationChanged_aroundBody0.
 */
package com.cylavik.mine;

import android.content.res.Configuration;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class BargainActivity$AjcClosure1 extends AroundClosure {
    public BargainActivity$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        BargainActivity.onConfigurationChanged_aroundBody0((BargainActivity) state[0], (Configuration) state[1],
                (JoinPoint) state[2]);
        return null;
    }
}
