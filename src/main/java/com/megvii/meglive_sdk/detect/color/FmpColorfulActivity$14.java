package com.megvii.meglive_sdk.detect.color;

import android.animation.ValueAnimator;

/**
 * Applies the animated integer as the first circle's alpha. The animator must produce Integer
 * values.
 */
final class FmpColorfulActivity$14 implements ValueAnimator.AnimatorUpdateListener {
   final FmpColorfulActivity activity;

   FmpColorfulActivity$14(FmpColorfulActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onAnimationUpdate(ValueAnimator animator) {
      int alpha = (Integer)animator.getAnimatedValue();
      this.activity.coverView.setOneCircleAlpha(alpha);
   }
}
