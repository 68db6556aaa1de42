// Stand-in for the Google VR SDK (com.google.vr:sdk-panowidget, not on Maven Central): an empty
// FrameLayout in place of the GL panorama widget. Nothing is rendered; every image load is reported
// to the listener as an error.
package com.google.vr.sdk.widgets.pano;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class VrPanoramaView extends FrameLayout {

    /**
     * How the loaded image is laid out.
     */
    public static class Options {
        public static final int TYPE_MONO = 1;
        public static final int TYPE_STEREO_OVER_UNDER = 2;

        public int inputType = TYPE_MONO;
    }

    private VrPanoramaEventListener eventListener;

    public VrPanoramaView(Context context) {
        super(context);
    }

    public VrPanoramaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setEventListener(VrPanoramaEventListener eventListener) {
        this.eventListener = eventListener;
    }

    public void loadImageFromBitmap(Bitmap bitmap, Options options) {
        if (eventListener != null) {
            eventListener.onLoadError("panorama rendering is not available");
        }
    }

    public void setFullscreenButtonEnabled(boolean enabled) {
    }

    public void setInfoButtonEnabled(boolean enabled) {
    }

    public void setStereoModeButtonEnabled(boolean enabled) {
    }

    public void setPureTouchTracking(boolean enabled) {
    }

    public void pauseRendering() {
    }

    public void resumeRendering() {
    }

    public void shutdown() {
    }
}
