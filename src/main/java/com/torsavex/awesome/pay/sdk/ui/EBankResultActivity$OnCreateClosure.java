/*
 * AspectJ around-closure for EBankResultActivity.onCreate. It holds the activity, the Bundle and
 * the join point in state, and run unpacks them in that order to call runOnCreate, returning null.
 */
package com.torsavex.awesome.pay.sdk.ui;

import android.os.Bundle;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class EBankResultActivity$OnCreateClosure extends AroundClosure {

    public EBankResultActivity$OnCreateClosure(Object[] objArr) {
        super(objArr);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        EBankResultActivity.runOnCreate((EBankResultActivity) state[0], (Bundle) state[1],
                (JoinPoint) state[2]);
        return null;
    }
}
