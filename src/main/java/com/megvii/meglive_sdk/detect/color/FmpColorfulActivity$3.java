package com.megvii.meglive_sdk.detect.color;

/**
 * Shows the prompt view. The value 0 is View.VISIBLE.
 */
final class FmpColorfulActivity$3 implements Runnable {
   final FmpColorfulActivity activity;

   FmpColorfulActivity$3(FmpColorfulActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void run() {
      this.activity.promptView.setVisibility(0);
   }
}
