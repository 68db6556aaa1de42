/*
 * Runnable that records one preview frame for the second recording when secondRecordEnabled is
 * true. It follows the same flow as the first recording but uses the second started flag and the
 * second alternate recorder. It shares the mediaMuxer and recordStartTime fields, so starting here
 * replaces the muxer the first recording used.
 */
package com.megvii.meglive_sdk.detect.color;

import com.megvii.meglive_sdk.media.muxer.VideoMuxer;
import com.megvii.meglive_sdk.utils.FrameRotator;
import com.megvii.meglive_sdk.utils.Logger2;

final class FmpColorfulActivity$39 implements Runnable {
   final FmpColorfulActivity activity;

   final byte[] frameData;

   FmpColorfulActivity$39(FmpColorfulActivity fmpColorfulActivity, byte[] data) {
      this.activity = fmpColorfulActivity;
      this.frameData = data;
   }

   @Override
   public final void run() {
      if (this.activity.secondRecordEnabled)
         if (!FmpColorfulActivity.useAlternateRecorder()) {
            if (!this.activity.secondRecordStarted) {
               Logger2.log("test", "mIMediaMuxer init...");
               this.activity.mediaMuxer = new VideoMuxer(this.activity);
               this.activity.mediaMuxer.init();
               this.activity.recordStartTime = System.currentTimeMillis();
            }
            // The rotation is 360 minus the camera orientation: orientation 90 rotates by 270.
            this.activity.mediaMuxer.writeFrame(FrameRotator.rotate(this.frameData, this.activity.cameraParams.previewWidth, this.activity.cameraParams.previewHeight, 360 - this.activity.cameraParams.orientation));
            this.activity.secondRecordStarted = true;
         } else if (!this.activity.secondRecordStarted) {
            this.activity.secondRecordStarted = this.activity.startSecondAlternateRecorder();
         }
   }
}
