/*
 * Runnable that starts the activity's startAnimator, which must already be set when it runs.
 */
package com.megvii.meglive_sdk.detect.color;

final class FmpColorfulActivity$20 implements Runnable {
   final FmpColorfulActivity activity;

   FmpColorfulActivity$20(FmpColorfulActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void run() {
      this.activity.startAnimator.start();
   }
}
