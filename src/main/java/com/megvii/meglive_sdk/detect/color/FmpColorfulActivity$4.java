/*
 * Runnable that shows indicatorView only when its index equals targetIndex at run time, and hides
 * it otherwise.
 */
package com.megvii.meglive_sdk.detect.color;

import android.widget.ImageView;

final class FmpColorfulActivity$4 implements Runnable {
   final FmpColorfulActivity activity;
   final int index;

   FmpColorfulActivity$4(FmpColorfulActivity activity, int index) {
      this.activity = activity;
      this.index = index;
   }

   @Override
   public final void run() {
      ImageView view = this.activity.indicatorView;
      int visibility;
      if (this.index == this.activity.targetIndex) {
         // 0 and 8 are the values of View.VISIBLE and View.GONE.
         visibility = 0;
      } else {
         visibility = 8;
      }

      view.setVisibility(visibility);
   }
}
