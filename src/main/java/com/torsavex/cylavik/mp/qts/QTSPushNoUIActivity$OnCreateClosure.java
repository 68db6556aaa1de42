/*
 * Around closure whose run unpacks the activity, saved state and join point from its state array
 * and calls QTSPushNoUIActivity.onCreateAround; the casts need the exact order onCreate packs.
 */
package com.torsavex.cylavik.mp.qts;

import android.os.Bundle;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class QTSPushNoUIActivity$OnCreateClosure extends AroundClosure {
    public QTSPushNoUIActivity$OnCreateClosure(Object[] state) {
        super(state);

    }
    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        QTSPushNoUIActivity.onCreateAround((QTSPushNoUIActivity) state[0], (Bundle) state[1], (JoinPoint) state[2]);
        return null;
    }
}
