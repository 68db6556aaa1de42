package com.oblalor.android.utils;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.View;

public class AnimationUtil {

    public static void animateRotation(View imageView, long duration, float start, float end) {
        // Animates the View "rotation" property in degrees, e.g. 0 to 180 for a half turn.
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(imageView, "rotation", start, end);
        objectAnimator.setDuration(duration);
        objectAnimator.start();
    }

    /**
     * Keeps a guide tip moving gently up and down (6 px, 600 ms each way) until the view goes away.
     */
    public static void startTipAnimation(View view) {
        if (view == null) {
            return;
        }
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(view, "translationY", 0f, -6f);
        objectAnimator.setDuration(600);
        objectAnimator.setRepeatCount(ValueAnimator.INFINITE);
        objectAnimator.setRepeatMode(ValueAnimator.REVERSE);
        objectAnimator.start();
    }

}
