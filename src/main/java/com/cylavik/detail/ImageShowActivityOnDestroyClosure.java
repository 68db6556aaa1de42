/*
 * Holds the activity and join point from onDestroy and, when the TraceActivity advice proceeds,
 * runs ImageShowActivity.onDestroyBody with them in that order.
 */
package com.cylavik.detail;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ImageShowActivityOnDestroyClosure extends AroundClosure {

    public ImageShowActivityOnDestroyClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        ImageShowActivity.onDestroyBody((ImageShowActivity) state[0], (JoinPoint) state[1]);
        return null;
    }
}
