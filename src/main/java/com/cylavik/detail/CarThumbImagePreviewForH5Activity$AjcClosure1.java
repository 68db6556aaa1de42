/*
 * Wraps the activity's onDestroy body so the tracing aspect can run it later inside its around
 * advice.
 */
package com.cylavik.detail;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class CarThumbImagePreviewForH5Activity$AjcClosure1 extends AroundClosure {
    public CarThumbImagePreviewForH5Activity$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        // The state array holds the activity at index 0 and the join point at index 1.
        Object[] state = this.state;
        CarThumbImagePreviewForH5Activity.onDestroy_aroundBody0((CarThumbImagePreviewForH5Activity) state[0], (JoinPoint)
                state[1]);
        return null;
    }
}
