/*
 * Builds an unstarted 200 ms rotation animator that turns a view in the opposite direction to a
 * device orientation change in degrees.
 */
package tech.cylavik.com.custom_camera.utils;

import android.animation.ObjectAnimator;
import android.view.View;

public class MyAnimationUtils {
    public static ObjectAnimator getRotationAnimator(final View view, final int oldDegree, final int newDegree) {
        final int NEW_OLD_DIFF = 90;
        int start;
        int stop;
        // A 90-degree step animates between the negated angles; e.g. 0 to 90 runs 0 to -90, while
        // 0 to 270 maps to 0 to 90.
        if(Math.abs(newDegree - oldDegree) == NEW_OLD_DIFF){
            start = -oldDegree;
            stop = -newDegree;
        } else {
            start = (360 - oldDegree) % 360;
            stop = (360 - newDegree) % 360;
        }
        ObjectAnimator rotation = ObjectAnimator.ofFloat(view, "rotation", start, stop);
        rotation.setDuration(200);
        return rotation;
    }
}
