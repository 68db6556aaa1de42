/*
 * Holds the activity, bundle and join point from onCreate and, when the TraceActivity advice
 * proceeds, runs ImageShowActivity.onCreateBody with them in that array order.
 */
package com.cylavik.detail;

import android.os.Bundle;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ImageShowActivityOnCreateClosure extends AroundClosure {

    public ImageShowActivityOnCreateClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        ImageShowActivity.onCreateBody((ImageShowActivity) state[0], (Bundle) state[1], (JoinPoint) state[2]);
        return null;
    }
}
