/*
 * Shows and hides views with a short pop animation. scaleIn makes the view visible and grows it to
 * full scale and opacity, and scaleOut shrinks it to zero and marks it GONE once the shrink
 * finishes. Both cancel any running view animation first, so each call interrupts the other. The
 * wrapper listener in scaleOut keeps an interrupted hide from setting GONE. The interpolators are
 * shared static instances reused by every call.
 */
package com.torsavex.awesome.utils.android;

import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorListener;
import androidx.interpolator.view.animation.FastOutLinearInInterpolator;
import androidx.interpolator.view.animation.FastOutSlowInInterpolator;
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator;

public class AnimatorUtil {
    public static final Interpolator linearInterpolator = new LinearInterpolator();
    public static final Interpolator fastOutSlowInInterpolator = new FastOutSlowInInterpolator();
    public static final Interpolator fastOutLinearInInterpolator = new FastOutLinearInInterpolator();
    public static final Interpolator linearOutSlowInInterpolator = new LinearOutSlowInInterpolator();
    public static final Interpolator decelerateInterpolator = new DecelerateInterpolator();

    public static void scaleIn(View target, final ViewPropertyAnimatorListener listener) {
        if (target == null) {
            return;
        }
        // An already visible view at full scale and opacity is left alone, so repeated calls do
        // not restart the animation.
        if (target.getVisibility() == View.VISIBLE && target.getScaleX() == 1f
                && target.getScaleY() == 1f && target.getAlpha() == 1f) {
            return;
        }
        // Cancelling first stops a pending scaleOut, whose wrapper then records the cancel and
        // leaves the view visible.
        target.animate().cancel();
        target.setVisibility(View.VISIBLE);
        // Animates over 100 ms from the view's current scale and alpha, so a half-finished hide
        // grows back from where it stopped.
        ViewCompat.animate(target).scaleX(1f).scaleY(1f).alpha(1f).setDuration(100).setInterpolator(
            linearOutSlowInInterpolator).setListener(
                listener).start();
    }

    public static void scaleOut(final View target, final ViewPropertyAnimatorListener listener) {
        if (target == null) {
            return;
        }
        if (target.getVisibility() == View.GONE) {
            return;
        }
        target.animate().cancel();

        ViewPropertyAnimatorListener wrapper = new ViewPropertyAnimatorListener() {
            // Set by onAnimationCancel and cleared on each start; onAnimationEnd reads it to
            // decide whether the view really finished shrinking.
            private boolean cancelled;

            @Override
            public void onAnimationStart(View view) {
                cancelled = false;
                if (listener != null) {
                    listener.onAnimationStart(view);
                }
            }

            @Override
            public void onAnimationEnd(View view) {
                // An end callback can follow a cancel, so this flag stops a hide that scaleIn
                // interrupted from setting GONE after the view was shown again.
                if (!cancelled) {
                    target.setVisibility(View.GONE);
                }
                if (listener != null) {
                    listener.onAnimationEnd(view);
                }
            }

            @Override
            public void onAnimationCancel(View view) {
                cancelled = true;
                if (listener != null) {
                    listener.onAnimationCancel(view);
                }
            }
        };
        ViewCompat.
                animate(target).
                scaleX(0f).scaleY(0f).alpha(0f).setDuration(100).
                setInterpolator(fastOutLinearInInterpolator).
                setListener(wrapper).
                start();
    }

}
