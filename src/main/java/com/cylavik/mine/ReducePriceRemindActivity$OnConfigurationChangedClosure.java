/*
 * Closure that the TraceActivity aspect runs for onConfigurationChanged: run unpacks the activity,
 * configuration and join point from its state array and calls onConfigurationChangedBody.
 */
package com.cylavik.mine;

import android.content.res.Configuration;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ReducePriceRemindActivity$OnConfigurationChangedClosure
extends AroundClosure {
    public ReducePriceRemindActivity$OnConfigurationChangedClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        ReducePriceRemindActivity.onConfigurationChangedBody((ReducePriceRemindActivity)this.state[0], (Configuration)this.state[1], (JoinPoint)this.state[2]);
        return null;
    }
}
