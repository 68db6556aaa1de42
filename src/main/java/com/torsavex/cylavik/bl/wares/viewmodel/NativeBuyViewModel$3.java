/*
 * Animation listener that, when an animation ends, stores the current wall-clock time in
 * milliseconds under the "subscribe_shake_time" preference key for the held activity, while start
 * and repeat events do nothing.
 */
package com.torsavex.cylavik.bl.wares.viewmodel;

import android.app.Activity;
import android.view.animation.Animation;

import com.torsavex.beetle.mp.bsl.base.SharePreferenceManager;

class NativeBuyViewModel$3 implements Animation.AnimationListener {
    Activity activity;

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // The preference manager is looked up from the activity field, so that field has to be set
        // before the animation ends.
        SharePreferenceManager.getInstance(activity).putLong3("subscribe_shake_time", System.currentTimeMillis());
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
