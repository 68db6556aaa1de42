/*
 * Around-advice closure whose run calls doOnCreate with the activity, bundle and join point from
 * its state, in the order onCreate packs them.
 */
package com.torsavex.awesome.finance.aqvideo2.view;

import android.os.Bundle;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class CreateClosure extends AroundClosure {
    public CreateClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        ((AQRecordVideoV2Activity) state[0]).doOnCreate((Bundle) state[1], (JoinPoint) state[2]);
        return null;
    }
}
