/*
 * Wraps the activity's onCreate body as an AspectJ around closure, so advice can resume that body
 * by calling run.
 */
package com.cylavik.track.exposure;

import android.os.Bundle;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class BaseExpActivity$OnCreateClosure extends AroundClosure {
    public BaseExpActivity$OnCreateClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        // The state order, activity then bundle then join point, must match the array that
        // onCreate builds.
        BaseExpActivity.onCreateBody((BaseExpActivity) this.state[0], (Bundle) this.state[1], (JoinPoint) this.state[2]);
        return null;
    }
}
