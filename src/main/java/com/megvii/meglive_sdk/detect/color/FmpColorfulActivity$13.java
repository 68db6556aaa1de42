package com.megvii.meglive_sdk.detect.color;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * When the animation ends, it hands control back to the activity's follow-up step.
 */
final class FmpColorfulActivity$13 extends AnimatorListenerAdapter {
   final FmpColorfulActivity activity;

   FmpColorfulActivity$13(FmpColorfulActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onAnimationEnd(Animator animator) {
      // Calls the adapter's default end handling first.
      super.onAnimationEnd(animator);
      FmpColorfulActivity.access$29800(this.activity);
   }
}
