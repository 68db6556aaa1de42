/*
 * Runnable that records one preview frame for the first recording when recordEnabled is true. With
 * the built-in recorder, the first frame creates and starts a VideoMuxer and stores the start
 * time; every frame is then written rotated. With the alternate recorder, each run only retries
 * starting it until that succeeds.
 */
package com.megvii.meglive_sdk.detect.color;

import com.megvii.meglive_sdk.media.muxer.VideoMuxer;
import com.megvii.meglive_sdk.utils.FrameRotator;
import com.megvii.meglive_sdk.utils.Logger2;

final class FmpColorfulActivity$38 implements Runnable {
   final FmpColorfulActivity activity;

   final byte[] frameData;

   FmpColorfulActivity$38(FmpColorfulActivity fmpColorfulActivity, byte[] data) {
      this.activity = fmpColorfulActivity;
      this.frameData = data;
   }

   @Override
   public final void run() {
      if (this.activity.recordEnabled)
         if (!FmpColorfulActivity.useAlternateRecorder()) {
            if (!this.activity.recordStarted) {
               Logger2.log("test", "mIMediaMuxer init...");
               this.activity.mediaMuxer = new VideoMuxer(this.activity);
               this.activity.mediaMuxer.init();
               this.activity.recordStartTime = System.currentTimeMillis();
            }
            // The rotation is 360 minus the camera orientation: 270 gives 90, and 0 gives 360.
            this.activity.mediaMuxer.writeFrame(FrameRotator.rotate(this.frameData, this.activity.cameraParams.previewWidth, this.activity.cameraParams.previewHeight, 360 - this.activity.cameraParams.orientation));
            this.activity.recordStarted = true;
         } else if (!this.activity.recordStarted) {
            // The start result is stored, so a false return makes the next frame try again; frames
            // are not written in this mode.
            this.activity.recordStarted = this.activity.startAlternateRecorder();
         }
   }
}
