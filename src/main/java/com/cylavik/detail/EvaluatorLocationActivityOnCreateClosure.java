/*
 * Holds the activity, bundle and join point captured in onCreate and, when the TraceActivity
 * advice proceeds, passes them in that array order to EvaluatorLocationActivity.onCreateBody.
 */
package com.cylavik.detail;

import android.os.Bundle;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class EvaluatorLocationActivityOnCreateClosure extends AroundClosure {

    public EvaluatorLocationActivityOnCreateClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        EvaluatorLocationActivity.onCreateBody((EvaluatorLocationActivity) state[0], (Bundle) state[1], (JoinPoint) state[2]);
        return null;
    }
}
