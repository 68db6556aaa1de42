/*
 * Wraps the activity's onConfigurationChanged body so the tracing aspect can run it later inside
 * its around advice.
 */
package com.cylavik.detail;

import android.content.res.Configuration;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class CarThumbImagePreviewForH5Activity$AjcClosure3 extends AroundClosure {
    public CarThumbImagePreviewForH5Activity$AjcClosure3(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        // The state array holds the activity, then the new Configuration, then the join point, in
        // that order.
        Object[] state = this.state;
        CarThumbImagePreviewForH5Activity.onConfigurationChanged_aroundBody2((CarThumbImagePreviewForH5Activity) state[0], (Configuration)
                state[1], (JoinPoint) state[2]);
        return null;
    }
}
