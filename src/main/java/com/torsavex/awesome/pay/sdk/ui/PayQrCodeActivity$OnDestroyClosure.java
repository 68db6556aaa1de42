/*
 * AspectJ around-closure for PayQrCodeActivity.onDestroy. State holds the activity and then the
 * join point, and run passes both to runOnDestroy and returns null.
 */
package com.torsavex.awesome.pay.sdk.ui;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class PayQrCodeActivity$OnDestroyClosure extends AroundClosure {

    public PayQrCodeActivity$OnDestroyClosure(Object[] objArr) {
        super(objArr);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        PayQrCodeActivity.runOnDestroy((PayQrCodeActivity) state[0], (JoinPoint) state[1]);
        return null;
    }
}
