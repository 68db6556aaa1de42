// Stand-in for the Megvii liveness SDK's colour-flash detection screen, written from its callers
// (the FmpColorfulActivity$N helper classes of the app). The face check itself runs on the
// vendor's engine and server, which this app does not have: the screen only holds the views and
// state that the helpers drive, and recording is left to VideoMuxer.
package com.megvii.meglive_sdk.detect.color;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import com.megvii.meglive_sdk.media.muxer.VideoMuxer;
import com.megvii.meglive_sdk.view.color.CoverColorfulView;

public class FmpColorfulActivity extends Activity {

    /** Camera facing state: a front camera preview is mirrored. */
    public static class CameraState {
        public boolean mirrored;

        public boolean isMirrored() {
            return mirrored;
        }
    }

    /** Preview size and sensor orientation of the open camera. */
    public static class CameraParams {
        public int previewWidth;
        public int previewHeight;
        public int orientation;
    }

    public CoverColorfulView coverView;
    public float maxCircleRadius;
    public int roundIndex;
    public boolean nearRoundEnd;
    public int tipStep;
    public View overlayView;
    public View promptView;
    public TextView tipView;
    public ImageView indicatorView;
    public ImageView flashButton;
    public int targetIndex;
    public ValueAnimator startAnimator;
    public CameraState cameraState = new CameraState();
    public CameraParams cameraParams = new CameraParams();
    public boolean recordEnabled;
    public boolean recordStarted;
    public boolean secondRecordEnabled;
    public boolean secondRecordStarted;
    public VideoMuxer mediaMuxer;
    public long recordStartTime;

    /** The alternate (MediaRecorder based) recorder is not available here. */
    public static boolean useAlternateRecorder() {
        return false;
    }

    public boolean startAlternateRecorder() {
        return false;
    }

    public boolean startSecondAlternateRecorder() {
        return false;
    }

    /** End of a circle round: the next round begins. */
    static void access$29800(FmpColorfulActivity activity) {
        activity.roundIndex++;
        activity.nearRoundEnd = false;
    }

    /** End of the fade: the overlay is taken away. */
    static void access$30900(FmpColorfulActivity activity) {
        if (activity.overlayView != null) {
            activity.overlayView.setVisibility(View.GONE);
        }
    }

    /** Shows a prompt text. */
    static void access$32300(FmpColorfulActivity activity, String tip) {
        if (activity.tipView != null) {
            activity.tipView.setText(tip);
        }
        if (activity.promptView != null) {
            activity.promptView.setVisibility(View.VISIBLE);
        }
    }

    /** Starts the detection animation. */
    static void access$18300(FmpColorfulActivity activity) {
        if (activity.startAnimator != null) {
            activity.startAnimator.start();
        }
    }
}
