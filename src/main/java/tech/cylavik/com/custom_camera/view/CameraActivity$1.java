/*
 * Click listener for the back control: reports the cancel to the CameraManager callback through
 * cancel(), then closes the activity.
 */
package tech.cylavik.com.custom_camera.view;

import android.view.View;

class CameraActivity$1 implements View.OnClickListener {
   final CameraActivity activity;

   CameraActivity$1(CameraActivity activity) {
      this.activity = activity;
   }

   public void onClick(View view) {
      this.activity.cancel();
      this.activity.finish();
   }
}
