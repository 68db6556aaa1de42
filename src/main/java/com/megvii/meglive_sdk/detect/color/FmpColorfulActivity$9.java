/*
 * Update listener for a float animator: it sets the second circle's radius on coverView each frame
 * and marks that circle started.
 */
package com.megvii.meglive_sdk.detect.color;

import android.animation.ValueAnimator;

final class FmpColorfulActivity$9 implements ValueAnimator.AnimatorUpdateListener {
   final FmpColorfulActivity activity;

   FmpColorfulActivity$9(FmpColorfulActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onAnimationUpdate(ValueAnimator animator) {
      float radius = (Float)animator.getAnimatedValue();
      this.activity.coverView.setTwoCircleRadius(radius);
      this.activity.coverView.setIsTwoStart(true);
   }
}
