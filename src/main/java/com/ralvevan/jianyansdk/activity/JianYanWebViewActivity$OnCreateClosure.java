/*
 * Holds the arguments of JianYanWebViewActivity.onCreate in a closure. run casts state slots 0 to
 * 2 back to the activity, Bundle and join point, then calls onCreate_aroundBody0.
 */
package com.ralvevan.jianyansdk.activity;

import android.os.Bundle;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class JianYanWebViewActivity$OnCreateClosure extends AroundClosure {
    public JianYanWebViewActivity$OnCreateClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] obj) {
        Object[] state = this.state;
        JianYanWebViewActivity.onCreate_aroundBody0((JianYanWebViewActivity) state[0], (Bundle) state[1], (JoinPoint) state[2]);
        return null;
    }
}
