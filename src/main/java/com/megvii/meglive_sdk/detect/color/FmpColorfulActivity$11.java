package com.megvii.meglive_sdk.detect.color;

import android.animation.ValueAnimator;

final class FmpColorfulActivity$11 implements ValueAnimator.AnimatorUpdateListener {
   final FmpColorfulActivity activity;

   FmpColorfulActivity$11(FmpColorfulActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onAnimationUpdate(ValueAnimator animator) {
      float radius = (Float)animator.getAnimatedValue();
      this.activity.coverView.setThreeCircleRadius(radius);
      this.activity.coverView.setIsThreeStart(true);
      // Example: maxCircleRadius 200 gives a threshold of 160; radius 170 with roundIndex 3 sets
      // true, and with roundIndex 4 sets false.
      if (radius > this.activity.maxCircleRadius * 8.0F / 10.0F && this.activity.roundIndex < 4) {
         this.activity.nearRoundEnd = true;
      } else {
         this.activity.nearRoundEnd = false;
      }

   }
}
