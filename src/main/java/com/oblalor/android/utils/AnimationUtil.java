package com.oblalor.android.utils;

import android.animation.ObjectAnimator;
import android.view.View;

public class AnimationUtil {

    public static void animateRotation(View imageView, long duration, float start, float end) {
        // Animates the View "rotation" property in degrees, e.g. 0 to 180 for a half turn.
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(imageView, "rotation", start, end);
        objectAnimator.setDuration(duration);
        objectAnimator.start();
    }

}
