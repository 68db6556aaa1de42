package com.megvii.meglive_sdk.detect.color;

/**
 * Hides the overlay. The value 8 is View.GONE.
 */
final class FmpColorfulActivity$2 implements Runnable {
   final FmpColorfulActivity activity;

   FmpColorfulActivity$2(FmpColorfulActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void run() {
      this.activity.overlayView.setVisibility(8);
   }
}
