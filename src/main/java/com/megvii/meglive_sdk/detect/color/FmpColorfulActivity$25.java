package com.megvii.meglive_sdk.detect.color;

import android.animation.ValueAnimator;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.YuvImage;

import com.megvii.meglive_sdk.utils.BitmapUtils2;
import com.megvii.meglive_sdk.utils.DensityUtils;
import com.megvii.meglive_sdk.view.color.CoverColorfulView;
import com.megvii.meglive_sdk.view.color.CoverColorfulView$1;
import com.megvii.meglive_sdk.view.color.CoverColorfulView$2;

import java.io.ByteArrayOutputStream;

final class FmpColorfulActivity$25 implements Runnable {

   final FmpColorfulActivity activity;

   final byte[] frameData;

   final int frameWidth;

   final int frameHeight;

   FmpColorfulActivity$25(FmpColorfulActivity fmpColorfulActivity, byte[] data, int width, int height) {
      this.activity = fmpColorfulActivity;
      this.frameData = data;
      this.frameWidth = width;
      this.frameHeight = height;
   }

   @Override
   public final void run() {
      CoverColorfulView coverColorfulView = this.activity.coverView;
      byte[] data = this.frameData;
      int imageWidth = this.frameWidth;
      int imageHeight = this.frameHeight;
      // The mirror setting is read when the task runs, not when it was created.
      boolean mirrored = this.activity.cameraState.isMirrored();
      if (data != null) {
         // 17 is the NV21 preview format
         Rect rect = new Rect(0, 0, imageWidth, imageHeight);
         YuvImage yuvImage = new YuvImage(data, 17, imageWidth, imageHeight, null);
         ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
         // The JPEG round trip at quality 100 gives bytes that BitmapFactory can decode.
         yuvImage.compressToJpeg(rect, 100, byteArrayOutputStream);
         byte[] jpegBytes = byteArrayOutputStream.toByteArray();
         Bitmap bitmap = BitmapFactory.decodeByteArray(jpegBytes, 0, jpegBytes.length);
         // Example: contentWidth 600 plus 36 from dpToPx gives 636; for a bitmap 640 wide, f is
         // 636/640 = 0.99375, applied to both axes.
         float width = coverColorfulView.contentWidth + DensityUtils.dpToPx(coverColorfulView.context, 12.0f);
         float f = width / bitmap.getWidth();
         coverColorfulView.matrix = new Matrix();
         // Mirroring negates the x scale to flip the image horizontally; y keeps the positive
         // factor.
         if (mirrored) {
            coverColorfulView.matrix.setScale(-f, f);
            coverColorfulView.matrix.postTranslate(bitmap.getWidth(), 0.0f);
         } else {
            coverColorfulView.matrix.setScale(f, f);
         }
         // Passing true filters while scaling.
         Bitmap createBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), coverColorfulView.matrix, true);
         coverColorfulView.coverBitmap = BitmapUtils2.transform(coverColorfulView.context, createBitmap);
      }
      CoverColorfulView coverColorfulView2 = this.activity.coverView;
      // Visibility is set and a redraw requested before the animator starts.
      coverColorfulView2.coverVisible = true;
      coverColorfulView2.invalidate();
      // Starts from the current coverProgress rather than a fixed value and runs once, with the
      // CoverColorfulView$1 and $2 listeners attached.
      coverColorfulView2.coverAnimator = ValueAnimator.ofFloat(coverColorfulView2.coverProgress, 0.0f);
      coverColorfulView2.coverAnimator.setDuration(300);
      coverColorfulView2.coverAnimator.setRepeatCount(0);
      coverColorfulView2.coverAnimator.addUpdateListener(new CoverColorfulView$1(coverColorfulView2));
      coverColorfulView2.coverAnimator.addListener(new CoverColorfulView$2(coverColorfulView2));
      coverColorfulView2.coverAnimator.start();
   }
}
