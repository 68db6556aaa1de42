// Stand-in for the Megvii MegLive face-verification SDK, written from its callers in the app.
package com.megvii.meglive_sdk.view.color;

import android.animation.ValueAnimator;

/**
 * Applies the cover fade's animated value as coverProgress and redraws.
 */
public final class CoverColorfulView$1 implements ValueAnimator.AnimatorUpdateListener {

    final CoverColorfulView view;

    public CoverColorfulView$1(CoverColorfulView view) {
        this.view = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animator) {
        view.coverProgress = (Float) animator.getAnimatedValue();
        view.invalidate();
    }
}
