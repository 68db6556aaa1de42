package com.igexin.sdk;

import android.content.res.Configuration;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class PushActivity$AjcClosure5 extends AroundClosure {
    public PushActivity$AjcClosure5(Object[] args) {
        super(args);
    }

    /**
     * Unpacks state in the order the override built it: activity, configuration, join point. The args parameter is ignored; the
     * body returns nothing, so this returns null.
     */
    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        PushActivity.onConfigurationChanged_aroundBody4((PushActivity) state[0], (Configuration) state[1], (JoinPoint) state[2]);
        return null;
    }
}
