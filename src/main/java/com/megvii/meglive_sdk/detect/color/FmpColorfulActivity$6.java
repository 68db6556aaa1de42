/*
 * Runnable that loads the icon_flash_close_white drawable from the activity's resources each time
 * it runs and sets it on flashButton.
 */
package com.megvii.meglive_sdk.detect.color;

import android.graphics.drawable.Drawable;

import com.megvii.meglive_sdk.R;

final class FmpColorfulActivity$6 implements Runnable {
   final FmpColorfulActivity activity;

   FmpColorfulActivity$6(FmpColorfulActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void run() {
      Drawable drawable = this.activity.getResources().getDrawable(R.mipmap.icon_flash_close_white);
      this.activity.flashButton.setImageDrawable(drawable);
   }
}
