/*
 * Holds the arguments of one SystemPermissionDetailActivity.onCreate call so that the tracing
 * advice can run the real body later through run.
 */
package com.cylavik.mine;

import android.os.Bundle;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class SystemPermissionDetailActivity$OnCreateClosure extends AroundClosure {
    public SystemPermissionDetailActivity$OnCreateClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // The slots follow the array built in onCreate: activity, saved state, then join point.
        SystemPermissionDetailActivity.onCreateAroundBody((SystemPermissionDetailActivity) state[0], (Bundle) state[1], (JoinPoint) state[2]);
        return null;
    }
}
