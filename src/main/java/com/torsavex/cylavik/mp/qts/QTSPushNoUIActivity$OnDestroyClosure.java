/*
 * Around closure whose run unpacks the activity and join point from its state array and calls
 * QTSPushNoUIActivity.onDestroyAround, in the order onDestroy packs them.
 */
package com.torsavex.cylavik.mp.qts;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class QTSPushNoUIActivity$OnDestroyClosure extends AroundClosure {
    public QTSPushNoUIActivity$OnDestroyClosure(Object[] state) {
        super(state);

    }
    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        QTSPushNoUIActivity.onDestroyAround((QTSPushNoUIActivity) state[0], (JoinPoint) state[1]);
        return null;
    }
}
