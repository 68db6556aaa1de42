package com.torsavex.cylavik.bl.content.feed.view;

import android.animation.Animator;

/**
 * An animator listener whose callbacks all do nothing, so the feed cards override only the ones
 * they need.
 */
public class MyAnimatoreListener implements Animator.AnimatorListener {

    @Override
    public void onAnimationStart(Animator animation) {
    }

    @Override
    public void onAnimationEnd(Animator animation) {
    }

    @Override
    public void onAnimationCancel(Animator animation) {
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }
}
