/*
 * Runnable that sets overlayView to GONE, which also removes it from layout; like any view change,
 * it must run on the UI thread.
 */
package com.megvii.meglive_sdk.detect.color;

import android.view.View;

/**
 * Hides the overlay.
 */
final class FmpColorfulActivity$2 implements Runnable {
   final FmpColorfulActivity activity;

   FmpColorfulActivity$2(FmpColorfulActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void run() {
      this.activity.overlayView.setVisibility(View.GONE);
   }
}
