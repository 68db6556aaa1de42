/*
 * Holds the activity, intent and join point of an advised LivePlaybackActivity.onNewIntent call;
 * run unpacks them in that index order and calls onNewIntentBody, returning null because the
 * method is void.
 */
package com.cylavik.liveroom;

import android.content.Intent;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class OnNewIntentClosure extends AroundClosure {
    public OnNewIntentClosure(Object[] state){
        super(state);
    }

    @Override
    public Object run(Object[] state) {
        Object[] state2 = this.state;
        LivePlaybackActivity livePlaybackActivity = (LivePlaybackActivity) state2[0];
        android.content.Intent intent = (Intent) state2[1];
        LivePlaybackActivity.onNewIntentBody(livePlaybackActivity, intent, (JoinPoint) state2[2]);
        return null;
    }
}
