/*
 * Show and hide animations that scale and fade a view together over 100 ms. fadeOut shrinks the
 * view to zero and sets it GONE when the animation ends without a cancel; fadeIn sets it VISIBLE
 * and grows it back to full size. Each one stops any running animation on the view first, and the
 * caller's listener, which may be null, receives the animation callbacks.
 */
package common.utils;

import android.support.annotation.Nullable;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPropertyAnimatorCompat;
import android.support.v4.view.ViewPropertyAnimatorListener;
import android.support.v4.view.animation.FastOutLinearInInterpolator;
import android.support.v4.view.animation.FastOutSlowInInterpolator;
import android.support.v4.view.animation.LinearOutSlowInInterpolator;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

public class AnimatorUtils {

    /**
     * The accelerating curve is used by fadeOut; linearOutSlowIn is the decelerating curve used by
     * fadeIn.
     */
    public static final Interpolator fastOutLinearIn;
    public static final Interpolator linearOutSlowIn;

    static {
        new LinearInterpolator();
        new FastOutSlowInInterpolator();
        fastOutLinearIn = new FastOutLinearInInterpolator();
        linearOutSlowIn = new LinearOutSlowInInterpolator();
        new DecelerateInterpolator();
    }

    public static void fadeOut(@Nullable final View target, @Nullable final ViewPropertyAnimatorListener listener) {
        // A GONE view is already hidden, so there is nothing to fade.
        if (target == null || target.getVisibility() == View.GONE) {
            return;
        }

        target.animate().cancel();

        // Wraps the caller's listener so that the view is set GONE only when the fade finishes; a
        // cancel sets canceled and leaves the visibility as it is.
        ViewPropertyAnimatorListener listener1 = new ViewPropertyAnimatorListener() {

            boolean canceled;

            public void onAnimationStart(View view) {
                // Reset on each start so that a cancel from an earlier run does not block hiding
                // on this run.
                this.canceled = false;
                if (listener != null)
                    listener.onAnimationStart(view);
            }

            public void onAnimationEnd(View view) {
                if (!this.canceled) {
                    target.setVisibility(View.GONE);
                }
                if (listener != null)
                    listener.onAnimationEnd(view);
            }

            public void onAnimationCancel(View view) {
                this.canceled = true;
                if (listener != null)
                    listener.onAnimationCancel(view);
            }
        };

        final ViewPropertyAnimatorCompat animator = ViewCompat.animate(target);
        // Scale and alpha reach zero together, so the view shrinks toward its pivot while it
        // fades.
        animator.scaleX(0.0F);
        animator.scaleY(0.0F);
        animator.alpha(0.0F);

        animator.setDuration(100L);
        animator.setInterpolator(fastOutLinearIn);
        animator.setListener(listener1);
        animator.start();

    }

    /**
     * Makes the view VISIBLE first so the 100 ms fade can be seen. Views that are null, or already
     * VISIBLE at full scale and opacity, are skipped.
     */
    public static void fadeIn(@Nullable View target, @Nullable ViewPropertyAnimatorListener listener) {
        if (target == null || (target.getVisibility() == View.VISIBLE && target.getScaleX() == 1f
                && target.getScaleY() == 1f && target.getAlpha() == 1f)) {
            return;
        }
        target.animate().cancel();
        target.setVisibility(View.VISIBLE);
        final ViewPropertyAnimatorCompat animator = ViewCompat.animate(target);
        animator.scaleX(1.0F);
        animator.scaleY(1.0F);
        animator.alpha(1.0F);

        animator.setDuration(100L);
        animator.setInterpolator(linearOutSlowIn);
        animator.setListener(listener);
        animator.start();
    }

}
