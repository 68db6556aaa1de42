/*
 * Carries the arguments of an advised LivePlaybackActivity.onActivityResult call so
 * TraceActivity's around advice can continue it: run unboxes both codes and calls
 * onActivityResultBody with the activity, data and join point.
 */
package com.cylavik.liveroom;

import android.content.Intent;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class OnActivityResultClosure extends AroundClosure {
    public OnActivityResultClosure(Object[] state){
        super(state);
    }

    @Override
    public Object run(Object[] state) {
        // Reads the state array given to the constructor; the run parameter is not used.
        Object[] state2 = this.state;
        LivePlaybackActivity livePlaybackActivity = (LivePlaybackActivity) state2[0];
        int requestCode = Conversions.intValue(state2[1]);
        int resultCode = Conversions.intValue(state2[2]);
        LivePlaybackActivity.onActivityResultBody(livePlaybackActivity, requestCode, resultCode,
                (Intent) state2[3], (JoinPoint) state2[4]);
        return null;
    }
}
