/*
 * Runnable that makes promptView VISIBLE; like any view change, it must run on the UI thread.
 */
package com.megvii.meglive_sdk.detect.color;

import android.view.View;

/**
 * Shows the prompt view.
 */
final class FmpColorfulActivity$3 implements Runnable {
   final FmpColorfulActivity activity;

   FmpColorfulActivity$3(FmpColorfulActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void run() {
      this.activity.promptView.setVisibility(View.VISIBLE);
   }
}
