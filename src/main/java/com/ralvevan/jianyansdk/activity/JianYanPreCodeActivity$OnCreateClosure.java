/*
 * Holds the arguments of JianYanPreCodeActivity.onCreate in a closure. run casts state slots 0 to
 * 2 back to the activity, Bundle and join point, then calls onCreate_aroundBody0.
 */
package com.ralvevan.jianyansdk.activity;

import android.os.Bundle;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class JianYanPreCodeActivity$OnCreateClosure extends AroundClosure {
    public JianYanPreCodeActivity$OnCreateClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] obj) {
        Object[] state = this.state;
        JianYanPreCodeActivity.onCreate_aroundBody0((JianYanPreCodeActivity) state[0], (Bundle) state[1], (JoinPoint) state[2]);
        return null;
    }
}
