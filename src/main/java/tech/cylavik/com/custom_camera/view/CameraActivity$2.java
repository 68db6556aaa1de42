/*
 * Turns the camera view's events into activity actions and CameraManager callback calls. Cancel
 * only reports failure and does not close the page. The gallery action notifies onPhotoClick and
 * then opens the selector. finishPage closes the activity. A captured file is registered with the
 * system album and delivered as a one-item list.
 */
package tech.cylavik.com.custom_camera.view;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import me.nereo.multi_image_selector.bean.Image;

import tech.cylavik.com.custom_camera.CameraManager;
import tech.cylavik.com.custom_camera.listener.CameraViewListener;
import tech.cylavik.com.custom_camera.utils.BitmapUtils;

class CameraActivity$2 implements CameraViewListener {
   final CameraActivity activity;

   CameraActivity$2(CameraActivity activity) {
      this.activity = activity;
   }

   public void actionCancel() {
      this.activity.cancel();
   }

   public void openGallery() {
      if (CameraManager.getInstance().getCallback() != null) {
         CameraManager.getInstance().getCallback().onPhotoClick();
      }

      this.activity.open();
   }

   public void finishPage() {
      this.activity.finish();
   }

   public void takeResult(File file) {
      BitmapUtils.notifySystemAlbum(this.activity, file.getAbsolutePath(), file.getName());
      Image image = new Image(file.getAbsolutePath(), file.getName(), 0L, 0.0D, 0.0D);
      List<Image> list = new ArrayList<>();
      list.add(image);
      if (CameraManager.getInstance().getCallback() != null) {
         // The true flag marks a photo taken by the camera; the gallery path in
         // CameraActivity.open passes false for picked images.
         CameraManager.getInstance().getCallback().onHandlerSuccess(list, true);
      }

   }
}
