/*
 * Around-closure that replays VideoActivity's onActivityResult body from the state array the
 * activity packed.
 */
package com.tencent.smtt.sdk;

import android.content.Intent;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class OnActivityResultClosure extends AroundClosure {
    public OnActivityResultClosure(Object[] state) {
        super(state);
    }

    /**
     * Reads state as activity, requestCode, resultCode, data and joinPoint, unboxing the two ints
     * with Conversions.intValue. It ignores args.
     */
    @Override // org.aspectj.runtime.internal.AroundClosure
    public Object run(Object[] args) {
        ((VideoActivity) this.state[0]).onActivityResult_aroundBody10(Conversions.intValue(this.state[1]), Conversions.intValue(this.state[2]), (Intent) this.state[3], (JoinPoint) this.state[4]);
        return null;
    }
}
