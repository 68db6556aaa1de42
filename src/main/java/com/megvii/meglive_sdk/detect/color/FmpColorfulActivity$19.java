package com.megvii.meglive_sdk.detect.color;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.megvii.meglive_sdk.utils.TipMessages;

/**
 * When the animation ends, it advances tipStep and shows tip 2 after the first end and tip 1 after
 * the second. Later ends change no tip.
 */
final class FmpColorfulActivity$19 extends AnimatorListenerAdapter {
   final FmpColorfulActivity activity;

   FmpColorfulActivity$19(FmpColorfulActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onAnimationEnd(Animator animator) {
      super.onAnimationEnd(animator);
      FmpColorfulActivity.access$30900(this.activity);
      this.activity.tipStep++;
      if (this.activity.tipStep == 1) {
         FmpColorfulActivity.access$32300(this.activity, TipMessages.get(2));
      } else if (this.activity.tipStep == 2) {
         FmpColorfulActivity.access$32300(this.activity, TipMessages.get(1));
         // The extra activity step runs only on the second end.
         FmpColorfulActivity.access$18300(this.activity);
      }

   }
}
